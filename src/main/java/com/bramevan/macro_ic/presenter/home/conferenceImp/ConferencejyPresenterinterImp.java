/*
 * Sends the conference requests behind ConferenceJyActivity and feeds the parsed results back into
 * it: the comment list, saving a comment, checking comment text, likes and their counts, and
 * per-user meeting info. Each method clears the inherited params map, refills it, then posts
 * through OkGo tagged with this presenter and handles the string body in a callback. Some calls
 * chain: a successful savePl reloads the list through loadPL, and a successful jyDz refreshes the
 * counts through getPlDzNumber. The params map is shared by all methods, so each request rebuilds
 * it from scratch.
 */
package com.bramevan.macro_ic.presenter.home.conferenceImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ConferencplBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.conference.ConferencejyPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceJyActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for one conference screen; it holds no request state of its own beyond the inherited
 * params map.
 */
public class ConferencejyPresenterinterImp extends BasePresenter implements ConferencejyPresenterinter {
    /**
     * The screen that receives list, check, count and user-info results; it is set once in the
     * constructor.
     */
    private ConferenceJyActivity conferenceJyActivity;
    
    public ConferencejyPresenterinterImp(ConferenceJyActivity conferenceJyActivity) {
        this.conferenceJyActivity = conferenceJyActivity;
    }

    private String newsIdString = "";

    /**
     * Fetches the comment list for one meeting; onSuccess hands the view a non-empty list or null,
     * and onError also hands it null, so the view treats null as "nothing to show". An empty body
     * calls nothing at all.
     */
    @Override
    public void loadPL(String id) {
        params.clear();
        params.put("meeting_id", id);
        OkGo.<String>post(Api.CONFERENCEPL)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("=============jypl>>" + body);
                            if (!UIUtils.isEmpty(body)) {
                                String data = null;
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    // optString returns "" when "data" is absent, so a reply
                                    // without it falls through to notifyPlListView(null).
                                    data = jsonObject.optString("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (!UIUtils.isEmpty(data) && data != "null") {
                                    ConferencplBean conferencplBean = JsonUtil.parseJsonToBean(data, ConferencplBean.class);
                                    // The parsed bean must exist and its list must hold at least
                                    // one item; an empty list is reported the same way as a failed
                                    // parse, as null.
                                    if (!UIUtils.isEmpty(conferencplBean) && !UIUtils.isEmpty(conferencplBean.getData()) && conferencplBean.getData().size() > 0) {
                                        conferenceJyActivity.notifyPlListView(conferencplBean.getData());
                                    } else {
                                        conferenceJyActivity.notifyPlListView(null);
                                    }
                                } else {
                                    conferenceJyActivity.notifyPlListView(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        conferenceJyActivity.notifyPlListView(null);
                    }
                });
    }

    /**
     * Posts a comment with six fields to the shared save endpoint. The reply must carry a "data"
     * object; then a "state" of "1" reloads the list and any other state shows the server's
     * "message" as a toast. A reply without that object does nothing.
     */
    @Override
    public void savePl(String meeting_id, String operatingId, String content, String userId, String type, String feelingType) {
        params.clear();
        params.put("meeting_id", meeting_id);
        params.put("operatingId", operatingId);
        params.put("content", content);
        params.put("userId", userId);
        params.put("type", type);
        params.put("feelingType", feelingType);
        OkGo.<String>post(Api.SAVECONFERENCEPLDZ)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("==pldz>" + body);
                            if (!UIUtils.isEmpty(body)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    if (!UIUtils.isEmpty(jsonObject.optJSONObject("data"))) {
                                        String string = jsonObject.optString("state");
                                        String message = jsonObject.optString("message");
                                        if (!UIUtils.isEmpty(string) && string.equals("1")) {
                                            // The reload uses the meeting_id stored in
                                            // preferences, not the meeting_id argument, so the
                                            // stored value must name the same meeting for the
                                            // refreshed list to match.
                                            loadPL(PrefUtils.getprefUtils().getString("meeting_id", ""));
                                        } else {
                                            ToastUtil.showToast(message);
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
                        // A network failure shows a fixed failure toast; it does not touch the
                        // list.
                        ToastUtil.showToast("评论失败");
                    }
                });
    }


    /**
     * Sends operatingId, meeting_id and type to the same endpoint as savePl, without content,
     * userId or feelingType.
     */
    @Override
    public void commentDz(String meeting_id, String operatingId, String type) {
        params.clear();
        params.put("operatingId", operatingId);
        params.put("meeting_id", meeting_id);
        params.put("type", type);
        OkGo.<String>post(Api.SAVECONFERENCEPLDZ)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (!UIUtils.isEmpty(body)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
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
     * Posts the text to the comment-check endpoint and reports through wordsSuccess or wordsFaild;
     * key picks the outcome, and only "pl" can succeed.
     */
    @Override
    public void checkContent(String content, String key) {
        params.clear();
        params.put("content", content);
        OkGo.<String>post(Api.NEWS_QUERY_COMMENT_CHECK)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            JSONObject dataJson = null;
                            if (!UIUtils.isEmpty(body)) {
                                try {
                                    // dataJson stays null when the body is empty, is not JSON, or
                                    // has no "data" object, and each of these falls to the failure
                                    // branch below.
                                    dataJson = new JSONObject(body).optJSONObject("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (!UIUtils.isEmpty(dataJson)) {
                                String state = dataJson.optString("commentState");
                                String message = dataJson.optString("message");
                                if (!UIUtils.isEmpty(state)) {
                                    // Example: key "pl" with data
                                    // {"commentState":"0","message":"ok"} calls
                                    // wordsSuccess("0","ok"); the state is passed on as text, not
                                    // read here. Any other key fails even when the check itself
                                    // succeeded.
                                    if (!UIUtils.isEmpty(key) && key.equals("pl")) {
                                        conferenceJyActivity.wordsSuccess(state, message);
                                    } else {
                                        conferenceJyActivity.wordsFaild("评论失败");
                                    }
                                } else {
                                    conferenceJyActivity.wordsFaild("评论失败");
                                }

                            } else {
                                conferenceJyActivity.wordsFaild("评论失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        conferenceJyActivity.wordsFaild("评论失败");
                    }
                });
    }

    /**
     * Posts a like for the meeting; only a "state" of "1" triggers a count refresh, and other
     * states and network errors change nothing on screen.
     */
    @Override
    public void jyDz(String meeting_id) {
        params.clear();
        params.put("meeting_id", meeting_id);
        OkGo.<String>post(Api.CONFERENCEJYDZ)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            String state = null;
                            if (!UIUtils.isEmpty(body)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    state = jsonObject.optString("state");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (!UIUtils.isEmpty(state) && state.equals("1")) {
                                    // Reuses the same meeting_id so the counts shown belong to the
                                    // meeting just liked.
                                    getPlDzNumber(meeting_id);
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
     * Fetches the two counters for a meeting and hands them to the view as strings.
     */
    @Override
    public void getPlDzNumber(String meeting_id) {
        params.clear();
        params.put("meeting_id", meeting_id);
        OkGo.<String>post(Api.CONFERENCEPLDZNUMBER)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            JSONObject dataJson = null;
                            if (!UIUtils.isEmpty(body)) {
                                try {
                                    dataJson = new JSONObject(body).optJSONObject("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (!UIUtils.isEmpty(dataJson)) {
                                    String linkNum = dataJson.optString("linkNum");
                                    String operationsNum = dataJson.optString("operationsNum");
                                    // The arguments go in the order operationsNum, linkNum, the
                                    // reverse of how they are read; a missing key arrives as "".
                                    conferenceJyActivity.getPlDz(operationsNum, linkNum);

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
     * Fetches one user's info for a meeting and always answers the view with a (content, type)
     * pair once a non-empty body or an error arrives.
     */
    @Override
    public void getCdxx(String userId, String meetingId) {
        params.clear();
        params.put("user_id", userId);
        params.put("meeting_id", meetingId);
        OkGo.<String>post(Api.CONFERENCECD)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            JSONObject dataJson = null;
                            if (!UIUtils.isEmpty(body)) {
                                try {
                                    dataJson = new JSONObject(body).optJSONObject("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (!UIUtils.isEmpty(dataJson)) {
                                    String type = dataJson.optString("type");
                                    String content = dataJson.optString("content");
                                    // Only type "0" or "1" forwards the server content. Example:
                                    // {"type":"1","content":"abc"} gives getCdxx("abc","1"), while
                                    // type "2", an empty type or a missing "data" gives
                                    // getCdxx("","").
                                    if (UIUtils.isEmpty(type)) {
                                        conferenceJyActivity.getCdxx("", "");
                                    } else if (type.equals("0")) {
                                        conferenceJyActivity.getCdxx(content, type);
                                    } else if (type.equals("1")) {
                                        conferenceJyActivity.getCdxx(content, type);
                                    } else {
                                        conferenceJyActivity.getCdxx("", "");
                                    }
                                } else {
                                    conferenceJyActivity.getCdxx("", "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors use the same empty pair as an unknown type, so the view
                        // cannot tell them apart.
                        conferenceJyActivity.getCdxx("", "");
                    }
                });
    }
}
