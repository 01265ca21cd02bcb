// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which the registry does not
// serve: only the members the app calls, written from the app's callers on the framework ViewGroup.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a refresh starts (pull down at the top, or autoRefresh).
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
