/*
 * Shows a paged, searchable list of news items for one menu column, rendered by a BaseQuickAdapter
 * inside a SmartRefreshLayout. The column id and name come from the arguments written by
 * newInstance, and every request goes through the presenter built in init. Replies arrive in
 * notifyView, which stores the latest one in newsList and appends its items. Because of that, each
 * path that restarts at page 1 clears the adapter first: a search text change, pull to refresh, or
 * a new filter in setSearchTitle. While filterMessage has a name other than "全部", requests use
 * loadMenuList with the filter id instead of loadList with the search text.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ShareNewsXwzxEntity;
import com.bramevan.macro_ic.eventbus.ZCFGMessage;
import com.bramevan.macro_ic.presenter.home.zcfg.ZcfgNewsFragmentZdtjPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.home.ShowChooseTypeActivity;
import com.bramevan.macro_ic.utils.ImageUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @Desc 资讯分享列表
 */
public class ZCFGNewsZdtjPageFragment  extends BaseFragment{

    @BindView(R.id.sr_share_refresh)
    SmartRefreshLayout mRefresh ;
    @BindView(R.id.rv_share_list)
    RecyclerView mList ;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search ;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    @BindView(R.id.fab_home_top)
    ImageView fab_home_top;
    /**
     * Created in init and used by load, the refresh and load-more listeners, the search watcher
     * and setSearchTitle.
     */
    private ZcfgNewsFragmentZdtjPresenterinterImp presenter;
    private String menuId, menuName,typechild;
    /**
     * Latest reply only; onLoadmore compares the adapter's item count with its getTotal to decide
     * whether another page exists.
     */
    private ShareNewsXwzxEntity newsList;
    /**
     * 1-based page index, reset to 1 on every restart and increased only by onLoadmore just before
     * it requests the next page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Null until setSearchTitle is called; a filter named "全部" behaves like no filter.
     */
    ZCFGMessage filterMessage;

    /**
     * The bundle keys must match those read back in load.
     */
    public static ZCFGNewsZdtjPageFragment newInstance(String type,String typechild,String id, String name) {
        ZCFGNewsZdtjPageFragment fragment = new ZCFGNewsZdtjPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("typechild", typechild);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_sharenewspage;
    }

    @Override
    protected void load() {
        // Without arguments the fields stay null and the first request is sent with a null menuId.
        if (getArguments() != null) {
            menuId = getArguments().getString("id");//栏目ID
            menuName = getArguments().getString("name");//栏目名称
            typechild = getArguments().getString("typechild");//是不是有子栏目
        }

        // The first request passes no search text and no filter id.
        presenter.loadList(menuId,"",pageNo,pageSize);

    }

    @Override
    protected void init() {
        presenter = new ZcfgNewsFragmentZdtjPresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        initView();
    }

    /**
     * @Desc fragment View 主页
     */
    private void initView(){
        rl_search.setVisibility(View.VISIBLE);
        // Only this column name shows the filter-type button that opens ShowChooseTypeActivity.
        if ("江北政策".equals(menuName)){
            tv_search_type.setVisibility(View.VISIBLE);
        }
        // Runs before initListener and initSearch so shareAdapter exists when their callbacks
        // touch it; the refresh and load-more listeners use it without a null check.
        initRecycler();
        initListener();
        initSearch();
    }

    /**
     * @Desc 搜索框监听
     */
    private void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change clears the list and reloads page 1 with the current text. Empty
                // text reloads the unfiltered list with "".
                String searchName = s.toString();
                pageNo = 1;
                if(!UIUtils.isEmpty(shareAdapter)){
                    shareAdapter.getData().clear();
                    shareAdapter.notifyDataSetChanged();
                }
                if (!UIUtils.isEmpty(searchName)){
                    // Search text always goes through loadList, even while a type filter is set;
                    // the filter is applied again by the next refresh or load-more.
                    presenter.loadList(menuId,searchName,pageNo,pageSize);
                }else {
                    presenter.loadList(menuId,etSearch.getText().toString(),pageNo,pageSize);
                }
            }
        });
    }

    /**
     * @Desc 页面控件的监听事件
     */
    private void initListener() {
        //顶部下拉刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more after an earlier finishLoadmoreWithNoMoreData.
                refreshLayout.resetNoMoreData();
                pageNo = 1;
                shareAdapter.getData().clear();
                shareAdapter.notifyDataSetChanged();
                if (filterMessage != null && !"全部".equals(filterMessage.getName())){
                    PrefUtils.getprefUtils().getString("homesound_type", "");
                    presenter.loadMenuList(menuId,pageNo,pageSize,filterMessage.getId());
                }else {
                    presenter.loadList(menuId,etSearch.getText().toString(),pageNo,pageSize);
                }
                // Called straight after the request is issued, so the refresh indicator closes
                // without waiting for the reply.
                refreshLayout.finishRefresh();
            }
        });
        //滑到最后,继续向上滑动，执行获取更多数据的操作
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example with total 23 and pageSize 10: after pages 1 and 2 count is 20 < 23, so
                // page 3 is requested. After it arrives count is 23, and the next pull ends with
                // no more data.
                int count = shareAdapter.getData().size();
                if (!UIUtils.isEmpty(newsList) && !UIUtils.isEmpty(newsList.getData())
                        && !UIUtils.isEmpty(newsList.getData())) {
                    if (count < newsList.getTotal()) {
                        pageNo++ ;
                        if (filterMessage != null && !"全部".equals(filterMessage.getName())){
                            presenter.loadMenuList(menuId,pageNo, pageSize,filterMessage.getId());
                        }else {
                            presenter.loadList(menuId,etSearch.getText().toString(),pageNo,pageSize);
                        }
                        refreshLayout.finishLoadmore();
                    } else {
                        refreshLayout.finishLoadmoreWithNoMoreData();// 将不会再次触发加载更多事件
                    }
                } else {
                    // No reply yet, or the last reply had no items: load-more stays off until a
                    // refresh resets it.
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        });
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is the change for this scroll event only. A step above 50 shows the button,
                // and a step below 40 hides it, including any upward scroll. Steps from 40 to 50
                // leave it as it is.
                if (dy > 50) {
                    fab_home_top.setVisibility(View.VISIBLE);
                } else if (dy < 40) {
                    fab_home_top.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * @Desc 分享新闻适配器
     */
    private BaseQuickAdapter<ShareNewsXwzxEntity.DataBean, BaseViewHolder> shareAdapter;
    /**
     * @Desc 新闻资讯适配器
     */
    private void initRecycler() {
        //创建适配器
        (shareAdapter = new BaseQuickAdapter<ShareNewsXwzxEntity.DataBean, BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder holder, ShareNewsXwzxEntity.DataBean data) {
                TextView tv_news_zd = holder.getView(R.id.tv_news_zd);
                TextView tv_home_title = holder.getView(R.id.tv_home_title);
                TextView tv_home_author = holder.getView(R.id.tv_home_author);
                TextView tv_home_scan = holder.getView(R.id.tv_home_scan);
                TextView tv_home_time = holder.getView(R.id.tv_home_time);
                ImageView iv_home_icon = holder.getView(R.id.iv_home_icon);
                ImageView iv_one = holder.getView(R.id.iv_one);
                ImageView iv_two = holder.getView(R.id.iv_two);
                ImageView iv_three = holder.getView(R.id.iv_three);
                ImageView iv_pic = holder.getView(R.id.iv_pic);

                // A null or empty type is treated like a type without "z": no pin mark, time
                // shown.
                if (!UIUtils.isEmpty(data.getType())){
                    // 类型中含 "z" 时显示置顶标记，隐藏时间
                    if (data.getType().indexOf("z")<0){
                        tv_news_zd.setVisibility(View.GONE);
                        tv_home_time.setVisibility(View.VISIBLE);
                    }else {
                        tv_news_zd.setVisibility(View.VISIBLE);
                        tv_home_time.setVisibility(View.GONE);
                    }
                }else {
                    tv_news_zd.setVisibility(View.GONE);
                    tv_home_time.setVisibility(View.VISIBLE);
                }
                tv_home_title.setText(data.getZcfg_name());
                if ("江北政策".equals(menuName)){
                    tv_home_author.setText(data.getSendUserName());
                }else {
                    tv_home_author.setText(data.getSource());
                }
                // Concatenating with "" hands setText a string; a bare int would be read as a
                // string resource id.
                tv_home_scan.setText(""+data.getViewNumber());
                tv_home_time.setText(data.getReleaseTime());
                //设置图片 设置图片展示的格式
                if (!UIUtils.isEmpty(data.getCover_image())){
                    ImageUtils.setImgShow(getActivity(),data.getCover_image(),data.getImgcount(),data.getDisplayMode(),iv_pic,iv_one,iv_two,iv_three,iv_home_icon);
                }else {
                    // With no cover image, null and zero counts are passed so ImageUtils gets no
                    // picture to show.
                    ImageUtils.setImgShow(getActivity(),null,0,0,iv_pic,iv_one,iv_two,iv_three,iv_home_icon);
                }
            }
        }).isFirstOnly(false);
        shareAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(linearLayoutManager);
        mList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mList.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Guards against a click position that no longer exists after the list was cleared
                // for a reload.
                if (UIUtils.isEmpty(adapter.getData()) || i >= adapter.getData().size()) {
                    return;
                } else {
                    ShareNewsXwzxEntity.DataBean bean = (ShareNewsXwzxEntity.DataBean) adapter.getData().get(i);
                    if (!UIUtils.isEmpty(bean)) {
                        Intent intent = new Intent(getActivity(), ZCFGInfomationDelActivity.class);
                        intent.putExtra("zcfg_id",bean.getZcfg_id());
                        intent.putExtra("zcfg_name",bean.getZcfg_name());
                        intent.putExtra("zcfg_img",bean.getCover_image());
                        intent.putExtra("zcfg_dz",bean.getLikeNums());
                        startActivity(intent);
                    }
                }
            }
        });
    }



    /**
     * 控件点击事件
     * @param view 被点击的控件
     */
    @OnClick({R.id.et_search, R.id.tv_search_type, R.id.fab_home_top})
    public void onViewClink(View view){
        // The intent is used only by the filter-type case.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.et_search:
                etSearch.setFocusable(true);	//获取焦点
                etSearch.setClickable(true);		//可修改
                break;
            case R.id.tv_search_type:
                intent.setClass(mActivity, ShowChooseTypeActivity.class);
                intent.putExtra("choosetype","sharenews");
                intent.putExtra("menuid",menuId);
                // Passes the current filter name so the chooser starts on it, or "全部" when none
                // has been picked.
                intent.putExtra("bm_name",filterMessage != null ? filterMessage.getName():"全部");
                startActivity(intent);
                break;
            case R.id.fab_home_top:
                // Jumps without animation and hides the button at once, since no scroll event will
                // hide it.
                mList.scrollToPosition(0);
                fab_home_top.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * @Desc 请求完成后，返回的结果
     * @param : [result]
     */
    public void notifyView(ShareNewsXwzxEntity result) {
        // Stored even when the reply is empty, which makes the next load-more stop with no more
        // data.
        this.newsList = result;
        // Success is set before the content check, so an empty reply still shows the list page,
        // with the adapter's empty view in it.
        setState(LoadingPager.LoadResult.success);
        if (UIUtils.isEmpty(result) || UIUtils.isEmpty(result.getData()) || UIUtils.isEmpty(result.getData())){
            if (shareAdapter != null){
                shareAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
                shareAdapter.notifyDataSetChanged();
            }
        }else {
            List<ShareNewsXwzxEntity.DataBean> data = result.getData();
            if (!UIUtils.isEmpty(shareAdapter)){
                // addData appends, which is why every page-1 path clears the adapter before
                // requesting.
                shareAdapter.addData(data);
                shareAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * @Desc 请求完成后，返回的错误信息
     */
    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * @Desc 请求完成后，返回的null
     */
    public void onDataView() {
        setState(LoadingPager.LoadResult.empty);
    }

    private View getEmptyView(int layoutId) {
        // The RecyclerView's parent supplies layout params, while attachToRoot is false so the
        // adapter can own the view.
        return getLayoutInflater().inflate(layoutId, (ViewGroup) mList.getParent(), false);
    }


    /**
     * title must not be null because getName is called at once. The data is cleared, and the reply
     * (page 1) is appended by notifyView.
     */
    public void setSearchTitle(final ZCFGMessage title) {
        filterMessage = title;
        pageNo = 1;
        tv_search_type.setText(title.getName());
        shareAdapter.getData().clear();
        shareAdapter.notifyDataSetChanged();
        // The request is sent from a new thread that reads filterMessage and pageNo when it runs,
        // while the filter id comes from title.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no filter or "全部", this reloads page 1 without search text.
                if (filterMessage != null && !"全部".equals(filterMessage.getName())){
                    presenter.loadMenuList(menuId,pageNo, pageSize,title.getId());
                }else {
                    presenter.loadList(menuId,"",pageNo,pageSize);
                }
            }
        }).start();
    }
}
