/*
 * Shows a paged, pull-to-refresh news list under three radio tabs, each tab mapped to a menu id
 * that is sent with a page number and page size to NewsPubPresenterImp.loadMenuList. Results
 * arrive through notifyView, which either replaces the adapter's items or appends to them
 * depending on isLoadMore, while onErrorView switches the page to its error state. menuId, pageNo
 * and isLoadMore are shared by the tab listener, the refresh and load-more listeners and
 * notifyView, so each request path sets them before calling loadMenuList. Tapping an item opens
 * one of two detail screens, chosen by the item's result type.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.presenter.home.NewsPubPresenterImp;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.utils.ImageUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.utils.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NonPublicActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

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

    @BindView(R.id.rb_shjs)
    RadioButton rbSh;

    @BindView(R.id.rb_djgz)
    RadioButton rbDj;

    @BindView(R.id.rb_qifc)
    RadioButton rbQifc;

    /**
     * pageNo counts from 1, and pageSize is sent unchanged with every request.
     */
    private int pageNo = 1,pageSize = 10;
    /**
     * "62" and its title match the first tab, so the first loadData fills that tab. titleName
     * follows the checked tab.
     */
    private String menuId = "62",titleName = "理想信念教育";
    /**
     * isLoadMore is set true only by the load-more listener; notifyView reads it to append instead
     * of replace, and clears it once a non-empty page has been added.
     */
    private boolean isLoadMore=false,isrefresh = false;
    private NewsPubPresenterImp newsCommonPresenterImp;
    /**
     * Last page result passed to notifyView; the load-more listener compares its total with the
     * adapter's item count, and while it is null no further page is requested.
     */
    private NewsList newsList;

    private BaseQuickAdapter<InfoDataBean, BaseViewHolder> homeAdapter;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Every request in this class goes through this presenter, so it has to exist before
        // loadData or any listener runs.
        newsCommonPresenterImp = new NewsPubPresenterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        // Requests page pageNo of the current menuId, which at first is page 1 of the first tab.
        newsCommonPresenterImp.loadMenuList(menuId,pageNo,pageSize);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_tab_public;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();

        toolBarleft.setOnClickListener(this);
        fab_home_top.setOnClickListener(this);
        toolBarTitle.setText("非公人士");
        rbSh.setText("理想信念教育");
        rbDj.setText("年轻一代培养");
        rbQifc.setText("人物风采");
        initRecycler();
        initListener();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.fab_home_top:
                rvList.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Builds the list adapter and its row binding, then attaches the layout manager, divider,
     * click handler and scroll listener to rvList.
     */
    private void initRecycler() {
        (homeAdapter = new BaseQuickAdapter<InfoDataBean,BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean item) {
                TextView tvNewsZd = helper.getView(R.id.tv_news_zd);
                TextView tvHomeTitle = helper.getView(R.id.tv_home_title);
                TextView tvHomeAuthor = helper.getView(R.id.tv_home_author);
                TextView tvHomeScan = helper.getView(R.id.tv_home_scan);
                TextView tvHomeTime = helper.getView(R.id.tv_home_time);
                ImageView ivHomeIcon = helper.getView(R.id.iv_home_icon);
                TextView tvHomeInfo = helper.getView(R.id.tv_home_info);
                ImageView ivOne = helper.getView(R.id.iv_one);
                ImageView ivTwo = helper.getView(R.id.iv_two);
                ImageView ivThree = helper.getView(R.id.iv_three);

                ImageView ivPic = helper.getView(R.id.iv_pic);
                // The selected state comes from the item, so a title tapped earlier stays selected
                // when its row is bound again.
                tvHomeTitle.setSelected(item.isSelect);
                tvHomeTitle.setText(item.getNewsName());
                // Black is set first so a reused row never keeps the gray of a viewed item; only
                // an isView value of true turns the title gray.
                tvHomeTitle.setTextColor(getResources().getColor(R.color.black));
                if (!UIUtils.isEmpty(item.isView())) {
                    if (item.isView()){
                        tvHomeTitle.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tvHomeTitle.setTextColor(getResources().getColor(R.color.black));
                    }
                }

                tvHomeAuthor.setText(item.getInfoSource());
                tvHomeScan.setText(""+ item.getViewNums());
                tvHomeTime.setText(item.getReleaseTime());
                tvHomeInfo.setText(item.getRemark());

                // A news type containing "z" shows the tv_news_zd label in place of the release
                // time; for example "z1" shows the label, while "a1" or an empty type shows the
                // time.
                if(!UIUtils.isEmpty(item.getNewsType())){
                    if (item.getNewsType().indexOf("z")<0){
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

                // With an image value, the count and display mode go to ImageUtils.setImgShow
                // together with all five image views; without one it gets null and zeros, so rows
                // with no image still pass through the same call.
                if (!UIUtils.isEmpty(item.getNewsImg())) {
                    ImageUtils.setImgShow(NonPublicActivity.this, item.getNewsImg(), item.getImgcount(),item.getDisplayMode(), ivPic, ivOne, ivTwo, ivThree, ivHomeIcon);
                } else {
                    ImageUtils.setImgShow(NonPublicActivity.this, null, 0, 0, ivPic, ivOne, ivTwo, ivThree, ivHomeIcon);
                }
            }
        }).isFirstOnly(false);
        homeAdapter.openLoadAnimation(1);
        rvList.setHasFixedSize(true);
        WrapContentLinearLayoutManager manager=new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped item selected both in its data, so later binds keep the state,
                // and on the visible title view.
                InfoDataBean head = (InfoDataBean) adapter.getData().get(position);
                TextView tvHomeTitle = (TextView) view.findViewById(R.id.tv_home_title);
                head.setSelect(true);
                tvHomeTitle.setSelected(head.isSelect());

                // Items whose result type is "2" open ZCFGInfomationDelActivity with the news id
                // and the like count as a string; every other item, including one with no result
                // type, opens InfomationDelActivity with the current tab title and the news id.
                if (!UIUtils.isEmpty(head)&&!UIUtils.isEmpty(head.getResultType())&&head.getResultType().equals("2")){
                    Intent intent = new Intent(NonPublicActivity.this, ZCFGInfomationDelActivity.class);
                    intent.putExtra("zcfg_id",head.getNewsId());
                    intent.putExtra("zcfg_dz",head.getLikeNums() + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NonPublicActivity.this, InfomationDelActivity.class);
                    intent.putExtra("type",titleName);
                    intent.putExtra("news_id",head.getNewsId());
                    startActivity(intent);
                }

            }
        });

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the back-to-top button when a single scroll step moves more than 50 pixels
                // down; this listener never hides it again.
                if (dy > 50) {
                    fab_home_top.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initListener() {
        mRadio.setOnCheckedChangeListener(this);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1: the no-more-data state is reset and the current
                // items are cleared before page 1 is requested, and the refresh indicator is
                // finished right after the request call.
                refreshlayout.resetNoMoreData();
                pageNo = 1;
                if (!UIUtils.isEmpty(homeAdapter)){
                    homeAdapter.getData().clear();
                    homeAdapter.notifyDataSetChanged();
                }
                newsCommonPresenterImp.loadMenuList(menuId,pageNo,pageSize);
                refreshlayout.finishRefresh();
            }
        });

        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // More pages exist while fewer items are shown than the reported total; for
                // example, with a total of 25 and 20 shown, pageNo goes from 2 to 3 and a page of
                // 10 is requested, whereas with 25 shown paging ends with no more data.
                int size = homeAdapter.getData().size();
                if (!UIUtils.isEmpty(newsList)){
                    if(size < newsList.getTotal()){
                        isLoadMore = true;
                        pageNo++;
                        newsCommonPresenterImp.loadMenuList(menuId,pageNo,pageSize);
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

    public void notifyView(NewsList newsLists){
        // An empty page shows the empty view; a tab without items drops the previous tab's items.
        setState(LoadingPager.LoadResult.success);
        // Stored so that the load-more listener can read the total.
        this.newsList = newsLists;
        List<InfoDataBean> data = newsList.getData();
        if (UIUtils.isEmpty(data)){
            if (homeAdapter != null) {
                if (!isLoadMore) {
                    homeAdapter.getData().clear();
                }
                homeAdapter.setHeaderAndEmpty(true);
                homeAdapter.setEmptyView(getEmptyView(R.layout.home_hot_empty));
            }
        } else {
            if (homeAdapter != null) {
                //判断是否为加载更多的数据，获取最新的数据进行填充到集合中
                if (isLoadMore) {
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

    public void onErrorView(){
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int layout) {
        // Inflated against the list's parent to get its layout params but not attached, so the
        // adapter can add it as the empty view.
        View mRemindView = getLayoutInflater().inflate(layout, (ViewGroup) rvList.getParent(), false);
        return mRemindView;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Switching tabs restarts at page 1. isLoadMore is cleared, so the reply replaces the
        // previous tab's items, and any no-more-data state is dropped so the new tab can page.
        isLoadMore = false;
        mRefresh.resetNoMoreData();
        // Each case passes loadMenuList the same literal id it stores in menuId; a checked id
        // outside the three tabs changes nothing beyond the flag resets above.
        switch (i) {
            case R.id.rb_shjs:
                menuId = "62";
                titleName = "理想信念教育";
                pageNo=1;
                newsCommonPresenterImp.loadMenuList("62",1,pageSize);
                break;
            case R.id.rb_djgz:
                menuId = "63";
                titleName = "年轻一代培养";
                pageNo=1;
                newsCommonPresenterImp.loadMenuList("63",1,pageSize);
                break;
            case R.id.rb_qifc:
                menuId = "105";
                titleName = "人物风采";
                pageNo=1;
                newsCommonPresenterImp.loadMenuList("105",1,pageSize);
                break;
        }
    }
}
