/*
 * Lists the news items under one menu entry picked on the search screen. loadData reads that entry
 * from the intent extra NEWSMENUID and asks the presenter for page 1. The presenter answers
 * through notifyView, which appends the rows, or through onErrorView. Refresh clears the list and
 * reloads page 1, and load-more asks for the next page while fewer rows than newsList's total are
 * shown. Tapping a row opens InfomationDelActivity for that item's news id.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.content.res.AssetManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.bean.SearchInfoList;
import com.bramevan.macro_ic.presenter.home.SearchListPresenterinterImp;
import com.bramevan.macro_ic.utils.ImageUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.utils.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SearchListActivity extends BaseActivity {

    /**
     * The intent extra key SearchActivity uses to pass the chosen menu bean.
     */
    public static final String NEWSMENUID = "NEWSMENUID";
    ImageView barLeft;
    TextView barTitle;
    SmartRefreshLayout mRefresh;
    RecyclerView rvList;

    private SearchInfoList.Search.DataBean menu;
    private BaseQuickAdapter<InfoDataBean, BaseViewHolder> shareAdapter;
    /**
     * The last page received. Its total limits load-more. It stays null until the first response,
     * so until then load-more ends with no more data.
     */
    private NewsList newsList;
    private int pageNo = 1;
    private int pageSize = 10;
    private AssetManager mgr;
    private SearchListPresenterinterImp imp;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        imp = new SearchListPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        try {
            mgr = getAssets();
            menu = getIntent().getParcelableExtra(NEWSMENUID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requests page 1 of this menu's items. The response arrives in notifyView or onErrorView.
        imp.loadMenuList(menu.getId(), pageNo, pageSize);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTitle();
        initRecycler();
        initListener();
    }

    private void initTitle() {
        barLeft.setOnClickListener(this);
        // Uses the menu bean read in loadData, so that must already have run.
        barTitle.setText(menu.getName());
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.resetNoMoreData();
                pageNo = 1;
                // Rows are cleared before the reload so page 1 replaces them, and the spinner
                // stops at once rather than on response.
                shareAdapter.getData().clear();
                shareAdapter.notifyDataSetChanged();
                imp.loadMenuList(menu.getId(), pageNo, pageSize);
                refreshLayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example with total 25 and pageSize 10: c=10 asks for page 2, c=20 asks for page
                // 3, and c=25 ends with no more data.
                int c = shareAdapter.getData().size();
                if (!UIUtils.isEmpty(newsList)) {
                    if (c < newsList.getTotal()) {
                        pageNo++;
                        imp.loadMenuList(menu.getId(), pageNo, pageSize);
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
        // Reuses the home list's item layout, with title, source, view count, time and image
        // slots.
        this.shareAdapter = new BaseQuickAdapter<InfoDataBean, BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean item) {
                TextView tvTitle = helper.getView(R.id.tv_home_title);//标题
                TextView tvAuthor = helper.getView(R.id.tv_home_author);//作者
                TextView tvScan = helper.getView(R.id.tv_home_scan);//阅读
                TextView tvTime = helper.getView(R.id.tv_home_time);//时间
                ImageView tvIcon = helper.getView(R.id.iv_home_icon);//模式

                ImageView one = helper.getView(R.id.iv_one);
                ImageView two = helper.getView(R.id.iv_two);
                ImageView three = helper.getView(R.id.iv_three);
                ImageView img = helper.getView(R.id.iv_pic);
                tvTitle.setText(item.getNewsName());
                tvAuthor.setText(item.getInfoSource());
                // Adding "" makes a String, so setText shows the count as text.
                tvScan.setText(item.getViewNums() + "");
                tvTime.setText(item.getReleaseTime());
                // Without an image value, ImageUtils hides every image view.
                if (!UIUtils.isEmpty(item.getNewsImg())) {
                    ImageUtils.setImgShow(SearchListActivity.this, item.getNewsImg(), item.getImgcount(), item.getDisplayMode(), img, one, two, three, tvIcon);
                } else {
                    ImageUtils.setImgShow(SearchListActivity.this, null, 0, 0, img, one, two, three, tvIcon);
                }
            }
        };
        this.shareAdapter.isFirstOnly(false);
        this.shareAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setHasFixedSize(true);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(shareAdapter);
        //点击事件
        this.shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfoDataBean bean = (InfoDataBean) adapter.getData().get(position);
                Intent i = new Intent(SearchListActivity.this, InfomationDelActivity.class);
                // Passes the tapped item's news id under the key news_id.
                i.putExtra("news_id", bean.getNewsId());
                startActivity(i);
            }
        });
    }

    public void notifyView(NewsList newsList) {
        // Any response, even an empty page, moves the loading pager to success.
        setState(LoadingPager.LoadResult.success);
        this.newsList = newsList;
        List<InfoDataBean> list = newsList.getData();
        // An empty page keeps any earlier rows and sets the empty view.
        if (UIUtils.isEmpty(list)) {
            if (shareAdapter != null)
                shareAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
        } else {
            shareAdapter.addData(list);
            shareAdapter.loadMoreComplete();
        }
    }

    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int layout) {
        return this.getLayoutInflater().inflate(layout, (ViewGroup) rvList.getParent(), false);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_notice;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The toolbar back icon, given this listener in initTitle, closes the screen.
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }
}
