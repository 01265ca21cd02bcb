/*
 * Shows the notice list in two steps. loadData asks the presenter for the menu keyed
 * "noticeBulletin", and initTabLayout then takes the first menu entry's name and id and requests
 * its first page. notifyView appends each page it receives, and load-more requests the next page
 * with the stored menuId and pageNo. Refresh clears the list, resets pageNo and starts again from
 * the menu lookup.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.presenter.home.NoticeActivityPresenterinterImp;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NoticeActivity extends BaseActivity {
    @BindView(R.id.tool_bar_iv)
    ImageView barLeft;
    @BindView(R.id.tool_bar_tv_title)
    TextView barTitle;
    @BindView(R.id.sr_notice_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_notice_list)
    RecyclerView rvList;

    /**
     * One-based page index; refresh sets it back to 1 and load-more raises it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private NoticeActivityPresenterinterImp presenter;
    private NewsList newsList;//新闻整体列表
    /**
     * Null until initTabLayout stores the first menu entry's id; load-more sends it as is.
     */
    private String menuId;
    private BaseQuickAdapter<InfoDataBean, BaseViewHolder> noticeAdapter;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_notice;
    }

    @Override
    protected void loadData() {
        presenter.loadMenu("noticeBulletin");//通知公告标识
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new NoticeActivityPresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTitle();//初始化headerView
        initRecycler();//加载RecyclerView
        initListener();//设置刷新加载监听
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.resetNoMoreData();
                pageNo = 1;
                // The list is cleared here because notifyView always appends.
                noticeAdapter.getData().clear();
                noticeAdapter.notifyDataSetChanged();
                // Refresh goes back through the menu lookup, so initTabLayout asks for page 1 with
                // the pageNo reset above.
                presenter.loadMenu("noticeBulletin");
                refreshLayout.finishRefresh();
            }
        });

        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // The same total check as a count: with pageSize 10 and a total of 15, 10 rows ask
                // for page 2, and 20 rows stop loading.
                int dateCount = noticeAdapter.getData().size();
                if (!UIUtils.isEmpty(newsList)) {
                    if (dateCount >= newsList.getTotal()) {

                        refreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        pageNo++;
                        presenter.loadMenuList(menuId, pageNo, pageSize);
                        refreshLayout.finishLoadmore();
                    }
                } else {

                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        });
    }

    private void initRecycler() {
        noticeAdapter = new BaseQuickAdapter<InfoDataBean, BaseViewHolder>(R.layout.notice_item) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean item) {
                TextView notice_content = helper.getView(R.id.notice_content);
                TextView notice_author = helper.getView(R.id.notice_author);
                TextView notice_time = helper.getView(R.id.notice_time);

                notice_content.setText(item.getNewsName());
                notice_author.setText(item.getInfoSource());
                notice_time.setText(item.getReleaseTime());

                // An unread notice (isView false) gets the red marker at its start edge; a read
                // one has the drawable cleared, which a recycled row needs.
                if (item.isView()) {
                    notice_content.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

                } else {
                    notice_content.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.img_message_red, 0, 0, 0);
                }
            }
        };
        noticeAdapter.isFirstOnly(false);
        noticeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setHasFixedSize(true);

        //纵向滑动
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        rvList.setAdapter(noticeAdapter);
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Every notice opens the same detail screen with the fixed type "通知公告".
                InfoDataBean bean = (InfoDataBean) adapter.getData().get(position);
                Intent intent = new Intent(NoticeActivity.this, InfomationDelActivity.class);
                intent.putExtra("type", "通知公告");
                intent.putExtra("news_id", bean.getNewsId());
                startActivity(intent);
            }
        });
    }

    //初始化headerView
    private void initTitle() {
        // A click on the back icon is handled by onClick, which finishes the activity.
        barLeft.setOnClickListener(this);
        barTitle.setText("通知公告");
    }

    public void initTabLayout(List<TabMenuList.MenuTab> tabMenuLists) {
        setState(LoadingPager.LoadResult.success);
        // An empty menu list sends no list request and leaves the list empty. Only the first entry
        // is used, and the title stays "通知公告" when its name is empty.
        if (!UIUtils.isEmpty(tabMenuLists)) {
            String menuName = tabMenuLists.get(0).getMenuName();
            if (!UIUtils.isEmpty(menuName)) {
                barTitle.setText(menuName);
            }
            menuId = tabMenuLists.get(0).getMenuId();
            presenter.loadMenuList(menuId, pageNo, pageSize);
        }
    }

    //刷新RecyclerView
    public void notifyView(NewsList news) {
        setState(LoadingPager.LoadResult.success);
        newsList = news;

        List<InfoDataBean> homeFragmentNews = news.getData();
        if (UIUtils.isEmpty(homeFragmentNews)) {
            // An empty page shows the empty layout but keeps rows that are already loaded; a
            // non-empty page is always appended.
            if (noticeAdapter != null) {
                noticeAdapter.setHeaderAndEmpty(true);
                noticeAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        } else {
            noticeAdapter.addData(homeFragmentNews);
            noticeAdapter.loadMoreComplete();
        }
    }

    //错误页面显示
    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int layoutId) {
        // Inflated against the list's parent for layout params, but not attached.
        return getLayoutInflater().inflate(layoutId, (ViewGroup) rvList.getParent(), false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }
}
