/*
 * Adds one activity route for ConferenceHyzlOnline to the route map the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceHyzlOnline;

import java.util.Map;

public class ARouter$$Group$$ConferenceHyzlOnline implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter-type map means no typed parameters are declared. A later put with this same
    // key would overwrite the entry.
    atlas.put("/ConferenceHyzlOnline/main", RouteMeta.build(RouteType.ACTIVITY, ConferenceHyzlOnline.class, "/conferencehyzlonline/main", "conferencehyzlonline", null, -1, Integer.MIN_VALUE));
  }
}
