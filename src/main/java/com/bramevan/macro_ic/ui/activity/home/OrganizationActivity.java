/*
 * Shows a news list screen with a toolbar, a header of four tappable entries, and a list that
 * supports pull-to-refresh and load-more. An OrganizationPresenterImp fetches the detail bean
 * through getCommerce and one page of news through bannerLoading(page). Results arrive through
 * notifyData, notifyBanner or onErrorView. The page counter and the MulityBean list are shared
 * state: loadData and refresh reset page to 1, load-more raises it, and notifyBanner clears the
 * list only on page 1 before appending. Row taps open a detail screen chosen by the row's result
 * type, and header taps open sub-lists.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.MulityBean;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.bean.ZshDetailBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.OrganizationPresenterImp;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.utils.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OrganizationActivity extends BaseActivity {

    /**
     * These view fields are assigned by OrganizationActivity_ViewBinding and stay null until that
     * binding runs, so every init method that touches them depends on it.
     */
    ImageView toolBarleft;
    ImageView toolBarright;
    TextView toolBarTitle;
    SmartRefreshLayout mRefresh;
    RecyclerView rvList;
    /**
     * Created in initRecycler over the same list object this activity fills; the header view is
     * added to it in initBanner.
     */
    private MultipleItemQuickAdapter orgAdapter;
    private OrganizationPresenterImp presenter;
    /**
     * Page number sent to bannerLoading. When it is 1, the next notifyBanner replaces the rows;
     * higher values append to them.
     */
    private int page = 1;
    /**
     * Rows behind orgAdapter; notifyBanner writes them and the row click handler reads them by
     * position.
     */
    private List<MulityBean> list = new ArrayList<>();
    /**
     * Stored by notifyData. While it is still null, taps on the first header entry do nothing.
     */
    private ZshDetailBean detailBean;

    @Override
    protected void initShow() {
        super.initShow();

        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();

        // Every request made in loadData and in the refresh and load-more listeners goes through
        // this presenter.
        presenter = new OrganizationPresenterImp(this);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTitle();
        initRecycler();
        initListener();
    }

    private void initTitle() {

        // The back arrow goes to onClick, which finishes the activity on tool_bar_iv.
        toolBarleft.setOnClickListener(this);
        toolBarTitle.setText("商会之窗");


    }

    private void initRecycler() {
        orgAdapter = new MultipleItemQuickAdapter(list);
        // With isFirstOnly set to false, the load animation replays each time a row scrolls back
        // into view, not only on its first appearance.
        orgAdapter.isFirstOnly(false);
        orgAdapter.openLoadAnimation(1);

        // addHeaderView needs orgAdapter to exist, so this call must stay after the adapter is
        // constructed.
        initBanner();
        rvList.setHasFixedSize(true);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);//顺滑
        layoutManager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(orgAdapter);
        orgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only a result type equal to "2" opens ZCFGInfomationDelActivity; any other or
                // empty type opens InfomationDelActivity. Both screens receive the news id.
                InfoDataBean infoBean = list.get(position).getInfoDataBean();
                if (!UIUtils.isEmpty(infoBean) && !UIUtils.isEmpty(infoBean.getResultType()) && infoBean.getResultType().equals("2")) {
                    //政策法规
                    Intent intent = new Intent(OrganizationActivity.this, ZCFGInfomationDelActivity.class);
                    intent.putExtra("zcfg_id", infoBean.getNewsId());
                    // Appending "" turns the like count into a String extra, so 12 becomes "12".
                    intent.putExtra("zcfg_dz", infoBean.getLikeNums() + "");
                    startActivity(intent);

                } else {
                    //常规
                    Intent intent = new Intent(OrganizationActivity.this, InfomationDelActivity.class);
                    intent.putExtra("type", "");
                    intent.putExtra("news_id", infoBean.getNewsId());
                    startActivity(intent);

                }
            }
        });

    }

    private void initBanner() {

        // Inflating against the list's parent with attachToRoot false gives the header the
        // parent's layout params without adding it there; the adapter places it above the data
        // rows instead.
        ViewParent parent = rvList.getParent();
        View headView = getLayoutInflater().inflate(R.layout.organization_add_head, (ViewGroup) parent, false);
        LinearLayout zsh = headView.findViewById(R.id.ll_zsh);
        LinearLayout hysh = headView.findViewById(R.id.ll_hysh);
        LinearLayout ydsh = headView.findViewById(R.id.ll_ydsh);
        LinearLayout jzsh = headView.findViewById(R.id.ll_jzsh);
        // All four entries share onClick, which tells them apart by view id.
        zsh.setOnClickListener(this);
        hysh.setOnClickListener(this);
        ydsh.setOnClickListener(this);
        jzsh.setOnClickListener(this);
        orgAdapter.addHeaderView(headView);

    }

    private void initListener() {

        mRefresh.setEnableLoadmore(true);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing empties the screen while the new requests run. Resetting page to 1
                // makes notifyBanner replace the rows rather than append, and getCommerce fetches
                // the detail again.
                orgAdapter.getData().clear();
                orgAdapter.notifyDataSetChanged();
                page = 1;
                presenter.getCommerce("");
                presenter.bannerLoading(page);
                // The refresh indicator closes at once, without waiting for the responses;
                // load-more is closed later, in notifyBanner.
                refreshlayout.finishRefresh();

            }
        });

        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request, so the first pull after loading asks for page
                // 2 and notifyBanner appends its rows.
                page++;
                presenter.bannerLoading(page);
            }
        });

    }

    @Override
    protected void loadData() {

        // Sends the same pair of requests as a refresh, but leaves the list in place; notifyBanner
        // clears it because page is 1.
        presenter.getCommerce("");
        page = 1;
        presenter.bannerLoading(page);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.ll_zsh:
                // The first entry passes the detail's getShmc() as title and getId() as id, so it
                // can only open once notifyData has stored the detail.
                if (detailBean != null) {
                    startActivity(new Intent(OrganizationActivity.this, TotalOrganizationActivity.class).putExtra("title", detailBean.getData().getShmc()).putExtra("id", detailBean.getData().getId()));
                }
                break;
            case R.id.ll_hysh:
                // The other three entries open the same HYSHActivity and differ only in the title
                // extra.
                startActivity(new Intent(this, HYSHActivity.class).putExtra("title", "行业商会"));
                break;
            case R.id.ll_ydsh:
                startActivity(new Intent(this, HYSHActivity.class).putExtra("title", "异地商会"));
                break;
            case R.id.ll_jzsh:
                startActivity(new Intent(this, HYSHActivity.class).putExtra("title", "街(镇)商会"));
                break;


        }
    }

    public void initTabLayout(List<TabMenuList.MenuTab> titleList) {
    }

    /**
     * Either response can switch the pager to success; this one also keeps the detail for the
     * first header entry.
     */
    public void notifyData(ZshDetailBean detailBean) {
        setState(LoadingPager.LoadResult.success);
        this.detailBean = detailBean;
    }

    public void notifyBanner(NewsList newsList) {

        // The list may answer before the chamber detail: the first success builds the views.
        setState(LoadingPager.LoadResult.success);
        // Closes the load-more spinner that onLoadmore left running.
        if (mRefresh.isLoading()) {
            mRefresh.finishLoadmore();
        }

        // Page 1 replaces the rows. Later pages append, so a second page of 10 items after a first
        // of 10 leaves 20 rows.
        if (page == 1) {
            list.clear();
        }

        // BaseMultiItemQuickAdapter picks each row's layout from the MulityBean's item type.
        for (InfoDataBean infoDataBean : newsList.getData()) {
            list.add(new MulityBean(infoDataBean));
        }

        orgAdapter.notifyDataSetChanged();
    }

    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);

    }


    private View getEmptyView(int layoutId) {
        return getLayoutInflater().inflate(layoutId, (ViewGroup) rvList.getParent(), false);
    }

    /**
     * Maps item types 1 to 4 onto four row layouts. convert fills the shared text views for every
     * row, then loads images according to the row's type.
     */
    public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MulityBean, BaseViewHolder> {

        public MultipleItemQuickAdapter(List<MulityBean> data) {
            super(data);

            addItemType(1, R.layout.organization_item);
            addItemType(2, R.layout.organization_item2);
            addItemType(3, R.layout.organization_item3);
            addItemType(4, R.layout.organization_item4);
        }

        @Override
        protected void convert(BaseViewHolder helper, MulityBean item) {

            ImageView image1;
            ImageView image2;
            ImageView image3;

            // These views are looked up before the type switch, so every registered layout needs
            // all four ids.
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_zan = helper.getView(R.id.tv_evaluate);
            TextView tv_time = helper.getView(R.id.tv_time);

            tv_title.setText(item.getInfoDataBean().getNewsName());
            tv_name.setText(item.getInfoDataBean().getInfoSource());
            // Shows the comment count followed by a suffix, so 3 gives "3评论".
            tv_zan.setText(item.getInfoDataBean().getCommentNums() + "评论");
            tv_time.setText(item.getInfoDataBean().getReleaseTime());

            // Types 1 and 4 load one image path, type 2 loads up to three, and type 3 rows get
            // only the text set above.
            switch (helper.getItemViewType()) {
                case 1:

                    image1 = helper.getView(R.id.iv_img);
                    // Image paths are relative and get Api.BASEURL in front; fit() scales the
                    // image to the view, and the placeholder shows until loading finishes.
                    Picasso.with(OrganizationActivity.this).load(Api.BASEURL + item.getInfoDataBean().getNewsImg()).placeholder(R.mipmap.img_new_default).fit().into(image1);
                    break;

                case 2:

                    image1 = helper.getView(R.id.iv_img);
                    image2 = helper.getView(R.id.iv_img2);
                    image3 = helper.getView(R.id.iv_img3);
                    // Type 2 takes up to three comma-separated paths, e.g. "a.jpg,b.jpg,c.jpg" gives
                    // three loads, one per image view; a missing path shows the placeholder.
                    String[] img = item.getInfoDataBean().getNewsImg().split(",");
                    Picasso.with(OrganizationActivity.this).load(Api.BASEURL + img[0]).placeholder(R.mipmap.img_new_default).fit().into(image1);
                    Picasso.with(OrganizationActivity.this).load(img.length > 1 ? Api.BASEURL + img[1] : null).placeholder(R.mipmap.img_new_default).fit().into(image2);
                    Picasso.with(OrganizationActivity.this).load(img.length > 2 ? Api.BASEURL + img[2] : null).placeholder(R.mipmap.img_new_default).fit().into(image3);
                    break;

                case 4:
                    image1 = helper.getView(R.id.iv_img);
                    Picasso.with(OrganizationActivity.this).load(Api.BASEURL + item.getInfoDataBean().getNewsImg()).placeholder(R.mipmap.img_new_default).fit().into(image1);

                    break;
            }
        }
    }

    @Override
    protected int getSuccessView() {
        // Layout used for the loading pager's success state, which setState switches to.
        return R.layout.activity_organization;
    }

}
