/*
 * Drives news-list, recommended-menu and recommended-news requests for one fragment and two
 * activities in a single presenter. Each of the three constructors sets only its own view field,
 * and each method reports to a fixed view. loadMenuList and getTui call into yuShangFragment,
 * while getRecommendMenu calls whichever of yuShangDialogActivity and yuShangShiActivity is
 * non-null. The presenter must therefore be built with the view whose methods will be used, since
 * the other fields stay null. All methods reset the shared params map, post a tagged request, and
 * update a view only when the server state is 0.
 */
package com.bramevan.macro_ic.presenter.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.HomeHotBanner;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.bean.NoticeMenu;
import com.bramevan.macro_ic.bean.YuShangEntity;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.YuShangPresenter;
import com.bramevan.macro_ic.ui.activity.YuShangShiActivity;
import com.bramevan.macro_ic.ui.activity.home.YuShangDialogActivity;
import com.bramevan.macro_ic.ui.fragment.home.YuShangFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class YuShangPresenterImp extends BasePresenter implements YuShangPresenter {

    /**
     * Set only by the YuShangFragment constructor; loadMenuList and getTui report to it, so they
     * need that constructor.
     */
    private YuShangFragment yuShangFragment;
    private  YuShangShiActivity yuShangShiActivity;
    private YuShangDialogActivity yuShangDialogActivity;

    public YuShangPresenterImp(YuShangShiActivity yuShangShiActivity) {
        this.yuShangShiActivity = yuShangShiActivity;
    }


    public YuShangPresenterImp(YuShangFragment yuShangFragment) {
        this.yuShangFragment=yuShangFragment;
    }

    public YuShangPresenterImp(YuShangDialogActivity yuShangDialogActivity) {
        this.yuShangDialogActivity = yuShangDialogActivity;
    }

    @Override
    public void loadMenuList(String menuId, int pageNo, int pageSize) {
        params.clear();
        params.put("menuId",menuId);
        // pageNo and pageSize go in as numbers here, unlike getTui, which puts strings inside
        // dataJson.
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""));
        OkGo.<String>post(Api.HOME_MENU_NEWS_LIST).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public  void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            if (!UIUtils.isEmpty(body)){
                                Gson gson=new Gson();
                                NoticeMenu fromJson = gson.fromJson(body, NoticeMenu.class);
                                if (fromJson.getState()==0){
                                    yuShangFragment.notifyView(fromJson.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        yuShangFragment.onErrorView();
                    }
                });
    }

    @Override
    public void getRecommendMenu(String id) {
        params.clear();
        // The user id is added under the lowercase key userid only when one is stored, so a call
        // with no stored id sends just id.
        if (!TextUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id",""))){
            params.put("userid",PrefUtils.getprefUtils().getString("user_id",""));
        }
        params.put("id",id);
        OkGo.<String>post(Api.YU_SHANG_MENU_CLASS)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            if (!UIUtils.isEmpty(body)){
                                try {
                                    JSONObject jsonObject=new JSONObject(body);
                                    // optInt returns 0 when state is missing, so a body without a
                                    // state key takes the success branch.
                                    int state = jsonObject.optInt("state");
                                    String message = jsonObject.optString("message");
                                    if (state==0){
                                        // The data member is read as a string and mapped to
                                        // YuShangEntity; a null result skips both activities.
                                        YuShangEntity yuShangEntity = JsonUtil.parseJsonToBean(jsonObject.optString("data"), YuShangEntity.class);
                                        if (yuShangEntity!=null){
                                            // Both checks run independently. Each constructor sets
                                            // only one field, so only one activity receives the
                                            // entity.
                                            if (yuShangDialogActivity!=null){
                                                yuShangDialogActivity.getRecommendMenu(yuShangEntity);
                                            }
                                            if (yuShangShiActivity!=null) {
                                                yuShangShiActivity.getRecommendMenu(yuShangEntity);
                                            }
                                        }
                                    }else {
                                        // A non-zero state shows the server's message as a toast
                                        // instead of updating any view.
                                        ToastUtil.showToast(message);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors go only to the superclass; no view is told.
                        super.onError(response);
                    }
                });
    }

    @Override
    public void getTui(String menuId, int pageNo) {
        params.clear();

        HashMap<String, Object> map = new HashMap<>();
        map.put("newsType", "c");
        map.put("pageNo", pageNo + "");
        // Page size is fixed at 20 and the user id is packed inside dataJson. For pageNo 3 the
        // JSON holds newsType "c", pageNo "3", pageSize "20" and userId.
        map.put("pageSize", "20");
        map.put("userId", PrefUtils.getprefUtils().getString("user_id", ""));
        params.put("dataJson", new Gson().toJson(map));
        OkGo.<String>post(Api.HOME_HOT_BANNER).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public  void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            HomeHotBanner homeHotBanner = new Gson().fromJson(response.body(), HomeHotBanner.class);
                            // Nothing reaches the fragment on a null parse result or a non-zero
                            // state.
                            if (!UIUtils.isEmpty(homeHotBanner)&&homeHotBanner.getState()==0){
                                NewsList data = homeHotBanner.getData();
                                yuShangFragment.notifyView(data);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // As in getRecommendMenu, errors stop at the superclass and the fragment
                        // is not notified.
                        super.onError(response);
                    }
                });
    }
}
