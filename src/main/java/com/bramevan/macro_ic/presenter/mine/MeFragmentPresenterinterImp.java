/*
 * Fetches profile, membership, staff, certification and role data for MeNewFragment, caches parts
 * of it in PrefUtils and calls the fragment back. Every method clears the inherited params map and
 * posts a request tagged with this presenter. Both checkDate and checkrz write the memberType
 * preference, so whichever reply arrives last decides its value. checkDate does the most work: it
 * sets isMember to "0", "1" or "2" from the list of membership records, but it reports only "0" or
 * "1" to the fragment.
 */
package com.bramevan.macro_ic.presenter.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.JGRYinfo;
import com.bramevan.macro_ic.bean.MeInfo;
import com.bramevan.macro_ic.bean.Memberinfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.MeFragemtPresenterinter;
import com.bramevan.macro_ic.ui.fragment.mine.MeNewFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MeFragmentPresenterinterImp extends BasePresenter implements MeFragemtPresenterinter {
    /**
     * Receives every result; it is set once in the constructor.
     */
    private MeNewFragment meFragment;
    public MeFragmentPresenterinterImp(MeNewFragment meFragment){
        this.meFragment=meFragment;
    }
    @Override
    public void loading() {
        params.clear();
        OkGo.<String>post(Api.ME)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            JSONObject Obj = null;
                            // A JSON error is only logged, which leaves Obj null for the emptiness
                            // check below.
                            try {
                                JSONObject jObject = new JSONObject(result);
                                Obj = jObject.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(Obj)) {
                                meFragment.onEmpty();
                            } else {
                                MeInfo meInfo = JsonUtil.parseJsonToBean(Obj.toString(), MeInfo.class);
                                meFragment.onSuccess(meInfo);
                            }

                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only a transport failure reaches onError; an unparsable body takes the
                        // emptiness path above.
                        meFragment.onError();
                    }
                });
    }

    @Override
    public void checkDate(String user_id) {
        params.clear();
        params.put("userId", user_id);
        OkGo.<String>post(Api.JOINMEMBER)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("==========joincheck>>" + result);

                            String code=null;
                            try {
                                JSONObject object=new JSONObject(result);
                                // optString returns data as text whether it holds an array or an
                                // object; a parse failure leaves code null.
                                code=object.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Text shorter than 5 characters counts as not joined; for example, an
                            // empty array "[]" is 2 characters and JSON null reads as "null",
                            // which is 4.
                            if (UIUtils.isEmpty(code) || code.length()< 5) {//未入会
                                PrefUtils.getprefUtils().putString("isMember","0");
                                meFragment.checkJoinState("0");
                            } else {
                                PrefUtils.getprefUtils().putString("isMember","1");
                                // The whole body is parsed a second time as Memberinfo, whose data
                                // list holds one entry per membership record.
                                Memberinfo info = JsonUtil.parseJsonToBean(result, Memberinfo.class);
                                if (!UIUtils.isEmpty(info) && !UIUtils.isEmpty(info.getData())) {
                                    // The first record seeds memberType, shType, joinId,
                                    // joinObjId, shzw and reason; the loops below can still
                                    // override isMember, joinId and shType.
                                    PrefUtils.getprefUtils().putString("memberType",info.getData().get(0).getMemberType());
                                    PrefUtils.getprefUtils().putString("shType",info.getData().get(0).getState());
                                    PrefUtils.getprefUtils().putString("joinId",info.getData().get(0).getJoinId());
                                    PrefUtils.getprefUtils().putString("joinObjId",info.getData().get(0).getJoinObjId());
                                    PrefUtils.getprefUtils().putString("shzw",info.getData().get(0).getPosition());
                                    PrefUtils.getprefUtils().putString("reason",
                                            info.getData().get(0).getApprove_fail_reason());
                                    // The first HYSP-02 record wins: for records [HYSP-01,
                                    // HYSP-02, HYSP-02], isMember becomes "2" and joinId is taken
                                    // from index 1.
                                    for (int s = 0; s < info.getData().size(); s++) {
                                        if (!UIUtils.isEmpty(info.getData().get(s).getState())) {
                                            if ("HYSP-02".equals(info.getData().get(s).getState())) {
                                                PrefUtils.getprefUtils().putString("isMember","2");
                                                PrefUtils.getprefUtils().putString("joinId",info.getData().get(s).getJoinId());
                                                break;
                                            }
                                        }
                                    }
                                    // Any HYSP-01 record overrides shType; for [HYSP-02, HYSP-01],
                                    // isMember stays "2" from the loop above while shType becomes
                                    // HYSP-01.
                                    for(int s=0;s<info.getData().size();s++){
                                        if (!UIUtils.isEmpty(info.getData().get(s).getState())) {
                                            if ("HYSP-01".equals(info.getData().get(s).getState())) {
                                                PrefUtils.getprefUtils().putString("shType","HYSP-01");
                                                break;
                                            }
                                        }
                                    }
                                    // Both branches report "1" to the fragment; the size check
                                    // only controls whether the single-record override runs.
                                    if (info.getData().size()>0) {
                                        //只有一条记录时以其状态为准
                                        if(info.getData().size()==1){
                                            PrefUtils.getprefUtils().putString("shType",info.getData().get(0).getState());
                                            if ("HYSP-02".equals(info.getData().get(0).getState())) {
                                                PrefUtils.getprefUtils().putString("isMember","2");
                                            }else{
                                                PrefUtils.getprefUtils().putString("isMember","1");
                                            }
                                        }

                                        meFragment.checkJoinState("1");
                                    }else{
                                        meFragment.checkJoinState("1");
                                    }
                                }else{
                                    meFragment.checkJoinState("1");
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure reports not joined but leaves the stored isMember
                        // untouched.
                        meFragment.checkJoinState("0");

                    }
                });
    }

    @Override
    public void checkjgry(String userId) {
        params.clear();
        params.put("user_id", userId);
        OkGo.<String>post(Api.CHECKJGRY)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                String result = response.body();
                                System.out.println("============myRzActivityjgry>>" + result);
                                JSONObject object = new JSONObject(result);
                                object.optInt("state");
                                object.optString("message");
                                String data = object.optString("data");
                                if (UIUtils.isEmpty(data) || data.length()<5) {
                                    meFragment.isJgry(null);
                                }else{
                                    JGRYinfo info= JsonUtil.parseJsonToBean(data, JGRYinfo.class);
                                    meFragment.isJgry(info);
                                }

                            } catch (JSONException e) {
                                // A body that is not JSON goes to onError rather than to isJgry.
                                meFragment.onError();
                                e.printStackTrace();
                            }

                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        meFragment.onError();
                    }
                });
    }



    @Override
    public void checkrz(String userId) {
        params.clear();
        params.put("user_id", userId);
        OkGo.<String>post(Api.CHECKRZ)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                String result = response.body();
                                System.out.println("============myRzActivity>>" + result);
                                JSONObject object = new JSONObject(result);
                                object.optInt("state");
                                object.optString("message");
                                String data = object.optString("data");
                                if (UIUtils.isEmpty(data) || data.length()<5) {
                                    meFragment.getUsertype("");
                                }else{
                                    PrefUtils.getprefUtils().putString("memberType",data);
                                    meFragment.getUsertype(data);
                                }

                            } catch (JSONException e) {
                                meFragment.onError();
                                e.printStackTrace();
                            }

                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure passes an empty string, the same as having no type,
                        // while a parse failure above calls onError.
                        meFragment.getUsertype("");
                    }
                });
    }

    @Override
    public void getPower( String user_id) {
        params.clear();
        params.put("user_id", user_id);
        OkGo.<String>post(Api.USERROLE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("==========power>>" + result);
                            String code=null;
                            try {
                                JSONObject object=new JSONObject(result);
                                code=object.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Empty data leaves the stored userRoleType as it was.
                            if (!UIUtils.isEmpty(code)) {
                                PrefUtils.getprefUtils().putString("userRoleType",code);
                            }

                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // Failures are dropped silently, so the previous role stays in
                        // preferences.
                        super.onError(response);

                    }
                });
    }


}
