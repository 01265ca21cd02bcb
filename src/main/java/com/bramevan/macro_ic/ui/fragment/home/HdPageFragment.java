/*
 * Shows one tab of activities as a paged, pull-to-refresh list, filtered by the label given to
 * newInstance. lazyLoad reads the user id from PrefUtils and the label from the arguments, then
 * getIdSuccess sends the matching request with pageNo and pageSize. Results come back through
 * getDateSuccess, getDateError and the other public callbacks. A first page replaces the rows,
 * later pages are appended, and load-more stops once the row count reaches the last reported
 * total. Tapping a row saves ids and flags to PrefUtils and opens HdDetailActivity with the
 * activity's fields as extras.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.LazyFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.HdListBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.hdimp.HdListPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.HdManger.HdDetailActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import butterknife.BindView;

public class HdPageFragment extends LazyFragment {

    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mList;
    private HdListPresenterinterImp present;
    //当前页
    private int pageNo = 1;
    //一页显示多少条
    private int pageSize = 10;
    //总共有多少条数据
    private int allnumber = 10;
    private BaseQuickAdapter<HdListBean.hdBean, BaseViewHolder> evaAdapter;
    private String user_id;
    /**
     * The latest page exactly as received, kept only for the emptiness check in getDateSuccess.
     */
    private List<HdListBean.hdBean> hdBeans;
    /**
     * Tab label taken from the arguments in lazyLoad; it picks the request in getIdSuccess and is
     * passed on as an extra when a row is tapped.
     */
    private String state;

    public static HdPageFragment newInstance(String title) {
        HdPageFragment newsInfoPage = new HdPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", title);
        newsInfoPage.setArguments(bundle);
        return newsInfoPage;
    }

    @Override
    protected void init() {
        present = new HdListPresenterinterImp(this);

    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_conference;
    }

    @Override
    protected void initEveryView() {
        initRecycler();
        initListener();
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // resetNoMoreData re-enables load-more after the footer showed no-more-data, and
                // pageNo goes back to 1 before the request.
                refreshLayout.resetNoMoreData();
                pageNo = 1;
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
                lazyLoad();
                refreshLayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Example: with 10 rows and a total of 23, page 2 is requested; at 23 rows the
                // footer switches to no-more-data.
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
        (evaAdapter = new BaseQuickAdapter<HdListBean.hdBean, BaseViewHolder>(R.layout.fragment_hd_item) {
            @Override
            protected void convert(BaseViewHolder helper, HdListBean.hdBean item) {
                TextView mTitle = helper.getView(R.id.tv_item_hd_lv_1);
                TextView tv_time = helper.getView(R.id.tv_item_hd_time);
                ImageView iv_Lg = helper.getView(R.id.iv_item_hd_logo);
                if (!UIUtils.isEmpty(item)) {
                    mTitle.setText(item.getActivity_name());
                    mTitle.setText(item.getActivity_name());
                    if (!UIUtils.isEmpty(item.getActivity_image())) {
                        // The item's image path is appended to Api.BASEURL, and the same default
                        // image serves both while loading and on error.
                        Picasso.with(mActivity)
                                .load(Api.BASEURL + item.getActivity_image())
                                .error(R.mipmap.img_znjb)
                                .placeholder(R.mipmap.img_znjb)
                                .into(iv_Lg);
                    } else {
                        // Cancelling stops an image still loading for an earlier item bound to
                        // this recycled view from replacing the default image set next.
                        Picasso.with(mActivity).cancelRequest(iv_Lg);
                        iv_Lg.setImageResource(R.mipmap.img_znjb);
                    }
                    tv_time.setText(item.getActivity_start_time() + " 至 " + item.getActivity_end_time());
                }
            }
        }).isFirstOnly(false);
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
                // Reads the row from the adapter passed to the listener; a bean that UIUtils
                // reports as empty opens nothing.
                final HdListBean.hdBean bean = (HdListBean.hdBean) adapter.getData().get(position);
                if (UIUtils.isEmpty(bean)) {
                    return;
                }
                PrefUtils.getprefUtils().putString("activity_id", bean.getActivity_id());
                Intent intent = new Intent();
                intent.setClass(getActivity(), HdDetailActivity.class);
                // Stores "1" when entry_id has a value other than the literal text "null",
                // otherwise "0"; for example, an entry_id of "null" stores "0". sign_id below
                // follows the same rule.
                if (!UIUtils.isEmpty(bean.getEntry_id()) && !"null".equals(bean.getEntry_id())) {
                    PrefUtils.getprefUtils().putString("entry_id", "1");
                } else {
                    PrefUtils.getprefUtils().putString("entry_id", "0");
                }
                if (!UIUtils.isEmpty(bean.getSign_id()) && !"null".equals(bean.getSign_id())) {
                    PrefUtils.getprefUtils().putString("sign_id", "1");
                } else {
                    PrefUtils.getprefUtils().putString("sign_id", "0");
                }
                // The detail fields travel as Intent extras, while activity_id and the two flags
                // go through PrefUtils.
                intent.putExtra("state", state);
                intent.putExtra("activity_name", bean.getActivity_name());
                intent.putExtra("activity_start_time", bean.getActivity_start_time());
                intent.putExtra("activity_end_time", bean.getActivity_end_time());
                intent.putExtra("activity_entry_end_time", bean.getActivity_entry_end_time());
                intent.putExtra("activity_address", bean.getActivity_address());
                intent.putExtra("activity_navigation", bean.getActivity_navigation());
                intent.putExtra("longitude_latitude", bean.getLongitude_latitude());
                intent.putExtra("activity_link_man", bean.getActivity_link_man());
                intent.putExtra("activity_link_phone", bean.getActivity_link_phone());
                intent.putExtra("activity_content", bean.getActivity_content());
                intent.putExtra("is_sign", bean.getIs_sign());
                startActivity(intent);
            }
        });
    }

    /**
     * Only switches the pager to success; the rows arrive through getDateSuccess.
     */
    public void onSuccess() {
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * If evaAdapter has not been built yet, the exception is printed instead of thrown.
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

    private View getEmptyView(int permissionLayout) {
        View emptyPermissionManageLayout = getLayoutInflater()
                .inflate(permissionLayout, (ViewGroup) mList.getParent(), false);
        return emptyPermissionManageLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void load() {

    }

    @Override
    protected void lazyLoad() {
        // user_id falls back to an empty string when none has been saved.
        user_id = PrefUtils.getprefUtils().getString("user_id", "");
        // Concatenating with "" turns a missing argument into the string "null", so the equals
        // checks in getIdSuccess cannot throw.
        state = "" + getArguments().getString("state");
        getIdSuccess();
    }

    /**
     * Maps the tab label to the second argument: 进行中 to "2", 已结束 to "3", 已参加 to "5". Any other
     * label sends nothing.
     */
    public void getIdSuccess() {
        if (state.equals("进行中")) {
            present.getDate(user_id, "2", pageNo, pageSize);
        }
        if (state.equals("已结束")) {
            present.getDate(user_id, "3", pageNo, pageSize);
        }
        if (state.equals("已参加")) {
            present.getDate(user_id, "5", pageNo, pageSize);
        }
    }

    /**
     * Shows the pager's own empty state with a fixed title instead of the list.
     */
    public void getIdError() {
        setState(LoadingPager.LoadResult.empty);
        setEmptyTitle("当前没有您要出席的活动");
    }

    public void getDateError() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * A non-empty first page replaces the rows; a later page (load more) is added after them. The
     * total always comes from the latest call.
     */
    public void getDateSuccess(List<HdListBean.hdBean> bean, int allNumber) {
        this.hdBeans = bean;
        if (UIUtils.isEmpty(this.hdBeans)) {

            // With no adapter yet, the whole pager shows its empty state with a title instead.
            if (evaAdapter != null) {
                evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            } else {
                setState(LoadingPager.LoadResult.empty);
                setEmptyTitle("当前没有您要出席的活动");
            }
        } else {
            setState(LoadingPager.LoadResult.success);

            // Clearing on page 1 makes a first-page response replace the rows instead of
            // duplicating them.
            if (!UIUtils.isEmpty(evaAdapter) && pageNo == 1) {
                evaAdapter.getData().clear();
            }
            allnumber = allNumber;
            evaAdapter.addData(bean);
            evaAdapter.loadMoreComplete();
            evaAdapter.notifyDataSetChanged();
        }
    }
}
