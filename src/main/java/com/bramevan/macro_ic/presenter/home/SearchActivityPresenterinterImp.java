/*
 * Runs a paged keyword search and opens a news item's detail screen, both for one search screen.
 * searching packs the name, page size and page number into a JSON string and sends it as one
 * "dataJson" field. When state is 0 it passes the result data and the search name to the screen's
 * history insert. intentInfoDel fetches a news item, reads the id from the parsed data and starts
 * the detail activity with that id as the "news_id" extra. Both methods clear and reuse the params
 * map inherited from BasePresenter.
 */
package com.bramevan.macro_ic.presenter.home;

import android.content.Intent;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.SearchInfoList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.SearchPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.home.SearchActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivityPresenterinterImp extends BasePresenter implements SearchPresenterinter {
    private SearchActivity searchActivity;

    public SearchActivityPresenterinterImp(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }
    @Override
    public void searching(String name, final int pageSize, final int pageNo) {
        params.clear();
        // The search fields are sent nested with numbers as strings. For example, name "tax",
        // pageSize 10, pageNo 1 becomes a dataJson of {"name":"tax","pageSize":"10","pageNo":"1"},
        // with key order not fixed by the HashMap.
        HashMap<String, String> json = new HashMap<>();
        json.put("name",name);
        json.put("pageSize",pageSize+"");
        json.put("pageNo",pageNo+"");
        Gson gson = new Gson();
        String dataJson = gson.toJson(json);
        params.put("dataJson",dataJson);
        OkGo.<String>post(Api.SEARCH)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            if (!UIUtils.isEmpty(result)) {
                                // The whole body is parsed into the list bean, and its state
                                // decides whether the screen is updated.
                                SearchInfoList searchInfoList = JsonUtil.parseJsonToBean(result, SearchInfoList.class);
                                if(searchInfoList.getState()==0){
                                    SearchInfoList.Search data = searchInfoList.getData();
                                    // The search term goes along with the result, so the screen
                                    // receives the two together.
                                    searchActivity.insertHistory(data, name);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures get only the library's default handling; the screen is not
                        // told.
                        super.onError(response);

                    }
                });
    }

    //查询资讯详情
    @Override
    public void intentInfoDel(String newsId) {

        params.clear();
        // Only the news id is sent, as a plain field rather than wrapped in dataJson.
        params.put("newsId",newsId);
        OkGo.<String>post(Api.NELWS_ITEM_DETA)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            if (!UIUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int state = jsonObject.optInt("state");
                                    String message = jsonObject.optString("message");
                                    // optInt gives 0 for a missing "state", so such a body counts
                                    // as success.
                                    if (state == 0) {
                                        //成功
                                        String json = jsonObject.optString("data");
                                        // The activity is started with the id read from the parsed
                                        // data, not the newsId passed in.
                                        InfoDataBean infoDataBean = JsonUtil.parseJsonToBean(json, InfoDataBean.class);
                                        Intent intent = new Intent(searchActivity, InfomationDelActivity.class);
                                        intent.putExtra("news_id",infoDataBean.getNewsId());
                                        searchActivity.startActivity(intent);
                                    } else { //其他全部失败
                                        //失败信息
                                        ToastUtil.showToast(message);
                                    }
                                } catch (JSONException e) {
                                    // Malformed JSON is only logged, and no screen opens.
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
