/*
 * Loads the banner news for either of two organization activities and reports the result or an
 * error to whichever one built the presenter. Each constructor sets exactly one activity field,
 * and the callbacks test organizationActivity first, falling back to organizationActivity2.
 * hotNewsLoading only clears the params map, and menuLoading does nothing.
 */
package com.bramevan.macro_ic.presenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.HomeHotBanner;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.OrganizationPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.TotalOrganizationActivity;
import com.bramevan.macro_ic.ui.activity.home.TotalOrganizationActivity2;
import com.bramevan.macro_ic.utils.PrefUtils;

import java.util.HashMap;

public class TotalOrganizationPresenterImp extends BasePresenter implements OrganizationPresenterinter {

    /**
     * Exactly one of these two fields is non-null, depending on which constructor ran; the other
     * stays null for the presenter's lifetime.
     */
    private TotalOrganizationActivity organizationActivity;
    private TotalOrganizationActivity2 organizationActivity2;
    public TotalOrganizationPresenterImp(TotalOrganizationActivity organizationActivity){
        this.organizationActivity = organizationActivity;
    }

    public TotalOrganizationPresenterImp(TotalOrganizationActivity2 organizationActivity) {
        this.organizationActivity2 = organizationActivity;
    }

    @Override
    public void bannerLoading() {
        params.clear();
        // The banner request always asks for page 1 with 5 items of newsType "t", packed as
        // strings into one dataJson JSON field. The user id is sent as its own field.
        HashMap<String, Object> map=new HashMap<>();
        map.put("newsType","t");
        map.put("pageNo","1");
        map.put("pageSize","5");
        String json=new Gson().toJson(map);
        params.put("dataJson",json);
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""));
        OkGo.<String>post(Api.HOME_HOT_BANNER)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public  void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            HomeHotBanner homeHotBanner = new Gson().fromJson(response.body(), HomeHotBanner.class);
                            // A null parse result, which Gson returns for an empty body, or a
                            // non-zero state skips the view update.
                            if (homeHotBanner != null && homeHotBanner.getState()==0){
                                NewsList data = homeHotBanner.getData();
                                // If organizationActivity is null, the presenter was built with
                                // TotalOrganizationActivity2, so the else branch reports there.
                                if (organizationActivity!=null){
                                    organizationActivity.notifyBanner(data);
                                }else{
                                    organizationActivity2.notifyBanner(data);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (organizationActivity!=null){
                            organizationActivity.onErrorView();
                        }else{
                            organizationActivity2.onErrorView();
                        }

                    }
                });
    }

    @Override
    public void hotNewsLoading(int pageNumber, int pageSize) {
        params.clear();
    }

    @Override
    public void menuLoading(String menuId) {
    }

}
