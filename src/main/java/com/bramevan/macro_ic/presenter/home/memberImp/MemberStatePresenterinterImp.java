/*
 * Sends three member-related POST requests for the member management screen and reports each
 * outcome to the MemberManagementActivity given at construction. Each method clears the inherited
 * params, puts its own keys, and posts through OkGo with the helper's initParams(), tagged with
 * this presenter. Responses are read with org.json. queryDeta turns the "data" field into a
 * personal or company bean, while sendData and giveUp only check whether "state" is "1". When
 * isSuccessful() is false, onSuccess makes no call to the activity.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MemberCompanydb;
import com.bramevan.macro_ic.bean.MemberPersondb;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.MemberStatePresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberManagementActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberStatePresenterinterImp extends BasePresenter implements MemberStatePresenterinter {
	private MemberManagementActivity memberManagementActivity;

	public MemberStatePresenterinterImp(MemberManagementActivity memberManagementActivity) {
		this.memberManagementActivity = memberManagementActivity;
	}

	@Override
	public void queryDeta(String companyid,String memberType) {
		// params is used by every method of this presenter, so clearing it first keeps keys from
		// an earlier call out of this request.
		params.clear();
		params.put("userId", companyid, new boolean[0]);
		params.put("memberType", memberType, new boolean[0]);
		OkGo.<String>post(Api.QUERYMEMBER)
				.tag(this)
				.params(OkGoHelper.getOkGoHelper().initParams())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (response.isSuccessful()) {
							String body = response.body();
							System.out.println("---------------->>statboy"+body);
							JSONObject o= null;
							String data=null;
							try {
								o = new JSONObject(body);
								 // optString gives an empty string when "data" is absent; a body
								 // that is not valid JSON is reported as an error.
								 data = o.optString("data");
							} catch (JSONException e) {
								e.printStackTrace();
								memberManagementActivity.onError();
								return;
							}
							// The branch is picked by the stored "memberType" preference, not by
							// the memberType argument sent to the server; only "HYLX-01" takes the
							// personal branch.
							if(PrefUtils.getprefUtils().getString("memberType","").equals("HYLX-01")){//个人
								// An empty personal result is reported as no data.
								if(!UIUtils.isEmpty(data)){
									MemberPersondb persondb = JsonUtil.parseJsonToBean(data.toString(), MemberPersondb.class);
									memberManagementActivity.onSuccessPerson(persondb);
								}else{
									memberManagementActivity.onSuccessPerson(null);
								}
							}else{//公司
								// Unlike the personal branch, "data" is not checked for emptiness
								// here; it goes straight to the parser.
								MemberCompanydb db = JsonUtil.parseJsonToBean(data.toString(), MemberCompanydb.class);
								memberManagementActivity.onSuccessCompany(db);
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						// A failed request reports through the same onError that is used when the
						// body is not valid JSON, so the activity sees both cases alike.
						memberManagementActivity.onError();
					}
				});
	}

	@Override
	public void sendData(String memberId, String memberType) {
		params.clear();
		params.put("joinId", memberId, new boolean[0]);
		params.put("memberType", memberType, new boolean[0]);
		OkGo.<String>post(Api.SENDMEMBER)
				.tag(this)
				.params(OkGoHelper.getOkGoHelper().initParams())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (response.isSuccessful()) {
							String body = response.body();
							System.out.println("---------------->>tjboy"+body);
							JSONObject o= null;
							String data=null;
							try {
								o = new JSONObject(body);
								 data = o.optString("state");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// optString turns a numeric state into text, so both "state":1 and
							// "state":"1" count as success. A missing state or any other value
							// shows the failure toast instead, and so does a body that failed to
							// parse, which leaves data null.
							if(!UIUtils.isEmpty(data)&&data.equals("1")){
								memberManagementActivity.sendMessage("提交成功");
							}else{
								ToastUtil.showToast("提交失败");
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						ToastUtil.showToast("提交失败");
					}
				});
	}

	@Override
	public void giveUp(String userId, String id) {
		params.clear();
		params.put("createUserId", userId, new boolean[0]);
		params.put("joinObjId", id, new boolean[0]);
		OkGo.<String>post(Api.GIVEUPJOINMEMBER)
				.tag(this)
				.params(OkGoHelper.getOkGoHelper().initParams())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (response.isSuccessful()) {
							String body = response.body();
							System.out.println("---------------->>GIVEUP"+body);
							JSONObject o= null;
							String data=null;
							try {
								o = new JSONObject(body);
								 data = o.optString("state");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// giveMessage receives one of three texts: one for state "1", one for
							// any other or missing state, and one (in onError) for a failed
							// request.
							if(!UIUtils.isEmpty(data)&&data.equals("1")){
								memberManagementActivity.giveMessage("请求成功");
							}else{
								memberManagementActivity.giveMessage("请求失败");
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						memberManagementActivity.giveMessage("数据请求异常");
					}
				});
	}
}
