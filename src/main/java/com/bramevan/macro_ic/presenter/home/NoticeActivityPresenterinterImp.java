/*
 * Loads the tabs and per-tab news for a NoticeActivity. loadMenu posts a key to the menu-list
 * endpoint and gives the parsed TabMenuList data to initTabLayout. loadMenuList fetches one page
 * of news for a menuId and gives the NoticeMenu data to notifyView. Both calls reset and refill
 * the params map inherited from BasePresenter before posting. Both report network failure through
 * onErrorView, while an empty body or a state other than 0 leads to no callback.
 */
package com.bramevan.macro_ic.presenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.NoticeMenu;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.NoticeActivityPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.NoticeActivity;
import com.bramevan.macro_ic.utils.DeviceUuidUtils;
import com.bramevan.macro_ic.utils.UIUtils;

public class NoticeActivityPresenterinterImp extends BasePresenter implements NoticeActivityPresenterinter {
   /**
    * The screen that receives tab data, news data and error signals; it is set only by the
    * constructor.
    */
   private NoticeActivity noticeActivity;

   public NoticeActivityPresenterinterImp(NoticeActivity noticeActivity) {
      this.noticeActivity = noticeActivity;
   }

   @Override
   public void loadMenu(String key) {
      // Emptying the shared map first keeps menuId, paging or phoneId from an earlier loadMenuList
      // out of this request.
      params.clear();
      params.put("key", key);

      OkGo.<String>post(Api.HOME_MENU_LIST)
              .tag(this)//
              .params(OkGoHelper.getOkGoHelper().initParams())//
              .execute(new StringCallback() {
                 @Override
                 public void onSuccess(Response<String> response) {
                    // Only a successful response with a body that UIUtils.isEmpty does not judge
                    // empty goes on to parsing.
                    if (response.isSuccessful()) {
                       String body = response.body();
                       if (!UIUtils.isEmpty(body)) {
                          Gson gson = new Gson();
                          TabMenuList tabMenuList = gson.fromJson(body, TabMenuList.class);
                          // Tabs are built only when state is 0; any other state leaves the tab
                          // layout untouched.
                          if (tabMenuList.getState() == 0) {
                             noticeActivity.initTabLayout(tabMenuList.getData());

                          }


                       }
                    }
                 }

                 @Override
                 public void onError(Response<String> response) {
                    super.onError(response);
                    noticeActivity.onErrorView();

                 }
              });

   }

   /**
    * 加载栏目下新闻列表
    *
    * @param menuId   栏目id
    * @param pageNo   页码
    * @param pageSize 页面大小
    */
   @Override
   public void loadMenuList(String menuId, int pageNo, int pageSize) {
      // The shared map is reset so that the key from loadMenu is not carried into this request.
      params.clear();
      params.put("menuId", menuId);
      params.put("pageNo",pageNo);
      params.put("pageSize",pageSize);
      // This request identifies the caller by device id through phoneId, and sends no userId.
      params.put("phoneId", DeviceUuidUtils.getInstent().getID());

      OkGo.<String>post(Api.HOME_MENU_NEWS_LIST)
              .tag(this)//
              .params(OkGoHelper.getOkGoHelper().initParams())//
              .execute(new StringCallback() {
                 @Override
                 public void onSuccess(Response<String> response) {
                    if (response.isSuccessful()) {
                       String body = response.body();
                       if (!UIUtils.isEmpty(body)) {
                          Gson gson = new Gson();
                          NoticeMenu tabMenuList = gson.fromJson(body, NoticeMenu.class);
                          // Only a state of 0 refreshes the list; other states are ignored without
                          // any callback.
                          if (tabMenuList.getState() == 0) {
                             noticeActivity.notifyView(tabMenuList.getData());

                          }

                       }
                    }
                 }

                 @Override
                 public void onError(Response<String> response) {
                    super.onError(response);
                    // Both requests in this presenter use the same onErrorView for network
                    // failure.
                    noticeActivity.onErrorView();

                 }
              });

   }
}
