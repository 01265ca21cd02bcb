/*
 * Shows one tab of evaluation topics as a paged, pull-to-refresh list. The tab label given to
 * newInstance is stored as the "state" argument, and on each lazyLoad it picks the first two
 * arguments sent to the presenter, along with pageNo and pageSize. Results come back through the
 * public onSuccess, onEmpty and onErrorView methods. Pages are only ever appended, so both a
 * refresh and any ChangeMessage event clear the rows and reset pageNo to 1 before requesting
 * again. Tapping a row writes the topic and the current filters into PrefUtils and opens
 * EvaluateStateClassifyActivity.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.LazyFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EvaluateInfo;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.evaluatImp.EvaluateWaitActivityPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateStateClassifyActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * 评价列表
 */
public class EvaluateListPageFragment extends LazyFragment {

    @BindView(R.id.sr_share_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_share_list)
    RecyclerView mList;
    private EvaluateWaitActivityPresenterinterImp present;
    //当前页
    private int pageNo = 1;
    //一页显示多少条
    private int pageSize = 10;
    //总共有多少条数据
    private int allnumber = 10;
    private BaseQuickAdapter<EvaluateInfo.EvaluateBean, BaseViewHolder> evaAdapter;
    private List<EvaluateInfo.EvaluateBean> list = new ArrayList<>();
    //参评单位类型
    private String institutionType;
    //状态
    private String state;

    /**
     * The title becomes the "state" argument, so it doubles as the filter and must be 待评价, 已完成 or
     * 已结束 for lazyLoad to request anything.
     */
    public static EvaluateListPageFragment newInstance(String title) {
        EvaluateListPageFragment newsInfoPage = new EvaluateListPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", title);
        newsInfoPage.setArguments(bundle);
        return newsInfoPage;
    }

    @Override
    protected void init() {
        present = new EvaluateWaitActivityPresenterinterImp(this);

    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_sharenewspage;
    }

    @Override
    protected void initEveryView() {
        // Registered here and unregistered in onDestroyView, so ChangeMessage events only reach
        // the fragment while its view exists.
        EventBus.getDefault().register(this);
        initRecycler();
        initListener();
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // resetNoMoreData undoes an earlier finishLoadmoreWithNoMoreData so that load-more
                // works again. The rows are cleared first because onSuccess only appends.
                refreshLayout.resetNoMoreData();
                pageNo = 1;
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
                lazyLoad();
                // The refresh indicator is closed as soon as lazyLoad returns, without waiting for
                // onSuccess.
                refreshLayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Example: with 10 rows shown and a total of 23, pageNo goes to 2 and another
                // request is sent; at 23 rows the footer switches to no-more-data instead.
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
        (evaAdapter = new BaseQuickAdapter<EvaluateInfo.EvaluateBean, BaseViewHolder>(R.layout.fragment_eva_item) {
            @Override
            protected void convert(BaseViewHolder helper, EvaluateInfo.EvaluateBean item) {
                TextView mTitle = helper.getView(R.id.tv_eva_title);
                TextView mBq = helper.getView(R.id.tv_eva_bq);
                TextView mYq = helper.getView(R.id.tv_eva_yq);
                TextView mStart = helper.getView(R.id.tv_eva_start);
                TextView mEnd = helper.getView(R.id.tv_eva_end);
                TextView mState = helper.getView(R.id.tv_eva_state);
                ImageView mIvState = helper.getView(R.id.iv_eva_state);


                mTitle.setText(item.getTopic_name());
                mBq.setText("被评政府：" + item.getPassiveInstitutionNum() + "家");
                mYq.setText("已评" + item.getAlreadyEvaluateNum() + "家");
                mStart.setText("开始时间：" + item.getEvaluate_start_time());
                mEnd.setText("结束时间：" + item.getEvaluate_end_time());

                // The label sets the badge: 待评价 shows a blue 去评价 text, and the other two hide the
                // text and show an image instead.
                if (state.equals("待评价")) {
                    mState.setText("去评价");
                    mState.setVisibility(View.VISIBLE);
                    mIvState.setVisibility(View.GONE);
                    mState.setBackgroundResource(R.drawable.eva_show_state_blue);
                }
                if (state.equals("已完成")) {
                    mState.setText("已完成");
                    mState.setVisibility(View.GONE);
                    mIvState.setVisibility(View.VISIBLE);
                    mIvState.setBackgroundResource(R.mipmap.img_evaluat_ywc);
                    mState.setBackgroundResource(R.drawable.eva_show_state_gray);
                }
                if (state.equals("已结束")) {
                    mState.setText("已过期");
                    mState.setVisibility(View.GONE);
                    mIvState.setVisibility(View.VISIBLE);
                    mIvState.setBackgroundResource(R.mipmap.img_evaluat_yjs);
                    mState.setBackgroundResource(R.drawable.eva_show_state_gray);
                }

                // Colours only the number. 被评政府： is 5 characters and the trailing 家 is left out,
                // so for 12 the text 被评政府：12家 has length 8 and the span covers indices 5 to 7,
                // which is "12".
                SpannableStringBuilder style = new SpannableStringBuilder(mBq.getText().toString());
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.loginred)), 5, mBq.getText().toString().length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBq.setText(style);
                // Same rule with the 2-character prefix 已评: in 已评3家 (length 4) the span covers
                // index 2 to 3, which is "3".
                SpannableStringBuilder style2 = new SpannableStringBuilder(mYq.getText().toString());
                style2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2795f4)), 2, mYq.getText().toString().length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mYq.setText(style2);

            }
        }).isFirstOnly(false);
        // Because of isFirstOnly(false) above, the scale-in animation plays every time a row is
        // bound, not only on its first appearance.
        evaAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mList.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(true); //设定平滑滚动
        mLayoutManager.setAutoMeasureEnabled(true); //重新测量尺寸
        mList.setLayoutManager(mLayoutManager);
        mList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mList.setAdapter(evaAdapter);
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EvaluateInfo.EvaluateBean tbean = evaAdapter.getData().get(position);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mList.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // The chosen topic and the filters reach the next screen through PrefUtils, and
                // the Intent carries no extras.
                PrefUtils.getprefUtils().putString("topic_id",tbean.getTopic_id());
                PrefUtils.getprefUtils().putString("topic_name",tbean.getTopic_name());
                PrefUtils.getprefUtils().putString("institutionType",institutionType);
                PrefUtils.getprefUtils().putString("evaluatestate",state);
                Intent intent = new Intent();
                // All three labels open the same activity; any other label opens nothing.
                if (state.equals("待评价")) {
                    intent.setClass(mActivity, EvaluateStateClassifyActivity.class);
                    startActivity(intent);
                }
                if (state.equals("已完成")) {
                    intent.setClass(mActivity, EvaluateStateClassifyActivity.class);
                    startActivity(intent);
                }
                if (state.equals("已结束")) {
                    intent.setClass(mActivity, EvaluateStateClassifyActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Marks the pager as loaded, keeps the reported total unless UIUtils.isEmpty flags it, and
     * appends the page. Rows are never replaced here, so callers that restart at page 1 (refresh,
     * userEventBus) clear the adapter first. An empty page installs the empty view.
     */
    public void onSuccess(List<EvaluateInfo.EvaluateBean> hdBeanList, int allnumber, String institutionType) {
        setState(LoadingPager.LoadResult.success);
        if (!UIUtils.isEmpty(allnumber)) {
            this.allnumber = allnumber;
        }
        if (UIUtils.isEmpty(hdBeanList)) {
            if (evaAdapter != null) {
                evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        } else {
            if (evaAdapter != null) {
                this.institutionType = institutionType;
                this.list = evaAdapter.getData();
                evaAdapter.addData(hdBeanList);
                evaAdapter.loadMoreComplete();
            }
        }
    }
    /**
     * evaAdapter is only built in initRecycler; if this runs before that, the exception is printed
     * instead of thrown.
     */
    public void onEmpty() {
        setState(LoadingPager.LoadResult.success);
        try {

            evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onErrorView() {
        ToastUtil.showToast("数据获取失败");
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Inflates against mList's parent so the root receives that parent's layout params, but with
     * attachToRoot false; the adapter places the view itself.
     */
    private View getEmptyView(int permissionLayout) {
        View emptyPermissionManageLayout = getLayoutInflater()
                .inflate(permissionLayout, (ViewGroup) mList.getParent(), false);
        return emptyPermissionManageLayout;
    }


    /**
     * Any ChangeMessage clears the rows and requests again from page 1. It is delivered on the
     * main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage messageEvent) {
        evaAdapter.getData().clear();
        pageNo = 1;
        lazyLoad();
        // This only redraws the now-empty list; the new rows are added later in onSuccess.
        evaAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty; every request goes through lazyLoad.
     */
    @Override
    protected void load() {

    }

    @Override
    protected void lazyLoad() {
        // Reread on every call, so state is set before the first request and again before each
        // later page.
        state = getArguments().getString("state");
        if(state.equals("待评价")){
            // Each label maps to a fixed pair of first arguments, and pageNo and pageSize are sent
            // as strings.
            present.evaluateWait("0","2",pageNo+"",pageSize+"");
        }
        if(state.equals("已完成")){
            present.evaluateWait("1","2",pageNo+"",pageSize+"");
        }
        if(state.equals("已结束")){
            present.evaluateWait("","3",pageNo+"",pageSize+"");
        }
    }
}
