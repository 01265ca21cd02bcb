/*
 * Shows a paged news feed of chamber updates with pull-to-refresh and load-more, and opens one of
 * two detail screens for a tapped item. loadData and refresh reset page to 1, while load-more
 * increments it; each then calls ShDetailPresenterImp.getNewsList with the fixed argument "3" and
 * the current page. Results arrive through notifyView, which clears the list on page 1 and appends
 * otherwise. Errors arrive through onErrorView, which rolls page back. page ties these together:
 * it must still hold the requested page when that request's result or error comes in.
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

import butterknife.BindView;

/**
 * 商会动态
 */

public class HYSHDyActivity extends BaseActivity{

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
    private ShDetailPresenterImp presenter;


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

    private BaseQuickAdapter<InfoDataBean, BaseViewHolder> adapter;
    /**
     * Number of the last page requested, starting at 1; notifyView and onErrorView read it to
     * choose between replacing and appending, and whether to step back.
     */
    private int page = 1;
    private List<InfoDataBean> newsList = new ArrayList<>();

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTitle();
        initRecycler();
        initListener();
    }


    private void initTitle() {
        toolBarleft.setOnClickListener(this);
        toolBarTitle.setText("商会动态");
        // The right icon is set but then hidden with GONE, so it takes no space in the toolbar.
        toolBarright.setImageResource(R.mipmap.ic_more);
        toolBarright.setVisibility(View.GONE);
    }

    private void initRecycler () {
        (adapter = new BaseQuickAdapter<InfoDataBean, BaseViewHolder>
                (R.layout.hysh_dy_item, newsList) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean item) {
                TextView title = helper.getView(R.id.tv_title);
                TextView info = helper.getView(R.id.tv_info);
                TextView chat = helper.getView(R.id.tv_chat);
                TextView time = helper.getView(R.id.tv_time);

                RoundedImageView pic = helper.getView(R.id.iv_pic);

                title.setText(item.getNewsName());
                info.setText(item.getInfoSource());
                time.setText(item.getReleaseTime());
                // The comment count is turned into a String with +"", since setText with an int
                // would treat it as a string resource id.
                chat.setText(item.getCommentNums()+"");

                // Only the first entry of a comma-separated image list is shown: "a.jpg,b.jpg"
                // loads Api.BASEURL + "a.jpg". With no image, Api.BASEURL alone is requested, with
                // the same placeholder as a normal load.
                if (!TextUtils.isEmpty(item.getNewsImg())) {
                    String s =item.getNewsImg();
                    if (s.contains(",")) {
                        String[] split = s.split(",");
                        s = split[0];
                    }
                    Picasso.with(HYSHDyActivity.this)
                            .load(Api.BASEURL + s)
                            .placeholder(R.mipmap.img_new_default)
                            .fit()
                            .into(pic);
                } else {
                    Picasso.with(HYSHDyActivity.this)
                            .load(Api.BASEURL)
                            .placeholder(R.mipmap.img_new_default)
                            .fit()
                            .into(pic);
                }
            }
        }).isFirstOnly(false);
        adapter.openLoadAnimation(1);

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
                // The item is read from the adapter's data at the listener's position. A
                // resultType of "2" opens ZCFGInfomationDelActivity with the newsId and the like
                // count as a String. Anything else, including a null item or a missing resultType,
                // goes to InfomationDelActivity with an empty "type".
                InfoDataBean news = (InfoDataBean) adapter.getData().get(position);

                if (!UIUtils.isEmpty(news) && !UIUtils.isEmpty(news.getResultType())
                        && news.getResultType().equals("2")) { //政策中心
                    intent = new Intent(HYSHDyActivity.this, ZCFGInfomationDelActivity.class);
                    intent.putExtra("zcfg_id",news.getNewsId());
                    intent.putExtra("zcfg_dz",news.getLikeNums() + "");
                    startActivity(intent);
                } else {
                    intent = new Intent(HYSHDyActivity.this, InfomationDelActivity.class);
                    intent.putExtra("type","");
                    intent.putExtra("news_id",news.getNewsId());
                    startActivity(intent);
                }
            }
        });
    }


    private void initBanner() {
    }

    private void initListener() {
        // Unlike the chamber list, this screen pages, so load-more is switched on.
        mRefresh.setEnableLoadmore(true);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                // Reset to page 1 before requesting, so notifyView replaces the list instead of
                // appending; the refresh indicator closes as soon as the request is sent.
                page = 1;
                presenter.getNewsList("3",page);
                refreshlayout.finishRefresh();//结束刷新
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances page before requesting it; if that request fails, onErrorView steps it
                // back so the next load-more asks for the same page again.
                page++;
                presenter.getNewsList("3", page);
            }
        });
    }

    @Override
    protected void loadData() {
        // Initial fetch starts from page 1; presenter must already exist from initPresenter.
        page = 1;
        presenter.getNewsList("3", page);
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
     * The parameter shadows the field, hence this.newsList. On page 1 the list is replaced. On
     * later pages finishLoadmore closes the load-more indicator and results are appended. A null
     * or empty data list adds nothing: page 3 returning no items keeps the rows from pages 1 and
     * 2.
     */
    public void notifyView(NewsList newsList) {
        setState(LoadingPager.LoadResult.success);
        if(page==1){
            this.newsList.clear();
        }else{
            mRefresh.finishLoadmore();
        }
        List<InfoDataBean> list = newsList.getData();
        if(list!=null&&list.size()>0){
            this.newsList.addAll(list);
        }
        adapter.notifyDataSetChanged();

        // The placeholder is set only when the list is still empty after the update;
        // setHeaderAndEmpty(true) lets it show even if headers are present.
        if(UIUtils.isEmpty(this.newsList)){
            if(adapter!=null){
                adapter.setHeaderAndEmpty(true);
                adapter.setEmptyView(getEmptyView(R.layout.news_info_empty));//占位图
            }
        }

    }

    public void initTabLayout(List<TabMenuList.MenuTab> tabMenus) {

    }

    public void notifyBanner(NewsList datas) {

    }

    public void onErrorView() {
        // Example: load-more raises page from 2 to 3, and that fetch fails, so the indicator
        // closes and page returns to 2; the next load-more retries 3. A failed page-1 fetch leaves
        // page at 1.
        if (page > 1) {
            mRefresh.finishLoadmore();
            page--;
        }
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int res) {
        // Inflates the placeholder with the RecyclerView's parent for layout params but without
        // attaching it, so the adapter can place it.
        return getLayoutInflater().inflate(res, (ViewGroup) rvList.getParent(), false);
    }
}
