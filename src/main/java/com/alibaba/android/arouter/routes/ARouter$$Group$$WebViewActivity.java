/*
 * Registers the WebViewActivity screen under one path key in the route map supplied by the caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bramevan.macro_ic.webview.WebViewActivity;

import java.util.Map;

public class ARouter$$Group$$WebViewActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only this key is written, so other entries in the map stay as they are unless they share
    // this key.
    atlas.put("/WebViewActivity/main", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/webviewactivity/main", "webviewactivity", null, -1, Integer.MIN_VALUE));
  }
}
