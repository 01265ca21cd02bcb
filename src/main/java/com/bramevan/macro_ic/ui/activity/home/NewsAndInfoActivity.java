/*
 * Shows a paged news list split into radio-button tabs, with pull-to-refresh, load-more and a
 * jump-to-top button, and fetches each page through NewsAndInfoPresenterImp. The tab handler sets
 * menuId and titleName, and every request sends menuId, pageNo and pageSize to the presenter: an
 * empty menuId picks loadZXTJList, anything else picks loadMenuList. Results come back through
 * notifyView or onErrorView. A tab switch or a refresh resets pageNo to 1 and clears isLoadMore,
 * so the next result replaces the list. Load-more increments pageNo and sets isLoadMore, so the
 * next result is appended. Tapping a row opens one of two detail screens, chosen by the row's
 * result type.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.presenter.home.NewsAndInfoPresenterImp;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.utils.ImageUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.utils.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsAndInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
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
     * Holds the rows shown in rvList; notifyView either clears its data before adding a new page
     * or appends to it.
     */
    private BaseQuickAdapter<InfoDataBean, BaseViewHolder> homeAdapter;

    private NewsAndInfoPresenterImp newsCommonPresenterImp;
    /**
     * The last response given to notifyView, which is null until the first result arrives;
     * load-more reads it to decide whether another page exists.
     */
    private NewsList newsList;

    /**
     * The page number starts at 1. A tab switch or a pull-to-refresh resets it to 1, and load-more
     * increments it.
     */
    private int pageNo = 1;
    /**
     * Number of items asked for in every request, whichever tab is active.
     */
    private int pageSize = 20;

    /**
     * An empty value selects the default list (loadZXTJList); a non-empty value is the id passed
     * to loadMenuList. Only onCheckedChanged changes it.
     */
    private String menuId = "";
    /**
     * Passed as the "type" extra to both detail screens, so it must change together with menuId.
     */
    private String titleName = "最新推荐";

    /**
     * True only between a load-more request and the non-empty result that answers it; notifyView
     * appends while it is true and replaces otherwise.
     */
    private boolean isLoadMore = false;
    private boolean isrefresh = false;


    @Override
    protected int getSuccessView() {
        return R.layout.activity_tab_list_news;
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        newsCommonPresenterImp = new NewsAndInfoPresenterImp(this);
    }

    @Override
    protected void loadData() {
        // On the first load menuId is still empty and pageNo is 1, so this requests page 1 of the
        // default list.
        if (TextUtils.isEmpty(menuId)) {
            newsCommonPresenterImp.loadZXTJList(pageNo, pageSize);
        } else {
            newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        toolBarleft.setOnClickListener(this);
        fab_home_top.setOnClickListener(this);
        toolBarTitle.setText("渝商视窗");
        initRecycler();
        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_home_top: //回到顶部
                rvList.smoothScrollToPosition(0);
                break;
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }

    private void initRecycler() {
        (homeAdapter = new BaseQuickAdapter<InfoDataBean, BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder items, InfoDataBean data) {
                TextView tvNewsZd = items.getView(R.id.tv_news_zd);

                TextView tvHomeTitle = items.getView(R.id.tv_home_title);
                TextView tvHomeAuthor = items.getView(R.id.tv_home_author);
                TextView tvHomeScan = items.getView(R.id.tv_home_scan);
                TextView tvHomeTime = items.getView(R.id.tv_home_time);
                ImageView ivHomeIcon = items.getView(R.id.iv_home_icon);
                TextView tvHomeInfo = items.getView(R.id.tv_home_info);

                JzvdStd jzVideo = items.getView(R.id.jz_video);
                ImageView ivOne = items.getView(R.id.iv_one);
                ImageView ivTwo = items.getView(R.id.iv_two);
                ImageView ivThree = items.getView(R.id.iv_three);
                ImageView ivPic = items.getView(R.id.iv_pic);
                // isSelect is set to true by the item click handler, so a tapped title keeps its
                // selected state when the row is bound again.
                tvHomeTitle.setSelected(data.isSelect);
                tvHomeTitle.setText(data.getNewsName());
                // Black is set first so that a recycled row never keeps gray; rows whose isView()
                // is true then turn gray.
                tvHomeTitle.setTextColor(getResources().getColor(R.color.black));
                if (!UIUtils.isEmpty(data.isView())) {
                    if (data.isView() == true) {
                        tvHomeTitle.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tvHomeTitle.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                tvHomeAuthor.setText(data.getInfoSource());
                tvHomeScan.setText(data.getViewNums() + "");
                tvHomeTime.setText(data.getReleaseTime());
                tvHomeInfo.setText(data.getRemark());
                // Any newsType containing "z" (for example "xz") shows tvNewsZd in place of the
                // release time. Other values, and an empty newsType, show the time and hide the
                // tag.
                if (!UIUtils.isEmpty(data.getNewsType())) {
                    if (data.getNewsType().indexOf("z") < 0) {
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

                // Runs for every row with a null image and a count of zero. The second setImgShow
                // call below runs only for rows that have an image and no video, so all other rows
                // keep the result of this call.
                ImageUtils.setImgShow(NewsAndInfoActivity.this, null, 0, 0, ivPic, ivOne, ivTwo, ivThree, ivHomeIcon);
                if (!TextUtils.isEmpty(data.getVideoUrl())) {//有视频需求
                    //初始化播放器
                    jzVideo.setVisibility(View.VISIBLE);
                    jzVideo.setUp(data.getVideoUrl(), "");
                    // An empty newsImg is passed to Picasso as null, which starts no request and
                    // leaves the placeholder on the poster.
                    Picasso.with(NewsAndInfoActivity.this).load(TextUtils.isEmpty(data.getNewsImg()) ? null : data.getNewsImg()).placeholder(R.mipmap.img_new_default).fit().into(jzVideo.posterImageView);
                } else {
                    jzVideo.setVisibility(View.GONE);
                    if (!UIUtils.isEmpty(data.getNewsImg())) {
                        ImageUtils.setImgShow(NewsAndInfoActivity.this, data.getNewsImg(), data.getImgcount(), 0, ivPic, ivOne, ivTwo, ivThree, ivHomeIcon);
                    }
                }
            }
        }).isFirstOnly(false);
        homeAdapter.openLoadAnimation(1);
        rvList.setHasFixedSize(true);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(NewsAndInfoActivity.this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marking the bean selected here makes later convert calls render the title as
                // selected, while the direct setSelected call updates the row that is already on
                // screen.
                InfoDataBean hotBean = (InfoDataBean) adapter.getData().get(position);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_home_title);
                hotBean.setSelect(true);
                tvTitle.setSelected(hotBean.isSelect());
                //跳转到详情页
                if (!UIUtils.isEmpty(hotBean) && !UIUtils.isEmpty(hotBean.getResultType()) && hotBean.getResultType().equals("2")) {
                    Intent intent = new Intent(NewsAndInfoActivity.this, ZCFGInfomationDelActivity.class);
                    intent.putExtra("zcfg_id", hotBean.getNewsId());
                    intent.putExtra("zcfg_dz", hotBean.getLikeNums());
                    intent.putExtra("type", titleName);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NewsAndInfoActivity.this, InfomationDelActivity.class);
                    intent.putExtra("type", titleName);
                    intent.putExtra("news_id", hotBean.getNewsId());
                    startActivity(intent);
                }
            }
        });


        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A downward scroll of more than 50 pixels in one step shows the top button; no
                // branch here hides it again.
                if (dy > 50) {
                    fab_home_top.setVisibility(View.VISIBLE);
                }
                // Only on the default list: once it can no longer scroll down, rb_gh is checked,
                // and that fires onCheckedChanged, which switches to menu "58" and loads its page
                // 1.
                if (TextUtils.isEmpty(menuId)) {
                    //判断RecyclerView的状态 是滑动到底部
                    if (!rvList.canScrollVertically(1)) {
                        mRadio.check(R.id.rb_gh);
                    }
                }
            }
        });
    }


    private void initListener() {
        mRadio.setOnCheckedChangeListener(this);
        //下拉刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Undoes an earlier finishLoadmoreWithNoMoreData so that load-more works again
                // after the refresh.
                refreshLayout.resetNoMoreData();
                pageNo = 1;
                isLoadMore = false;
                if (!UIUtils.isEmpty(homeAdapter)) {
                    homeAdapter.getData().clear();
                    homeAdapter.notifyDataSetChanged();
                }
                if (TextUtils.isEmpty(menuId)) {
                    newsCommonPresenterImp.loadZXTJList(pageNo, pageSize);
                } else {
                    newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                }
                // Called straight after the request is issued, not when notifyView receives the
                // result.
                refreshLayout.finishRefresh();
            }
        });

        //上拉加载更多
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                int size = homeAdapter.getData().size();
                // No response has arrived yet, so load-more is closed.
                if (UIUtils.isEmpty(newsList)) {
                    //加载到底 没有更多数据
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    // The default list has no total check: each load-more asks for the next page,
                    // for example pageNo 2 becomes 3. A page with no items leaves the existing
                    // rows in place, because isLoadMore stays true.
                    if (TextUtils.isEmpty(menuId)) {
                        isLoadMore = true;
                        pageNo++;
                        newsCommonPresenterImp.loadZXTJList(pageNo, pageSize);
                        refreshLayout.finishLoadmore();
                    } else {
                        // The rows held are compared with the server total. With 40 rows and a
                        // total of 45, pageNo goes from 2 to 3 and the request is sent; with 45 of
                        // 45, load-more is closed.
                        if (size < newsList.getTotal()) {
                            isLoadMore = true;
                            pageNo++;
                            newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                            refreshLayout.finishLoadmore();
                        } else {
                            //加载到底 没有更多数据
                            refreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }
                }
            }
        });
    }


    public void notifyView(NewsList newsList) {
        // The pager is switched to success before the data is checked, so an empty result still
        // shows the list area with its empty view.
        setState(LoadingPager.LoadResult.success);
        this.newsList = newsList;
        List<InfoDataBean> dataBeans = newsList.getData();
        if (UIUtils.isEmpty(dataBeans)) {
            if (homeAdapter != null) {
                // An empty load-more page keeps the rows already shown; an empty first page clears
                // them.
                if (!isLoadMore) {
                    homeAdapter.getData().clear();
                    homeAdapter.notifyDataSetChanged();
                }
                // The empty view is installed whether or not rows remain; the adapter displays it
                // only when its data is empty.
                homeAdapter.setHeaderAndEmpty(true);
                homeAdapter.setEmptyView(getEmptyView(R.layout.home_hot_empty));
            }
        } else {
            if (homeAdapter != null) {
                // Clearing the flag here means the next result replaces the list unless another
                // load-more sets it first.
                if (isLoadMore) {
                    isLoadMore = false;
                } else {
                    if (!UIUtils.isEmpty(homeAdapter)) {
                        homeAdapter.getData().clear();
                    }
                }
                homeAdapter.addData(dataBeans);
                homeAdapter.loadMoreComplete();
                homeAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Switches the pager to its error state; the adapter's rows are not touched.
     */
    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int empty) {
        // The parent is passed so the inflated view gets layout params, and attachToRoot is false
        // because the adapter attaches it.
        return getLayoutInflater().inflate(empty, (ViewGroup) rvList.getParent(), false);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab change starts a fresh list: the next result replaces the rows, and load-more is
        // reopened.
        isLoadMore = false;
        mRefresh.resetNoMoreData();
        switch (checkedId) {
            case R.id.rb_gh:
                menuId = "58";
                titleName = "时政新闻";
                pageNo = 1;
                newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                break;
            case R.id.rb_sl:
                menuId = "59";
                titleName = "他山之石";
                pageNo = 1;
                newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                break;
            case R.id.rb_yw:
                menuId = "3";
                titleName = "两会动态";
                pageNo = 1;
                newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                break;
            case R.id.rb_tj:
                // Clearing menuId makes loadData, refresh and load-more use loadZXTJList again.
                menuId = "";
                titleName = "最新推荐";
                pageNo = 1;
                newsCommonPresenterImp.loadZXTJList(pageNo, pageSize);
                break;
        }
    }

}
