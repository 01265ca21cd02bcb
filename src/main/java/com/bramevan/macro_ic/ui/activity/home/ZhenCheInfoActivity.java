/*
 * A paged news list whose source is picked by a radio group of tabs. An empty menuId means the
 * recommended list, loaded with loadZCFGList; otherwise loadMenuList loads the category held in
 * menuId. The tab listener, the pull-to-refresh and load-more listeners and notifyView, the
 * presenter callback, share pageNo, menuId, isLoadMore and newsList. A listener sets these fields
 * before it requests a page, and notifyView reads them to decide whether to append or replace
 * rows. Scrolling to the end of the recommended list switches to the rb_gh tab, and tapping a row
 * opens a detail screen chosen by the row's resultType.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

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

import butterknife.BindView;

/**
 * onClick is bound for the toolbar back icon and the back-to-top button; onCheckedChanged handles
 * the tab group.
 */
public class ZhenCheInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tool_bar_iv)
    ImageView toolBarleft;
    @BindView(R.id.tool_bar_tv_title)
    TextView toolBarTitle;
    @BindView(R.id.sr_home_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_home_list)
    RecyclerView rvList;
    @BindView(R.id.fab_home_top)
    ImageView fab_home_top;
    @BindView(R.id.mRadio)
    RadioGroup mRadio;
    /**
     * One-based page number: refresh and tab changes set it to 1, and each load-more adds 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * An empty string selects the recommended list; the tabs set it to "102", "103" or "104".
     */
    private String menuId = "";
    /**
     * Created in initPresenter; every page request in this class goes through it.
     */
    private NewsCommonPresenterImp newsCommonPresenterImp;
    private BaseQuickAdapter<InfoDataBean, BaseViewHolder> homeAdapter;
    /**
     * The last response from notifyView; load-more reads its total and reports no more data while
     * it is still null.
     */
    private NewsList newsList;
    /**
     * Sent as the "type" extra when a row opens InfomationDelActivity, so it follows the selected
     * tab.
     */
    private String titleName = "最新推荐";
    /**
     * Set just before a load-more request so notifyView appends the page instead of replacing the
     * list; notifyView and tab changes clear it.
     */
    private boolean isLoadMore = false;
    private boolean isrefresh = false;

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        newsCommonPresenterImp = new NewsCommonPresenterImp(this);
    }

    @Override
    protected void loadData() {
        // On the first load menuId is still empty, so the recommended list is requested.
        if (TextUtils.isEmpty(menuId)) {
            newsCommonPresenterImp.loadZCFGList(pageNo, pageSize);
        } else {
            newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize, "");
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        toolBarleft.setOnClickListener(this);
        fab_home_top.setOnClickListener(this);
        toolBarTitle.setText("政策法规");
        initRecycler();
        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv: {
                finish();
                break;
            }
            case R.id.fab_home_top: {
                rvList.smoothScrollToPosition(0);
                break;
            }

        }
    }

    private void initRecycler() {
        homeAdapter = new BaseQuickAdapter<InfoDataBean, BaseViewHolder>(R.layout.fragment_home_item) {

            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean bean) {

                TextView tvNewsZd = (TextView) helper.getView(R.id.tv_news_zd);
                TextView tvHomeTitle = (TextView) helper.getView(R.id.tv_home_title);
                TextView tvHomeAuthor = (TextView) helper.getView(R.id.tv_home_author);
                TextView tvHomeScan = (TextView) helper.getView(R.id.tv_home_scan);
                TextView tvHomeTime = (TextView) helper.getView(R.id.tv_home_time);
                ImageView iv_home_icon = helper.getView(R.id.iv_home_icon);
                TextView tvHomeInfo = (TextView) helper.getView(R.id.tv_home_info);

                ImageView iv_one = (ImageView) helper.getView(R.id.iv_one);
                ImageView iv_two = (ImageView) helper.getView(R.id.iv_two);
                ImageView iv_three = (ImageView) helper.getView(R.id.iv_three);
                ImageView ivPic = (ImageView) helper.getView(R.id.iv_pic);
                // The selected state lives on the bean and is set on click, so a recycled row
                // shows the right state again.
                tvHomeTitle.setSelected(bean.isSelect());
                tvHomeTitle.setText(bean.getNewsName());

                // Black is set first because row views are recycled; without this a gray title
                // from an earlier row could carry over when isView is empty.
                tvHomeTitle.setTextColor(getResources().getColor(R.color.black));

                // When the bean has a viewed flag, viewed items get a gray title and unviewed ones
                // black.
                if (!UIUtils.isEmpty(bean.isView())) {
                    if (bean.isView()) {
                        tvHomeTitle.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tvHomeTitle.setTextColor(getResources().getColor(R.color.black));
                    }
                }


                tvHomeAuthor.setText(bean.getInfoSource());
                // The empty-string concatenation turns the count into text before it reaches
                // setText.
                tvHomeScan.setText(bean.getViewNums() + "");
                tvHomeTime.setText(bean.getReleaseTime());
                tvHomeInfo.setText(bean.getRemark());

                // A newsType containing "z" (for example "z1") shows the tv_news_zd label instead
                // of the time; any other value, or none, shows the time and hides the label.
                if (!UIUtils.isEmpty(bean.getNewsType())) {
                    if (bean.getNewsType().indexOf("z") < 0) {
                        tvNewsZd.setVisibility(View.GONE);
                        tvHomeTime.setVisibility(View.VISIBLE);
                    } else {
                        tvNewsZd.setVisibility(View.VISIBLE);
                        tvHomeTime.setVisibility(View.GONE);
                    }
                } else {
                    tvNewsZd.setVisibility(View.GONE);
                    tvHomeTime.setVisibility(View.VISIBLE);
                }

                // Both branches call setImgShow with the same five views; without an image it gets
                // null and zero count and mode, so the helper works from those values for this
                // row.
                if (!UIUtils.isEmpty(bean.getNewsImg())) {
                    ImageUtils.setImgShow(ZhenCheInfoActivity.this, bean.getNewsImg(),
                            bean.getImgcount(), bean.getDisplayMode(),
                            ivPic, iv_one, iv_two, iv_three, iv_home_icon);

                } else {
                    ImageUtils.setImgShow(ZhenCheInfoActivity.this, null, 0, 0, ivPic, iv_one, iv_two, iv_three, iv_home_icon);
                }

            }
        };

        // With isFirstOnly(false), the alpha animation plays every time a row appears, not only
        // the first time.
        homeAdapter.isFirstOnly(false);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setHasFixedSize(true);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rvList.addItemDecoration(divider);
        rvList.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The item is marked selected and the tapped title is updated right away; convert
                // restores the state from the bean later.
                InfoDataBean item = (InfoDataBean) adapter.getData().get(position);
                TextView tvHomeTitle = (TextView) view.findViewById(R.id.tv_home_title);
                item.setSelect(true);
                tvHomeTitle.setSelected(item.isSelect());

                // A row with no resultType opens InfomationDelActivity. A resultType of "2" opens
                // ZCFGInfomationDelActivity with the id and like count. Any other value takes the
                // same path as a row with no resultType.
                if (UIUtils.isEmpty(item) || UIUtils.isEmpty(item.getResultType())) {
                    Intent intent = new Intent(ZhenCheInfoActivity.this, InfomationDelActivity.class);
                    intent.putExtra("type", titleName);
                    intent.putExtra("news_id", item.getNewsId());
                    startActivity(intent);
                    Log.i("ppp", "convert:222 ");
                } else {
                    if (item.getResultType().equals("2")) {
                        Intent intent = new Intent(ZhenCheInfoActivity.this, ZCFGInfomationDelActivity.class);
                        intent.putExtra("zcfg_id", item.getNewsId());
                        intent.putExtra("zcfg_dz", item.getLikeNums());
                        startActivity(intent);
                        Log.i("ppp", "convert:111 ");
                    } else {
                        Intent intent = new Intent(ZhenCheInfoActivity.this, InfomationDelActivity.class);
                        intent.putExtra("type", titleName);
                        intent.putExtra("news_id", item.getNewsId());
                        startActivity(intent);
                        Log.i("ppp", "convert:222 ");
                    }
                }




            }
        });

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //向下滑动超过 50 时显示回到顶部按钮
                if (dy > 50) {
                    // Nothing in this listener hides the button again once it is shown.
                    fab_home_top.setVisibility(View.VISIBLE);
                }

                // On the recommended list, reaching the bottom checks the rb_gh tab;
                // onCheckedChanged then sets menuId to "102" and loads that category's first page.
                if (TextUtils.isEmpty(menuId) && !rvList.canScrollVertically(1)) {
                    mRadio.check(R.id.rb_gh);
                }
            }

        });
    }

    private void initListener() {
        mRadio.setOnCheckedChangeListener(this);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh clears the no-more-data mark, goes back to page 1, empties the adapter
                // and reloads the current source. finishRefresh runs straight away, without
                // waiting for the response.
                refreshlayout.resetNoMoreData();
                pageNo = 1;
                if (!UIUtils.isEmpty(homeAdapter)) {
                    homeAdapter.getData().clear();
                    homeAdapter.notifyDataSetChanged();
                }
                if (TextUtils.isEmpty(menuId)) {
                    newsCommonPresenterImp.loadZCFGList(pageNo, pageSize);
                } else {
                    newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize, "");
                }
                refreshlayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The recommended list always asks for the next page. A category is compared with
                // newsList's total instead: with 20 rows and a total of 25, page 3 is requested,
                // while 30 rows against 25 ends with no more data.
                int adapterSize = homeAdapter.getData().size();
                if (!UIUtils.isEmpty(newsList)) {

                    if (TextUtils.isEmpty(menuId)) {
                        isLoadMore = true;
                        pageNo++;
                        newsCommonPresenterImp.loadZCFGList(pageNo, pageSize);
                        refreshlayout.finishLoadmore();
                    } else {
                        if (adapterSize < newsList.getTotal()) {
                            isLoadMore = true;
                            pageNo++;
                            newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize, "");
                            refreshlayout.finishLoadmore();
                        } else {
                            refreshlayout.finishLoadmoreWithNoMoreData();
                        }
                    }

                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Presenter callback. An empty page shows the empty view, dropping the previous items unless it
     * came from load-more. Otherwise a load-more appends (10 + 10 gives 20 rows), and any other load
     * replaces the list.
     */
    public void notifyView(NewsList news) {
        // The state is set to success before the data is checked, so an empty page also counts as
        // success.
        setState(LoadingPager.LoadResult.success);
        this.newsList = news;
        final List<InfoDataBean> mList = news.getData();
        if (UIUtils.isEmpty(mList)) {
            if (homeAdapter != null) {
                if (!isLoadMore) {
                    homeAdapter.getData().clear();
                }
                // This lets the adapter show the empty view together with any header.
                homeAdapter.setHeaderAndEmpty(true);
                homeAdapter.setEmptyView(getEmptyView(R.layout.home_hot_empty));
            }
            isLoadMore = false;
        } else {
            if (homeAdapter != null) {
                if (isLoadMore) {
                    isLoadMore = false;
                } else if (!UIUtils.isEmpty(homeAdapter)) {
                    homeAdapter.getData().clear();
                }
                homeAdapter.addData(mList);
                homeAdapter.loadMoreComplete();
                homeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Presenter error callback; it switches the base page to its error state.
     */
    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int layoutIds) {
        // The RecyclerView's parent gives the inflated view its layout params, but with attach
        // false the view is left for the adapter to place.
        return getLayoutInflater().inflate(layoutIds, (ViewGroup) rvList.getParent(), false);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every tab change starts clean: a replace rather than an append, and load-more is enabled
        // again. An unknown id still resets these flags but loads nothing.
        isLoadMore = false;
        mRefresh.resetNoMoreData();
        switch (checkedId) {
            case R.id.rb_tj: {
                // Clearing menuId sends later refresh and load-more calls to loadZCFGList.
                menuId = "";
                titleName = "最新推荐";
                pageNo = 1;
                newsCommonPresenterImp.loadZCFGList(1, pageSize);
                break;

            }
            case R.id.rb_gh: {
                // From here on, refresh and load-more use this category and compare row counts
                // with its total.
                menuId = "102";
                titleName = "中央政策";
                pageNo = 1;
                newsCommonPresenterImp.loadMenuList("102", 1, pageSize, "");
                break;

            }
            case R.id.rb_sl: {
                menuId = "104";
                titleName = "江北政策";
                pageNo = 1;
                newsCommonPresenterImp.loadMenuList("104", 1, pageSize, "");
                break;

            }
            case R.id.rb_yw: {
                menuId = "103";
                titleName = "市级政策";
                pageNo = 1;
                newsCommonPresenterImp.loadMenuList("103", 1, pageSize, "");
                break;

            }

            default: {

                break;

            }

        }
    }

    @Override
    protected int getSuccessView() {
        // Layout id handed to the base class for the content of the success state.
        return R.layout.activity_tab_list_zcfg;
    }
}
