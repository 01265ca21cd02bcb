/*
 * Shows a paged, filterable list of economic projects. loadData requests the industry dictionary,
 * and its getZD callback requests the cooperation dictionary; the second callback then asks for
 * the first page of projects. Both dictionaries fill parallel key and label lists behind the two
 * filter spinners. Choosing a spinner entry, pulling to refresh or receiving a ChangeMessage
 * restarts at page 1, while load-more asks for the next page until the row count reaches the
 * server total. The presenter reports back through notifyView, onEmpty, onErrorView, getZD and
 * onError, and pageNo tells notifyView whether to replace or append rows.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.clans.fab.FloatingActionButton;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EcoProjectShowBean;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.economicimp.EconomicProjectShowPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.DensityUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目展示
 * */
public class EconomicProjectShowActivity extends BaseActivity {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_eco_xmzs)
    RecyclerView rv_eco_xmzs;
    @BindView(R.id.sp_eco1)
    Spinner sp_eco1;
    @BindView(R.id.sp_eco2)
    Spinner sp_eco2;
    @BindView(R.id.tv_eco_my)
    TextView tv_eco_my;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    @BindView(R.id.fab_release_project)
    FloatingActionButton fab_release_project;

    /**
     * Holds the code of the most recent dictionary passed to getZD.
     */
    private String zdtype;//字典类型
    /**
     * Holds the rows of every page loaded so far under the current filters; they are cleared
     * whenever page 1 is loaded again.
     */
    private BaseQuickAdapter<EcoProjectShowBean.DataBean.DataList, BaseViewHolder> adapter;
    /**
     * The 1-based page most recently requested. notifyView reads it to decide between replacing
     * and appending, so every path that restarts the list must set it to 1 before fetching.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private EconomicProjectShowPresenterinterImp present;
    /**
     * Kept so that convert can turn each row's industry key into its display label.
     */
    private MemberZDBean sshyBean;//所属行业
    /**
     * Read in loadData and null when no user id is stored, in which case detail URLs leave out the
     * user_id parameter.
     */
    private String user_id;
    private EcoProjectShowBean ecoProjectShowBean;
    /**
     * Parallel lists: listvalue1[i] is the label shown at spinner position i and listkey1[i] is
     * the key sent for it. The same list objects are handed to the spinner adapter before getZD
     * fills them.
     */
    private List<String> listkey1 = new ArrayList<>();
    private List<String> listvalue1 = new ArrayList<>();
    private List<String> listkey2 = new ArrayList<>();
    private List<String> listvalue2 = new ArrayList<>();
    /**
     * These defaults equal the first keys getZD adds under the label "全部", so the first fetch
     * matches spinner position 0 of each spinner.
     */
    private String industry_type = "XMHY-00";
    private String cooperation_type = "XMHZFS-00";

    @Override
    protected int getSuccessView() {
        return R.layout.activity_eco_project_show;
    }

    @Override
    protected void loadData() {
        user_id = PrefUtils.getprefUtils().getString("user_id", null);
        // Starts the startup chain: the "sshy" reply requests the "hzfs" dictionary, and the
        // "hzfs" reply requests the first data page.
        present.getZD("4.3.12", "sshy");
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // Required for userEventBus to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        empty_view.setVisibility(View.GONE);
        iv_back.setOnClickListener(this);
        tv_title.setText("项目展示");
        fab_release_project.setOnClickListener(this);
        tv_eco_my.setOnClickListener(this);
        initListener();
        initRecycler();
        // The lists are still empty at this point; getZD adds entries to these same list objects
        // later.
        initSpinnerEntries1(sp_eco1, listvalue1);
        initSpinnerEntries2(sp_eco2, listvalue2);
    }

    private void initSpinnerEntries1(Spinner sp, List<String> list) {
        sp.setVisibility(View.VISIBLE);
        int sreenwidth = (int) DensityUtil.screenWidth(this);
        // Sets the drop-down to a third of the screen width; for example, a 1080 px wide screen
        // gives a 360 px drop-down.
        sp.setDropDownWidth(sreenwidth / 3);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        sp.setAdapter(adapter);
        sp.setSelection(0, true);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A position with no matching key is ignored, so labels and keys must be added in
                // step.
                if (position < listkey1.size()) {
                    industry_type = listkey1.get(position);
                    // A new filter starts again at its first page.
                    pageNo = 1;
                    present.getData(pageNo, pageSize, industry_type, cooperation_type, "");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initSpinnerEntries2(Spinner sp, List<String> list) {
        sp.setVisibility(View.VISIBLE);
        int sreenwidth = (int) DensityUtil.screenWidth(this);
        sp.setDropDownWidth(sreenwidth / 3);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        sp.setAdapter(adapter);
        sp.setSelection(0, true);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position < listkey2.size()) {
                    cooperation_type = listkey2.get(position);
                    pageNo = 1;
                    present.getData(pageNo, pageSize, industry_type, cooperation_type, "");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initListener() {
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more after an earlier finishLoadmoreWithNoMoreData.
                refreshLayout.resetNoMoreData();
                pageNo = 1;
                // Clears the old rows right away so they don't stay visible under the new query;
                // notifyView clears again when page 1 arrives.
                adapter.getData().clear();//清空底层的数据
                adapter.notifyDataSetChanged();
                present.getData(pageNo, pageSize, industry_type, cooperation_type, "");
                // Ends the refresh animation as soon as the request is issued, without waiting for
                // the response.
                refreshLayout.finishRefresh();
            }
        });
        refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: with a total of 25 and 20 rows loaded, 20 < 25, so the next page (3) is
                // requested. Once 25 rows are loaded, no more data is reported.
                int count = adapter.getData().size();
                // Before any page has arrived there is no total to compare with, so load-more ends
                // with no more data.
                if (!UIUtils.isEmpty(ecoProjectShowBean)) {
                    int total = ecoProjectShowBean.getData().getTotal();
                    if (count < total) {
                        pageNo = pageNo + 1;
                        present.getData(pageNo, pageSize, industry_type, cooperation_type, "");
                        refreshLayout.finishLoadmore();
                    } else {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        });
    }

    private void initRecycler() {
        adapter = new BaseQuickAdapter<EcoProjectShowBean.DataBean.DataList, BaseViewHolder>(R.layout.item_eco_mysend) {
            @Override
            protected void convert(BaseViewHolder helper, EcoProjectShowBean.DataBean.DataList item) {
                int position = helper.getAdapterPosition();

                ImageView imageView = helper.getView(R.id.iv_item_eco_logo);
                TextView tv_title = helper.getView(R.id.tv_eco_title);
                TextView tv_type = helper.getView(R.id.tv_eco_sshy);
                TextView tv_time = helper.getView(R.id.tv_eco_time);
                TextView tv_xmzt = helper.getView(R.id.tv_eco_state);
                tv_xmzt.setVisibility(View.GONE);
                tv_title.setText(item.getProject_name());
                tv_time.setText("发布日期: " + item.getApprove_time());
                // Cleared first because row views are recycled; without this, a row whose key has
                // no match would show the previous row's industry.
                tv_type.setText("");
                // Scans the industry dictionary for the row's key. If several entries match, the
                // last one wins.
                if (!UIUtils.isEmpty(sshyBean)) {
                    for (int i = 0; i < sshyBean.getData().size(); i++) {
                        if (!UIUtils.isEmpty(item.getIndustry_type())) {
                            if (item.getIndustry_type().equals(sshyBean.getData().get(i).getParam_key())) {
                                tv_type.setText("所属行业: " + sshyBean.getData().get(i).getParam_value());
                            }
                        }
                    }
                }
                // The image path is relative and is appended to Api.BASEURL; rows without one show
                // the default image.
                if (!UIUtils.isEmpty(item.getIndex_img())) {
                    Picasso.with(EconomicProjectShowActivity.this)
                            .load(Api.BASEURL + item.getIndex_img())
                            .placeholder(R.mipmap.img_new_default)
                            .fit()
                            .into(imageView);
                } else {
                    // Cancels any pending load for this recycled view so that a late image cannot
                    // replace the default.
                    Picasso.with(EconomicProjectShowActivity.this).cancelRequest(imageView);
                    imageView.setImageResource(R.mipmap.img_new_default);
                }
            }
        };
        adapter.isFirstOnly(false);//动画不只在首次显示时执行
        adapter.openLoadAnimation(2);
        // The list's own size doesn't depend on its contents, so item changes don't trigger a full
        // relayout.
        rv_eco_xmzs.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rv_eco_xmzs.setLayoutManager(manager);
        rv_eco_xmzs.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's rows, which hold every page loaded so far.
                List<EcoProjectShowBean.DataBean.DataList> rows = EconomicProjectShowActivity.this.adapter.getData();
                if (position < rows.size()) {
                    Intent intent = new Intent();
                    intent.setClass(EconomicProjectShowActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "项目详情");
                    // A logged-out user gets the detail URL with only project_id; otherwise
                    // user_id is appended, for example "...projectDetail?project_id=P&user_id=U".
                    if (UIUtils.isEmpty(user_id)) {
                        intent.putExtra("weburl", Api.BASEURL + "/app/v1/projectManager/projectDetail" + "?project_id=" +
                                rows.get(position).getProject_id());
                    } else {
                        intent.putExtra("weburl", Api.BASEURL + "/app/v1/projectManager/projectDetail" + "?project_id=" +
                                rows.get(position).getProject_id() + "&user_id=" + user_id);
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new EconomicProjectShowPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        // Closes the keyboard before any click is handled, including clicks that leave this
        // screen.
        AppUtils.closeSoftInput(this);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                this.finish();
                break;
            case R.id.tv_eco_my://我的项目
                intent.setClass(EconomicProjectShowActivity.this, EconomicMyProjectActivity.class);
                startActivity(intent);
                break;
            case R.id.fab_release_project:
                intent.setClass(EconomicProjectShowActivity.this, EconomicReleaseProjectActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * A first page replaces the rows shown and a later page is added to them; the response gives
     * the total for paging.
     */
    public void notifyView(EcoProjectShowBean bean) {
        setState(LoadingPager.LoadResult.success);
        empty_view.setVisibility(View.GONE);
        rv_eco_xmzs.setVisibility(View.VISIBLE);
        // Page 1 replaces the current rows; any later page is appended to them.
        if (!UIUtils.isEmpty(adapter) && pageNo == 1) {
            adapter.getData().clear();//清空底层的数据
        }
        // Stored so that onLoadmore can compare the number of loaded rows with this response's
        // total.
        ecoProjectShowBean = bean;
        List<EcoProjectShowBean.DataBean.DataList> list = bean.getData().getDataList();
        // An empty page switches to the empty view and hides the list.
        if (!UIUtils.isEmpty(list)) {
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        } else {
            onEmpty();
        }
    }

    private View getEmptyView(int id) {
        View v = getLayoutInflater().inflate(id, (ViewGroup) rv_eco_xmzs.getParent(), false);
        return v;
    }

    public void onEmpty() {
        // Uses the success state so the content layout, with its empty view, is shown instead of
        // the error page.
        setState(LoadingPager.LoadResult.success);
        empty_view.setVisibility(View.VISIBLE);
        rv_eco_xmzs.setVisibility(View.GONE);
    }

    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    public void getZD(MemberZDBean bean, String code) {
        zdtype = code + "";
        // Adds the "all" entry before the dictionary entries so it takes spinner position 0,
        // matching the default industry_type.
        if (code.equals("sshy")) {
            sshyBean = bean;
            present.getZD("4.3.13", "hzfs");
            listkey1.add("XMHY-00");
            listvalue1.add("全部");
        } else if (code.equals("hzfs")) {
            // Projects are requested only after both dictionaries have arrived, so convert can
            // already label each row's industry.
            present.getData(pageNo, pageSize, industry_type, cooperation_type, "");
            listkey2.add("XMHZFS-00");
            listvalue2.add("全部");
        } else {
            // Any other code sets the error state, but the loop below still adds that bean's
            // entries to the second lists.
            setState(LoadingPager.LoadResult.error);
        }
        // When the bean is empty, the lists hold only the "all" entry.
        if (!UIUtils.isEmpty(bean)) {
            for (int i = 0; i < bean.getData().size(); i++) {
                if (code.equals("sshy")) {
                    listkey1.add(bean.getData().get(i).getParam_key());
                    listvalue1.add(bean.getData().get(i).getParam_value());
                } else {
                    listkey2.add(bean.getData().get(i).getParam_key());
                    listvalue2.add(bean.getData().get(i).getParam_value());
                }
            }
        }
    }

    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Any ChangeMessage refetches, on the main thread, the first page with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage message) {
        pageNo = 1;
        present.getData(pageNo, pageSize, industry_type, cooperation_type, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initEveryView, so the bus keeps no reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
