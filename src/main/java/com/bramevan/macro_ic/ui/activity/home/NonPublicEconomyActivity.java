/*
 * Shows a paged news list under three radio tabs, each tab mapped to a menu id and a title, and
 * opens a detail screen when an item is tapped. Every request goes through the presenter's
 * loadMenuList with the shared menuId, pageNo and pageSize, and each loaded page comes back
 * through the public notifyView, which replaces or appends rows, or through onErrorView.
 * Pull-to-refresh and a tab switch both reset pageNo to 1. Load-more first compares the rows shown
 * with the last response's total, then sets isLoadMore so that the next notifyView appends rather
 * than replaces. The presenter must be created in initPresenter before loadData or any listener
 * runs.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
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
import com.bramevan.macro_ic.presenter.home.NewsPubEcoPresenterImp;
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

public class NonPublicEconomyActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tool_bar_iv)
    ImageView toolBarleft;
    @BindView(R.id.tool_bar_title_right_iv)
    ImageView toolBarRight;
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
     * One-based page index. Refresh and tab changes set it back to 1, and only load-more raises
     * it, just before it asks for the next page.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Holds the most recent page response, whose total the load-more check reads; while it is
     * null, load-more reports no more data.
     */
    private NewsList newsList;//新闻整体列表

    private NewsPubEcoPresenterImp newsCommonPresenterImp;

    private BaseQuickAdapter<InfoDataBean, BaseViewHolder> homeAdapter;

    /**
     * Starts at the first tab's id, the same value onCheckedChanged gives for rb_shjs, so the
     * first loadData fetches that tab.
     */
    private String menuId = "71";

    /**
     * Set just before a load-more request so that notifyView appends the page; notifyView and a
     * tab change clear it again.
     */
    private boolean isLoadMore = false;
    private boolean isrefresh = false;
    /**
     * The checked tab's title (the first tab's at start), passed as the "type" extra when an item
     * opens.
     */
    private String titleName = "商会建设";

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // loadData, the refresh and load-more listeners and the tab handler all call through this
        // field.
        newsCommonPresenterImp = new NewsPubEcoPresenterImp(this);
    }

    @Override
    protected void loadData() {
        newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_tab_public;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // Both the back icon and the scroll-to-top button route to onClick below, which switches
        // on the view id.
        toolBarleft.setOnClickListener(this);
        fab_home_top.setOnClickListener(this);
        toolBarTitle.setText("非公经济");
        //初始化RecyclerView
        initRecycler();
        //设置监听
        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.fab_home_top:
                rvList.smoothScrollToPosition(0);
                break;
        }
    }

    private void initRecycler() {
        homeAdapter = new BaseQuickAdapter<InfoDataBean, BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean item) {
                TextView tvNewsZd = helper.getView(R.id.tv_news_zd);
                TextView tv_title = helper.getView(R.id.tv_home_title);
                TextView tv_author = helper.getView(R.id.tv_home_author);
                TextView tv_scan = helper.getView(R.id.tv_home_scan);
                TextView tv_updateTime = helper.getView(R.id.tv_home_time);
                ImageView iv_author_icon = helper.getView(R.id.iv_home_icon);
                TextView tv_info = helper.getView(R.id.tv_home_info);
                JzvdStd jzVideo = helper.getView(R.id.jz_video);
                ImageView iv_one = helper.getView(R.id.iv_one);
                ImageView iv_two = helper.getView(R.id.iv_two);
                ImageView iv_three = helper.getView(R.id.iv_three);
                ImageView iv_pic = helper.getView(R.id.iv_pic);
                // Restores the selected state that a click stored in the bean, so a tapped title
                // stays selected after its row is rebound.
                tv_title.setSelected(item.isSelect);
                tv_title.setText(item.getNewsName());
               // Black is set first because rows are recycled; isView true turns the title gray,
               // and when UIUtils treats isView as empty the black stays.
               tv_title.setTextColor(getResources().getColor(R.color.black));
                if (!UIUtils.isEmpty(item.isView())) {
                    if (item.isView()) {
                        tv_title.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tv_title.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                tv_author.setText(item.getInfoSource());
                tv_scan.setText(item.getViewNums() + "");
                tv_updateTime.setText(item.getReleaseTime());
                tv_info.setText(item.getRemark());


                // Any "z" in the news type shows the tvNewsZd label in place of the release time.
                // For example "az" gives index 1 and shows the label, while "b" gives -1 and shows
                // the time; an empty type also shows the time.
                if (!UIUtils.isEmpty(item.getNewsType())) {
                    int ii = item.getNewsType().indexOf("z");
                    if (ii < 0) {
                        tvNewsZd.setVisibility(View.GONE);
                        tv_updateTime.setVisibility(View.VISIBLE);
                    } else {
                        tvNewsZd.setVisibility(View.VISIBLE);
                        tv_updateTime.setVisibility(View.GONE);
                    }
                } else {
                    tvNewsZd.setVisibility(View.GONE);
                    tv_updateTime.setVisibility(View.VISIBLE);
                }


                // The video is hidden and the image slots are reset with a null image and zero
                // counts, so a recycled row keeps no media from its previous item before the
                // branches below run.
                jzVideo.setVisibility(View.GONE);
                ImageUtils.setImgShow(NonPublicEconomyActivity.this, null, 0, 0, iv_pic, iv_one, iv_two, iv_three, iv_author_icon);
                // A video URL takes priority over images. An empty newsImg is passed to Picasso as
                // null, so the poster shows only the placeholder.
                if (!TextUtils.isEmpty(item.getVideoUrl())) {//最后处理新闻带有视频的方式
                    jzVideo.setVisibility(View.VISIBLE);
                    jzVideo.setUp(item.getVideoUrl(), "");//视频地址url
                    Picasso.with(NonPublicEconomyActivity.this).load(TextUtils.isEmpty(item.getNewsImg()) ? null : item.getNewsImg()).placeholder(R.mipmap.img_new_default).fit().into(jzVideo.posterImageView);//视频缩略图
                } else if (!UIUtils.isEmpty(item.getNewsImg())) {

                    // Reached only when there is no video and an image is present; ImageUtils
                    // picks the layout from imgcount and displayMode.
                    ImageUtils.setImgShow(NonPublicEconomyActivity.this, item.getNewsImg(), item.getImgcount(), item.getDisplayMode(), iv_pic, iv_one, iv_two, iv_three, iv_author_icon);

                }
            }

        };
        // The alpha animation plays every time a row comes into view, not only the first time.
        homeAdapter.isFirstOnly(false);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setHasFixedSize(true);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);//此处 this不是getActivity()
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        rvList.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marking the bean and the visible title at once updates this row straight away,
                // and the flag survives later rebinds through convert.
                InfoDataBean bean = (InfoDataBean) adapter.getData().get(position);
                TextView tv_title = view.findViewById(R.id.tv_home_title);
                bean.setSelect(true);
                tv_title.setSelected(bean.isSelect());
                // A resultType of "2" opens ZCFGInfomationDelActivity with the news id and the
                // like count as a string. Any other or missing type opens InfomationDelActivity
                // with the current tab title as "type".
                if (!UIUtils.isEmpty(bean) && !UIUtils.isEmpty(bean.getResultType()) && bean.getResultType().equals("2")) {
                    Intent intent = new Intent(NonPublicEconomyActivity.this, ZCFGInfomationDelActivity.class);
                    intent.putExtra("zcfg_id", bean.getNewsId());
                    intent.putExtra("zcfg_dz", bean.getLikeNums() + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NonPublicEconomyActivity.this, InfomationDelActivity.class);
                    intent.putExtra("type", titleName);
                    intent.putExtra("news_id", bean.getNewsId());
                    startActivity(intent);
                }
            }
        });

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the scroll-to-top button when one scroll step moves down more than 50
                // pixels; nothing in this listener hides it.
                if (dy > 50) {
                    fab_home_top.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //设置监听
    private void initListener() {
        mRadio.setOnCheckedChangeListener(NonPublicEconomyActivity.this);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data flag, goes back to page 1 and empties the list before
                // asking for the current tab again. finishRefresh runs right after the request is
                // issued, not when notifyView receives the page.
                refreshLayout.resetNoMoreData();
                pageNo=1;
                if (!UIUtils.isEmpty(homeAdapter)) {//清除原有数据
                    homeAdapter.getData().clear();
                    homeAdapter.notifyDataSetChanged();
                }
                newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                refreshLayout.finishRefresh();
            }
        });

        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Rows shown are compared with the server total. For example, with pageSize 10 and
                // a total of 25, 20 rows ask for page 3, but once 30 rows are shown (30 >= 25)
                // loading stops.
                int dateCount = homeAdapter.getData().size();
                if (!UIUtils.isEmpty(newsList)) {
                    if (dateCount >= newsList.getTotal()) {

                        refreshLayout.finishLoadmoreWithNoMoreData();
                    } else {

                        isLoadMore = true;
                        pageNo++;
                        newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);

                        refreshLayout.finishLoadmore();
                    }
                } else {

                    // No response has arrived yet, so there is no total to page against.
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * 刷新数据页面
     */
    public void notifyView(NewsList news) {
        // An empty page shows the empty view, dropping the previous tab's items unless it came from
        // load-more. A non-empty page is appended after load-more and replaces the list otherwise.
        setState(LoadingPager.LoadResult.success);
        // Stored before any other work so that the next load-more check uses this response's
        // total.
        newsList = news;

        List<InfoDataBean> homeFragmentNews = news.getData();
        if (UIUtils.isEmpty(homeFragmentNews)) {
            if (homeAdapter != null) {
                if (!isLoadMore) {
                    homeAdapter.getData().clear();
                }
                isLoadMore = false;
                // Lets headers stay visible together with the empty layout.
                homeAdapter.setHeaderAndEmpty(true);
                homeAdapter.setEmptyView(getEmptyView(R.layout.home_hot_empty));
            }
        } else {

            if (homeAdapter != null) {
                if (isLoadMore) {
                    isLoadMore = false;
                } else {
                    if (!UIUtils.isEmpty(homeAdapter)) {//清除原有数据
                        homeAdapter.getData().clear();
                    }
                }
                homeAdapter.addData(homeFragmentNews);
                // The rows are then redrawn in full, because the list may have been cleared just
                // before this append.
                homeAdapter.loadMoreComplete();
                homeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 出现数据错误
     */
    public void onErrorView() {
        // Only the pager state changes; rows already in the adapter are left as they are.
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int layoutId) {
        // The list's parent is passed for layout params, but the view is not attached, so the
        // adapter can place it as the empty view.
        return getLayoutInflater().inflate(layoutId, (ViewGroup) rvList.getParent(), false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A tab change always leads to a fresh first page, so the append flag and the no-more-data
        // state are reset. The old rows stay until notifyView replaces them.
        isLoadMore = false;
        mRefresh.resetNoMoreData();
        // Each known tab sets its menu id and title and requests page 1. Any other checked id
        // changes nothing and sends no request.
        switch (checkedId) {
            case R.id.rb_shjs://商会建设
                menuId = "71";
                titleName = "商会建设";
                pageNo = 1;
                newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);

                break;
            case R.id.rb_qifc://企风采
                menuId = "106";
                titleName = "企业风采";
                pageNo = 1;
                newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                break;
            case R.id.rb_djgz://党建工作
                menuId = "19";
                titleName = "党建工作";
                pageNo = 1;
                newsCommonPresenterImp.loadMenuList(menuId, pageNo, pageSize);
                break;
        }
    }
}
