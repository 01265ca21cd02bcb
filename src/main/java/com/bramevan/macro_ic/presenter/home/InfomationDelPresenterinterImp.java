/*
 * Drives a news detail screen by posting requests and handing parsed results back to the
 * InfomationDelActivity it was built with: the article, a page of three recommended items, the
 * comment list, the user's operating state, the like count, and comment checks. Each method clears
 * the params map, fills it, builds an OkGo POST tagged with this presenter and runs it
 * asynchronously, so results arrive later in StringCallback handlers. Writes chain further loads
 * on success: in loadNewsUpdateState type 1 reloads comments, type 2 the operating state and type
 * 4 the like count; NewsCommentUpdateState reloads for types 1 and 4. Both update methods share
 * the newsIdString field, which the type 4 reload reads.
 */
package com.bramevan.macro_ic.presenter.home;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.CommentList;
import com.bramevan.macro_ic.bean.InfoDetailDataBean;
import com.bramevan.macro_ic.bean.SaveState;
import com.bramevan.macro_ic.bean.TuiJianBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.InfomationDelPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.bramevan.macro_ic.utils.DeviceUuidUtils;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InfomationDelPresenterinterImp extends BasePresenter implements InfomationDelPresenterinter {
    /**
     * View that receives every result and error callback; set once by the constructor and never
     * reassigned.
     */
    private InfomationDelActivity infomationDelActivity;
    /**
     * Last newsId given to loadNewsUpdateState or NewsCommentUpdateState; the type 4 branch reads
     * it when the response arrives, so it holds whichever of the two ran most recently, not an id
     * captured with that request.
     */
    private String newsIdString = "";

    public InfomationDelPresenterinterImp(InfomationDelActivity infomationDelActivity) {
        this.infomationDelActivity = infomationDelActivity;
    }

    @Override
    public void intentInfoDel(String newsId) {
        // Cleared first so keys such as userId or dataJson left by an earlier call on this
        // presenter no longer remain in the map.
        params.clear();
        params.put("newsId", newsId);
        // phoneId comes from DeviceUuidUtils, so this request identifies the device rather than
        // the stored user_id.
        params.put("phoneId", DeviceUuidUtils.getInstent().getID());
        // Tagged with this presenter so its pending requests can be cancelled together through
        // OkGo's tag-based cancel.
        PostRequest<String> request = OkGo.<String>post(Api.NELWS_ITEM_DETA).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only successful responses with a non-empty body are handled; anything else ends
                // here without calling the activity.
                if (response.isSuccessful()) {
                    String result = response.body();
                    if (!UIUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt returns 0 when "state" is missing or not a number, so a body
                            // without that key is treated as success and goes on to parse "data".
                            int state = jsonObject.optInt("state");
                            String message = jsonObject.optString("message");
                            if (state == 0) {
                                // The "data" value is read back as text and mapped to
                                // InfoDetailDataBean; a bean that UIUtils treats as empty is
                                // reported through onError instead of being passed on.
                                InfoDetailDataBean infoDetailDataBean = JsonUtil.parseJsonToBean(jsonObject.optString("data"), InfoDetailDataBean.class);
                                if (!UIUtils.isEmpty(infoDetailDataBean)) {
                                    infomationDelActivity.onSuccess(infoDetailDataBean);
                                } else {
                                    infomationDelActivity.onError();
                                }
                            } else {
                                infomationDelActivity.onError();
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
                // Transport failures end in the same onError call as a non-zero state, so the view
                // cannot tell the two apart.
                infomationDelActivity.onError();
            }
        });
    }

    //推荐新闻
    @Override
    public void initTuiJian(String newsId) {
        // Asks for three recommended items related to newsId; pageSize is put as an int, not as a
        // string.
        params.clear();
        params.put("newsId", newsId);
        params.put("pageSize", 3);
        PostRequest<String> request = OkGo.<String>post(Api.ZCFGGETRECOMMENDNEWS).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    if (!UIUtils.isEmpty(result)) {
                        TuiJianBean bean = JsonUtil.parseJsonToBean(result, TuiJianBean.class);
                        // Unlike the other endpoints here, this one counts state 1 as success; any
                        // other state, and any transport error, leaves the recommendation area
                        // without a callback.
                        if (bean.getState() == 1) {
                            Log.i("ppp", "onSuccess: "+result);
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

    @Override
    public void loadNewsPL(String newsId) {
        // Fetches the comment list for newsId; it is also re-run after a successful type 1 write
        // in either update method so a new comment shows up.
        params.clear();
        params.put("newsId", newsId);
        PostRequest<String> request = OkGo.<String>post(Api.NEWS_QUERY_COMMENT_LIST).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    if (!UIUtils.isEmpty(result)) {
                        CommentList commentList = JsonUtil.parseJsonToBean(result, CommentList.class);
                        int state = commentList.getState();
                        if (state == 0) {
                            CommentList.DataBean data = commentList.getData();
                            // A null data object means no callback at all; the comment list inside
                            // it is handed to the view without further checks.
                            if (data != null) {
                                List<CommentList.DataBean.CommentListBean> comList = data.getCommentList();
                                //设置评论列表
                                infomationDelActivity.notifyPlListView(comList);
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

    @Override
    public void loadNewsGetState(String newsId) {
        params.clear();
        params.put("newsId", newsId);
        // userId falls back to null when no user_id is stored, since the operating state is looked
        // up per user.
        params.put("userId", PrefUtils.getprefUtils().getString("user_id", null));
        PostRequest<String> request = OkGo.<String>post(Api.NEWS_OPERATING_STATE).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    if (!UIUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            int state = object.optInt("state");
                            if (state == 0) {
                                // The nested "data" object is turned back into text so JsonUtil
                                // can map it to SaveState; a missing or non-object "data" skips
                                // the bottom view update.
                                JSONObject dataObject = object.optJSONObject("data");
                                if (dataObject != null) {
                                    String data = dataObject.toString();
                                    SaveState saveState = JsonUtil.parseJsonToBean(data, SaveState.class);
                                    //初始化用户操作状态
                                    infomationDelActivity.notifyBottomView(saveState);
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

    @Override
    public void loadNewsUpdateState(final int type, String dataJson, final String newsId) {
        // Stored before the request is sent so the type 4 branch can find it later; "" + newsId
        // turns a null id into the text "null".
        newsIdString = "" + newsId;
        params.clear();
        // The whole change travels as one JSON string in dataJson, built by the caller.
        params.put("dataJson", dataJson);
        PostRequest<String> request = OkGo.<String>post(Api.NEWS_UPDATE_OPERATING_STATE).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    if (!UIUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            int state = object.optInt("state");
                            // Each write type maps to a reload: 1 refreshes comments, 2 the
                            // operating state, 4 the like count through newsIdString; other types
                            // change nothing on screen. For example type 4 with newsId "12" sets
                            // newsIdString to "12" and, on state 0, calls getDz("12").
                            if (state == 0) {
                                if (type == 1) {
                                    loadNewsPL(newsId);
                                } else if (type == 2) {
                                    loadNewsGetState(newsId);
                                }else if (type == 4) {
                                    getDz(newsIdString);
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
     * Cancels the operation described by dataJson; on state 0 the operating state for newsId is
     * reloaded so the bottom view reflects the cancel.
     */
    @Override
    public void loadNewsCancelState(String dataJson, final String newsId) {
        params.clear();
        params.put("dataJson", dataJson);
        PostRequest<String> request = OkGo.<String>post(Api.NEWS_CANCEL_OPERATING_STATE).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    if (!UIUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            int state = object.optInt("state");
                            if (state == 0) {
                                loadNewsGetState(newsId);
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
                String result = response.body();
            }
        });
    }

    /**
     * Sends operatingId to the comment like endpoint; no callback reaches the activity from this
     * request, on success or on failure.
     */
    @Override
    public void commentDz(String operatingId) {
        params.clear();
        params.put("operatingId", operatingId);
        PostRequest<String> request = OkGo.<String>post(Api.COMMENTDZ).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    if (!UIUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);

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
     * Fetches the like count for newsId and, on state 0, hands the "data" value as text to
     * upDataDZ; optString gives an empty string when "data" is absent.
     */
    @Override
    public void getDz(String newsId) {
        params.clear();
        params.put("newsId", newsId);
        PostRequest<String> request = OkGo.<String>post(Api.REFLASHDZ).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    if (!UIUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            int state = object.optInt("state");
                            if (!UIUtils.isEmpty(state)) {
                                if (state == 0) {
                                    infomationDelActivity.upDataDZ(object.optString("data"));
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
     * Submits comment text for checking; key routes the outcome: "pl" goes to wordsSuccess, "hf"
     * to replySuccess, and any other key, including null, is reported as a failure.
     */
    @Override
    public void checkContent(String content, final String key) {
        params.clear();
        params.put("content", content);
        PostRequest<String> request = OkGo.<String>post(Api.NEWS_QUERY_COMMENT_CHECK).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    // Starts as null so that an unparsable body, or one without a "data" object,
                    // falls through to the failure branch below.
                    JSONObject data = null;
                    if (!UIUtils.isEmpty(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            data = object.optJSONObject("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // The top-level state is not consulted; only a non-empty data.commentState
                    // counts as success. For example key "hf" with data
                    // {"commentState":"1","message":"ok"} calls replySuccess("1", "ok"), while a
                    // commentState that UIUtils treats as empty gives the failure message.
                    if (!UIUtils.isEmpty(data)) {
                        String commentState = data.optString("commentState");
                        String message = data.optString("message");
                        if (!UIUtils.isEmpty(commentState)) {
                            if (!UIUtils.isEmpty(key) && key.equals("pl")) {
                                infomationDelActivity.wordsSuccess(commentState, message);
                            } else if (!UIUtils.isEmpty(key) && key.equals("hf")) {
                                infomationDelActivity.replySuccess(commentState, message);
                            } else {
                                infomationDelActivity.wordsFaild("评论失败");
                            }
                        } else {
                            infomationDelActivity.wordsFaild("评论失败");
                        }
                    } else {
                        infomationDelActivity.wordsFaild("评论失败");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport errors also end in wordsFaild, but an unsuccessful response reaching
                // onSuccess produces no callback at all.
                infomationDelActivity.wordsFaild("评论失败");
            }
        });
    }

    /**
     * Picks the endpoint from type before anything is sent: 1 posts to the comment reply endpoint,
     * 4 to the comment support endpoint, and any other type shows a toast and returns without a
     * request.
     */
    @Override
    public void NewsCommentUpdateState(final int type, String dataJson, final String newsId) {
        // Shares newsIdString with loadNewsUpdateState, so a type 4 response here refreshes the
        // likes of whichever news id was stored last.
        newsIdString = "" + newsId;
        params.clear();
        params.put("dataJson", dataJson);
        String path = "";
        if (type == 1) {
            path = Api.NEWS_COMMENT_REPLAY;
        } else if (type == 4) {
            path = Api.NEWS_COMMENT_SUPPORT;
        } else {
            ToastUtil.showToast("数据有误！");
            return;
        }
        PostRequest<String> request = OkGo.<String>post(path).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    if (!UIUtils.isEmpty(result)) {
                        try {
                            // Any parsable body triggers the reload; state is not checked here,
                            // unlike in loadNewsUpdateState.
                            JSONObject object = new JSONObject(result);
                            if (type == 1) {
                                loadNewsPL(newsId);
                            } else if (type == 2) {
                                loadNewsGetState(newsId);
                            }else if (type == 4) {
                                getDz(newsIdString);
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

}
