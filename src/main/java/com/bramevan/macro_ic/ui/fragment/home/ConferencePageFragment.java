/*
 * Lists one category of meetings, chosen by the state label in the arguments, in a paged
 * RecyclerView with pull-to-refresh and load-more. lazyLoad reads the user id and the label, then
 * getIdSuccess maps the label to a code and asks the presenter for page pageNo. The presenter
 * answers through getDateSuccess, getDateError and the other callbacks, which fill the adapter and
 * set the loading-pager state. Refresh, an EventBus ChangeMessage and load-more each change pageNo
 * and call lazyLoad again. Tapping a row stores the meeting id and state in preferences and opens
 * ConferenceMangerActivity.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.LazyFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ConferenceListBean;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferenceListPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceMangerActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConferencePageFragment extends LazyFragment {
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mList;
    /**
     * pageNo starts at 1 and is reset to 1 by refresh and by ChangeMessage; pageSize stays at 10
     * rows per request.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * allnumber holds the total row count from the last non-empty response, and load-more
     * continues while fewer items are shown. Example: with rows 23, counts of 10 and 20 fetch
     * pages 2 and 3, and at 23 the footer reports no more data.
     */
    private int allnumber = 10;

    private BaseQuickAdapter<ConferenceListBean.confBean, BaseViewHolder> evaAdapter;
    private List<ConferenceListBean.confBean> conferenceListBean;
    private String state;

    private ConferenceListPresenterinterImp present;
    private String user_id;

    public static ConferencePageFragment newInstance(String state) {
        ConferencePageFragment newFragment = new ConferencePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);

        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected void init() {
        present = new ConferenceListPresenterinterImp(this);

    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_conference;
    }

    @Override
    protected void load() {

    }

    @Override
    protected void initEveryView() {
        EventBus.getDefault().register(this);
        initRecycler();
        initListener();
    }

    private void initListener() {
        //刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the items before the request makes page 1 start from an empty list;
                // finishRefresh runs right after lazyLoad returns rather than from a response
                // callback.
                refreshLayout.resetNoMoreData();
                pageNo = 1;
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
                lazyLoad();
                refreshLayout.finishRefresh();

            }
        });
        //加载
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (evaAdapter.getData().size() < allnumber) {

                    pageNo++;
                    lazyLoad();
                    refreshLayout.finishLoadmore();
                } else {

                    refreshLayout.finishLoadmoreWithNoMoreData();
                }

            }
        });
    }

    private void initRecycler() {
        evaAdapter = new BaseQuickAdapter<ConferenceListBean.confBean, BaseViewHolder>(R.layout.fragment_conference_item) {
            @Override
            protected void convert(BaseViewHolder helper, ConferenceListBean.confBean item) {
                TextView tv_cf_title = helper.getView(R.id.tv_cf_title);
                TextView tv_cf_state = helper.getView(R.id.tv_cf_state);
                TextView tv_cf_address = helper.getView(R.id.tv_cf_address);
                TextView tv_cf_start = helper.getView(R.id.tv_cf_start);


                tv_cf_state.setText(item.getMeeting_show_val());


                if (!UIUtils.isEmpty(item)) {

                    tv_cf_title.setText(item.getMeeting_theme());
                    tv_cf_address.setText(item.getMeeting_address());
                    tv_cf_start.setText(item.getMeeting_starttime() + " 至 " + item.getMeeting_endtime());


                }
            }
        };
        // With isFirstOnly false, the SCALEIN animation is not limited to an item's first display.
        evaAdapter.isFirstOnly(false);

        evaAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mList.setAdapter(evaAdapter);

        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Each label writes its own code 1, 2 or 3. A label that matches none leaves the 0
                // that lazyLoad stored, so the intent extra below is then 0, not the fallback 1.
                if (state.equals("待开会议")) {
                    PrefUtils.getprefUtils().putString("meeting_state", "1");
                }
                if (state.equals("进行会议")) {
                    PrefUtils.getprefUtils().putString("meeting_state", "2");
                }
                if (state.equals("已开会议")) {
                    PrefUtils.getprefUtils().putString("meeting_state", "3");
                }

                // Indexed by adapter position, so the id is read from the adapter's own items.
                PrefUtils.getprefUtils().putString("meeting_id", evaAdapter.getData().get(position).getMeeting_id());


                Intent intent = new Intent();
                intent.setClass(mActivity, ConferenceMangerActivity.class);
                intent.putExtra("state", PrefUtils.getprefUtils().getString("meeting_state", "1"));
                startActivity(intent);

            }
        });

    }

    public void onSuccess() {
        setState(LoadingPager.LoadResult.success);
    }

    public void onEmpty() {
        setState(LoadingPager.LoadResult.success);
        try {
            // Exceptions from inflating or setting the empty view are only printed, and the pager
            // keeps the success state set just above.
            evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onErrorView() {
        ToastUtil.showToast("数据获取失败");
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int challenge_details_footer_layout) {
        // Passing mList's parent supplies layout parameters, while false keeps the view from being
        // attached there; the adapter places it.
        return getLayoutInflater().inflate(challenge_details_footer_layout, (
                ViewGroup) mList.getParent(), false);
    }

    /**
     * EventBus处理事件
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage message) {
        // Reloads from page 1.
        pageNo = 1;
        // The check covers a missing adapter; in that case only pageNo is reset before reloading.
        if (!UIUtils.isEmpty(evaAdapter)) {
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering here pairs with the registration in initEveryView. EventBus rejects
        // registering the same subscriber twice, so a recreated view relies on this call having
        // run first.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void lazyLoad() {
        user_id = PrefUtils.getprefUtils().getString("user_id", "");

        // Appending an empty string turns a missing argument into the text null, so the equals
        // checks here and in the click listener never see a null state.
        state = getArguments().getString("state") + "";
        // meeting_state is reset to 0 on every load; the click listener overwrites it with the
        // real code.
        PrefUtils.getprefUtils().putString("meeting_state", "0");

        getIdSuccess();
    }

    public void getIdSuccess() {


        // Labels map to presenter codes 1, 2 and 3. Any other label issues no request, so nothing
        // here changes the pager state.
        if (state.equals("待开会议")) {
            present.getDate(user_id, "1", pageNo, pageSize);
        }

        if (state.equals("进行会议")) {
            present.getDate(user_id, "2", pageNo, pageSize);

        }
        if (state.equals("已开会议")) {
            present.getDate(user_id, "3", pageNo, pageSize);

        }


    }

    public void getIdError() {
        setState(LoadingPager.LoadResult.empty);
        setEmptyTitle("当前没有您要出席的会议");
    }

    public void getDateError() {
        setState(LoadingPager.LoadResult.error);

    }

    public void getDateSuccess(List<ConferenceListBean.confBean> conferenceListBeans, int rows) {

        // The last page received, replaced on every response, including empty ones.
        this.conferenceListBean = conferenceListBeans;

        // An empty page, including a later page, shows the empty layout in the adapter once the
        // adapter exists; the pager is set to empty only before that.
        if (UIUtils.isEmpty(conferenceListBeans)) {
            if (evaAdapter != null) {
                evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            } else {
                setState(LoadingPager.LoadResult.empty);
            }


        } else {
            setState(LoadingPager.LoadResult.success);
            if (!UIUtils.isEmpty(evaAdapter) && pageNo == 1) {
                // Page 1 replaces the shown items; a later page is added after them.
                evaAdapter.getData().clear();
            }
            // rows becomes the total that load-more compares against; evaAdapter must exist by
            // now, since addData is called without a null check.
            allnumber = rows;
            evaAdapter.addData(conferenceListBeans);
            evaAdapter.loadMoreComplete();
            evaAdapter.notifyDataSetChanged();

        }


    }
}
