/*
 * Shows a paged, pull-to-refresh list of news items for one menu tab and opens a detail screen
 * when an item is tapped. load asks the presenter for the first page, and notifyView appends each
 * page it receives to the adapter. The refresh, load-more and filter handlers share pageNo,
 * newsList and chooset_id. Tab 18 alone reloads by a chosen type id, which is read from two
 * preference keys that load resets and userEventBus reads back. initEveryView registers with
 * EventBus, and onDestroyView unregisters.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.ShareNewsFragmentPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.home.SearchActivity;
import com.bramevan.macro_ic.ui.activity.home.ShowChooseTypeActivity;
import com.bramevan.macro_ic.utils.ImageUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareNewsPageFragment extends BaseFragment {
    private static final String KEYMENU = "tabMenu";
    /**
     * Identifies the tab; its menu id is sent with every presenter request and compared against
     * incoming ChangeMessage values.
     */
    private TabMenuList.MenuTab menuTab;
    SmartRefreshLayout mRefresh;
    RecyclerView mList;
    private ShareNewsFragmentPresenterinterImp presenter;
    /**
     * One-based page counter; the refresh and filter handlers reset it to 1, and load-more raises
     * it only while more items remain.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Last page response received; its total is what load-more compares the adapter's item count
     * against.
     */
    private NewsList newsList;
    private BaseQuickAdapter<InfoDataBean, BaseViewHolder> shareAdapter;
    private String type;
    private String typechild;
    RelativeLayout rl_search;
    EditText et_search;
    TextView tv_search_type;
    ImageView fab_home_top;

    /**
     * Current filter label and id for menu 18, defaulting to the same values load writes into the
     * preferences.
     */
    private String choosetype = "全部";
    private String chooset_id = "0";

    public static ShareNewsPageFragment newInstance(TabMenuList.MenuTab menuTab, String type, String typechild) {
        ShareNewsPageFragment fragment = new ShareNewsPageFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEYMENU, menuTab);
        args.putString("type", type);
        args.putString("typechild", typechild);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_sharenewspage;
    }

    @Override
    protected void load() {
        // The filter preferences are reset to their defaults each time data loads, so userEventBus
        // later reads the defaults unless something has written a new choice.
        PrefUtils.getprefUtils().putString("homesound_type", "0");
        PrefUtils.getprefUtils().putString("homesound_type_name", "全部");
        typechild = getArguments().getString("typechild");
        type = getArguments().getString("type");
        menuTab = getArguments().getParcelable(KEYMENU);
        // Uses presenter, which init creates, so init must run before load.
        presenter.loadMenuList(menuTab.getMenuId(), pageNo, pageSize);
    }

    @Override
    protected void init() {
        presenter = new ShareNewsFragmentPresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        //注册
        EventBus.getDefault().register(this);
        initView();
    }


    private void initView() {
        // The search bar appears only when type is the exact string "政策法规", and the type chooser
        // only when the menu id is also "18".
        if (type.equals("政策法规")) {
            rl_search.setVisibility(View.VISIBLE);
            if (menuTab.getMenuId().equals("18")) {
                tv_search_type.setVisibility(View.VISIBLE);
                tv_search_type.setText(choosetype);
            } else {
                tv_search_type.setVisibility(View.GONE);
            }
        } else {
            rl_search.setVisibility(View.GONE);
        }
        finishhideSoftBoard();
        initRecycler();
        initListener();

    }

    private void initListener() {

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over: it clears the no-more-data flag, goes back to page 1 and
                // empties the adapter, because notifyView appends rather than replaces.
                refreshLayout.resetNoMoreData();
                pageNo = 1;
                shareAdapter.getData().clear();
                shareAdapter.notifyDataSetChanged();
                if (menuTab.getMenuId().equals("18")) {
                    presenter.loadType(menuTab.getMenuId(), pageNo, pageSize, chooset_id);
                    shareAdapter.notifyDataSetChanged();
                } else {
                    presenter.loadMenuList(menuTab.getMenuId(), pageNo, pageSize);
                    shareAdapter.notifyDataSetChanged();
                }
                // The refresh indicator is stopped right after the request is issued, not when the
                // response arrives.
                refreshLayout.finishRefresh();
            }
        });

        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with pageSize 10 and total 25, load-more at 10 and 20 items asks for
                // pages 2 and 3; at 25 items, size equals total and the no-more-data state is
                // shown. The same state is shown if no page has arrived yet.
                int size = shareAdapter.getData().size();
                if (!UIUtils.isEmpty(newsList)) {
                    long total = newsList.getTotal();
                    if (size < total) {
                        pageNo++;
                        if (menuTab.getMenuId().equals("18")) {
                            presenter.loadType(menuTab.getMenuId(), pageNo, pageSize, chooset_id);
                        } else {
                            presenter.loadMenuList(menuTab.getMenuId(), pageNo, pageSize);
                        }
                        refreshlayout.finishLoadmore();
                    } else {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        });
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the back-to-top button once a single scroll step moves down by more than
                // 60; only a click on that button hides it again.
                if (dy > 60) {
                    fab_home_top.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    private void initRecycler() {
        (shareAdapter = new BaseQuickAdapter<InfoDataBean, BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean item) {
                TextView tv_news_zd = helper.getView(R.id.tv_news_zd);
                TextView mTvtitle = helper.getView(R.id.tv_home_title);
                mTvtitle.setSelected(item.isSelect);
                TextView mTvauthor = helper.getView(R.id.tv_home_author);
                TextView mTvscan = helper.getView(R.id.tv_home_scan);
                TextView mTvtime = helper.getView(R.id.tv_home_time);
                ImageView mImgs = helper.getView(R.id.iv_home_icon);
                ImageView mImg1 = helper.getView(R.id.iv_one);
                ImageView mImg2 = helper.getView(R.id.iv_two);
                ImageView mImg3 = helper.getView(R.id.iv_three);
                ImageView mPic = helper.getView(R.id.iv_pic);
                TextView mTvinfo = helper.getView(R.id.tv_home_info);

                // Items whose newsType contains a lowercase "z" show the tv_news_zd label in place
                // of the release time; empty or missing types show the time.
                String newsType = item.getNewsType();
                if (!UIUtils.isEmpty(newsType)) {
                    int indexOf = newsType.indexOf("z");
                    if (indexOf < 0) {
                        tv_news_zd.setVisibility(View.GONE);
                        mTvtime.setVisibility(View.VISIBLE);
                    } else {
                        tv_news_zd.setVisibility(View.VISIBLE);
                        mTvtime.setVisibility(View.GONE);
                    }
                } else {
                    tv_news_zd.setVisibility(View.GONE);
                    mTvtime.setVisibility(View.VISIBLE);
                }

                mTvinfo.setText(item.getRemark());
                mTvtitle.setText(item.getNewsName());
                mTvauthor.setText(item.getInfoSource());
                // Appending an empty string turns the view count into text, so setText is not
                // handed an int, which it would treat as a resource id.
                mTvscan.setText(item.getViewNums() + "");
                mTvtime.setText(item.getReleaseTime());


                String newsImg = item.getNewsImg();
                // Image views are set only when the item has an image URL; otherwise they are hidden.
                if (!UIUtils.isEmpty(newsImg)) {
                    ImageUtils.setImgShow(getActivity(), newsImg, item.getImgcount(), item.getDisplayMode(), mPic, mImg1, mImg2, mImg3, mImgs);
                } else {
                    // With no image URL, a null URL with count and mode 0 is passed, so the same
                    // helper decides what every image view shows in both cases.
                    ImageUtils.setImgShow(getActivity(), null, 0, 0, mPic, mImg1, mImg2, mImg3, mImgs);
                }
            }
        }).isFirstOnly(false);

        shareAdapter.openLoadAnimation(1);
        mList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mList.addItemDecoration(decoration);
        mList.setAdapter(shareAdapter);

        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the current data, so a click that arrives after
                // the list was cleared does nothing.
                if (!UIUtils.isEmpty(adapter.getData()) && position < adapter.getData().size()) {
                    TextView mTvtitle = (TextView) view.findViewById(R.id.tv_home_title);
                    InfoDataBean infoDataBean = (InfoDataBean) adapter.getData().get(position);

                    //滑过置灰
                    infoDataBean.setSelect(true);
                    mTvtitle.setSelected(infoDataBean.isSelect);

                    Intent delIntent = new Intent(getActivity(), InfomationDelActivity.class);
                    // The detail screen gets the news id along with type and typechild, so it
                    // knows both the item and the section it came from.
                    delIntent.putExtra("news_id", infoDataBean.getNewsId());
                    delIntent.putExtra("typechild", typechild);
                    delIntent.putExtra("type", type);
                    startActivity(delIntent);

                }
            }
        });

    }

    /**
     * One click handler for the three views bound in ShareNewsPageFragment_ViewBinding, chosen by
     * view id; a single Intent is filled in by whichever branch applies.
     */
    public void onViewClink(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.fab_home_top) {
            mList.smoothScrollToPosition(0);
            fab_home_top.setVisibility(View.GONE);
        } else if (id == R.id.tv_search_type) {
            intent.setClass(mActivity, ShowChooseTypeActivity.class);
            // The chooser is told which screen and which menu id it serves; userEventBus acts only
            // on messages whose value equals this tab's menu id.
            intent.putExtra("choosetype", "sharenews");
            intent.putExtra("menuid", menuTab.getMenuId());
            startActivity(intent);
        } else if (id == R.id.et_search) {

            intent.setClass(mActivity, SearchActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Receives one page of results. It reports success first, so the loading state ends even when
     * the page is empty.
     */
    public void notifyView(NewsList heads) {
        setState(LoadingPager.LoadResult.success);
        this.newsList = heads;
        List<InfoDataBean> data = heads.getData();

        // An empty page sets the empty-state view and adds nothing; a non-empty page is appended.
        // Either branch returns early if the adapter has not been built yet.
        if (UIUtils.isEmpty(data)) {
            if (shareAdapter == null) {
                return;
            } else {
                shareAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        } else {
            if (UIUtils.isEmpty(shareAdapter)) {
                return;
            } else {
                shareAdapter.addData(data);
                shareAdapter.loadMoreComplete();
            }

        }

    }

    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int rid) {
        // Inflates against the list's parent so the layout params resolve, but does not attach the
        // view; the adapter decides where the empty view goes.
        View mEmptyView = getLayoutInflater().inflate(rid, (ViewGroup) mList.getParent(), false);
        return mEmptyView;
    }

    /**
     * Runs on the main thread, so the adapter and text view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage message) {
        // Reloads from page 1 using the label and id stored in preferences, falling back to "全部"
        // and "0" when they are missing.
        if (menuTab.getMenuId().equals(message.getIsChange())) {
            shareAdapter.getData().clear();
            choosetype = PrefUtils.getprefUtils().getString("homesound_type_name", "全部");
            chooset_id = PrefUtils.getprefUtils().getString("homesound_type", "0");
            pageNo = 1;
            presenter.loadType(menuTab.getMenuId(), pageNo, pageSize, chooset_id);
            tv_search_type.setText(choosetype);
            shareAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters on every view teardown, so each registration in initEveryView is matched and
        // a recreated view can register again without EventBus refusing a second registration.
        EventBus.getDefault().unregister(this);
    }
}
