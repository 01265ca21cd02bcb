// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which the registry does not
// serve: only the members the app calls, written from the app's callers on the framework ViewGroup.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a load-more starts (pull up at the end, or autoLoadmore).
 */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
