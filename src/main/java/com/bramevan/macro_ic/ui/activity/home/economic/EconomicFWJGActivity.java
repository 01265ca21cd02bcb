/*
 * Shows a paged list of companies that can be filtered by type or by a search term. loadData asks
 * the presenter for lookup data. getZD stores that data and requests the first page for the
 * current type, and notifyView puts each returned page into the recycler adapter. The category
 * grid, pull-to-refresh, load-more and the search button all set the shared pageNo, type and
 * searching fields before calling the presenter. Tapping a row opens its detail page in a web
 * view.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.EcoViewAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EcoFWJGBean;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.economicimp.EconomicFWJGPresenterinterImp;
import com.bramevan.macro_ic.ui.view.ClearEditText;
import com.bramevan.macro_ic.ui.view.MyGridView;
import com.bramevan.macro_ic.utils.AppUtils;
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

public class EconomicFWJGActivity extends BaseActivity{

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    @BindView(R.id.rv_eco_zszc)
    RecyclerView rv_eco_zszc;
    @BindView(R.id.et_search)
    ClearEditText et_search;
    @BindView(R.id.tv_search_quxiao)
    TextView tv_search_quxiao;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    @BindView(R.id.mygridview)
    MyGridView myGridView;

    /**
     * Current page number: notifyView treats 1 as a first page that replaces the rows, and any
     * higher value as a page to append.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Set while search results are shown; load-more then reports no more data, since search is not
     * paged here.
     */
    private boolean searching = false;
    /**
     * Matches the key added for the first grid entry, so the initial load and a tap on that entry
     * request the same type.
     */
    private String type = "FWJGLX-00";
    private EcoFWJGBean ecoFWJGBean;
    private MemberZDBean memberZDBean;
    private EconomicFWJGPresenterinterImp present;
    private BaseQuickAdapter<EcoFWJGBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_eco_fwjg;
    }

    @Override
    protected void loadData() {
       present.getZD("4.3.14");
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        empty_view.setVisibility(View.GONE);
        iv_back.setOnClickListener(this);
        tv_title.setText("服务机构");

        initGridView();
        tv_search_quxiao.setOnClickListener(this);
        initListener();
        initRecycler();
        initSearch();
    }

    /**
     * These lists run in parallel: the grid shows titles, and a tap at position i loads the key at
     * index i; index 0 is the fixed first entry.
     */
    List<String> titles = new ArrayList<>();
    List<String> keys = new ArrayList<>();
    private void initGridView() {
        titles.clear();
        keys.clear();
        // If the lookup data has not arrived yet, both lists stay empty and the grid gets no
        // adapter or listener.
        if(UIUtils.isEmpty(memberZDBean)){
            return;
        }
        titles.add("全部");
        keys.add("FWJGLX-00");
        // Each lookup entry adds its title and its key at the same index, which keeps grid
        // positions aligned with keys. With two entries, each list ends up holding three items.
        for(int i=0;i<memberZDBean.getData().size();i++){
            titles.add(memberZDBean.getData().get(i).getParam_value());
            keys.add(memberZDBean.getData().get(i).getParam_key());
        }


        EcoViewAdapter ecoViewAdapter = new EcoViewAdapter(this, titles);
        // A transparent selector leaves highlighting to the adapter's selection.
        myGridView.setSelector(new ColorDrawable(0));
        myGridView.setBackgroundResource(R.color.white);
        myGridView.setAdapter(ecoViewAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The tapped position becomes the highlighted item, and the grid redraws to show
                // it.
                ecoViewAdapter.setSeclection(position);
                ecoViewAdapter.notifyDataSetChanged();
                // The bounds check keeps a stray position from indexing past the end of keys.
                if(!UIUtils.isEmpty(keys)&&position<keys.size()){
                    type = keys.get(position);
                    // A new category starts again at its first page.
                    pageNo = 1;
                    // Leaving search mode lets load-more page through the chosen category again.
                    searching = false;
                    present.loadMenuList(type,pageNo,pageSize);
                }

            }
        });
    }

    private void initSearch() {
        // The action button is shown only while the search box has focus.
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_search_quxiao.setVisibility(View.VISIBLE);
                } else {
                    tv_search_quxiao.setVisibility(View.GONE);
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                // All three callbacks set the same label from the current text: one label when the
                // text is empty, another when it is not.
                if(UIUtils.isEmpty(text)){
                    tv_search_quxiao.setText("取消");
                }else{
                    tv_search_quxiao.setText("搜索");
                }
            }
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if(UIUtils.isEmpty(text)){
                    tv_search_quxiao.setText("取消");
                }else{
                    tv_search_quxiao.setText("搜索");
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if(UIUtils.isEmpty(editable.toString())){
                    tv_search_quxiao.setText("取消");
                }else{
                    tv_search_quxiao.setText("搜索");
                }
            }
        });
    }

    private void initListener() {
        //刷新
        sr_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state, so load-more works again after the
                // refresh.
                refreshLayout.resetNoMoreData();
                pageNo =1;
                searching = false;
                // Rows are cleared here too, so the list stays empty while the first page is
                // requested.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                present.loadMenuList(type,pageNo,pageSize);
                // The refresh indicator stops at once rather than when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        //加载更多
        sr_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshLayout) {
                int size = adapter.getData().size();//当前集合长度
                // Paging continues only outside search and once a page has been received;
                // ecoFWJGBean holds the latest response and its total.
                if (!searching && !UIUtils.isEmpty(ecoFWJGBean)) {
                    // With a total of 25 and a page size of 10: after pages 1 and 2 the adapter
                    // holds 20 rows, so page 3 is requested. After that, 25 is not below 25, so no
                    // more data is reported.
                    if (size < ecoFWJGBean.getTotal()) {
                        pageNo++;
                        present.loadMenuList(type,pageNo,pageSize);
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
        adapter = new BaseQuickAdapter<EcoFWJGBean.ListBean, BaseViewHolder>(R.layout.item_eco_fwjg) {
            @Override
            protected void convert(BaseViewHolder helper, EcoFWJGBean.ListBean item) {
                helper.getAdapterPosition();

                ImageView head_icon_me = helper.getView(R.id.head_icon_me);//头像
                TextView tv_eco_companyname = helper.getView(R.id.tv_eco_companyname);//公司名字
                TextView tv_eco_companyinfo = helper.getView(R.id.tv_eco_companyinfo);//简介

                tv_eco_companyname.setText(item.getCompany_name());
                // The info line shows the lookup value whose key equals the row's server type. It
                // is cleared first so a recycled row keeps no old text. If several entries match,
                // the last one wins; with no match the line stays blank.
                if(!UIUtils.isEmpty(memberZDBean)&&!UIUtils.isEmpty(item.getServer_type())){
                    tv_eco_companyinfo.setText("");
                    for(int i=0;i<memberZDBean.getData().size();i++){
                        if(item.getServer_type().equals(memberZDBean.getData().get(i).getParam_key())){
                            tv_eco_companyinfo.setText(memberZDBean.getData().get(i).getParam_value());
                        }
                    }
                }else{
                    tv_eco_companyinfo.setText("");
                }

                // Image paths are joined to Api.BASEURL, and the placeholder shows while the image
                // loads.
                if (!UIUtils.isEmpty(item.getImg())) {
                    Picasso.with(EconomicFWJGActivity.this)
                            .load(Api.BASEURL + item.getImg())
                            .placeholder(R.mipmap.default_me_head)
                            .fit()
                            .into(head_icon_me);
                } else {
                    // Cancelling any pending load for this recycled view stops an earlier row's
                    // image from landing on it after the default image is set.
                    Picasso.with(EconomicFWJGActivity.this).cancelRequest(head_icon_me);
                    head_icon_me.setImageResource(R.mipmap.default_me_head);
                }

            }
        };
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);


        rv_eco_zszc.setHasFixedSize(true);
        LinearLayoutManager stagger = new LinearLayoutManager(this);
        stagger.setOrientation(OrientationHelper.VERTICAL);
        stagger.setSmoothScrollbarEnabled(true);
        stagger.setAutoMeasureEnabled(true);
        rv_eco_zszc.setLayoutManager(stagger);
        rv_eco_zszc.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's rows, which hold every page loaded so far.
                List<EcoFWJGBean.ListBean> rows = EconomicFWJGActivity.this.adapter.getData();
                // A position past the end of the rows opens nothing.
                if (position < rows.size()) {
                    Intent intent = new Intent(EconomicFWJGActivity.this, WebViewActivity.class);
                    // The detail URL is built from Api.BASEURL and the row's
                    // server_institution_id, then opened in a web view with a fixed title.
                    intent.putExtra("weburl", Api.BASEURL + "/app/v1/serverInstitutionManager" + "/getServerInstitutionDetail?" +
                            "server_institution_id=" + rows.get(position).getServer_institution_id());
                    intent.putExtra("title","机构详情");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Created here so that loadData and every listener can call it; all of them use this one
        // instance.
        present = new EconomicFWJGPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * Stores the lookup data that the row binder uses for labels, then requests the current type
     * and page.
     */
    public void getZD(MemberZDBean memberZDBean){
        this.memberZDBean = memberZDBean;
        present.loadMenuList(type,pageNo,pageSize);
    }

    @Override
    public void onClick(final View view) {
        // Every click hides the keyboard first, the back button included.
        AppUtils.closeSoftInput(this);
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tv_search_quxiao:
                // With an empty box, the tap only hides the keyboard.
                if(!UIUtils.isEmpty(et_search.getText())){
                    // The result is a new first page, so it replaces the rows and paging restarts.
                    pageNo = 1;
                    // searching blocks load-more until a refresh or a grid tap resets it.
                    searching = true;
                    present.search(et_search.getText().toString().trim());
                }
                break;

        }
    }

    /**
     * A first page (a category, refresh or search) replaces the whole list; a later page is
     * appended to it.
     */
    public void notifyView(EcoFWJGBean ecoFWJGBean) {
        // Any response, even an empty one, ends the loading state and shows the list layout.
        setState(LoadingPager.LoadResult.success);
        // Kept so that load-more can compare the row count against this response's total.
        this.ecoFWJGBean = ecoFWJGBean;

        if(!UIUtils.isEmpty(adapter) && pageNo == 1){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }

        // A missing response or an empty data list clears every row and installs the empty layout
        // in the adapter; otherwise the page is added after the existing rows.
        if(UIUtils.isEmpty(ecoFWJGBean)||UIUtils.isEmpty(ecoFWJGBean.getDataList())){
            if(adapter != null){
                adapter.getData().clear();
                adapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
                adapter.notifyDataSetChanged();
            }
        }else{
            adapter.addData(ecoFWJGBean.getDataList());
            adapter.notifyDataSetChanged();
        }
    }

    private View getEmptyView(@LayoutRes int resId) {
        setState(LoadingPager.LoadResult.success);
        // Inflated against the recycler's parent so its layout params resolve, but not attached;
        // the adapter places it.
        return getLayoutInflater().inflate(resId, (ViewGroup) rv_eco_zszc.getParent(), false);
    }

    /**
     * Replaces the list with the pager's error layout; the rows and paging fields are left
     * unchanged.
     */
    public void onErrorView() {
        //请求数据失败
        setState(LoadingPager.LoadResult.error);

    }
}
