/*
 * Puts one route into the caller's map, binding its path key to the route metadata for
 * InfomationDelActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;

import java.util.Map;

public class ARouter$$Group$$InfomationDelActivity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.ACTIVITY marks the destination as an Activity; the priority passed is -1 and the
    // extra value is Integer.MIN_VALUE.
    atlas.put("/InfomationDelActivity/main", RouteMeta.build(RouteType.ACTIVITY, InfomationDelActivity.class, "/infomationdelactivity/main", "infomationdelactivity", null, -1, Integer.MIN_VALUE));
  }
}
