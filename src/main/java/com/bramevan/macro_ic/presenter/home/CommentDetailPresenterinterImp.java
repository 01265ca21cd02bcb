/*
 * Loads, checks and posts comments for a CommentDetailActivity through OkGo requests. The list
 * loaders parse the body into CommentList and hand its comment list to notifyPlListView.
 * checkContent sends text for a check and reports replySuccess or wordsFaild.
 * NewsCommentUpdateState posts a reply and, for type 1, reloads the list and posts an EventBus
 * message. The one-argument loadNewsPL reads the operatingId that NewsCommentUpdateState stores,
 * so that call must run first for the reload to carry a value; every request refills the shared
 * params field from BasePresenter.
 */
package com.bramevan.macro_ic.presenter.home;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.CommentList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.inter.CommentDetailPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.CommentDetailActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentDetailPresenterinterImp extends BasePresenter implements CommentDetailPresenterinter{

    /**
     * Receives list updates and check results; it is assigned only in the constructor.
     */
    private CommentDetailActivity commentDetailActivity;
    /**
     * Written by NewsCommentUpdateState and read by the one-argument loadNewsPL; it is null until
     * the first reply request.
     */
    private String operatingId;

    public CommentDetailPresenterinterImp(CommentDetailActivity commentDetailActivity) {
        this.commentDetailActivity = commentDetailActivity;
    }
    /**
     * 资讯评论数据加载/刷新
     */
    @Override
    public void loadNewsPL(String newsId, String operatingId) {
        // In this two-argument form both ids come from the caller, unlike loadNewsPL(String),
        // which uses the stored operatingId.
        params.clear();
        params.put("newsId", newsId);
        params.put("operatingId", operatingId);
        OkGo.<String>post(Api.NEWS_QUERY_COMMENT_LIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String result = response.body();
                            if (!UIUtils.isEmpty(result)){
                                CommentList commentList = JsonUtil.parseJsonToBean(result,CommentList.class);
                                // Only state 0 with a non-null data object updates the list; any
                                // other outcome, including onError, calls nothing on the screen.
                                if (commentList.getState() == 0){
                                    CommentList.DataBean data = commentList.getData();
                                    if (data!= null){
                                        List<CommentList.DataBean.CommentListBean> plList = data.getCommentList();
                                        commentDetailActivity.notifyPlListView(plList);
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
     * Posts only operatingId to the COMMENTDZ endpoint; the reply body is parsed, but no view
     * method is called for any outcome.
     */
    @Override
    public void commentDz(String operatingId) {
        params.clear();
        params.put("operatingId",operatingId);
        OkGo.<String>post(Api.COMMENTDZ)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String result = response.body();
                            if (!UIUtils.isEmpty(result)){
                                try {
                                    JSONObject jsonObject = new JSONObject(result);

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
     * 回复评论/回复给评论的人
     */
    @Override
    public void NewsCommentUpdateState(final int type, String json , final String newsId, String operatingId) {
        // type and newsId are final so the anonymous callback can read them. Both fields are set
        // before the type check, so even a rejected type replaces the stored operatingId used by
        // later reloads.
        this.operatingId = operatingId;
        this.newsIdString = newsId+"";
        params.clear();
        // The caller supplies the finished JSON body, which is sent as the dataJson parameter.
        params.put("dataJson",json);
        String url;
        // Only types 1 and 4 have an endpoint; any other value shows a toast and returns without
        // sending, with params already cleared.
        if (type == 1){
            //回复评论
            url = Api.NEWS_COMMENT_REPLAY;
        }else if (type == 4){
            //回复评论的人
            url = Api.NEWS_COMMENT_SUPPORT;
        }else{
            ToastUtil.showToast("数据有误！");
            return;
        }
        OkGo.<String>post(url)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String result = response.body();
                            if (!UIUtils.isEmpty(result)){
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String state = jsonObject.optString("state");
                                    // Only a successful type 1 reply reloads the list, and that
                                    // reload uses the operatingId stored above. The item's screen
                                    // reloads its comments once the reply is saved.
                                    if ("0".equals(state)){
                                        if (type == 1){
                                            loadNewsPL(newsId);
                                            EventBus.getDefault().post(new ChangeMessage("hf"));
                                        }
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
     * Sends the userId argument under the content key for a check; the answer is read from the
     * data object's commentState and message.
     */
    @Override
    public void checkContent(final String userId) {
        params.clear();
        params.put("content",userId);
        OkGo.<String>post(Api.NEWS_QUERY_COMMENT_CHECK)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String result = response.body();
                            JSONObject jsonObject = null;
                            if (!UIUtils.isEmpty(result)){

                                try {
                                    jsonObject = new JSONObject(result);
                                    // optJSONObject gives null when data is missing or not an
                                    // object, and jsonObject also stays null for an empty body or
                                    // a parse failure.
                                    jsonObject = jsonObject.optJSONObject("data");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // A data object with a non-empty commentState goes to replySuccess
                            // with the server's message. Every other outcome, and onError too,
                            // reports the same failure text through wordsFaild, except an
                            // unsuccessful response, which gets no callback.
                            if (!UIUtils.isEmpty(jsonObject)){

                                String state = jsonObject.optString("commentState");
                                String message = jsonObject.optString("message");
                                if (!UIUtils.isEmpty(state)) {
                                    commentDetailActivity.replySuccess(state,message);

                                } else {
                                    commentDetailActivity.wordsFaild("评论失败");

                                }
                            } else {

                                commentDetailActivity.wordsFaild("评论失败");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        commentDetailActivity.wordsFaild("评论失败");
                    }
                });
    }
    /**
     * 资讯评论数据加载/刷新
     */
    @Override
    public void loadNewsPL(String newsId) {
        // Uses the operatingId stored by NewsCommentUpdateState instead of taking it as an
        // argument; this is the form called after a successful type 1 reply.
        params.clear();
        params.put("newsId", newsId);
        params.put("operatingId", operatingId);
        OkGo.<String>post(Api.NEWS_QUERY_COMMENT_LIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String result = response.body();
                            if (!UIUtils.isEmpty(result)){
                                CommentList commentList = JsonUtil.parseJsonToBean(result,CommentList.class);
                                // Same handling as the two-argument version: only state 0 with
                                // data present updates the list.
                                if (commentList.getState() == 0){
                                    CommentList.DataBean data = commentList.getData();
                                    if (data!= null){
                                        List<CommentList.DataBean.CommentListBean> plList = data.getCommentList();
                                        commentDetailActivity.notifyPlListView(plList);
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

    private String newsIdString = "";
}
