/*
 * Shows a paged, pull-to-refresh list of news items for one menu category, whose id and title come
 * from the launching Intent's "menuId" and "name" extras. The presenter created in initPresenter
 * is asked for pages through loadMenuList. Each page result is handed to notifyView, which either
 * replaces the adapter's rows or appends them, depending on the isLoadMore flag that the load-more
 * listener sets. Refresh and search edits reset pageNo to 1 and clear the list before asking for
 * the first page again. Tapping a row opens one of two detail screens chosen by the item's result
 * type, and onErrorView switches the loading pager to its error state.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.presenter.home.NewsCommonPresenterImp;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.utils.ImageUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.utils.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Implements OnClickListener so the back icon and the scroll-to-top button share the single
 * onClick switch registered in initListener.
 */
public class NewsCommonActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tool_bar_iv)
    ImageView toolBarIv;
    @BindView(R.id.tool_bar_tv_title)
    TextView toolBarTvTitle;
    @BindView(R.id.et_search)
    protected EditText etSearch;
    @BindView(R.id.rv_home_list)
    protected RecyclerView rvList;
    @BindView(R.id.fab_home_top)
    protected ImageView fabHomeTop;
    @BindView(R.id.sr_home_refresh)
    protected SmartRefreshLayout mRefresh;
    /**
     * Created in initRecycler and owns the displayed rows; notifyView, refresh and search all
     * change its data list directly and then notify it.
     */
    private BaseQuickAdapter<InfoDataBean, BaseViewHolder> homeAdapter;
    private NewsCommonPresenterImp newsCommonPresenterImp;
    /**
     * One-based page index sent to loadMenuList: refresh and search reset it to 1, and only
     * load-more increments it, so after two load-mores it is 3.
     */
    private int pageNo = 1;//当前第一页数据
    private int pageSize = 10;//每页加载的条数
    /**
     * Set just before a load-more request so notifyView appends the page instead of clearing;
     * notifyView resets it after appending.
     */
    private boolean isLoadMore = false;
    private boolean isrefresh = false;
    private String titleName;//类型名称
    private String menuId;//类型menuId
    /**
     * Last response given to notifyView; load-more compares the row count with its total, and
     * while it is null load-more reports no more data.
     */
    private NewsList newsList;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter gets this activity; loadData and the listeners later call it with menuId
        // and the paging values.
        newsCommonPresenterImp = new NewsCommonPresenterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        // Extras are read here as well as in initEveryView, so menuId is set whichever of the two
        // runs first.
        titleName = getIntent().getStringExtra("name");
        menuId = getIntent().getStringExtra("menuId");
        // Requests page pageNo, which is 1 on the first load, with pageSize items for this
        // category.
        newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        titleName = getIntent().getStringExtra("name");
        menuId = getIntent().getStringExtra("menuId");
        //填充title的值
        toolBarTvTitle.setText(titleName);

        //设置recyclerview的适配器
        initRecycler();

        //设置监听
        initListener();

        //搜索
        initSearch();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                //返回
                finish();
                break;
            case R.id.fab_home_top:
                //置顶
                rvList.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Every edit of the search box clears the rows and reloads page 1 for menuId.
     */
    private void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String etText = editable.toString();
                // The cleared list is filled again from the first page.
                pageNo = 1;
                // Clearing before the reload stops stale rows from staying on screen until the new
                // page arrives; a response that is not a load-more replaces the list anyway.
                if (!UIUtils.isEmpty(homeAdapter)) {
                    homeAdapter.getData().clear();
                    homeAdapter.notifyDataSetChanged();
                }
                if (!UIUtils.isEmpty(etText)) {
                    newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                } else {
                    newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                }
            }
        });
    }

    private void initRecycler() {

        // Binds one InfoDataBean to the fragment_home_item layout; row views are recycled, so each
        // bind sets the title color and the pin and time visibility on every branch.
        homeAdapter = new BaseQuickAdapter<InfoDataBean, BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean item) {
                TextView tvNewsZd = (TextView) helper.getView(R.id.tv_news_zd);//置顶
                //设置标题
                TextView tvTitle = (TextView) helper.getView(R.id.tv_home_title);
                //作者
                TextView tvAuthor = (TextView) helper.getView(R.id.tv_home_author);
                //浏览量
                TextView tvScan = (TextView) helper.getView(R.id.tv_home_scan);
                //时间
                TextView tvTime = (TextView) helper.getView(R.id.tv_home_time);
                //设置图片
                ImageView ivIcon = (ImageView) helper.getView(R.id.iv_home_icon);
                //简介
                TextView tv_home_info = (TextView) helper.getView(R.id.tv_home_info);
                //视频播放图标
                ImageView ivVideo = (ImageView) helper.getView(R.id.iv_home_icon_video);
                //组合图片
                ImageView iv_one = (ImageView) helper.getView(R.id.iv_one);
                ImageView iv_two = (ImageView) helper.getView(R.id.iv_two);
                ImageView iv_three = (ImageView) helper.getView(R.id.iv_three);
                //默认图片
                ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);

                // Mirrors the item's isSelect flag, which the click listener sets, so a visited
                // title keeps its selected look after its row is recycled.
                tvTitle.setSelected(item.isSelect);
                tvTitle.setText(item.getNewsName());
                // Black is set first so a recycled row doesn't keep the gray of an earlier item;
                // gray is then applied only when isView() is true.
                tvTitle.setTextColor(getResources().getColor(R.color.black));
                if (!UIUtils.isEmpty(item.isView())) {
                    if (item.isView() == true) {
                        tvTitle.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tvTitle.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                tvAuthor.setText(item.getInfoSource());
                tvScan.setText(item.getViewNums() + "");
                tvTime.setText(item.getReleaseTime());
                tv_home_info.setText(item.getRemark());
                //newType---置顶标识
                if (!UIUtils.isEmpty(item.getNewsType())) {
                    // A newsType containing the letter "z" marks a pinned item. For example, "z"
                    // or "az" shows the pin label and hides the time, while "a" or an empty type
                    // shows the time.
                    String temp = item.getNewsType();
                    if (temp.indexOf("z") < 0) {//不置顶
                        tvNewsZd.setVisibility(View.GONE);
                        tvTime.setVisibility(View.VISIBLE);
                    } else {//置顶
                        tvNewsZd.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.GONE);
                    }
                } else {
                    tvNewsZd.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                }

                // Images are bound when newsImg is non-empty and hidden otherwise. ImageUtils also
                // receives imgcount and displayMode.
                if (!UIUtils.isEmpty(item.getNewsImg())) {
                    ImageUtils.setImgShow(NewsCommonActivity.this,
                            item.getNewsImg(),
                            item.getImgcount(),
                            item.getDisplayMode(),
                            iv_pic,
                            iv_one,
                            iv_two,
                            iv_three,
                            ivIcon);
                } else {
                    ImageUtils.setImgShow(NewsCommonActivity.this, null, 0, 0, iv_pic, iv_one, iv_two, iv_three, ivIcon);
                }
            }
        };
        // With isFirstOnly(false), the alpha-in animation plays every time a row is bound, not
        // only the first time it appears.
        homeAdapter.isFirstOnly(false);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setHasFixedSize(true);
        // Vertical list that is not reversed, with smooth scrollbars and auto-measure turned on.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked item from the adapter's live data, so position must index the
                // current list.
                InfoDataBean baseInfoBeans = (InfoDataBean) adapter.getData().get(position);
                TextView view1 = (TextView) view.findViewById(R.id.tv_home_title);
                // Marking the bean selected and updating the title view directly gives instant
                // feedback without a rebind; convert applies it again later from isSelect.
                baseInfoBeans.setSelect(true);
                view1.setSelected(baseInfoBeans.isSelect());
                // A resultType of exactly "2" opens ZCFGInfomationDelActivity with the news id and
                // the like count as a string. Any other or empty type opens InfomationDelActivity
                // with this category's title.
                if (!UIUtils.isEmpty(baseInfoBeans) && !UIUtils.isEmpty(baseInfoBeans.getResultType()) && baseInfoBeans.getResultType().equals("2")) {
                    Intent intent = new Intent(NewsCommonActivity.this, ZCFGInfomationDelActivity.class);
                    intent.putExtra("zcfg_id", baseInfoBeans.getNewsId());
                    intent.putExtra("zcfg_dz", baseInfoBeans.getLikeNums() + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NewsCommonActivity.this, InfomationDelActivity.class);
                    intent.putExtra("type", titleName);
                    intent.putExtra("news_id", baseInfoBeans.getNewsId());
                    startActivity(intent);
                }
            }
        });

        //设置显示fab按钮时机
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The top button becomes visible once a single scroll step moves down by more than
                // 50 pixels.
                if (dy > 50) {
                    fabHomeTop.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void initListener() {
        //点击置顶
        fabHomeTop.setOnClickListener(this);

        //返回
        toolBarIv.setOnClickListener(this);


        //设置刷新监听
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // resetNoMoreData turns load-more back on after an earlier
                // finishLoadmoreWithNoMoreData, because the list restarts at page 1.
                refreshlayout.resetNoMoreData();
                pageNo = 1;
                if (!UIUtils.isEmpty(homeAdapter)) {
                    homeAdapter.getData().clear();
                    homeAdapter.notifyDataSetChanged();
                }
                newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                refreshlayout.finishRefresh();
            }
        });
        //上拉加载更多监听
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Compares the rows already shown with the total in the last response. With
                // pageSize 10, 20 rows against a total of 35 fetches page 3, while 35 against 35
                // ends loading with no-more-data.
                int size = homeAdapter.getData().size();
                if (UIUtils.isEmpty(newsList)) {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                } else {
                    if (size < newsList.getTotal()) {
                        // Must be set before the request so that notifyView appends this page
                        // instead of replacing the list.
                        isLoadMore = true;
                        pageNo += 1;
                        newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                        refreshlayout.finishLoadmore();
                    } else {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }

                }
            }
        });
    }

    @Override
    protected int getSuccessView() {
        // Content layout this activity supplies to BaseActivity; it holds the views bound above.
        return R.layout.activity_base_list;
    }


    /**
     * Handles each page result: it marks the pager successful, stores the response for load-more's
     * total check, and then either shows the empty layout or merges the rows. A non-empty page
     * replaces the list unless isLoadMore is set, in which case it is appended and the flag is
     * cleared.
     */
    public void notifyView(NewsList news) {
        setState(LoadingPager.LoadResult.success);
        newsList = news;
        List<InfoDataBean> data = news.getData();
        if (UIUtils.isEmpty(data)) {
            if (homeAdapter != null) {
                // setHeaderAndEmpty(true) lets the empty layout show together with any header
                // view.
                homeAdapter.setHeaderAndEmpty(true);
                homeAdapter.setEmptyView(getEmptyView(R.layout.home_hot_empty));
            }
        } else {
            if (homeAdapter != null) {
                if (isLoadMore == true) {
                    isLoadMore = false;
                } else {
                    if (!UIUtils.isEmpty(homeAdapter)) {
                        homeAdapter.getData().clear();
                    }
                }
                homeAdapter.addData(data);
                homeAdapter.loadMoreComplete();
                homeAdapter.notifyDataSetChanged();
            }
        }
    }

    //显示空View
    private View getEmptyView(int id) {
        // Inflating against the RecyclerView's parent without attaching gives the empty view that
        // parent's layout params.
        return getLayoutInflater().inflate(id, (ViewGroup) rvList.getParent(), false);
    }

    public void onErrorView() {
        // Switches the pager to its error state and leaves the list data as it is.
        setState(LoadingPager.LoadResult.error);
    }
}
