/*
 * Shows a list of chambers for one of three categories, picked by the launching Intent's "title"
 * extra, and opens a detail screen for the tapped entry. initPresenter maps the title to a fixed
 * id in mId. loadData and pull-to-refresh both pass that id to HYSHPresenterImp. notifyBanner and
 * onErrorView are the public entry points for results: they set the loading page to success or
 * error. newsList is the list handed to the adapter, so notifyBanner refills it in place and then
 * notifies the adapter.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ComListBean;
import com.bramevan.macro_ic.bean.ShListBean;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.HYSHPresenterImp;
import com.bramevan.macro_ic.ui.view.RoundImageView;
import com.bramevan.macro_ic.utils.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 行业商会
 */

public class HYSHActivity extends BaseActivity{

    @BindView(R.id.tool_bar_iv)
    ImageView toolBarleft;
    @BindView(R.id.tool_bar_title_right_iv)
    ImageView toolBarright;
    @BindView(R.id.tool_bar_tv_title)
    TextView toolBarTitle;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * title comes from the launching Intent and is shown in the toolbar; mId is the category id
     * derived from it and sent with every fetch.
     */
    private String title,mId;
    private HYSHPresenterImp presenter;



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
        presenter = new HYSHPresenterImp(this);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");

        // The switch matches title against three exact strings; any other non-null title leaves
        // mId null, and loadData and refresh then pass that null to the presenter.
        switch (title) {
            case "行业商会":
                mId = "27305b6808624cbc8f6f6bc79f94ec8c";
                break;
            case "异地商会":
                mId = "b9f391b66ebb48bf960003ef22297187";
                break;
            case "街(镇)商会":
                mId = "17e95963ec42431da493e90af82efe5a";
                break;
        }

    }

    private BaseQuickAdapter<ShListBean, BaseViewHolder> adapter;
    /**
     * Backing list given to the adapter below; notifyBanner and the item click listener both work
     * on this same list.
     */
    private ArrayList<ShListBean> newsList = new ArrayList<>();

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTitle();
        initRecycler();
        initListener();
    }

    private void initTitle() {
        toolBarleft.setOnClickListener(this);
        toolBarTitle.setText(title);
    }

    /**
     * Each row shows a round icon loaded from Api.BASEURL plus the item's relative image path, and
     * the item's shmc as its name; isFirstOnly(false) replays the load animation whenever a row
     * comes into view again.
     */
    private void initRecycler () {
        (adapter = new BaseQuickAdapter<ShListBean, BaseViewHolder>
                (R.layout.hysh_item, newsList) {
            @Override
            protected void convert(BaseViewHolder helper, ShListBean item) {
                RoundImageView icon = helper.getView(R.id.iv_icon);
                TextView name = helper.getView(R.id.tv_name);

                Picasso.with(HYSHActivity.this)
                        .load(Api.BASEURL+item.getImgurl())
                        .placeholder(R.mipmap.img_new_default)
                        .fit()
                        .into(icon);
                name.setText(item.getShmc());
            }
        }).isFirstOnly(false);
        adapter.openLoadAnimation(1);

        // Runs after adapter has been assigned above, since it adds a header to that adapter.
        initBanner();
        rvList.setHasFixedSize(true);
        final WrapContentLinearLayoutManager manager
                = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // The item is read from newsList at the position the listener receives; the detail
                // screen gets its shmc as "title" and its id as "id".
                ShListBean shListBean = newsList.get(position);
                intent = new Intent(HYSHActivity.this, TotalOrganizationActivity.class)
                        .putExtra("title",shListBean.getShmc())
                        .putExtra("id", shListBean.getId());
                startActivity(intent);
            }
        });

    }

    private void initBanner() {
        ViewParent parent = rvList.getParent();
        // Inflated against the RecyclerView's parent only to get layout params (attachToRoot
        // false), then placed above the rows by the adapter.
        View headView = getLayoutInflater().inflate(R.layout.hysh_add_head, (ViewGroup) parent, false);
        adapter.addHeaderView(headView);
    }

    private void initListener() {
        // Only pull-to-refresh is offered; every fetch returns the whole list for mId, with no
        // paging.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying empties the screen first, and notifyBanner refills it
                // when the response arrives; finishRefresh runs right after the request is sent,
                // so the indicator closes without waiting for the result.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                presenter.getSubordinate(mId);
                refreshlayout.finishRefresh();//结束刷新
            }
        });
    }

    @Override
    protected void loadData() {
        // Initial fetch; it needs initPresenter to have created presenter and set mId.
        presenter.getSubordinate(mId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }

    /**
     * Replaces the rows with the response's list rather than appending: an earlier 5 items
     * followed by a response of 3 leaves 3 rows. A null list from datas.getData() would make
     * addAll throw.
     */
    public void notifyBanner(ComListBean.Data datas) {
        setState(LoadingPager.LoadResult.success);
        newsList.clear();
        newsList.addAll(datas.getData());
        adapter.notifyDataSetChanged();


    }

    public void initTabLayout(List<TabMenuList.MenuTab> tabMenus) {

    }

    public void onErrorView() {
        // Only the loading state changes; the rows already shown are left as they were.
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int res) {
        // Inflates the layout with the RecyclerView's parent for layout params, without attaching
        // it.
        return getLayoutInflater().inflate(res, (ViewGroup) rvList.getParent(), false);
    }

}
