/*
 * Lets the user pick an organisation for a sign-in and hands the choice back to the calling
 * screen. On load it asks the presenter for companies tied to the current meeting or activity id,
 * chosen by the stored sign type. The presenter answers through onSuccess or onEmpty, which refill
 * or clear the list adapter. The search box re-runs the same query with the typed keyword. Tapping
 * a row saves its group name in preferences under "sign_company", sets result code 111 and closes
 * the screen, so the caller reads the name from preferences rather than from the intent.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ConferenceCompanyBean;
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferencefindCompanyPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.List;

public class ChooseCompany extends BaseActivity {


    /**
     * These four views are assigned by ChooseCompany_ViewBinding from the layout. They are null
     * before that binding runs and again after unbind.
     */
    TextView tv_title;
    ImageView iv_back;
    EditText et_search;
    RecyclerView rv_list;

    private ConferencefindCompanyPresenterinterImp present;
    /**
     * The sign type is read in loadData. "hy" makes the query use the meeting id, and any other
     * value uses the activity id. The search handler reuses this field, so loadData has to run
     * before a search.
     */
    private String type;
    private BaseQuickAdapter<ConferenceCompanyBean.companyBean, BaseViewHolder> adapter;
    /**
     * Holds the latest list passed to onSuccess, which is the same list the adapter was filled
     * with, so an item click position indexes straight into it.
     */
    private List<ConferenceCompanyBean.companyBean> companyBeanList;

    @Override
    protected void loadData() {
        // Appending an empty string makes type a non-null String even if the stored value were
        // null, so the later type.equals calls cannot throw.
        type = PrefUtils.getprefUtils().getString("sign_type", "") + "";
        if (type.equals("hy")) {
            present.findCompany("", PrefUtils.getprefUtils().getString("meeting_id", ""), type);
        } else {
            present.findCompany("", PrefUtils.getprefUtils().getString("activity_id", ""), type);
        }
        // The page is marked loaded right away, without waiting for the presenter's answer; the
        // rows appear later through onSuccess.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_sigin_company;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("单位查找");
        iv_back.setOnClickListener(this);
        initSearch();
        initRecycler();

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new ConferencefindCompanyPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    private void initSearch() {
        // Only the keyboard's search action starts a query. The listener returns true for every
        // action, so the editor never runs its default handling.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty box sends no query and leaves the current list as it is. The
                    // keyword is trimmed, so "  abc " is sent as "abc".
                    if (!UIUtils.isEmpty(et_search.getText())) {
                        if (type.equals("hy")) {
                            present.findCompany(et_search.getText().toString().trim(), PrefUtils.getprefUtils().getString("meeting_id", ""), type);
                        } else {
                            present.findCompany(et_search.getText().toString().trim(), PrefUtils.getprefUtils().getString("activity_id", ""), type);

                        }

                    }
                }
                if (actionId == KeyEvent.KEYCODE_DEL) {
                    if (!UIUtils.isEmpty(et_search.getText()) && et_search.getText().toString().length() > 0) {
                        et_search.setText(et_search.getText().toString().substring(0, et_search.getText().toString().length() - 1));
                        if (!UIUtils.isEmpty(et_search.getText())) {
                            et_search.setSelection(et_search.getText().toString().length());
                        }
                    }
                }

                return true;
            }
        });
    }


    private void initRecycler() {
        // Each row shows the company's group_name. The adapter's data list is the one that
        // onSuccess and onEmpty clear.
        adapter = new BaseQuickAdapter<ConferenceCompanyBean.companyBean, BaseViewHolder>(R.layout.item_choosecompany) {
            @Override
            protected void convert(BaseViewHolder helper, ConferenceCompanyBean.companyBean item) {
                TextView textView = helper.getView(R.id.tv_choosecompany);
                if (!UIUtils.isEmpty(item))
                    textView.setText(item.getGroup_name());

            }

        };
        // isFirstOnly(false) replays the load animation each time a row scrolls into view, not
        // only the first time it is shown.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        rv_list.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_list.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decor = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        rv_list.addItemDecoration(decor);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past the end of the stored list are ignored. The keyboard is closed
                // before finishing so it does not stay open over the previous screen.
                if (position < companyBeanList.size()) {
                    AppUtils.closeSoftInput(ChooseCompany.this);
                    PrefUtils.getprefUtils().putString("sign_company", companyBeanList.get(position).getGroup_name());
                    Intent intent = new Intent();
                    intent.setClass(ChooseCompany.this, SigninHyActivity.class);
                    // The result intent carries no extras; the chosen name reaches the caller only
                    // through the "sign_company" preference.
                    setResult(111, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                AppUtils.closeSoftInput(this);
                finish();
                break;
        }
    }

    public void onSuccess(List<ConferenceCompanyBean.companyBean> ls) {
        this.companyBeanList = ls;
        setState(LoadingPager.LoadResult.success);
        // The adapter is cleared before adding, so a new search replaces the previous results
        // instead of appending to them. An empty or missing ls leaves the list blank.
        if (!UIUtils.isEmpty(adapter)) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        if (!UIUtils.isEmpty(ls)) {
            adapter.addData(ls);
            adapter.loadMoreComplete();
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows a toast and clears the shown list. companyBeanList keeps whatever onSuccess last
     * stored.
     */
    public void onEmpty() {
        ToastUtil.showToast("未查到数据");
        if (!UIUtils.isEmpty(adapter)) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }
}
