/*
 * Fills the caller's map from group names to group classes, with one entry for each of the three
 * group classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Classes, not instances, are stored, so a group's routes are added only when something
    // instantiates that class and calls its loadInto.
    routes.put("ConferenceHyzlOnline", ARouter$$Group$$ConferenceHyzlOnline.class);
    routes.put("InfomationDelActivity", ARouter$$Group$$InfomationDelActivity.class);
    routes.put("WebViewActivity", ARouter$$Group$$WebViewActivity.class);
  }
}
