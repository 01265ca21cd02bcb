/*
 * Drives ZCFGCommentDetailActivity through four server calls keyed by zcfg_id and operatingId:
 * loading the comment list, commentDz, saving a reply, and checking reply text. Each method clears
 * and refills the params map inherited from BasePresenter before posting through OkGo, so every
 * call on this presenter works on that one map. checkContent hands the activity a commentState
 * through replySuccess, and NewsCommentUpdateState posts a commentType under the same commentState
 * key. A saved reply leads back to loadNewsPL and to a ChangeMessage on EventBus.
 */
package com.bramevan.macro_ic.presenter.home.zcfg;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.CommentList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.inter.zcfg.ZcfgCommentDetailPresenterinter;
import com.bramevan.macro_ic.ui.activity.ZCFGCommentDetailActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ZcfgCommentDetailPresenterinterImp extends BasePresenter implements ZcfgCommentDetailPresenterinter {
    private ZCFGCommentDetailActivity commentDetailActivity;
    private String newsIdString="";
    private String operatingId;

    public ZcfgCommentDetailPresenterinterImp(ZCFGCommentDetailActivity commentDetailActivity) {
        this.commentDetailActivity=commentDetailActivity;
    }

    /**
     * Posts zcfg_id and operatingId to Api.ZCFGGETDQUERYLIST. The list reaches notifyPlListView
     * only when the parsed int state is 1 and data is present. Any other outcome leaves the screen
     * as it is.
     */
    @Override
    public void loadNewsPL(String newsId, String operatingId) {
        params.clear();
        params.put("zcfg_id", newsId,new boolean[0]);
        params.put("operatingId", operatingId,new boolean[0]);
        OkGo.<String>post(Api.ZCFGGETDQUERYLIST).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    if (!UIUtils.isEmpty(body)){
                        // The body is mapped straight into CommentList by JsonUtil, with no
                        // JSONObject step in between.
                        CommentList commentList=JsonUtil.parseJsonToBean(body.toString(),CommentList.class);
                        int state = commentList.getState();
                        // Here state is an int on the bean, so success is the number 1.
                        if (state==1){
                            CommentList.DataBean data = commentList.getData();
                            if (data!=null){
                                List<CommentList.DataBean.CommentListBean> list = data.getCommentList();
                                commentDetailActivity.notifyPlListView(list);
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
     * Sends only operatingId to Api.ZCFGPLDZ. The answer is parsed into a JSONObject that is not
     * read further, so the screen gets no callback either way.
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
     * Saves a reply to zcfg_id. user_id comes from the stored "user_id" preference, with "" if
     * unset. superior_id carries fromUserId, and commentState carries commentType.
     */
    @Override
    public void NewsCommentUpdateState(String newsId, String CommentId, String fromUserId,String commentContent,String commentType,String operatingId) {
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
                            // optInt returns 0 when state is missing or not a number. That counts
                            // as not saved, and nothing is reloaded or posted.
                            int state=object.optInt("state");
                            if (state==1){
                                // A successful reply reloads the whole comment list so the new
                                // reply appears. This clears and refills params again. The item's
                                // screen reloads its comments once the reply is saved.
                                loadNewsPL(newsId,operatingId);
                                EventBus.getDefault().post(new ChangeMessage("hf"));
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
     * Sends the text alone to Api.ZCFGMGZ and decides from the data object of the answer whether
     * the activity may go on.
     */
    @Override
    public void checkContent(String content) {
        params.clear();
        params.put("content",content,new boolean[0]);
        OkGo.<String>post(Api.ZCFGMGZ).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    // dataobj stays null on an empty body or on JSON that fails to parse. Both
                    // cases fall to the failure branch below.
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
                        // A non-empty commentState is passed with the server's message to
                        // replySuccess. An empty or missing commentState, a missing data object
                        // and a network error all show the same fixed failure text through
                        // wordsFaild. A response that is not successful reaches neither callback.
                        if (!UIUtils.isEmpty(commentState)){
                            //可以回复
                           commentDetailActivity.replySuccess(commentState,message);
                        }else {
                           commentDetailActivity.wordsFaild("评论失败");
                        }
                    }else {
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


}
