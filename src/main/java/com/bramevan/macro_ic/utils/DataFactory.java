package com.bramevan.macro_ic.utils;

import android.content.Context;

import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server calls shared by the channel grids (the home icon manager and the channel dialog).
 */
public class DataFactory {

    /**
     * Called when the server accepted the change.
     */
    public interface OnResult {
        void onSuccess();
    }

    /**
     * Saves the logged-in user's channel list under a parent channel: POST Api.MENU_ADD with
     * userid (pref user_id), id (the parent channel id, "-1" for the home icons) and menuIds
     * (the whole comma-separated list of menu ids to keep, in order). Like the other channel
     * calls (getAppMenuList, getRecommendMenu), the reply's state 0 means success; then
     * result.onSuccess() runs. Any other state shows the reply's message; a network error shows a
     * toast.
     */
    public static void addMenu(Context context, String ids, String superiorId, final OnResult result) {
        HttpParams params = OkGoHelper.getOkGoHelper().initParams();
        params.clear();
        params.put("userid", PrefUtils.getprefUtils().getString("user_id", ""));
        params.put("id", superiorId);
        params.put("menuIds", ids);
        OkGo.<String>post(Api.MENU_ADD).tag(context)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.isSuccessful()) {
                            ToastUtil.showToast("保存失败");
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(response.body());
                            if (json.has("state") && json.optInt("state", -1) == 0) {
                                if (result != null) {
                                    result.onSuccess();
                                }
                            } else {
                                String message = json.optString("message");
                                ToastUtil.showToast(UIUtils.isEmpty(message) ? "保存失败" : message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("保存失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast("网络异常，请稍后重试");
                    }
                });
    }
}
