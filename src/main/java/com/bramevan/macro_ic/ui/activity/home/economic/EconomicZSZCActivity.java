/*
 * Shows a paged, searchable list of news items for one category, whose numeric code arrives as the
 * "type" intent extra. Pages are requested from EconomicZSZCPresenterinterImp, which hands results
 * back through notifyView or onErrorView. notifyView replaces the rows when pageNo is 1 and
 * appends them otherwise. The refresh, load-more and search paths share pageNo, searching and
 * newsList: refresh and search reset pageNo to 1, and while searching is true load-more stops at
 * once. Tapping a row opens InfomationDelActivity for that item.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.economicimp.EconomicZSZCPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.bramevan.macro_ic.ui.view.ClearEditText;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EconomicZSZCActivity extends BaseActivity {


    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;

    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;

    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;

    @BindView(R.id.rv_eco_zszc)
    RecyclerView rv_eco_zszc;

    /**
     * 1-based page index sent with every request; pageSize stays 10, so page 3 covers items 21 to
     * 30.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @BindView(R.id.et_search)
    ClearEditText et_search;

    @BindView(R.id.tv_search_quxiao)
    TextView tv_search_quxiao;

    private EconomicZSZCPresenterinterImp present;

    private String type;

    private BaseQuickAdapter<InfoDataBean, BaseViewHolder> adapter;

    /**
     * Last response received; its total is what load-more compares the row count against, and it
     * stays null until the first page arrives.
     */
    private NewsList newsList;

    /**
     * True after a search, so load-more is refused until a refresh sets it back to false.
     */
    private boolean searching = false;

    @BindView(R.id.empty_view)
    RelativeLayout empty_view;


    @Override
    protected void loadData() {

        Intent intent = getIntent();
        // A missing extra becomes the text "null", which Integer.parseInt rejects with a
        // NumberFormatException.
        type = "" + intent.getStringExtra("type");

        present.loadMenuList(Integer.parseInt(type),pageNo,pageSize);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        empty_view.setVisibility(View.GONE);

        iv_back.setOnClickListener(this);
        // Needs type already set by loadData, or equals fails on null; code "46" gets one title
        // and every other code gets the second one.
        if (type.equals("46")){
            tv_title.setText("招商政策");
        }else {
            tv_title.setText("科技咨询");
        }

        tv_search_quxiao.setOnClickListener(this);

        initListener();
        initRecycler();
        initSearch();
    }

    private void initSearch() {
        // The search button is shown only while the field has focus.
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    tv_search_quxiao.setVisibility(View.VISIBLE);
                }else {
                    tv_search_quxiao.setVisibility(View.GONE);
                }
            }
        });
        // All three callbacks set the label; beforeTextChanged still sees the old text, so
        // afterTextChanged runs last with the final text and leaves the label matching it.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (UIUtils.isEmpty(s)){
                    tv_search_quxiao.setText("取消");
                }else {
                    tv_search_quxiao.setText("搜索");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (UIUtils.isEmpty(s)){
                    tv_search_quxiao.setText("取消");
                }else {
                    tv_search_quxiao.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (UIUtils.isEmpty(s.toString())){
                    tv_search_quxiao.setText("取消");
                }else {
                    tv_search_quxiao.setText("搜索");
                }
            }
        });
    }

    private void initListener() {
        sr_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // An earlier load-more or search may have marked the list as having no more data;
                // without this reset, load-more would stay disabled after a refresh.
                refreshLayout.resetNoMoreData();
                pageNo=1;
                searching = false;
                // Rows are cleared at once, so the old list is not shown while page 1 is being
                // fetched.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                present.loadMenuList(Integer.parseInt(type),pageNo,pageSize);
                // Ends the refresh indicator as soon as the request call returns, without waiting
                // for notifyView.
                refreshLayout.finishRefresh();//传入false表示刷新失败

            }
        });
        sr_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                int size = adapter.getData().size();
                // Search results arrive as a single result with no further pages, so load-more is
                // closed off.
                if (searching) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                    return;
                }
                if (!UIUtils.isEmpty(newsList)) {
                    // With a total of 25 and 20 rows shown, pageNo goes from 2 to 3 and the last 5
                    // items are requested; with 25 rows shown, no more data is reported.
                    if (size < newsList.getTotal()) {
                        pageNo++;
                        present.loadMenuList(Integer.parseInt(type),pageNo,pageSize);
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
        (adapter = new BaseQuickAdapter<InfoDataBean, BaseViewHolder>(R.layout.item_eco_news_lv) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean item) {

                int position = helper.getAdapterPosition();

                ImageView iv_eco_pic = helper.getView(R.id.iv_eco_pic);
                TextView tv_eco_title = helper.getView(R.id.tv_eco_title);
                TextView tv_eco_sh = helper.getView(R.id.tv_eco_sh);
                TextView tv_eco_lll = helper.getView(R.id.tv_eco_lll);
                TextView tv_eco_time = helper.getView(R.id.tv_eco_time);

                tv_eco_title.setText(item.getNewsName());
                tv_eco_sh.setText(item.getInfoSource());
                tv_eco_lll.setText(""+item.getViewNums());
                String datetitme = item.getReleaseTime()+"";
                // Keeps the first 10 characters of the release time; a shorter value is shown
                // whole.
                String time = datetitme.length() >= 10 ? datetitme.substring(0,10) : datetitme;
                tv_eco_time.setText(time);
                if (!UIUtils.isEmpty(item.getNewsImg())) {
                    iv_eco_pic.setVisibility(View.VISIBLE);
                    Picasso.with(EconomicZSZCActivity.this).load(Api.BASEURL + item.getNewsImg()).placeholder(R.mipmap.img_new_default).fit().into(iv_eco_pic);
                } else {
                    iv_eco_pic.setVisibility(View.GONE);
                }

            }


        }).isFirstOnly(false);

        // Because isFirstOnly(false) is set, the scale-in animation runs every time a row is
        // bound, not only the first time.
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rv_eco_zszc.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置布局管理器
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rv_eco_zszc.setLayoutManager(manager);
        rv_eco_zszc.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The click position is used directly as an index into the adapter's data list.
                InfoDataBean dataBean = (InfoDataBean) adapter.getData().get(position);
                Intent intent = new Intent(EconomicZSZCActivity.this, InfomationDelActivity.class);
                // The detail screen's label follows the list's code: 46, 47, or any other code.
                if (type.equals("46")) {
                    intent.putExtra("type", "政策详情");
                }else if (type.equals("47")){
                    intent.putExtra("type", "资讯详情");
                } else {
                    intent.putExtra("type", "新闻详情");
                }

                intent.putExtra("news_id", dataBean.getNewsId());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new EconomicZSZCPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed for every click, so a tap on the button with an empty field does
        // nothing except close the keyboard.
        AppUtils.closeSoftInput(this);

        switch (v.getId()){
            case R.id.tool_bar_iv:

                finish();

                break;
            case R.id.tv_search_quxiao:
                if (!UIUtils.isEmpty(et_search.getText())){
                    String title = et_search.getText().toString().trim();
                    int index = Integer.parseInt(type);
                    // The result is a new first page, so it replaces the rows and paging restarts.
                    pageNo = 1;
                    searching = true;
                    // The same trimmed text is passed as all three query values, and the category
                    // is passed both as text and as an int.
                    present.searching(title,title,title,type,index);
                }
                break;
        }

    }

    public void notifyView(final NewsList news) {
        // Switches the loading pager to its content view for every response, even when the list is
        // empty.
        setState(LoadingPager.LoadResult.success);
        this.newsList = news;
        if (!UIUtils.isEmpty(adapter) && pageNo == 1) {
            // A first page (load, refresh or search) replaces the list; a later page is appended.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        List<InfoDataBean> data = news.getData();
        // An empty page shows the empty layout, and setHeaderAndEmpty(true) lets it show alongside
        // any header.
        if (UIUtils.isEmpty(data)) {
            if (adapter != null) {
                adapter.setHeaderAndEmpty(true);
                adapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        } else {
            // Appends after existing rows and tells the adapter that the load-more cycle is done.
            adapter.addData(data);
            adapter
                    .loadMoreComplete();
        }
    }

    private View getEmptyView(int layout) {

        // The parent supplies layout parameters, but false leaves the attaching of the view to the
        // adapter.
        return getLayoutInflater().inflate(layout, (ViewGroup) rv_eco_zszc.getParent(), false);
    }


    public void onErrorView() {
        // Only the pager state changes; rows already shown are kept.
        setState(LoadingPager.LoadResult.error);
    }

    @Override
    protected int getSuccessView() {
        // The content layout that the loading pager shows once a load succeeds.
        return R.layout.activity_eco_zszc;
    }
}
