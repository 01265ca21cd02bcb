/*
 * Runs the server calls behind ZCFGInfomationDelActivity for one item identified by zcfg_id. The
 * calls cover its operating state, its comment list, posting comments and replies, collecting or
 * uncollecting per isCollect, saveDZ and commentDz, the likeNums count, text checking and
 * recommendations. Every method clears and refills the params map inherited from BasePresenter,
 * then posts through OkGo with the request tagged by this presenter. When savePl, saveNews, saveDZ
 * or NewsCommentUpdateState succeed they call loadNewsPL, so the activity's list is fetched again
 * rather than edited in place. getDz also writes urlhead, urltitle and urlimg into PrefUtils for
 * other code to read later.
 */
package com.bramevan.macro_ic.presenter.home.zcfg;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ResultData;
import com.bramevan.macro_ic.bean.SaveState;
import com.bramevan.macro_ic.bean.TuiJianBean;
import com.bramevan.macro_ic.bean.ZCFGCommentList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.zcfg.ZcfgInfomationDelPresenterinter;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZcfgInfomationDelPresenterinterImp extends BasePresenter implements ZcfgInfomationDelPresenterinter {
    private ZCFGInfomationDelActivity infomationDelActivity;
    private String newsIdString="";

    public ZcfgInfomationDelPresenterinterImp(ZCFGInfomationDelActivity infomationDelActivity) {
        this.infomationDelActivity = infomationDelActivity;
    }

    /**
     * Posts zcfg_id and user_id to Api.ZCFGGETOPERATINGLIST. When state is 1, the data object is
     * mapped to SaveState and handed to notifyBottomView. Otherwise nothing changes on screen.
     */
    @Override
    public void checkState(String newsId,String userId) {
        params.clear();
        params.put("zcfg_id",newsId,new boolean[0]);
        params.put("user_id",userId,new boolean[0]);
        OkGo.<String>post(Api.ZCFGGETOPERATINGLIST).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    if (!UIUtils.isEmpty(body)){
                        try {
                            JSONObject jsonObject=new JSONObject(body);
                            int state=jsonObject.optInt("state");
                            if (state==1){
                                JSONObject data = jsonObject.optJSONObject("data");
                                SaveState saveState=JsonUtil.parseJsonToBean(data.toString(),SaveState.class);
                                infomationDelActivity.notifyBottomView(saveState);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Takes only zcfg_id. The detail screen's version of this call also sends operatingId.
     */
    @Override
    public void loadNewsPL(String newsId) {
        params.clear();
        params.put("zcfg_id", newsId,new boolean[0]);
        OkGo.<String>post(Api.ZCFGGETDQUERYLIST).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    if (!UIUtils.isEmpty(body)){
                        ZCFGCommentList commentList = JsonUtil.parseJsonToBean(body, ZCFGCommentList.class);
                        // This bean's state is a String, so success is the text "1". The emptiness
                        // check runs first, so equals is never called on a null state.
                        if (!UIUtils.isEmpty(commentList.getState())&&commentList.getState().equals("1")){
                            ZCFGCommentList.DataBean dataBean = commentList.getData();
                            if (dataBean!=null){
                                List<ZCFGCommentList.DataBean.ListBean> list = dataBean.getCommentList();
                                infomationDelActivity.notifyPlListView(list);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Posts a comment with zcfg_id, user_id, content and commentState but no superior_id. A state
     * of 1 reloads the comment list.
     */
    @Override
    public void savePl(String newsId,String userId, String commentContent,String commentType) {
        params.clear();
        params.put("zcfg_id", newsId,new boolean[0]);
        params.put("user_id", userId,new boolean[0]);
        params.put("content", commentContent,new boolean[0]);
        params.put("commentState", commentType,new boolean[0]);
        OkGo.<String>post(Api.ZCFGSAVEPL).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    if (!UIUtils.isEmpty(body)){
                        try {
                            JSONObject object=new JSONObject(body);
                            int state=object.optInt("state");
                            if (state==1){
                                // The reload rebuilds params from scratch with just zcfg_id. This
                                // request had already been sent before its callback ran.
                                loadNewsPL(newsId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * isCollect picks the endpoint. true posts to Api.ZCFGSC and false to Api.ZCFGQXSC, with the
     * same zcfg_id and user_id fields either way.
     */
    @Override
    public void saveNews(String newsId,String userId,boolean isCollect) {
        params.clear();
        params.put("zcfg_id", newsId,new boolean[0]);
        params.put("user_id", userId,new boolean[0]);
        String url;
        if (isCollect){
            url=Api.ZCFGSC;
        }else {
            url=Api.ZCFGQXSC;
        }
        OkGo.<String>post(url).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    if (!UIUtils.isEmpty(body)){
                        try {
                            JSONObject object=new JSONObject(body);
                            int state=object.optInt("state");
                            if (state==1){
                                // The activity learns of the change only through the reloaded
                                // comment list. No collect state is passed back to it here.
                                loadNewsPL(newsId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }

    /**
     * Posts zcfg_id and user_id to Api.ZCFGSAVELIKE. Success reloads the comments, not the
     * likeNums count that getDz reports.
     */
    @Override
    public void saveDZ(String newsId,String userId) {
        params.clear();
        params.put("zcfg_id", newsId,new boolean[0]);
        params.put("user_id", userId,new boolean[0]);
        OkGo.<String>post(Api.ZCFGSAVELIKE).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    if (!UIUtils.isEmpty(body)){
                        try {
                            JSONObject object=new JSONObject(body);
                            int state=object.optInt("state");
                            if (state==1){
                                loadNewsPL(newsId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Sends only operatingId to Api.ZCFGPLDZ. The answer is parsed but not read, so the activity
     * gets no callback.
     */
    @Override
    public void commentDz(String operatingId) {
        params.clear();
        params.put("operatingId",operatingId,new boolean[0]);
        OkGo.<String>post(Api.ZCFGPLDZ).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    if (!UIUtils.isEmpty(body)){
                        try {
                            JSONObject object=new JSONObject(body);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fetches the item's likeNums and, on the same response, writes three preference values.
     * Nothing happens unless state is 1 and a data object is present.
     */
    @Override
    public void getDz(String newsId) {
        params.clear();
        params.put("zcfg_id",newsId,new boolean[0]);
        OkGo.<String>post(Api.ZCFGALLDZ).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    if (!UIUtils.isEmpty(body)){
                        try {
                            JSONObject object=new JSONObject(body);
                            JSONObject dataobj=object.optJSONObject("data");
                            int state=object.optInt("state");
                            if (!UIUtils.isEmpty(state)&&state==1&&!UIUtils.isEmpty(dataobj)){
                                //remark;cover_image;zcfg_name
                                String remark = dataobj.optString("remark");
                                String cover_image = dataobj.optString("cover_image");
                                String zcfg_name = dataobj.optString("zcfg_name");

                                // Each of the three keys is written on every pass through this
                                // branch, so a missing value replaces what an earlier item stored.
                                // A missing remark falls back to a fixed default string, and a
                                // missing zcfg_name to "".
                                if (!UIUtils.isEmpty(remark)){
                                    PrefUtils.getprefUtils().putString("urlhead",remark);
                                }else {
                                    PrefUtils.getprefUtils().putString("urlhead","智能工商联");
                                }
                                if (!UIUtils.isEmpty(zcfg_name)){
                                    PrefUtils.getprefUtils().putString("urltitle",zcfg_name);
                                }else {
                                    PrefUtils.getprefUtils().putString("urltitle","");
                                }
                                if (!UIUtils.isEmpty(cover_image)){
                                    // A cover_image with no "http" anywhere in it is prefixed with
                                    // Api.BASEURL. For example "/img/a.png" becomes Api.BASEURL +
                                    // "/img/a.png". A value already containing "http" is stored
                                    // unchanged, and an empty one is stored as "".
                                    if (!cover_image.contains("http")){
                                        PrefUtils.getprefUtils().putString("urlimg", Api.BASEURL+cover_image);
                                    }else {
                                        PrefUtils.getprefUtils().putString("urlimg",cover_image);
                                    }
                                }else {
                                    PrefUtils.getprefUtils().putString("urlimg","");
                                }

                                // likeNums is passed on as text. optString gives "" when the key
                                // is absent.
                                infomationDelActivity.upDataDZ(dataobj.optString("likeNums"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Sends only content to Api.ZCFGMGZ. key does not go to the server; it only picks which
     * activity callback a passed check reaches.
     */
    @Override
    public void checkContent(String content,String key) {
        params.clear();
        params.put("content",content,new boolean[0]);
        OkGo.<String>post(Api.ZCFGMGZ).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    // dataobj stays null on an empty body or on JSON that fails to parse, which
                    // leads to wordsFaild below.
                    JSONObject dataobj=null;
                    if (!UIUtils.isEmpty(body)){
                        try {
                            JSONObject object=new JSONObject(body);
                            dataobj=object.optJSONObject("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!UIUtils.isEmpty(dataobj)){
                        String commentState = dataobj.optString("commentState");
                        String message = dataobj.optString("message");
                        if (!UIUtils.isEmpty(commentState)){
                            //可以回复
                            if (!UIUtils.isEmpty(key)&&key.equals("pl")){
                                infomationDelActivity.wordsSuccess(commentState,message);
                            }else if (!UIUtils.isEmpty(key)&&key.equals("hf")){
                                infomationDelActivity.replySuccess(commentState,message);
                            }else {
                                infomationDelActivity.wordsFaild("评论失败");
                            }
                        }else {
                            infomationDelActivity.wordsFaild("评论失败");
                        }
                    }else {
                        infomationDelActivity.wordsFaild("评论失败");
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failure also reports through wordsFaild. A response that is not
                // successful reaches no callback at all.
                infomationDelActivity.wordsFaild("评论失败");
            }
        });
    }

    /**
     * Saves a reply with superior_id set to fromUserId and user_id read from preferences ("" when
     * unset). A saved reply reloads the list. Unlike the detail screen's version, it posts no
     * EventBus message.
     */
    @Override
    public void NewsCommentUpdateState(String newsId, String CommentId, String fromUserId,String commentContent,String commentType) {
        params.clear();
        params.put("zcfg_id",newsId,new boolean[0]);
        params.put("user_id",PrefUtils.getprefUtils().getString("user_id",""),new boolean[0]);
        params.put("superior_id",fromUserId,new boolean[0]);
        params.put("content",commentContent,new boolean[0]);
        params.put("commentState",commentType,new boolean[0]);
        OkGo.<String>post(Api.ZCFGSAVEREPLYPL).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    if (!UIUtils.isEmpty(body)){
                        try {
                            JSONObject object=new JSONObject(body);
                            int state=object.optInt("state");
                            if (state==1){
                                loadNewsPL(newsId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Asks Api.ZCFGGETRECOMMENDNEWS for recommendations tied to newsgicId, which is sent under the
     * key newsId, with pageSize fixed at 3.
     */
    @Override
    public void initTuiJian(String newsgicId) {
        params.clear();
        params.put("newsId", newsgicId,new boolean[0]);
        params.put("pageSize", 3,new boolean[0]);
        OkGo.<String>post(Api.ZCFGGETRECOMMENDNEWS).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                if (response.isSuccessful()){
                    String body = response.body();
                    if (!UIUtils.isEmpty(body)){
                        // Gson maps the whole body to TuiJianBean through a TypeToken. Only state
                        // 1 reaches getTuiJian, and any other state leaves the screen unchanged.
                        Gson gson=new Gson();
                        Type type=new TypeToken<TuiJianBean>(){
                        }.getType();
                        TuiJianBean bean=gson.fromJson(body,type);
                        if (bean.getState()==1){
                            infomationDelActivity.getTuiJian(bean);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
