/*
 * Backs a report detail screen by fetching one report, looking up parameter values, loading option
 * lists and saving the filled-in report, answering each time through the UpDataDetailActivity
 * passed in. Every method clears the inherited params before adding its own keys, then sends a GET
 * or POST via OkGo with the helper's initParams(). getKEY and getHyText query the same endpoint by
 * param_key. They differ in which activity callback receives param_value and in how they treat an
 * empty key or a failed request. Most failures become callbacks with empty or "0" values rather
 * than exceptions.
 */
package com.bramevan.macro_ic.presenter.home.updataImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.bean.UpDataBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.updata.UpDataDetailPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.UpData.UpDataDetailActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpDataDetailPresenterinterImp extends BasePresenter implements UpDataDetailPresenterinter {
	private UpDataDetailActivity upDataDetailActivity;
/**
 * type and typetext keep the last argument passed to getZD and getKEY; getKEY's callbacks report
 * the typetxt passed to their own call, whatever later calls store here.
 */
private String type;
private String  typetext;
	public UpDataDetailPresenterinterImp(UpDataDetailActivity upDataDetailActivity) {
		this.upDataDetailActivity = upDataDetailActivity;
	}

	@Override
	public void getDetail(String id) {
		params.clear();
		params.put("data_report_id", id, new boolean[0]);
		OkGo.<String>post(Api.UPDATADETAIL)
				.tag(this)
				.params(OkGoHelper.getOkGoHelper().initParams())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (response.isSuccessful()) {
							String body = response.body();
							System.out.println("-========UPDATADETAIL"+body);
							JSONObject o= null;
							JSONObject data = null;
							try {
								o = new JSONObject(body);
								data = o.optJSONObject("data");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// data stays null when the body is not valid JSON, or when "data" is
							// absent or is not an object.
							if(!UIUtils.isEmpty(data)){
								// The whole body, not just the "data" object, is mapped to
								// UpDataBean; onSuccess also requires the bean's own getData() to
								// be non-empty.
								UpDataBean upDataBean = JsonUtil.parseJsonToBean(body, UpDataBean.class);
								if(!UIUtils.isEmpty(upDataBean)&&!UIUtils.isEmpty(upDataBean.getData())){
									upDataDetailActivity.onSuccess(upDataBean);
								}else{
									upDataDetailActivity.onError();
								}
							}else{
								upDataDetailActivity.onError();
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						upDataDetailActivity.onError();
					}
				});

	}

	@Override
	public void getKEY(String pcamraid,final String typetxt) {
		 this.typetext=typetxt;
		params.clear();

			// An empty key skips the network and answers at once with an empty value, before
			// getKEY returns.
			if(UIUtils.isEmpty(pcamraid)){
				upDataDetailActivity.getKey("",typetext);
			}else{
				params.put("param_key", pcamraid, new boolean[0]);
				OkGo.<String>get(Api.MEMBERZDKEY)
						.tag(this)
						.params(OkGoHelper.getOkGoHelper().initParams())
						.execute(new StringCallback() {
							@Override
							public void onSuccess(Response<String> response) {
								if (response.isSuccessful()) {
									String body = response.body();
									System.out.println("-========key"+body);
									JSONObject o= null;
									JSONObject data = null;
									try {
										o = new JSONObject(body);
										data = o.optJSONObject("data");
									} catch (JSONException e) {
										e.printStackTrace();
									}
									if(!UIUtils.isEmpty(data)){
										// optString gives an empty string when "data" has no
										// param_value, so the activity gets the same empty answer
										// as for a missing "data" or a failed request.
										upDataDetailActivity.getKey(data.optString("param_value"),typetxt);
									}else{
										upDataDetailActivity.getKey("",typetxt);
									}
								}
							}

							@Override
							public void onError(Response<String> response) {
								super.onError(response);
								upDataDetailActivity.getKey("",typetxt);
							}
						});
			}



	}

	@Override
	public void getHyText(String pcamraid) {
		params.clear();
		// Unlike getKEY, the key is sent without an emptiness check.
		params.put("param_key", pcamraid, new boolean[0]);
		OkGo.<String>get(Api.MEMBERZDKEY)
				.tag(this)
				.params(OkGoHelper.getOkGoHelper().initParams())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (response.isSuccessful()) {
							String body = response.body();
							System.out.println("-========key"+body);
							JSONObject o= null;
							JSONObject data = null;
							try {
								o = new JSONObject(body);
								data = o.optJSONObject("data");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if(!UIUtils.isEmpty(data)){
								upDataDetailActivity.getHy(data.optString("param_value"));
							}else{
								upDataDetailActivity.getHy("");
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						// On a failed request only a toast is shown; getHy is not called.
						ToastUtil.showToast("数据异常");
					}
				});
	}

	@Override
	public void getZD(String pcamraid,String type) {
		// Concatenating with "" stores a null argument as the text "null".
		this.type=""+type;
		params.clear();
		params.put("p_param_id", pcamraid, new boolean[0]);
		OkGo.<String>get(Api.MEMBERZD)
				.tag(this)
				.params(OkGoHelper.getOkGoHelper().initParams())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (response.isSuccessful()) {
							String body = response.body();
							MemberZDBean fromJson=null;
							try {
								// A parser exception is caught here and leaves fromJson null for
								// the check below.
								fromJson = JsonUtil.parseJsonToBean(body, MemberZDBean.class);
							}catch (Exception e){
								e.printStackTrace();
							}

							if(!UIUtils.isEmpty(fromJson)){
								// The bean is forwarded only when its list is non-empty and the
								// type is "1", "2" or "3", and it is labelled with that same type.
								// For example, two entries with type "2" give getZD(bean, "2"),
								// while an empty list or type "4" gives getZD(null, ""). A failed
								// request calls onError instead.
								if(fromJson.getData()!=null&&fromJson.getData().size()>=1){
									if(type.equals("1")){
										upDataDetailActivity.getZD(fromJson,"1");
									}else if(type.equals("2")){
										upDataDetailActivity.getZD(fromJson,"2");
									}else if(type.equals("3")){
										upDataDetailActivity.getZD(fromJson,"3");
									}else{
										upDataDetailActivity.getZD(null,"");
									}
								}else{
									upDataDetailActivity.getZD(null,"");
								}
							}else{
								upDataDetailActivity.getZD(null,"");
							}


						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						upDataDetailActivity.onError();
					}
				});
	}

	@Override
	public void sendData(String id, String qid, String status, String type, String name, String cpmc, String sywhy, String scey, String syrid, String zycp, String bndysze, String bndlrhj, String bndshjlr, String bndzcze, String bndgdzc, String bndjzcze, String bndjsze, String bndyffy, String bndckze, String bndhwsr, String bndmygrs, String bndhwgy, String sndysze, String sndlrhj, String sndshjlr, String sndzcze, String sndgdzc, String sndjzcze, String sndjsze, String sndyffy, String sndckze, String sndhwsr, String sndmygrs, String sndhwgy) {
		params.clear();
		// Arguments map to server keys by position, and several names differ from their keys:
		// status becomes template_id, type/name/cpmc become zyywly1-3, and sywhy/scey/syrid become
		// zyszebl1-3. Since all of them are Strings, passing them in a different order still
		// compiles but sends values under the wrong keys.
		params.put("id", id, new boolean[0]);
		params.put("qy_id", qid, new boolean[0]);
		params.put("template_id", status, new boolean[0]);
		params.put("zyywly1", type, new boolean[0]);
		params.put("zyywly2", name, new boolean[0]);
		params.put("zyywly3", cpmc, new boolean[0]);
		params.put("zyszebl1", sywhy, new boolean[0]);
		params.put("zyszebl2", scey, new boolean[0]);
		params.put("zyszebl3", syrid, new boolean[0]);
		params.put("zycp", zycp, new boolean[0]);
		params.put("bndysze", bndysze, new boolean[0]);
		// The bnd and snd groups follow the same renames: lrhj becomes lrze and gdzc becomes
		// gdzcjz, while mygrs gains "n" as nmygrs and hwgy gains "nm" as nmhwgy.
		params.put("bndlrze", bndlrhj, new boolean[0]);
		params.put("bndshjlr", bndshjlr, new boolean[0]);
		params.put("bndzcze", bndzcze, new boolean[0]);
		params.put("bndgdzcjz", bndgdzc, new boolean[0]);
		params.put("bndjzcze", bndjzcze, new boolean[0]);
		params.put("bndjsze", bndjsze, new boolean[0]);
		params.put("bndyffy", bndyffy, new boolean[0]);
		params.put("bndckze", bndckze, new boolean[0]);
		params.put("bndhwsr", bndhwsr, new boolean[0]);
		params.put("bndnmygrs", bndmygrs, new boolean[0]);
		params.put("bndnmhwgy", bndhwgy, new boolean[0]);
		params.put("sndysze", sndysze, new boolean[0]);
		params.put("sndlrze", sndlrhj, new boolean[0]);
		params.put("sndshjlr", sndshjlr, new boolean[0]);
		params.put("sndzcze", sndzcze, new boolean[0]);
		params.put("sndgdzcjz", sndgdzc, new boolean[0]);
		params.put("sndjzcze", sndjzcze, new boolean[0]);
		params.put("sndjsze", sndjsze, new boolean[0]);
		params.put("sndyffy", sndyffy, new boolean[0]);
		params.put("sndckze", sndckze, new boolean[0]);
		params.put("sndhwsr", sndhwsr, new boolean[0]);
		params.put("sndnmygrs", sndmygrs, new boolean[0]);
		params.put("sndnmhwgy", sndhwgy, new boolean[0]);

		OkGo.<String>post(Api.UPDATASAVE)
				.tag(this)
				.params(OkGoHelper.getOkGoHelper().initParams())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (response.isSuccessful()) {
							String body = response.body();
							JSONObject data=null;
							System.out.println("-----updatasave>>"+body);
							try {
								data = new JSONObject(body).optJSONObject("data");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if(!UIUtils.isEmpty(data)){
								// Here state and message are read from inside the "data" object,
								// not from the top level as in the member presenter. Whatever they
								// hold is passed on as is, including the empty strings optString
								// gives for absent keys.
								String state = data.optString("state");
								String message = data.optString("message");
								upDataDetailActivity.saveSuccess(state,message);
							}else{
								// Failures reuse saveSuccess with state "0", with one text for a
								// missing "data" and another for a failed request.
								upDataDetailActivity.saveSuccess("0","上报失败");
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						upDataDetailActivity.saveSuccess("0","上报异常");
					}
				});


	}
}
