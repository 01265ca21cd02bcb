/*
 * Shows a paged, pull-to-refresh list of news items and opens a detail screen when a row is
 * tapped. Items are fetched through ShDetailPresenterImp using a fixed category argument and a
 * page number. loadData and the refresh listener request page 1, and load-more requests the next
 * page; notifyView merges each response into newsList, which backs the adapter, and onErrorView
 * rolls the page counter back. The page field is the shared state: notifyView and onErrorView read
 * it to decide whether a response replaces the list or extends it, so it must be updated before
 * each request.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.ShDetailPresenterImp;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.utils.WrapContentLinearLayoutManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HYSHNotifyActivity extends BaseActivity {
    ImageView toolBarleft;
    ImageView toolBarright;
    TextView toolBarTitle;
    SmartRefreshLayout mRefresh;
    RecyclerView rvList;
    /**
     * Built over newsList in initRecycler, so notifyView edits newsList directly and then calls
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter<InfoDataBean, BaseViewHolder> adapter;
    private ShDetailPresenterImp presenter;
    /**
     * 1-based number of the most recently requested page; it only moves past 1 through load-more.
     */
    private int page = 1;
    private List<InfoDataBean> newsList = new ArrayList<>();


    @Override
    protected int getSuccessView() {
        return R.layout.activity_organization;
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new ShDetailPresenterImp(this);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // initRecycler must run before any refresh callback can fire, because onRefresh
        // dereferences adapter.
        initTitle();
        initRecycler();
        initListener();
    }

    private void initTitle() {
        // The activity itself handles the click; onClick finishes the screen for tool_bar_iv.
        toolBarleft.setOnClickListener(this);
        toolBarTitle.setText("通知公告");
        toolBarright.setImageResource(R.mipmap.ic_more);
        // The icon is assigned, but the view is hidden, so it never shows.
        toolBarright.setVisibility(View.GONE);
    }

    private void initRecycler() {
        adapter = new BaseQuickAdapter<InfoDataBean, BaseViewHolder>(R.layout.hysh_notify_item, newsList) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean item) {
                RoundedImageView imageView = helper.getView(R.id.iv_pic);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvInfo = helper.getView(R.id.tv_info);
                TextView tvAction = helper.getView(R.id.tv_action);
                tvTitle.setText(item.getNewsName());
                // Source and release time are joined by three spaces; a null value is printed as
                // the text "null" by string concatenation.
                tvInfo.setText(item.getInfoSource() + "   " + item.getReleaseTime());
                tvAction.setText("会议");
                if (!TextUtils.isEmpty(item.getNewsImg())) {
                    String newsImg = item.getNewsImg();
                    // When several comma-separated paths are present, only the first is shown:
                    // "a.jpg,b.jpg" becomes "a.jpg", which is then prefixed with Api.BASEURL.
                    if (newsImg.contains(",")) {
                        newsImg = newsImg.split(",")[0];
                    }
                    Picasso.with(HYSHNotifyActivity.this).load(Api.BASEURL + newsImg).placeholder(R.mipmap.img_new_default).fit().into(imageView);
                } else {
                    Picasso.with(HYSHNotifyActivity.this).load(Api.BASEURL).placeholder(R.mipmap.img_new_default).fit().into(imageView);
                }
            }
        };
        // With isFirstOnly(false), the fade-in animation replays every time a row scrolls into
        // view, not only on its first appearance.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        initBanner();
        rvList.setHasFixedSize(true);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfoDataBean infoDataBean = (InfoDataBean) adapter.getData().get(position);
                // Only items whose result type is exactly "2" take the first branch; a null item
                // type or any other value falls through to the generic detail screen.
                if (!UIUtils.isEmpty(infoDataBean) && !UIUtils.isEmpty(infoDataBean.getResultType()) && infoDataBean.getResultType().equals("2")) {
                    //跳转至政策法规帖子详情页面
                    Intent intent = new Intent(HYSHNotifyActivity.this, ZCFGInfomationDelActivity.class);
                    intent.putExtra("zcfg_id", infoDataBean.getNewsId());
                    // The like count is turned into a String by concatenating it with an empty
                    // string.
                    intent.putExtra("zcfg_dz", infoDataBean.getLikeNums() + "");
                    startActivity(intent);
                } else {
                    //跳转至普通帖子详情页面
                    Intent intent = new Intent(HYSHNotifyActivity.this, InfomationDelActivity.class);
                    intent.putExtra("type", "");
                    intent.putExtra("news_id", infoDataBean.getNewsId());
                    startActivity(intent);
                }

            }
        });
    }

    private void initListener() {
        mRefresh.setEnableLoadmore(true);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied before the request is sent, and page is reset so that
                // notifyView treats the response as a replacement. The refresh indicator is closed
                // at once rather than when the response arrives.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.getNewsList("14", page);
                refreshLayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if it fails, onErrorView decrements it.
                // For example, a failed request for page 3 leaves page at 2, so the next load-more
                // asks for 3 again.
                page++;
                presenter.getNewsList("14", page);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        presenter.getNewsList("14", page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }


    public void initTabLayout(List<TabMenuList.MenuTab> data) {

    }

    /**
     * Handles a loaded page. Page 1 replaces the list, and later pages append to it and close the
     * load-more indicator. A null or empty item list leaves the current contents as they are.
     */
    public void notifyView(NewsList data) {
        setState(LoadingPager.LoadResult.success);
        if (page == 1) {
            newsList.clear();
        } else {
            mRefresh.finishLoadmore();
        }
        List<InfoDataBean> list = data.getData();
        if (list != null && list.size() > 0) {
            newsList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // The empty view is only installed when no items remain after merging;
        // setHeaderAndEmpty(true) allows it to appear together with any header.
        if (UIUtils.isEmpty(newsList) && adapter != null) {
            adapter.setHeaderAndEmpty(true);
            adapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
        }
    }

    public void notifyBanner(NewsList data) {
    }

    /**
     * A failed first page keeps page at 1. For later pages, the counter is stepped back so the
     * same page is retried; either way the screen switches to the error state.
     */
    public void onErrorView() {
        if (page > 1) {
            mRefresh.finishLoadmore();
            page--;
        }
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Inflates against the RecyclerView's parent so the view gets that parent's layout params,
     * without attaching it there.
     */
    private View getEmptyView(int resId) {
        return getLayoutInflater().inflate(resId, (ViewGroup) rvList.getParent(), false);
    }

    private void initBanner() {

    }
}
