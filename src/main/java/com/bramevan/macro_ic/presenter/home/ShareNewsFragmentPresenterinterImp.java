/*
 * Fetches a paged list of menu news for a share-news page fragment and hands the decoded
 * NoticeMenu data back to it. Both load methods rebuild the inherited params map from scratch and
 * post to the same HOME_MENU_NEWS_LIST endpoint, tagged with this presenter. They also share one
 * callback shape: a non-empty body is parsed with Gson and passed to notifyView only when its
 * state is 0, while a transport error calls onErrorView. loadType differs only by adding a
 * department filter.
 */
package com.bramevan.macro_ic.presenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.NoticeMenu;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.ShareNewsPresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.ShareNewsPageFragment;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

public class ShareNewsFragmentPresenterinterImp extends BasePresenter implements ShareNewsPresenterinter {

    /**
     * View that receives every result and error callback; set once by the constructor and used
     * from the asynchronous callbacks.
     */
    private  ShareNewsPageFragment shareNewsPageFragment;

    public ShareNewsFragmentPresenterinterImp(ShareNewsPageFragment shareNewsPageFragment) {
        this.shareNewsPageFragment=shareNewsPageFragment;
    }

    @Override
    public void loadMenuList(String menuId, int pageNo, int pageSize) {
        // Clearing first stops keys from an earlier request, such as the deptId set by loadType,
        // from carrying over into this one.
        params.clear();
        params.put("menuId",menuId);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        // When no user id is stored, an empty string is sent instead of leaving the key out.
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""));
        // Tagging with this presenter lets OkGo cancel pending requests by tag.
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
                                // Any state other than 0 leaves the fragment unchanged, and no
                                // callback fires.
                                if (fromJson.getState()==0){
                                    shareNewsPageFragment.notifyView(fromJson.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        shareNewsPageFragment.onErrorView();
                    }
                });

    }

    @Override
    public void loadType(String menuId, int pageNo, int pageSize, String typeId) {
        params.clear();
        params.put("menuId",menuId);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""));
        // typeId must be non-null because equals is called on it. "0" means no department, so
        // typeId "0" sends deptId "" while "12" sends deptId "12".
        if (typeId.equals("0")){
            params.put("deptId","");
        }else {
            params.put("deptId",typeId);
        }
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
                                    shareNewsPageFragment.notifyView(fromJson.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        shareNewsPageFragment.onErrorView();
                    }
                });
    }
}
