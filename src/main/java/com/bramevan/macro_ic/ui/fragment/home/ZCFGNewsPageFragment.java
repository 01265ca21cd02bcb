/*
 * Shows a paged, searchable list of news rows for one menu. It asks the presenter for pages, and
 * the presenter answers through notifyView, onErrorView or onDataView. The fields pageNo, bm (the
 * chosen category), newsList (the last response) and the search text are shared by every request
 * path. Refresh, each search edit and each category choice reset pageNo to 1 and clear the rows
 * before asking again, while load-more raises pageNo and relies on the rows added so far. When bm
 * is set and its name is not "全部", requests go through loadMenuList with the category id;
 * otherwise they go through loadList with the search text.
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
import com.bramevan.macro_ic.bean.ZCFGMenu;
import com.bramevan.macro_ic.eventbus.ZCFGMessage;
import com.bramevan.macro_ic.presenter.home.zcfg.ZcfgNewsFragmentPresenterinterImp;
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

public class ZCFGNewsPageFragment extends BaseFragment {


    @BindView(R.id.sr_share_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_share_list)
    RecyclerView mList;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    @BindView(R.id.fab_home_top)
    ImageView fab_home_top;

    /**
     * Read from the "id" argument in load and sent with every request.
     */
    private String menuId;
    private String menuName;
    private String typechild;
    /**
     * One-based page counter, reset to 1 whenever the list starts over and raised by load-more.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Last response passed to notifyView; load-more compares the adapter's row count with its
     * total.
     */
    private ZCFGMenu newsList;
    private BaseQuickAdapter<ZCFGMenu.NewsListBean.NewsList, BaseViewHolder> shareAdapter;
    private ZcfgNewsFragmentPresenterinterImp presenter;
    /**
     * Category set by setSearchTitle; while it is null, requests behave as for "全部".
     */
    ZCFGMessage bm;

    /**
     * Packs the four values under the keys "type", "id", "name" and "typechild"; load reads back
     * "id", "name" and "typechild".
     */
    public static ZCFGNewsPageFragment newInstance(String typeid, String typechild, String id, String name) {
        ZCFGNewsPageFragment fragment = new ZCFGNewsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", typeid);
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
        menuId = getArguments().getString("id");
        menuName = getArguments().getString("name");
        typechild = getArguments().getString("typechild");
        // The first request is page 1 with an empty search string, through loadList whatever bm
        // holds.
        presenter.loadList(menuId, "",pageNo, pageSize);
    }

    @Override
    protected void init() {
        // The presenter is created here, and load, the listeners and setSearchTitle all call it.
        presenter = new ZcfgNewsFragmentPresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        initView();
    }

    private void initView() {
        rl_search.setVisibility(View.VISIBLE);
        // Only the menu named "江北政策" shows the category chooser, and the adapter shows its rows'
        // sender name instead of the info source.
        if ("江北政策".equals(menuName)) {
            tv_search_type.setVisibility(View.VISIBLE);
        }
        initRecycler();
        initListener();
        initSearch();

    }

    private void initSearch() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Each edit restarts at page 1 and clears the rows first, because notifyView
                // appends and would otherwise add the new results below the old ones.
                pageNo = 1;
                if (!UIUtils.isEmpty(shareAdapter)) {
                    shareAdapter.getData().clear();
                    shareAdapter.notifyDataSetChanged();
                }
                if (!UIUtils.isEmpty(s)) {
                    // Search requests always go through loadList with the typed text, whatever
                    // category bm holds.
                    presenter.loadList(menuId, s,pageNo, pageSize);
                } else {
                    presenter.loadList(menuId, "",pageNo, pageSize);
                }
            }
        });
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // resetNoMoreData lets load-more fire again after an earlier
                // finishLoadmoreWithNoMoreData.
                refreshlayout.resetNoMoreData();
                pageNo = 1;
                shareAdapter.getData().clear();
                shareAdapter.notifyDataSetChanged();
                // Same routing as load-more and setSearchTitle: a chosen category other than "全部"
                // uses loadMenuList, and anything else uses the search text.
                if (bm != null && !"全部".equals(bm.getName())) {
                    String typeid = PrefUtils.getprefUtils().getString("homesound_type", "");
                    presenter.loadMenuList(menuId, pageNo, pageSize, bm.getId());
                } else {
                    presenter.loadList(menuId, et_search.getText().toString(), pageNo, pageSize);
                }
                // finishRefresh runs as soon as the request is issued, not when the response
                // arrives.
                refreshlayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example with total 23 and pageSize 10: after pages 1 and 2, size is 20, which is
                // below 23, so page 3 is requested; after it lands, size 23 ends loading with no
                // more data.
                int size = shareAdapter.getData().size();
                if (!UIUtils.isEmpty(newsList) && !UIUtils.isEmpty(newsList.getData()) && !UIUtils.isEmpty(newsList.getData())) {
                    if (size < newsList.getData().getTotal()) {
                        pageNo++;
                        if (bm != null && !"全部".equals(bm.getName())) {
                            presenter.loadMenuList(menuId, pageNo, pageSize, bm.getId());
                        } else {
                            presenter.loadList(menuId, et_search.getText().toString(), pageNo, pageSize);
                        }
                        // finishLoadmore is called right after the request is issued, before
                        // notifyView adds the rows.
                        refreshlayout.finishLoadmore();
                    } else {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                } else {
                    // Having no stored response or no data block also counts as the end of the
                    // list.
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        });
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button appears once a single scroll step moves down by more than
                // 50 pixels; only its own click hides it again.
                if (dy > 50) {
                    fab_home_top.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initRecycler() {
        shareAdapter = new BaseQuickAdapter<ZCFGMenu.NewsListBean.NewsList, BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ZCFGMenu.NewsListBean.NewsList list) {
                TextView tv_zd = baseViewHolder.getView(R.id.tv_news_zd);
                TextView tv_title = baseViewHolder.getView(R.id.tv_home_title);
                TextView tv_author = baseViewHolder.getView(R.id.tv_home_author);
                TextView tv_scan = baseViewHolder.getView(R.id.tv_home_scan);
                TextView tv_time = baseViewHolder.getView(R.id.tv_home_time);
                ImageView iv_icon = baseViewHolder.getView(R.id.iv_home_icon);
                ImageView iv_one = baseViewHolder.getView(R.id.iv_one);
                ImageView iv_two = baseViewHolder.getView(R.id.iv_two);
                ImageView iv_three = baseViewHolder.getView(R.id.iv_three);
                ImageView iv_pic = baseViewHolder.getView(R.id.iv_pic);
                // A code containing "z" shows tv_zd and hides the time; a code without it, or an
                // empty one, shows the time instead.
                if (!UIUtils.isEmpty(list.getCode())) {
                    int indexOf = list.getCode().indexOf("z");
                    if (indexOf < 0) {
                        tv_zd.setVisibility(View.GONE);
                        tv_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_zd.setVisibility(View.VISIBLE);
                        tv_time.setVisibility(View.GONE);

                    }
                } else {
                    tv_zd.setVisibility(View.GONE);
                    tv_time.setVisibility(View.VISIBLE);
                }
                tv_title.setText(list.getName());
                if ("江北政策".equals(menuName)) {
                    tv_author.setText(list.getSendUserName());

                }else{
                    tv_author.setText(list.getInfoSource());
                }
                // Appending "" turns the count into a String, so the CharSequence overload of
                // setText is used.
                tv_scan.setText(list.getViewNums() + "");
                tv_time.setText(list.getReleaseTime());
                // The image views are filled when imgUrl is non-empty, and hidden otherwise.
                if (!UIUtils.isEmpty(list.getImgUrl())) {
                    ImageUtils.setImgShow(getActivity(), list.getImgUrl(), list.getImgcount(), list.getDisplayMode(), iv_pic, iv_one, iv_two, iv_three, iv_icon);
                } else {
                    ImageUtils.setImgShow(getActivity(), null, 0, 0, iv_pic, iv_one, iv_two, iv_three, iv_icon);
                }
            }
        };
        // With isFirstOnly false, the alpha animation plays every time a row is bound, not just
        // its first time.
        shareAdapter.isFirstOnly(false);
        shareAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mList.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the data size before reading, so a click on a
                // position past the end of the data opens nothing.
                if (!UIUtils.isEmpty(adapter.getData()) && position < adapter.getData().size()) {
                    ZCFGMenu.NewsListBean.NewsList info = (ZCFGMenu.NewsListBean.NewsList) adapter.getData().get(position);
                    if (!UIUtils.isEmpty(info)) {
                        Intent intent = new Intent(getActivity(), ZCFGInfomationDelActivity.class);
                        // The detail screen gets the id, name, image URL and like count under the
                        // "zcfg_" keys.
                        intent.putExtra("zcfg_id", info.getNewsId());
                        intent.putExtra("zcfg_name", info.getName());
                        intent.putExtra("zcfg_img", info.getImgUrl());
                        intent.putExtra("zcfg_dz", info.getLikeNums());
                        startActivity(intent);
                    }
                }


            }
        });
    }

    /**
     * The binding class attaches this handler to all three views.
     */
    @OnClick({ R.id.et_search, R.id.tv_search_type, R.id.fab_home_top})
    public void onViewClink(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_search_type:  //分类
                intent.setClass(mActivity, ShowChooseTypeActivity.class);
                intent.putExtra("choosetype", "sharenews");
                intent.putExtra("menuid", menuId);
                // Passes the current category name so the chooser can mark it, using "全部" when
                // none has been chosen.
                intent.putExtra("bm_name", bm != null ? bm.getName() : "全部");
                startActivity(intent);
                break;
            case R.id.fab_home_top: //回到顶部
                mList.scrollToPosition(0);
                fab_home_top.setVisibility(View.GONE);
                break;
            case R.id.et_search: //搜索

                // A click on the search field only makes it focusable and clickable; the text
                // watcher triggers the search.
                et_search.setFocusable(true);
                et_search.setClickable(true);
                break;

        }
    }

    public void notifyView(ZCFGMenu zCFGMenu) {
        // The response is stored before any check, so load-more always compares against the latest
        // page's total, even when that page is empty.
        newsList = zCFGMenu;
        setState(LoadingPager.LoadResult.success);
        if (!UIUtils.isEmpty(zCFGMenu) && !UIUtils.isEmpty(zCFGMenu.getData()) && !UIUtils.isEmpty(zCFGMenu.getData().getData())) {
            List<ZCFGMenu.NewsListBean.NewsList> data = zCFGMenu.getData().getData();
            if (!UIUtils.isEmpty(shareAdapter)) {

                // addData appends, which is why every path that starts over clears the rows before
                // requesting.
                shareAdapter.addData(data);
                shareAdapter.loadMoreComplete();
            }
        } else {
            if (shareAdapter != null) {
                // A response without rows installs the empty layout as the adapter's empty view.
                shareAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
                shareAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    public void onDataView() {
        setState(LoadingPager.LoadResult.empty);
    }

    private View getEmptyView(int empty) {
        // Inflating against the list's parent gives the layout its params, while attachToRoot
        // false leaves attaching it to the adapter.
        return getLayoutInflater().inflate(empty, (ViewGroup) mList.getParent(), false);
    }

    /**
     * title must be non-null, since its name is read immediately. The rows are cleared, and the
     * request for page 1 then runs on a new thread.
     */
    public void setSearchTitle(final ZCFGMessage title) {
        bm = title;
        pageNo = 1;
        tv_search_type.setText(title.getName());
        shareAdapter.getData().clear();
        shareAdapter.notifyDataSetChanged();
        // Page and search text are copied on the calling thread, so the worker thread reads no
        // fragment field or view.
        final int page = pageNo;
        final String search = et_search.getText().toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (title != null && !"全部".equals(title.getName())) {
                    presenter.loadMenuList(menuId, page, pageSize, title.getId());
                } else {
                    presenter.loadList(menuId, search, page, pageSize);
                }
            }
        }).start();
    }
}
