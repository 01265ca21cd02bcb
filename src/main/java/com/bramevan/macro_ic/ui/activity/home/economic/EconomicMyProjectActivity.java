/*
 * Shows the signed-in user's projects in a paged list with pull-to-refresh and load-more,
 * labelling each row with its review status and industry. loadData asks the presenter only for the
 * industry dictionary, and the getZD callback then requests the first page, so the names can be
 * resolved when rows are drawn. Each page comes back through notifyView, onEmpty or onError.
 * Refresh, load-more and notifyView share pageNo and the last response, and load-more compares the
 * adapter's row count with that response's total. Tapping a row opens a screen chosen by the row's
 * status.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EcoProjectShowBean;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.economicimp.EconomicMyProjectPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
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

import butterknife.BindView;

public class EconomicMyProjectActivity extends BaseActivity {
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_eco_xmzs)
    RecyclerView rv_eco_xmzs;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;

    /**
     * Set in initPresenter with this activity as its callback target, and null before that.
     */
    private EconomicMyProjectPresenterinterImp present;
    private BaseQuickAdapter<EcoProjectShowBean.DataBean.DataList, BaseViewHolder> adapter;
    /**
     * Last list response. It stays null until a page arrives, and load-more treats null as having
     * no more data.
     */
    private EcoProjectShowBean ecoProjectShowBean;
    /**
     * Industry dictionary that convert searches to turn a row's industry code into a display name.
     * While it is null, every industry line stays blank.
     */
    private MemberZDBean sshyBean;//所属行业字典
    /**
     * 1-based page index. Refresh resets it to 1 and load-more adds one. notifyView clears the old
     * rows only when it is 1.
     */
    private int pageNo = 1;//页码
    private int pageSize = 10;//每页记录数
    private String user_id;//用户id
    private String zdtype;//字典类型
    private List<String> listkey1 = new ArrayList<>();
    private List<String> listvalue1 = new ArrayList<>();
    private List<String> listkey2 = new ArrayList<>();
    private List<String> listvalue2 = new ArrayList<>();
    /**
     * Sent with every list request made here, together with cooperation_type below.
     */
    private String industry_type = "XMHY-00";//项目所属行业 筛选条件
    private String cooperation_type = "XMHZFS-00";//合作方式  筛选条件


    @Override
    protected int getSuccessView() {
        return R.layout.activity_eco_myproject;
    }

    @Override
    protected void loadData() {
        // Null when no user id is stored, and passed as is to each list request.
        user_id = PrefUtils.getprefUtils().getString("user_id", null);
        // The project list is not requested here. getZD requests it once the dictionary has
        // arrived.
        present.getZD("4.3.12", "sshy");//获取所属行业字典

    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_title.setText("项目展示");
        empty_view.setVisibility(View.GONE);
        initListener();
        initRecycler();
    }

    private void initListener() {
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears an earlier no-more-data state so that load-more works again after a
                // refresh.
                refreshlayout.resetNoMoreData();
                pageNo = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                present.getData(pageNo, pageSize, industry_type, cooperation_type, user_id);
                // The refresh indicator stops as soon as the request is sent, not when its
                // response arrives.
                refreshlayout.finishRefresh();//完成刷新
            }
        });
        refresh_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with total 23 and pageSize 10, a size of 20 is less than 23, so page 3
                // is requested. Once size reaches 23, the list is marked as fully loaded.
                int size = adapter.getData().size();
                if (!UIUtils.isEmpty(ecoProjectShowBean)) {
                    if (size < ecoProjectShowBean.getData().getTotal()) {
                        // pageNo moves forward before the response arrives, so notifyView sees it
                        // as a later page and appends.
                        pageNo = pageNo + 1;
                        present.getData(pageNo, pageSize, industry_type, cooperation_type, user_id);
                        refreshlayout.finishLoadmore();//完成加载
                    } else {
                        refreshlayout.finishLoadmoreWithNoMoreData();//状态为已加载全部
                    }
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();//状态为已加载全部
                }
            }
        });
    }

    private void initRecycler() {
        adapter = new BaseQuickAdapter<EcoProjectShowBean.DataBean.DataList, BaseViewHolder>(R.layout.item_eco_mysend) {
            @Override
            protected void convert(BaseViewHolder helper, EcoProjectShowBean.DataBean.DataList item) {
                int layoutPosition = helper.getAdapterPosition();//当前条目位置
                ImageView iv_logo = helper.getView(R.id.iv_item_eco_logo);//项目logo
                TextView tv_title = helper.getView(R.id.tv_eco_title);//项目标题
                TextView tv_sshy = helper.getView(R.id.tv_eco_sshy);//所属行业
                TextView tv_time = helper.getView(R.id.tv_eco_time);//发布时间
                TextView tv_sta = helper.getView(R.id.tv_eco_state);//审核状态
                // Concatenation turns a null status into the text "null", which matches none of
                // the codes below and so leaves the label blank.
                String approve_status = item.getApprove_status() + "";
                if (!UIUtils.isEmpty(approve_status)) {
                    if (approve_status.equals("XMSP-02")) {
                        tv_sta.setText("已通过");
                    } else if (approve_status.equals("XMSP-03")) {
                        tv_sta.setText("未通过");
                    } else if (approve_status.equals("XMSP-01")) {
                        tv_sta.setText("待审批");
                    } else {
                        tv_sta.setText("");
                    }


                } else {
                    tv_sta.setVisibility(View.GONE);
                }
                tv_title.setText(item.getProject_name());
                tv_time.setText("发布日期: " + item.getApprove_time());
                // The industry line is set only after the dictionary has arrived. A code with no
                // dictionary match leaves the text view blank.
                tv_sshy.setText("");
                // Checks every dictionary entry, so if one code has several entries, the last
                // match sets the text.
                if (!UIUtils.isEmpty(sshyBean) && sshyBean.getData().size() > 0) {
                    for (int i = 0; i < sshyBean.getData().size(); i++) {
                        if (!UIUtils.isEmpty(item.getIndustry_type()) && item.getIndustry_type().equals(sshyBean.getData().get(i).getParam_key())) {
                            tv_sshy.setText("所属行业: " + sshyBean.getData().get(i).getParam_value());
                        }
                    }
                }
                if (!UIUtils.isEmpty(item.getIndex_img())) {
                    Picasso.with(EconomicMyProjectActivity.this).load(Api.BASEURL + item.getIndex_img())
                            .placeholder(R.mipmap.img_new_default).fit().into(iv_logo);
                } else {
                    // Cancels any pending load into this recycled view so that an earlier image
                    // cannot replace the default.
                    Picasso.with(EconomicMyProjectActivity.this).cancelRequest(iv_logo);
                    iv_logo.setImageResource(R.mipmap.img_new_default);
                }


            }
        };
        adapter.openLoadAnimation(2);//设置加载动画
        adapter.isFirstOnly(false);//每次都展示动画

        rv_eco_xmzs.setHasFixedSize(true);//固定大小
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EconomicMyProjectActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //然后设置平滑
        linearLayoutManager.setSmoothScrollbarEnabled(true);

        linearLayoutManager.setAutoMeasureEnabled(true);
        //最后设置布局
        rv_eco_xmzs.setLayoutManager(linearLayoutManager);
        rv_eco_xmzs.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the adapter's rows, which hold every page loaded so far. Only
                // XMSP-03 (rejected) and XMSP-02 (approved) rows navigate; other statuses do
                // nothing.
                List<EcoProjectShowBean.DataBean.DataList> rows = EconomicMyProjectActivity.this.adapter.getData();
                // Guards against a click position beyond the rows currently held. The two status
                // checks below are mutually exclusive.
                if (position < rows.size()) {
                    if ("XMSP-03".equals(rows.get(position).getApprove_status())) {
                        // A rejected project opens the failure screen with its id, rejection
                        // reason and status.
                        Intent intent = new Intent();
                        intent.setClass(EconomicMyProjectActivity.this, EconomicFaildActivity.class);
                        intent.putExtra("project_id", rows.get(position).getProject_id());
                        intent.putExtra("reason", rows.get(position).getApprove_fail_reason());
                        intent.putExtra("state", rows.get(position).getApprove_status());
                        startActivity(intent);
                    }
                }
                if (position < rows.size()) {
                    if ("XMSP-02".equals(rows.get(position).getApprove_status())) {
                        Intent intent = new Intent();
                        intent.setClass(EconomicMyProjectActivity.this, WebViewActivity.class);
                        // An approved project opens a web page built from the base URL, the detail
                        // path and the project id.
                        intent.putExtra("weburl", Api.BASEURL + "/app/v1/projectManager/projectDetail?project_id=" + rows.get(position).getProject_id());//传递H5页面路径
                        intent.putExtra("title", "项目详情");//h5页面标题
                        intent.putExtra("type", "project");
                        intent.putExtra("project_id", rows.get(position).getProject_id());//项目id
                        intent.putExtra("state", rows.get(position).getApprove_status());//项目状态 通过未通过
                        startActivity(intent);
                    }
                }
            }
        });


    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new EconomicMyProjectPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }


    @Override
    public void onClick(View v) {
        // The soft keyboard is closed before any click is handled.
        AppUtils.closeSoftInput(this);
        Intent intent = new Intent();
        switch (v.getId()) {
            // Opens the project release screen.
            case R.id.fab_release_project://发布项目

                intent.setClass(EconomicMyProjectActivity.this, EconomicReleaseProjectActivity.class);

                startActivity(intent);
                break;
            case R.id.tool_bar_iv://返回
                finish();
                break;
        }
    }


    //获取行业字典 回调
    public void getZD(MemberZDBean sshyBean, String zdtype) {
        // Stored before the list request so that rows of the first page can resolve industry
        // names. The zdtype argument is not kept.
        this.sshyBean = sshyBean;
        // Uses the current pageNo, which is 1 on first load.
        present.getData(pageNo, pageSize, industry_type, cooperation_type, user_id);//查询项目列表

    }

    /**
     * A first page replaces the adapter contents and a later page is added to them. The response
     * is kept because the load-more total check reads from it. An empty or missing list shows the
     * empty view instead.
     */
    public void notifyView(EcoProjectShowBean ecoProjectShowBean) {
        // Leaves the loading state even when the list turns out to be empty.
        setState(LoadingPager.LoadResult.success);
        // On page 1 the old rows are cleared first, so a refresh response replaces the list rather
        // than adding to it.
        if (!UIUtils.isEmpty(adapter) && pageNo == 1) {
            adapter.getData().clear();
        }
        this.ecoProjectShowBean = ecoProjectShowBean;
        List<EcoProjectShowBean.DataBean.DataList> dataList = ecoProjectShowBean.getData().getDataList();
        if (!UIUtils.isEmpty(dataList)) {
            empty_view.setVisibility(View.GONE);
            rv_eco_xmzs.setVisibility(View.VISIBLE);
            adapter.addData(dataList);
            adapter.notifyDataSetChanged();
        } else {
            // An empty page shows the empty view in place of the list, whichever page number was
            // requested.
            onEmpty();
        }
    }

    private View getEmptyView(int layoutId) {
        // Inflates the layout with the list's parent supplying layout params, without attaching
        // it.
        return getLayoutInflater().inflate(layoutId, (ViewGroup) rv_eco_xmzs.getParent(), false);
    }


    /**
     * Called by notifyView for an empty page. It marks loading finished, then shows the empty view
     * and hides the list.
     */
    public void onEmpty() {
        setState(LoadingPager.LoadResult.success);
        empty_view.setVisibility(View.VISIBLE);
        rv_eco_xmzs.setVisibility(View.GONE);

    }


    /**
     * Marks the load as failed. The rows already in the adapter are left as they are.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);

    }
}
