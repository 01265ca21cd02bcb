/*
 * Fetches four kinds of list data and sends each to one of four screens, depending on which
 * constructor built the presenter. getLeaderList and getExecuCommittee report to zshFragment,
 * getAppMember to zshMemberFragment, and getNewsList to whichever of the two activities is set.
 * Every request clears and refills the params map from BasePresenter and posts with this presenter
 * as tag. Each then parses the body with Gson and updates the screen only when state is 0, while a
 * transport failure calls the screen's error view.
 */
package com.bramevan.macro_ic.presenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.NoticeMenu;
import com.bramevan.macro_ic.bean.ShDetailBean;
import com.bramevan.macro_ic.bean.ShMenberBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.ShDetailPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.HYSHDyActivity;
import com.bramevan.macro_ic.ui.activity.home.HYSHNotifyActivity;
import com.bramevan.macro_ic.ui.fragment.home.ZSHFragment;
import com.bramevan.macro_ic.ui.fragment.home.ZSHMemberFragment;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;

public class ShDetailPresenterImp extends BasePresenter implements ShDetailPresenterinter {
    /**
     * Each constructor sets just one of these four fields, and the other three stay null.
     */
    private ZSHFragment zshFragment;
    private ZSHMemberFragment zshMemberFragment;
    private HYSHDyActivity hyshDyActivity;
    private HYSHNotifyActivity hyshNotifyActivity;

    public ShDetailPresenterImp(ZSHFragment zshFragment) {
        this.zshFragment = zshFragment;
    }

    public ShDetailPresenterImp(ZSHMemberFragment zshMemberFragment) {
        this.zshMemberFragment = zshMemberFragment;
    }

    public ShDetailPresenterImp(HYSHDyActivity hyshDyActivity) {
        this.hyshDyActivity = hyshDyActivity;
    }

    public ShDetailPresenterImp(HYSHNotifyActivity hyshNotifyActivity) {
        this.hyshNotifyActivity= hyshNotifyActivity;
    }

    @Override
    public void getLeaderList(String memberNo) {
        params.clear();
        params.put("member_no", memberNo);
        // Asks for page 1 with up to 999 entries, so one call fetches that many at once.
        params.put("pageNo", 1+"");
        params.put("pageSize", 999+"");
        OkGo.<String>post(Api.LeaderList).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            // Gson returns null for an empty body, which the null check below
                            // catches.
                            ShDetailBean shDetailBean = new Gson().fromJson(response.body(),ShDetailBean.class);
                            if(shDetailBean != null && shDetailBean.getState()==0){
                                // The list sits two levels down, in data.data, and is cast to
                                // ArrayList, the type Gson builds for List fields by default.
                                ArrayList<ShDetailBean.DataBeanX.DataBean> list =(ArrayList<ShDetailBean.DataBeanX.DataBean>) shDetailBean.getData().getData();
                                zshFragment.notifyData(list);
                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only a transport failure shows the error view; a non-zero state leaves
                        // the fragment unchanged.
                        zshFragment.onErrorView();
                    }
                });
    }

    @Override
    public void getExecuCommittee(String memberNo) {
        params.clear();
        params.put("member_no", memberNo);
        params.put("pageNo", 1+"");
        params.put("pageSize", 999+"");
        // Same parameters as getLeaderList but a different URL, and the result goes to the same
        // fragment method.
        OkGo.<String>post(Api.ExecuCommittee).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            ShDetailBean shDetailBean = new Gson().fromJson(response.body(),ShDetailBean.class);
                            if(shDetailBean != null && shDetailBean.getState()==0){
                                ArrayList<ShDetailBean.DataBeanX.DataBean> list =(ArrayList<ShDetailBean.DataBeanX.DataBean>) shDetailBean.getData().getData();
                                zshFragment.notifyData(list);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        zshFragment.onErrorView();
                    }
                });
    }

    @Override
    public void getAppMember(String id) {
       params.clear();
        params.put("id", id);
        OkGo.<String>post(Api.getAppMember).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            ShMenberBean list = new Gson().fromJson(response.body(), ShMenberBean.class);
                            if(list != null && list.getState()==0){
                                // The whole bean is passed on, not just a list from inside it.
                                zshMemberFragment.notifyData(list);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        zshMemberFragment.onErrorView();
                    }
                });
    }

    @Override
    public void getNewsList(String menuId, final int pageNo) {
        params.clear();
        params.put("menuId", menuId);
        // The page size is fixed at 10 here; only the page number changes between calls.
        params.put("pageSize", 10+"");
        params.put("pageNo", pageNo+"");
        OkGo.<String>post(Api.ECOZSZCSHEAR).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("search>>>");
                            if (!UIUtils.isEmpty(result)) {
                                NoticeMenu menuList = new Gson().fromJson(result, NoticeMenu.class);
                                if(menuList.getState()==0){
                                    // The news-list activity gets the data if it is set; otherwise
                                    // the notification activity does.
                                    if(hyshDyActivity!=null)
                                    hyshDyActivity.notifyView(menuList.getData());
                                    else
                                        hyshNotifyActivity.notifyView(menuList.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport errors on the news list show the screen's error view.
                        super.onError(response);
                        // Uses the same either/or choice of screen as onSuccess.
                        if (hyshDyActivity != null)
                            hyshDyActivity.onErrorView();
                        else
                            hyshNotifyActivity.onErrorView();
                    }
                });
    }

}
