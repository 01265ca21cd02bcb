/*
 * Fetches parameter values and dictionary lists, and adds, loads and edits a record and its join
 * id for RzFgrsBaseActivity over OkGo, reporting each result by calling a method on that activity.
 * Each public method clears the inherited params collection, refills it and starts one
 * asynchronous GET or POST tagged with this presenter. The StringCallback then parses the body
 * with org.json or JsonUtil and calls the activity. State passes between calls through PrefUtils:
 * addFgrs, queryDeta and mofifyFgrs save "rzid", which getJoinId later sends. A response whose
 * isSuccessful() is false reaches no activity method.
 */
package com.bramevan.macro_ic.presenter.mine.rzimp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.FGRSdb;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.rzinter.RzFgrsBaseActivityPresenterinter;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFgrsBaseActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RzFgrsBasePresenterinterImp extends BasePresenter implements RzFgrsBaseActivityPresenterinter {
    /**
     * View that receives every result; each callback ends by calling one of its methods.
     */
    private RzFgrsBaseActivity rzFgrsBaseActivity;
    private String typetext;
    private String type;

    public RzFgrsBasePresenterinterImp(RzFgrsBaseActivity rzFgrsBaseActivity) {
        this.rzFgrsBaseActivity = rzFgrsBaseActivity;
    }

    /**
     * Looks up a parameter value by key and hands it to the activity's getKey with the caller's
     * text. The empty string stands for no value, whether the key is empty, the reply has no
     * "data" object or the request fails.
     */
    @Override
    public void getKEY(String key, String text) {
        // Kept in a field as well. The async callbacks read keyText, so each reports the text of
        // its own call.
        this.typetext = text;
        final String keyText = text;
        params.clear();
        if (UIUtils.isEmpty(key)) {
            // An empty key is answered at once, before getKEY returns, and no request is made.
            rzFgrsBaseActivity.getKey("", typetext);
        } else {
            params.put("param_key", key);
            ((GetRequest) ((GetRequest) OkGo.get(Api.MEMBERZDKEY).tag(this))
                    .params(OkGoHelper.getOkGoHelper().initParams())).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response.isSuccessful()) {
                        String result = response.body();
                        System.out.println("-========key" + result);
                        JSONObject object = null;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optJSONObject yields null when "data" is absent or not an object,
                            // and a body that fails to parse leaves object null as well.
                            object = jsonObject.optJSONObject("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!UIUtils.isEmpty(object)) {
                            // A missing param_value also arrives as "" because optString falls
                            // back to the empty string.
                            rzFgrsBaseActivity.getKey(object.optString("param_value"), keyText);
                        } else {

                            rzFgrsBaseActivity.getKey("", keyText);
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);

                    rzFgrsBaseActivity.getKey("", keyText);
                }
            });
        }

    }

    /**
     * Fetches the dictionary entries for id, sent as p_param_id, and passes them on under the
     * caller's type tag. Only "shzw", "qylx" and "sshy" are forwarded; any other tag, or a data
     * list that is null or has size 0, yields getZD(null, "").
     */
    @Override
    public void getZD(String id, String type) {
        // The "" + prefix stores a null type as the text "null"; the callback below compares the
        // parameter type, which shadows this field.
        this.type = "" + type;
        params.clear();
        params.put("p_param_id", id);
        ((GetRequest) ((GetRequest) OkGo.get(Api.MEMBERZD).tag(this))
                .params(OkGoHelper.getOkGoHelper().initParams())).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    MemberZDBean memberZDBeanData = null;
                    try {
                        memberZDBeanData = JsonUtil.parseJsonToBean(result, MemberZDBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    if (!UIUtils.isEmpty(memberZDBeanData)) {
                        if (memberZDBeanData.getData() == null || memberZDBeanData.getData().size() < 1) {
                            rzFgrsBaseActivity.getZD(null, "");
                        } else {


                            // The parameter type is captured by the callback, so each reply is
                            // labelled with its own call's tag even if getZD is called again
                            // before it arrives.
                            if ("shzw".equals(type)) {
                                rzFgrsBaseActivity.getZD(memberZDBeanData, "shzw");
                            } else if ("qylx".equals(type)) {
                                rzFgrsBaseActivity.getZD(memberZDBeanData, "qylx");
                            } else if ("sshy".equals(type)) {
                                rzFgrsBaseActivity.getZD(memberZDBeanData, "sshy");
                            } else {
                                rzFgrsBaseActivity.getZD(null, "");
                            }
                        }
                    } else {
                        rzFgrsBaseActivity.getZD(null, "");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure calls onError() rather than getZD, unlike an empty result.
                rzFgrsBaseActivity.onError();
            }
        });
    }

    /**
     * Posts a new record built from the arguments plus the stored user_id. It succeeds only when
     * the reply has state "1" and a data value that is neither empty nor the text "null". That
     * value is then kept as rzid, with qymc as companyname, before onSaveSuccess().
     */
    @Override
    public void addFgrs(String qymc, String qylx, String hyfl, Double zczj, String qyzcdz, String xm, String lxdh, String
            zj, String identity, String lxrxm, String lxrlxfs, String xb, String gszw, String shzw) {
        params.clear();
        params.put("userId", PrefUtils.getprefUtils().getString("user_id", ""));// String
        params.put("qymc", qymc);
        params.put("qylx", qylx);
        params.put("hyfl", hyfl);
        // zczj is the only field passed as a Double rather than a String.
        params.put("zczj", zczj);
        params.put("qyzcdz", qyzcdz);
        params.put("xm", xm);
        params.put("lxdh", lxdh);
        params.put("zj", zj);
        params.put("identity", identity);
        params.put("lxrxm", lxrxm);
        params.put("lxrlxfs", lxrlxfs);// String

        //非工认证3个参数
        params.put("xb", xb);
        params.put("gszw", gszw);
        params.put("shzw", shzw);

        ((PostRequest) ((PostRequest) OkGo.post(Api.FGRSADD).tag(this)).params(OkGoHelper.getOkGoHelper().initParams())).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    System.out.println("----------------fgrsadd" + result);
                    JSONObject jsonObject = null;
                    String data = null;
                    String state = null;
                    String message = null;
                    try {
                        jsonObject = new JSONObject(result);
                        data = jsonObject.optString("data");
                        state = jsonObject.optString("state");
                        message = jsonObject.optString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Any state other than "1" fails with the server's own message.
                    if (!UIUtils.isEmpty(state) && state.equals("1")) {
                        // optString turns a JSON null into the text "null", hence the extra check;
                        // for example {"state":"1","data":null} takes the failure branch.
                        if (!UIUtils.isEmpty(data) && !"null".equals(data)) {
                            PrefUtils.getprefUtils().putString("companyname", qymc);//qyname
                            PrefUtils.getprefUtils().putString("rzid", data);
                            //请求成功
                            rzFgrsBaseActivity.onSaveSuccess();
                        } else {
                            rzFgrsBaseActivity.onFaild(message);
                        }
                    } else {
                        //请求失败
                        rzFgrsBaseActivity.onFaild(message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                rzFgrsBaseActivity.onFaild("数据提交异常");
            }
        });


    }

    //获取joinID
    @Override
    public void getJoinId(String join, String name, String memberid, String qymc, String hangjia, String zw) {
        // Posts a join request whose argument names differ from the keys sent: join goes as
        // createUserId, name as createUserName, memberid as memberType, qymc as joinObjId, hangjia
        // as joinObjName and zw as position.
        params.clear();
        params.put("createUserId", join);
        params.put("createUserName", name);
        params.put("memberType", memberid);
        params.put("joinObjId", qymc);
        params.put("joinObjName", hangjia);
        params.put("position", zw);
        // memberId is the rzid saved by addFgrs, queryDeta or mofifyFgrs. One of them must have
        // succeeded first, or the "" default is sent.
        params.put("memberId", PrefUtils.getprefUtils().getString("rzid", ""));

        ((PostRequest) ((PostRequest) OkGo.post(Api.GETMEMBERJOINID).tag(this)).params(OkGoHelper.getOkGoHelper().initParams())).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    System.out.println("----------------GETJOINID" + result);
                    JSONObject jsonObject = null;
                    String data = null;
                    String state = null;
                    String message = null;
                    try {
                        jsonObject = new JSONObject(result);
                        data = jsonObject.optString("data");
                        state = jsonObject.optString("state");
                        message = jsonObject.optString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!UIUtils.isEmpty(state) && state.equals("1")) {
                        if (!UIUtils.isEmpty(data) && !"null".equals(data)) {
                            // The returned id is stored as joinId before the activity is told, so
                            // it is already saved when the activity's getJoinId() runs.
                            PrefUtils.getprefUtils().putString("joinId", data);
                            //请求成功
                            rzFgrsBaseActivity.getJoinId();
                        } else {
                            rzFgrsBaseActivity.onFaild(message);
                        }
                    } else {
                        //请求失败
                        rzFgrsBaseActivity.onFaild(message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                rzFgrsBaseActivity.onFaild("数据提交异常");

            }
        });
    }

    /**
     * Loads the saved record for memberId, sent as userId, and hands the parsed FGRSdb to
     * onSuccess. optString returns the "data" member as JSON text, which JsonUtil then parses a
     * second time into the bean.
     */
    @Override
    public void queryDeta(String memberId, String memberType) {
        params.clear();
        params.put("userId", memberId);// String
        params.put("memberType", memberType);// String
        ((PostRequest) ((PostRequest) OkGo.post(Api.QUERYMEMBER).tag(this))
                .params(OkGoHelper.getOkGoHelper().initParams())).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    System.out.println("---------------->>queryDeta" + result);
                    String data = null;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        data = jsonObject.optString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // an unparsable body leaves no data and is reported as an error
                    FGRSdb fGRSbean = data == null ? null : JsonUtil.parseJsonToBean(data.toString(), FGRSdb.class);
                    if (!UIUtils.isEmpty(fGRSbean)) {
                        // A null anywhere along getBase().getData().getRzid() throws inside this
                        // try. The stored rzid is then not updated, but onSuccess still runs with
                        // the bean.
                        try {
                            PrefUtils.getprefUtils().putString("rzid", fGRSbean.getBase().getData().getRzid());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        rzFgrsBaseActivity.onSuccess(fGRSbean);
                    } else {
                        rzFgrsBaseActivity.onError();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                rzFgrsBaseActivity.onError();
            }
        });
    }

    /**
     * Posts the edited record together with its rzid. Success follows the same state "1" and data
     * rules as addFgrs and likewise stores companyname and the returned rzid. A missing data
     * value, however, fails with a fixed message instead of the server's.
     */
    @Override
    public void mofifyFgrs(String userId, String qymc, String qylx, String hyfl, Double zczj, String qyzcdz, String xm, String lxdh, String
            zj, String identity, String lxrxm, String lxrlxfs, String rzid, String xb, String gszw, String shzw) {
        params.clear();
        params.put("userId", userId);
        params.put("userId", PrefUtils.getprefUtils().getString("user_id", ""));
        params.put("qymc", qymc);
        params.put("qylx", qylx);
        params.put("hyfl", hyfl);
        params.put("zczj", zczj);
        params.put("qyzcdz", qyzcdz);
        params.put("xm", xm);
        params.put("lxdh", lxdh);
        params.put("zj", zj);
        params.put("identity", identity);
        params.put("lxrxm", lxrxm);
        params.put("lxrlxfs", lxrlxfs);
        // rzid names the record to change; addFgrs sends no such key.
        params.put("rzid", rzid);

        //非工认证3个参数
        params.put("xb", xb);
        params.put("gszw", gszw);
        params.put("shzw", shzw);

        ((PostRequest) ((PostRequest) OkGo.post(Api.FGRSMODIFY).tag(this)).params(OkGoHelper.getOkGoHelper().initParams())).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    System.out.println("----------------fgrsmodify" + result);
                    JSONObject jsonObject = null;
                    String data = null;
                    String state = null;
                    String message = null;
                    try {
                        jsonObject = new JSONObject(result);
                        data = jsonObject.optString("data");
                        state = jsonObject.optString("state");
                        message = jsonObject.optString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!UIUtils.isEmpty(state) && state.equals("1")) {
                        if (!UIUtils.isEmpty(data) && !"null".equals(data)) {
                            PrefUtils.getprefUtils().putString("companyname", qymc);
                            // The returned data replaces the stored rzid, so later getJoinId calls
                            // send this value as memberId.
                            PrefUtils.getprefUtils().putString("rzid", data);
                            //请求成功
                            rzFgrsBaseActivity.onMoifySuccess();
                        } else {
                            rzFgrsBaseActivity.onFaild("数据提交失败");
                        }
                    } else {
                        //请求失败
                        rzFgrsBaseActivity.onFaild(message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                rzFgrsBaseActivity.onFaild("数据提交异常");
            }
        });
    }
}
