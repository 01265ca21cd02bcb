/*
 * Fetches one page of a user's report history with a POST and reports it to UpDataHistoryActivity
 * as data, as empty, or as an error. The "data" field is read as text and mapped to
 * UpDataListBean. The result goes to onSuccess only when that bean and its list are non-empty, and
 * a failed request goes to onError.
 */
package com.bramevan.macro_ic.presenter.home.updataImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.UpDataListBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.updata.UpDataHistoryPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.UpData.UpDataHistoryActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpDataHistoryPresenterinterImp extends BasePresenter implements UpDataHistoryPresenterinter {
	private UpDataHistoryActivity upDataHistoryActivity;

	public UpDataHistoryPresenterinterImp(UpDataHistoryActivity upDataHistoryActivity) {
		this.upDataHistoryActivity = upDataHistoryActivity;
	}

	@Override
	public void loadList(String userid, long pageNo, long pageSize) {
		params.clear();
		params.put("user_id", userid, new boolean[0]);
		params.put("pageNo", pageNo, new boolean[0]);
		params.put("pageSize", pageSize, new boolean[0]);
		OkGo.<String>post(Api.UPDATAHISTORY)
				.tag(this)
				.params(OkGoHelper.getOkGoHelper().initParams())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						if (response.isSuccessful()) {
							String body = response.body();
							System.out.println("==========UPDATEHistory>>"+body);
							JSONObject o = null;
							String data = null;
							try {
								o = new JSONObject(body);
								// optString returns a nested object or array as its JSON text, and
								// that text is what the bean parser receives below.
								data = o.optString("data");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// Text shorter than 5 characters goes to onEmpty without parsing; for
							// example, a missing field gives length 0 and "{}" gives 2, so both
							// end in onEmpty.
							if(!UIUtils.isEmpty(data)&&data.length()>=5){
								UpDataListBean upDataListBean = JsonUtil.parseJsonToBean(data.toString(), UpDataListBean.class);
								if(!UIUtils.isEmpty(upDataListBean)&&!UIUtils.isEmpty(upDataListBean.getData())){
									upDataHistoryActivity.onSuccess(upDataListBean);
								}else{
									upDataHistoryActivity.onEmpty();
								}
							}else{
								upDataHistoryActivity.onEmpty();
							}

						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						upDataHistoryActivity.onError();
					}
				});

	}

}
