/*
 * Supplies one shared set of request values for OkGo calls: an HttpParams object that the getters
 * fill from PrefUtils entries, a HashMap that getAddParams2 turns into a JSON string with Gson,
 * and an HttpHeaders object. getOkGoHelper returns one instance that all its callers share, so
 * values one caller puts into params are still there for the next.
 */
package com.bramevan.macro_ic.base;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.bramevan.macro_ic.utils.PrefUtils;

import java.util.HashMap;

public class OkGoHelper {
    private HttpParams params;
    private HashMap<String, Object> params2;
    private HttpHeaders headers;
    private static OkGoHelper okGoHelper;
    private Gson gson;

    public static OkGoHelper getOkGoHelper() {
        // Checks once without the lock and again inside it, so only the first caller that finds it
        // null creates the instance.
        if (okGoHelper == null) {
            synchronized (OkGoHelper.class) {
                if (okGoHelper == null)
                    okGoHelper = new OkGoHelper();
            }
        }
        return okGoHelper;
    }

    public OkGoHelper() {
        params = new HttpParams();
        params2 = new HashMap<>();
        headers = new HttpHeaders();
        gson = new Gson();
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpParams initParams() {

        return params;
    }

    public HttpParams getInstitutionId() {
        System.out.println("===institution_id"+PrefUtils.getprefUtils().getString("institution_id",null));
        // Each getter writes into the same params object and returns it, so keys added by earlier
        // calls are still present in the returned set.
        params.put("institution_id", PrefUtils.getprefUtils().getString("institution_id",null));
        return params;
    }

    public HttpParams getTokenParams() {
        System.out.println("===token");
        params.put("token", PrefUtils.getprefUtils().getString("token",null));
        return params;
    }
    public HttpParams getUserIdParams() {
        System.out.println("===uid"+PrefUtils.getprefUtils().getString("user_id",null));
        params.put("user_id", PrefUtils.getprefUtils().getString("user_id",null));
        return params;
    }
    public HashMap<String, Object> getParams2() {
        return params2;
    }
    public String getAddParams2() {
        String json = gson.toJson(params2);
        return json;
    }
}
