/*
 * Fetches the data for one meeting's management screen and hands each result to
 * ConferenceMangerActivity. Every public method follows the same steps. It clears and refills the
 * params map inherited from BasePresenter, sends an OkGo request tagged with this presenter (a GET
 * for the system time, a POST otherwise), then parses the string body with org.json inside a
 * StringCallback and calls one activity method. Most failure paths call that same activity method
 * with empty strings, or call its onError, so the screen gets an answer for a failed request as
 * well as a good one. The exception is modifystate, which reports nothing back.
 */
package com.bramevan.macro_ic.presenter.home.conferenceImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ConferenceDetalBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.conference.ConferenceManagerPresentinter;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceMangerActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceManagerPresenterinterImp extends BasePresenter implements ConferenceManagerPresentinter {
    /**
     * Screen that receives the results. It is set once by the constructor and called directly from
     * the network callbacks.
     */
    private ConferenceMangerActivity conferenceMangerActivity;

    public ConferenceManagerPresenterinterImp(ConferenceMangerActivity conferenceMangerActivity) {
        this.conferenceMangerActivity = conferenceMangerActivity;
    }

    /**
     * Loads the meeting's details and the list of its enabled menu entries. Both are reported
     * together through onSuccess, or the request ends in a single onError.
     */
    @Override
    public void getDetail(String user_id, String meeting_id) {
        // params is shared by every method of this presenter, so it is cleared first to keep keys
        // from an earlier call out of this request's map.
        params.clear();
        params.put("meeting_id", meeting_id);
        params.put("user_id", user_id);
        // Tagging with this presenter groups the request under it, which lets OkGo cancel this
        // presenter's requests by tag.
        OkGo.<String>post(Api.MESSAGECONFERENCEDH)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response that is not successful reaches no activity callback from this
                        // branch.
                        if (response.isSuccessful()) {
                            String s = response.body();
                            System.out.println("-----conferencedetail>>" + s);
                            JSONObject root = null;
                            String data = null;
                            JSONObject menu_map = null;
                            try {
                                // If the body is not valid JSON, root, data and menu_map all stay
                                // null, and the checks below end in onError; so does a reply
                                // without a data object (an unknown meeting).
                                root = new JSONObject(s);
                                // optString yields the data value as text for the bean parser
                                // below. For a missing key it returns an empty string.
                                data = root.optString("data");
                                // optJSONObject returns null when data is absent or is not an
                                // object, so menu_map is only ever read out of a data object.
                                menu_map = root.optJSONObject("data") == null ? null : root.optJSONObject("data").optJSONObject("menu_map");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            ConferenceDetalBean bean = null;
                            // This branch returns after onError, so the menu_map checks below do
                            // not run.
                            if (!UIUtils.isEmpty(data)) {
                                // The bean is built from the whole data text, while the menu
                                // entries are read separately from the same object's menu_map.
                                bean = JsonUtil.parseJsonToBean(data, ConferenceDetalBean.class);

                            } else {
                                conferenceMangerActivity.onError();
                                return;
                            }


                            if (!UIUtils.isEmpty(menu_map)) {
                                // menu_type and menu_name are parallel lists: the entry at index k
                                // in one belongs with the entry at index k in the other.
                                ArrayList<String> menu_type = new ArrayList<>();
                                ArrayList<String> menu_name = new ArrayList<>();
                                // Only the keys "1" through "12" are read, in ascending order, and
                                // any other key in menu_map is ignored. Example:
                                // {"1":"Agenda","3":"Seats","15":"X"} gives menu_type ["1","3"]
                                // and menu_name ["Agenda","Seats"].
                                for (int i = 0; i < 12; i++) {
                                    try {
                                        // optString returns an empty string for a missing key, so
                                        // numbers absent from menu_map fail the check below and
                                        // are skipped.
                                        String s1 = menu_map.optString("" + (i + 1));
                                        if (!UIUtils.isEmpty(s1)) {
                                            menu_type.add("" + (i + 1));
                                            menu_name.add(s1);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // onSuccess needs both a non-empty menu list and a parsed bean. If
                                // either is missing, the request ends in onError instead.
                                if(!UIUtils.isEmpty(menu_type)){
                                    if (!UIUtils.isEmpty(bean)) {
                                        conferenceMangerActivity.onSuccess(bean, menu_type, menu_name);
                                    } else {
                                        conferenceMangerActivity.onError();
                                    }
                                }else {
                                    conferenceMangerActivity.onError();
                                }


                            } else {
                                conferenceMangerActivity.onError();

                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network and HTTP failures reach the same activity onError as an unusable
                        // reply, so the screen handles both the same way.
                        super.onError(response);
                        conferenceMangerActivity.onError();
                    }
                });
    }

    /**
     * Uses the same parsing and the same activity callbacks as getDetail, but calls a different
     * endpoint and adds meeting_state. The activity cannot tell from the callback which of the two
     * requests answered.
     */
    @Override
    public void getFunction(String user_id, String meeting_id, String meeting_state) {
        params.clear();
        params.put("user_id", user_id);
        params.put("meeting_id", meeting_id);
        params.put("meeting_state", meeting_state);
        OkGo.<String>post(Api.CONFERENCEFUNCTION)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String s = response.body();
                            System.out.println("-----conferencefunction>>" + s);
                            JSONObject root = null;
                            String data = null;
                            JSONObject menu_map = null;
                            try {
                                root = new JSONObject(s);
                                data = root.optString("data");
                                menu_map = root.optJSONObject("data") == null ? null : root.optJSONObject("data").optJSONObject("menu_map");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ConferenceDetalBean bean = null;

                            if (!UIUtils.isEmpty(data)) {
                                bean = JsonUtil.parseJsonToBean(data, ConferenceDetalBean.class);

                            } else {
                                conferenceMangerActivity.onError();
                                return;
                            }


                            if (!UIUtils.isEmpty(menu_map)) {
                                ArrayList<String> menu_type = new ArrayList<>();
                                ArrayList<String> menu_name = new ArrayList<>();
                                // Same key range as getDetail: "1" through "12", kept in ascending
                                // order in both parallel lists.
                                for (int i = 0; i < 12; i++) {
                                    try {
                                        String s1 = menu_map.optString("" + (i + 1));
                                        if (!UIUtils.isEmpty(s1)) {
                                            menu_type.add("" + (i + 1));
                                            menu_name.add(s1);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                                // As in getDetail, an empty menu list or a missing bean ends in
                                // onError.
                                if(!UIUtils.isEmpty(menu_type)){
                                    if (!UIUtils.isEmpty(bean)) {
                                        conferenceMangerActivity.onSuccess(bean, menu_type, menu_name);
                                    } else {
                                        conferenceMangerActivity.onError();
                                    }
                                }else {
                                    conferenceMangerActivity.onError();
                                }


                            } else {
                                conferenceMangerActivity.onError();

                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        conferenceMangerActivity.onError();
                    }
                });
    }

    /**
     * Sends a state change of the given type for the meeting. The reply is printed and parsed, but
     * no activity method is called on success or on failure, so the screen is not told the
     * outcome.
     */
    @Override
    public void modifystate(String user_id, String meeting_id, String type) {
        params.clear();
        params.put("user_id", user_id);
        params.put("meeting_id", meeting_id);
        params.put("type", type);
        OkGo.<String>post(Api.CONFERENCEMESSAGETYPE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String s = response.body();
                            System.out.println("-----conferencechange>>" + s);
                            JSONObject root = null;
                            try {
                                root = new JSONObject(s);
                            } catch (JSONException e) {
                                e.printStackTrace();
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
     * Fetches the meeting's location and passes the address, the navigation text and the
     * meeting_ll value to getAddressSuccess, in that order.
     */
    @Override
    public void getNavigation(String meeting_id) {
        params.clear();
        params.put("meeting_id", meeting_id);
        OkGo.<String>post(Api.CONFERENCEDH)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String s = response.body();
                            System.out.println("-----conferencedh>>" + s);
                            JSONObject root = null;
                            JSONObject data = null;
                            try {
                                root = new JSONObject(s);
                                String message = root.optString("message");
                                data = root.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            if (!UIUtils.isEmpty(data)) {
                                // Any of the three keys missing from data arrives as an empty
                                // string, because optString supplies that default.
                                conferenceMangerActivity.getAddressSuccess(data.optString("meeting_address"), data.optString("meeting_navigation"), data.optString("meeting_ll"));
                            } else {
                                // A reply without a data object only shows a toast saying the
                                // meeting address information could not be loaded.
                                // getAddressSuccess is not called.
                                ToastUtil.showToast("获取会议地址信息失败");
                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request shows the same toast as a reply without data.
                        ToastUtil.showToast("获取会议地址信息失败");
                    }
                });
    }

    /**
     * Fetches a data string for the meeting and answers through getZwPth. When nothing usable came
     * back, it passes an empty string.
     */
    @Override
    public void getHyzw(String meeting_id) {
        params.clear();
        params.put("meeting_id", meeting_id);
        OkGo.<String>post(Api.CONFERENCEZW)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String s = response.body();
                            System.out.println("-----conferencejy>>" + s);
                            JSONObject root = null;
                            String data = null;
                            try {
                                root = new JSONObject(s);
                                data = root.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only a value longer than four characters is forwarded. A JSON null
                            // data value comes back from optString as the text "null", which is
                            // exactly four characters long, so it also ends up as "".
                            if (!UIUtils.isEmpty(data) && data != "null" && data.length() > 4) {
                                conferenceMangerActivity.getZwPth(data);
                            } else {
                                conferenceMangerActivity.getZwPth("");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a failed request the screen gets the same empty value as for an
                        // unusable reply.
                        conferenceMangerActivity.getZwPth("");
                    }
                });
    }

    /**
     * Reads the server time with a GET request. params is only cleared here, so this call adds no
     * keys of its own.
     */
    @Override
    public void getsysTime() {
        params.clear();
        OkGo.<String>get(Api.GETSYSTEMTIME)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String s = response.body();
                            System.out.println("-----time>>" + s);
                            JSONObject root = null;
                            String data = null;
                            try {
                                root = new JSONObject(s);
                                data = root.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Same filter as getHyzw: data of five or more characters is
                            // forwarded, and anything shorter, including "null", becomes an empty
                            // string.
                            if (!UIUtils.isEmpty(data) && data != "null" && data.length() > 4) {
                                conferenceMangerActivity.getTime(data);
                            } else {
                                conferenceMangerActivity.getTime("");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        conferenceMangerActivity.getTime("");
                    }
                });
    }

    /**
     * Reads a typed content value for the user in this meeting and reports it to the activity as a
     * (content, type) pair through getCdxx.
     */
    @Override
    public void getCdxx(String user_id, String meeting_id) {
        params.clear();
        params.put("user_id", user_id);
        params.put("meeting_id", meeting_id);
        OkGo.<String>post(Api.CONFERENCECD)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String s = response.body();
                            JSONObject root = null;
                            JSONObject data = null;
                            // An empty body leads to no getCdxx call at all.
                            if (!UIUtils.isEmpty(s)) {
                                try {
                                    root = new JSONObject(s);
                                    data = root.optJSONObject("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if(!UIUtils.isEmpty(data)){
                                    String type=data.optString("type");
                                    String content=data.optString("content");
                                    if(UIUtils.isEmpty(type)){
                                        conferenceMangerActivity.getCdxx("","");
                                    }else {
                                        // Only the types "0" and "1" pass the content through. Any
                                        // other type becomes ("", ""), as does an empty one.
                                        // Example: {"data":{"type":"1","content":"abc"}} gives
                                        // getCdxx("abc","1"), while type "2" gives getCdxx("","").
                                        if(type.equals("0")){
                                            conferenceMangerActivity.getCdxx(content,type);
                                        }else if(type.equals("1")){
                                            conferenceMangerActivity.getCdxx(content,type);
                                        }else {
                                            conferenceMangerActivity.getCdxx("","");
                                        }
                                    }
                                }else {
                                    conferenceMangerActivity.getCdxx("","");
                                }
                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request is reported as ("", ""), the same pair as an unknown
                        // type.
                        conferenceMangerActivity.getCdxx("","");
                    }
                });
    }
    /**
     * Looks up the news for the meeting. It passes the data text to getNewsId, or shows a toast
     * saying this meeting has no news.
     */
    @Override
    public void getNews(String meeting_id) {
        params.clear();
        params.put("meeting_id", meeting_id);
        OkGo.<String>post(Api.CONFERENCENEWS)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String s = response.body();
                            System.out.println("newsid>>>" + s);
                            JSONObject root = null;
                            String data = null;
                            // An empty body produces neither a getNewsId call nor a toast.
                            if (!UIUtils.isEmpty(s)) {
                                try {
                                    root = new JSONObject(s);
                                    data = root.optString("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Any non-empty data text is forwarded as it is, without the
                                // length filter that getHyzw applies.
                                if(!UIUtils.isEmpty(data)){
                                    conferenceMangerActivity.getNewsId(data);

                                }else {
                                    ToastUtil.showToast("暂无该会议新闻");
                                }

                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request shows a generic data-error toast instead, and getNewsId
                        // is not called.
                        ToastUtil.showToast("数据异常");
                    }
                });
    }
}
