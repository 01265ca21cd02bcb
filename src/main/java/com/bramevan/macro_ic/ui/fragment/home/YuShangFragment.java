/*
 * Shows a paged, pull-to-refresh list of news items for one menu, whose id and tab name arrive
 * through the arguments set by newInstance. The first load, a refresh and a load-more all ask
 * YuShangPresenterImp for a page, using getTui for the tab named "最新推荐" and loadMenuList
 * otherwise, and the results come back through notifyView or onErrorView. pageNo, isLoadMore and
 * the last NewsList are shared between the listeners and notifyView: a load-more raises isLoadMore
 * so the next page is appended, while any other response replaces the list. Tapping a row opens
 * one of two detail screens, and pausing the fragment releases all videos.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.presenter.home.YuShangPresenterImp;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.bramevan.macro_ic.utils.ImageUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.utils.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class YuShangFragment extends BaseFragment {

    //下拉刷新
    @BindView(R.id.sr_home_refresh)
    SmartRefreshLayout mRefresh;
    //内容
    @BindView(R.id.mRecycleView)
    RecyclerView rvList;
    //回到顶部
    @BindView(R.id.fab_home_top)
    ImageView fab_home_top;

    /**
     * Page to request next; set back to 1 on refresh and raised by one for each load-more that
     * still has items left to fetch.
     */
    private int pageNo = 1;
    /**
     * Sent only to loadMenuList; getTui receives the page number alone.
     */
    private int pageSize = 20;

    /**
     * Set just before a load-more request and cleared by notifyView, which then appends the page
     * instead of replacing the list.
     */
    private boolean isLoadMore = false;

    //资讯内容适配器
    private BaseQuickAdapter<InfoDataBean, BaseViewHolder> homeAdapter;

    //菜单id
    private String menuId = "";

    //presenterImp
    private YuShangPresenterImp yuShangPresenterImp;

    /**
     * Last response passed to notifyView; its total decides whether a load-more fetches another
     * page, and while it is null a load-more reports no more data.
     */
    private NewsList newsList;
    //tabName
    private String tabName;

    /**
     * Stores the menu id under "state" and the tab name under "name"; load reads both back from
     * the arguments.
     */
    public static YuShangFragment newInstance(String name, String type_name) {
        YuShangFragment homeFragment = new YuShangFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", name);
        bundle.putString("name", type_name);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_list_top;
    }

    @Override
    protected void load() {
        // Depends on init having created the presenter before this runs, otherwise the calls below
        // have no presenter to use.
        menuId = getArguments().getString("state");
        tabName = getArguments().getString("name");
        // Only the tab named exactly "最新推荐" uses getTui; the same test picks the call again in the
        // refresh and load-more listeners.
        if (!TextUtils.isEmpty(tabName) && TextUtils.equals("最新推荐", tabName)) {
            yuShangPresenterImp.getTui(menuId, pageNo);
        } else {
            yuShangPresenterImp.loadMenuList(menuId, pageNo, pageSize);
        }
    }

    @Override
    protected void init() {
        yuShangPresenterImp = new YuShangPresenterImp(this);
    }

    @Override
    protected void initEveryView() {
        initRecycler();
        initListener();
    }

    private void initRecycler() {
        homeAdapter = new BaseQuickAdapter<InfoDataBean, BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean item) {

                TextView tv_news_zd = helper.getView(R.id.tv_news_zd);              //置顶
                TextView tv_home_title = helper.getView(R.id.tv_home_title);        //标题
                TextView tv_home_author = helper.getView(R.id.tv_home_author);      //作者
                TextView tv_home_scan = helper.getView(R.id.tv_home_scan);          //浏览量
                TextView tv_home_time = helper.getView(R.id.tv_home_time);          //时间
                ImageView iv_home_icon = helper.getView(R.id.iv_home_icon);         //资讯标签
                TextView tv_home_info = helper.getView(R.id.tv_home_info);          //资讯描述

                LinearLayout lin_one = helper.getView(R.id.lin_one);
                JzvdStd jz_video = helper.getView(R.id.jz_video);           //视频
                ImageView iv_one = helper.getView(R.id.iv_one);             //图片1
                ImageView iv_two = helper.getView(R.id.iv_two);             //图片2
                ImageView iv_three = helper.getView(R.id.iv_three);         //图片3
                ImageView iv_pic = helper.getView(R.id.iv_pic);             //仅一张图片

                // The selected flag lives on the item, so a title that was tapped stays selected
                // when its row is bound again.
                tv_home_title.setSelected(item.isSelect);

                tv_home_title.setText(item.getNewsName());

                // Reset to black first because rows are recycled; without this a row reused from a
                // viewed item would keep its gray title.
                tv_home_title.setTextColor(getResources().getColor(R.color.black));

                if (!UIUtils.isEmpty(item.isView())) {
                    if (item.isView()) {
                        tv_home_title.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tv_home_title.setTextColor(getResources().getColor(R.color.black));
                    }
                }

                tv_home_author.setText(item.getInfoSource());
                tv_home_scan.setText(item.getViewNums() + "");
                tv_home_time.setText(item.getReleaseTime());
                tv_home_info.setText(item.getRemark());

                // A newsType containing "z", such as "z" or "az", shows the label marked 置顶 in
                // place of the time; a missing type or one without "z" shows the time.
                if (!UIUtils.isEmpty(item.getNewsType())) {
                    if (item.getNewsType().indexOf("z") < 0) {
                        tv_news_zd.setVisibility(View.GONE);
                        tv_home_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_news_zd.setVisibility(View.VISIBLE);
                        tv_home_time.setVisibility(View.GONE);
                    }
                } else {
                    tv_news_zd.setVisibility(View.GONE);
                    tv_home_time.setVisibility(View.VISIBLE);
                }

                // Both start hidden on each bind so a recycled row never keeps the media block or
                // tag of its previous item; the branches below show them again as needed.
                lin_one.setVisibility(View.GONE);
                iv_home_icon.setVisibility(View.GONE);

                // A video URL takes precedence over images: the player is shown with all four
                // image views hidden, and newsImg serves only as its poster.
                if (!TextUtils.isEmpty(item.getVideoUrl())) {
                    lin_one.setVisibility(View.VISIBLE);
                    jz_video.setVisibility(View.VISIBLE);
                    iv_pic.setVisibility(View.GONE);
                    iv_one.setVisibility(View.GONE);
                    iv_two.setVisibility(View.GONE);
                    iv_three.setVisibility(View.GONE);
                    jz_video.setUp(item.getVideoUrl(), "");
                    // An empty image path is passed as null because Picasso rejects an empty path;
                    // with null the placeholder is shown.
                    Picasso.with(getActivity())
                            .load(TextUtils.isEmpty(item.getNewsImg()) ? null : item.getNewsImg())
                            .placeholder(R.mipmap.img_new_default)
                            .fit()
                            .into(jz_video.posterImageView);
                } else {
                    jz_video.setVisibility(View.GONE);
                    // Without a video the media block appears only when there is an image;
                    // ImageUtils.setImgShow gets the count and display mode together with every
                    // image view and the tag icon.
                    if (!UIUtils.isEmpty(item.getNewsImg())) {
                        lin_one.setVisibility(View.VISIBLE);
                        ImageUtils.setImgShow(getActivity(),
                                item.getNewsImg(),
                                item.getImgcount(),
                                item.getDisplayMode(),
                                iv_pic,
                                iv_one,
                                iv_two,
                                iv_three,
                                iv_home_icon
                        );
                    }
                }
            }
        };
        // Replays the fade-in animation each time a row comes into view, not only on its first
        // appearance.
        homeAdapter.isFirstOnly(false);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        rvList.setHasFixedSize(true);
        WrapContentLinearLayoutManager wcllLayoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false);
        wcllLayoutManager.setSmoothScrollbarEnabled(true);
        wcllLayoutManager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(wcllLayoutManager);
        //添加分割线
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rvList.setAdapter(homeAdapter);

        //添加点击事件
        homeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The title is marked selected both on the bean and on the tapped view, so it stays
            // selected after rebinding.
            InfoDataBean bean = (InfoDataBean) adapter.getData().get(position);
            TextView tv_home_title = view.findViewById(R.id.tv_home_title);
            bean.setSelect(true);
            tv_home_title.setSelected(bean.isSelect());
            if (!UIUtils.isEmpty(bean)) {
                // resultType "2" opens ZCFGInfomationDelActivity with the id, the like count as a
                // string and the tab name, then returns; every other item, including one with no
                // resultType, opens InfomationDelActivity with the tab name and news id.
                if (!UIUtils.isEmpty(bean.getResultType())) {
                    if (bean.getResultType().equals("2")) {
                        Intent zcfg_intent = new Intent(getActivity(), ZCFGInfomationDelActivity.class);
                        zcfg_intent.putExtra("zcfg_id", bean.getNewsId());
                        zcfg_intent.putExtra("zcfg_dz", bean.getLikeNums() + "");
                        zcfg_intent.putExtra("type", tabName);
                        startActivity(zcfg_intent);
                        return;
                    }
                }
            }
            Intent intent = new Intent(getActivity(), InfomationDelActivity.class);
            intent.putExtra("type", tabName);
            intent.putExtra("news_id", bean.getNewsId());
            startActivity(intent);
        });

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll of more than 50 pixels in one event shows the button;
                // this listener never hides it again.
                if (dy > 50) {//向下滚动
                    fab_home_top.setVisibility(View.VISIBLE);
                }
            }
        });

        fab_home_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvList.smoothScrollToPosition(0);
            }
        });
    }


    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the adapter at once, so the old rows
                // disappear before the new page arrives; finishRefresh is called right after the
                // request is issued, not when notifyView receives the result.
                refreshLayout.resetNoMoreData();

                pageNo = 1;
                if (!UIUtils.isEmpty(homeAdapter)) {
                    homeAdapter.getData().clear();
                    homeAdapter.notifyDataSetChanged();
                }
                if (!TextUtils.isEmpty(tabName) && TextUtils.equals("最新推荐", tabName)) {
                    yuShangPresenterImp.getTui(menuId, pageNo);
                } else {
                    yuShangPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                }
                refreshLayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Fetches another page only while the shown rows are fewer than the total: with 20
                // rows and a total of 45, pageNo goes from 1 to 2 and isLoadMore is set so
                // notifyView appends. With 45 rows, or before any response has arrived, the footer
                // switches to no more data.
                int size = homeAdapter.getData().size();
                if (!UIUtils.isEmpty(newsList)) {
                    if (size < newsList.getTotal()) {
                        isLoadMore = true;
                        pageNo++;
                        if (!TextUtils.isEmpty(tabName) && TextUtils.equals("最新推荐", tabName)) {
                            yuShangPresenterImp.getTui(menuId, pageNo);
                        } else {
                            yuShangPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                        }
                        refreshlayout.finishLoadmore();
                    } else {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }

            }
        });
    }

    /**
     * 加载列表
     *
     * @param newsList
     */
    public void notifyView(NewsList newsList) {
        // The pager is set to success even when the page is empty.
        setState(LoadingPager.LoadResult.success);
        this.newsList = newsList;
        List<InfoDataBean> data = newsList.getData();

        // An empty page installs the empty layout but leaves the existing rows and isLoadMore as
        // they were.
        if (UIUtils.isEmpty(data)) {
            if (homeAdapter != null) {
                homeAdapter.setHeaderAndEmpty(true);
                homeAdapter.setEmptyView(getEmptyView(R.layout.home_hot_empty));
            }
        } else {
            if (homeAdapter != null) {

                // A load-more response is appended after the flag is cleared; any other response,
                // from the first load or a refresh, replaces the current rows.
                if (isLoadMore) {
                    isLoadMore = false;
                } else {
                    if (!UIUtils.isEmpty(homeAdapter)) {
                        homeAdapter.getData().clear();
                    }
                }

                homeAdapter.addData(data);

                homeAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Called when a request fails; switches the pager to its error state and leaves the list as it
     * is.
     */
    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int id) {
        // The list's parent supplies only the layout parameters; false keeps the view unattached
        // so the adapter can place it as the empty view.
        return getLayoutInflater().inflate(id, (ViewGroup) rvList.getParent(), false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every player, so a video in a row does not keep playing while the
        // fragment is paused.
        Jzvd.releaseAllVideos();
    }
}
