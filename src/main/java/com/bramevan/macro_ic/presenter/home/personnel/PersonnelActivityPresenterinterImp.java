/*
 * Loads one page of a paged, filterable list with a GET request and hands the parsed list to
 * whichever of two screens created the presenter. Each constructor stores only its own activity
 * and leaves the other field null, so every callback checks the field before use. The body is
 * parsed with Gson into PersonnelMenu, and its data is forwarded only when the state is 0.
 */
package com.bramevan.macro_ic.presenter.home.personnel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.PersonnelMenu;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.personnel.PersonnelActivityPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Personnel.PersonnelActivity;
import com.bramevan.macro_ic.ui.activity.home.SearchRenCaiActivity;
import com.bramevan.macro_ic.utils.UIUtils;

public class PersonnelActivityPresenterinterImp extends BasePresenter implements PersonnelActivityPresenterinter{
    /**
     * Set by the first constructor; it stays null when the presenter was built for the search
     * screen.
     */
    private PersonnelActivity personnelActivity;
    private SearchRenCaiActivity searchRenCaiActivity;

    public PersonnelActivityPresenterinterImp(PersonnelActivity personnelActivity) {
        this.personnelActivity = personnelActivity;
    }

    public PersonnelActivityPresenterinterImp(SearchRenCaiActivity searchRenCaiActivity) {
        this.searchRenCaiActivity = searchRenCaiActivity;
    }

    @Override
    public void loadMenuList(String this_type, String talent_name,String basic_information, int pageNo, int pageSize) {
        params.clear();
        // Optional filters are sent only when TextUtils.isEmpty is false, that is when they are
        // neither null nor zero length; the paging values are always sent. For example, this_type
        // null, talent_name "a" and pageNo 1 send pageNo, pageSize and talent_name only.
        if (!TextUtils.isEmpty(this_type)) params.put("this_type", this_type, new boolean[0]);
        params.put("pageNo", pageNo, new boolean[0]);
        params.put("pageSize", pageSize, new boolean[0]);
        if (!TextUtils.isEmpty(talent_name)) params.put("talent_name", talent_name, new boolean[0]);
        if (!TextUtils.isEmpty(basic_information)) params.put("basic_information", basic_information, new boolean[0]);
        OkGo.<String>get(Api.RENCAIXINYONG_LIEBIAO)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (!UIUtils.isEmpty(body)) {
                                PersonnelMenu menu = new Gson().fromJson(body, PersonnelMenu.class);
                                // A state other than 0 leads to no callback on either activity.
                                if (menu.getState() == 0) {
                                    if (personnelActivity != null) {
                                        personnelActivity.notifyView(menu.getData());
                                    }

                                    if (searchRenCaiActivity != null) {
                                        searchRenCaiActivity.notifyView(menu.getData());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only PersonnelActivity is told about a failed request; a presenter built
                        // for SearchRenCaiActivity does nothing here.
                        if (personnelActivity != null) {
                            personnelActivity.onErrorView();
                        }
                    }
                });
    }
}
