/*
 * Shows one tab of activities, chosen by the "state" argument, and opens an activity's detail
 * screen when one is tapped. lazyLoad reads the user id from preferences and the tab label from
 * the arguments, and getIdSuccess turns the label into a status code for the presenter's paged
 * request. getDateSuccess takes a page of rows plus a total count. Up to four rows on the first
 * page go to a swipeable PageRecyclerView; anything else goes to a pull-to-refresh list, whose
 * load more keeps asking for pages until the list holds the total. Both views share hdBeans,
 * pageNo and the openDetail click handler.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.LazyFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.HdListBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.hdimp.HdListingPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.HdManger.HdDetailActivity;
import com.bramevan.macro_ic.ui.view.page.PageIndicatorView;
import com.bramevan.macro_ic.ui.view.page.PageRecyclerView;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HdPageingFragment extends LazyFragment {


    /**
     * 1-based page number sent with each request. Refresh resets it to 1, load more increments it,
     * and getDateSuccess treats page 1 as the page that replaces the rows.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String user_id;
    /**
     * Created in init with this fragment; getIdSuccess calls it without a null check, so init must
     * have run before any load.
     */
    private HdListingPresenterinterImp present;
    SmartRefreshLayout mRefresh;
    RecyclerView mList;
    PageRecyclerView pageRecyclerView;
    PageIndicatorView indicator;
    LinearLayout linPage;
    /**
     * Rows of the most recent response, kept even when empty. The paged view binds from this list,
     * and openDetail reads it when called with no adapter.
     */
    private List<HdListBean.hdBean> hdBeans;
    private PageRecyclerView.PageAdapter myAdapter = null;
    private BaseQuickAdapter<HdListBean.hdBean, BaseViewHolder> evaAdapter;
    /** Opens an activity's detail: a row of the list, or (with no adapter) a card of hdBeans. */
    private BaseQuickAdapter.OnItemClickListener openDetail;
    /**
     * Tab label from the arguments, set in lazyLoad. getIdSuccess matches it to a status code, and
     * it is also passed to the detail screen.
     */
    private String state;

    /**
     * 创建一个Fragment要传入的参数
     *
     * @param str
     */
    public static HdPageingFragment newInstance(String str) {
        // The label is stored under "state" and later compared to the three tab labels in
        // getIdSuccess, so any other value makes the tab send no request.
        HdPageingFragment fragment = new HdPageingFragment();
        Bundle args = new Bundle();
        args.putString("state", str);
        fragment.setArguments(args);
        return fragment;
    }

    //----------------------------------------------------初始化----------------------------------------------------------------------------
    @Override
    protected int getSuccessView() {
        return R.layout.fragment_conference;
    }

    @Override
    protected void init() {
        present = new HdListingPresenterinterImp(this);

    }

    @Override
    protected void initEveryView() {
        // initRecycler must run first because it creates evaAdapter, which both listeners use.
        initRecycler();
        initListener();
    }

    /**
     * Total row count from the last non-empty response; load more stops once the adapter holds
     * this many. It starts at 10, one full page, until a response replaces it.
     */
    private int allnumber = 10;

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the no-more-data flag lets load more work again after an earlier run
                // reached the end.
                refreshlayout.resetNoMoreData();
                pageNo = 1;
                // Rows are cleared at once so the list empties before the first page comes back;
                // getDateSuccess clears them again for page 1.
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
                lazyLoad();
                // The indicator closes as soon as lazyLoad returns, not when the page arrives.
                refreshlayout.finishRefresh();

            }
        });

        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example with a total of 23 and a page size of 10: after page 1 the adapter has
                // 10, below 23, so page 2 is requested. After page 2 it has 20, giving page 3.
                // After page 3 it has 23, which is not below 23, so no-more-data is shown.
                if (evaAdapter.getData().size() < allnumber) {
                    pageNo++;
                    lazyLoad();
                    refreshlayout.finishLoadmore();
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        });


    }

    private void initRecycler() {
        (evaAdapter = new BaseQuickAdapter<HdListBean.hdBean, BaseViewHolder>(R.layout.fragment_hd_item) {

            @Override
            protected void convert(BaseViewHolder helper, HdListBean.hdBean info) {
                TextView tv_item_hd_lv_1 = helper.getView(R.id.tv_item_hd_lv_1);
                TextView tv_item_hd_time = helper.getView(R.id.tv_item_hd_time);

                ImageView iv_item_hd_logo = helper.getView(R.id.iv_item_hd_logo);
                // Rows that UIUtils.isEmpty rejects are left unbound, so a reused view keeps what
                // it showed before.
                if (!UIUtils.isEmpty(info)) {
                    tv_item_hd_lv_1.setText(info.getActivity_name());
                    tv_item_hd_lv_1.setText(info.getActivity_name());

                    if (!UIUtils.isEmpty(info.getActivity_image())) {
                        // The image field is a path relative to Api.BASEURL. img_znjb is shown
                        // while loading and on failure. Rows without an image path show img_znjb
                        // without a load.
                        Picasso.with(mActivity).load(Api.BASEURL + info.getActivity_image()).error(R.mipmap.img_znjb).
                                placeholder(R.mipmap.img_znjb).into(iv_item_hd_logo);
                    } else {
                        // Cancelling first stops an earlier load for a reused view from
                        // overwriting the fallback image.
                        Picasso.with(mActivity).cancelRequest(iv_item_hd_logo);
                        iv_item_hd_logo.setImageResource(R.mipmap.img_znjb);
                    }

                    tv_item_hd_time.setText(info.getActivity_start_time() + " 至 " + info.getActivity_end_time());
                }
            }

        }).isFirstOnly(false);
        // The open animation set here runs each time a row comes into view, because
        // isFirstOnly(false) was set just above.
        evaAdapter.openLoadAnimation(2);
        mList.setHasFixedSize(true);
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        ms.setSmoothScrollbarEnabled(true);
        ms.setAutoMeasureEnabled(true);
        mList.setLayoutManager(ms);
        DividerItemDecoration hiddenDivide = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        mList.addItemDecoration(hiddenDivide);
        mList.setAdapter(evaAdapter);

        // The listener is also kept in openDetail so the paged view can reuse it, passing a null
        // adapter so that it reads hdBeans.
        evaAdapter.setOnItemClickListener(openDetail = new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null adapter means the call came from the paged view, where position indexes
                // hdBeans.
                HdListBean.hdBean info = adapter == null ? hdBeans.get(position) : (HdListBean.hdBean) adapter.getData().get(position);
                if (UIUtils.isEmpty(info)) {
                    return;
                }
                // The detail screen gets the activity id and two flags through preferences, and
                // everything else as intent extras.
                PrefUtils.getprefUtils().putString("activity_id", info.getActivity_id());
                Intent intent = new Intent();
                intent.setClass(getActivity(), HdDetailActivity.class);

                // entry_id and sign_id are stored only as flags: "1" when the row has a value, and
                // "0" when it is empty or the text "null".
                if (!UIUtils.isEmpty(info.getEntry_id()) && !"null".equals(info.getEntry_id())) {
                    PrefUtils.getprefUtils().putString("entry_id", "1");
                } else {
                    PrefUtils.getprefUtils().putString("entry_id", "0");
                }

                if (!UIUtils.isEmpty(info.getSign_id()) && !"null".equals(info.getSign_id())) {
                    PrefUtils.getprefUtils().putString("sign_id", "1");
                } else {
                    PrefUtils.getprefUtils().putString("sign_id", "0");
                }

                intent.putExtra("state", state);
                intent.putExtra("activity_name", info.getActivity_name());
                intent.putExtra("activity_start_time", info.getActivity_start_time());
                intent.putExtra("activity_end_time", info.getActivity_end_time());
                intent.putExtra("activity_entry_end_time", info.getActivity_entry_end_time());
                intent.putExtra("activity_address", info.getActivity_address());
                intent.putExtra("activity_navigation", info.getActivity_navigation());
                intent.putExtra("longitude_latitude", info.getLongitude_latitude());
                intent.putExtra("activity_link_man", info.getActivity_link_man());
                intent.putExtra("activity_link_phone", info.getActivity_link_phone());
                intent.putExtra("activity_content", info.getActivity_content());
                intent.putExtra("is_sign", info.getIs_sign());

                startActivity(intent);
            }
        });
    }

    public void onSuccess() {
        setState(LoadingPager.LoadResult.success);
    }

    public void onEmpty() {
        // The fragment is marked as loaded, and the empty hint is shown inside the list. An
        // exception while setting it is only printed.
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

    private View getEmptyView(int layoutId) {
        // Inflated against the list's parent so it gets that parent's layout params, but left
        // unattached because the adapter adds it itself.
        return getLayoutInflater().inflate(layoutId, (ViewGroup) mList.getParent(), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //-----------------------------------------------------------------------获取数据-----------------------------------------------------------
    @Override
    protected void load() {

    }

    @Override
    protected void lazyLoad() {
        user_id = PrefUtils.getprefUtils().getString("user_id", "");
        // Concatenating with "" turns a missing argument into the text "null", which matches no
        // tab, so no request is sent.
        state = "" + getArguments().getString("state");//进行中  已结束
        getIdSuccess();
    }

    public void getIdSuccess() {
        // Each tab label maps to the activity status code sent to the server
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

    public void getIdError() {
        // Uses the whole fragment's empty page with a fixed title, not the in-list hint.
        setState(LoadingPager.LoadResult.empty);
        setEmptyTitle("当前没有您要出席的活动");
    }

    public void getDateError() {
        setState(LoadingPager.LoadResult.error);
    }

    public void getDateSuccess(List<HdListBean.hdBean> activity_list, int allnumber) {
        // Stored before the empty check, so the paged view and openDetail always see the latest
        // response.
        hdBeans=activity_list;
        if (UIUtils.isEmpty(activity_list)) {

            // The adapter exists once initRecycler has run, so the hint goes inside the list; the
            // full-page empty state is used only when it does not.
            if (evaAdapter != null) {
                evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            } else {
                setState(LoadingPager.LoadResult.empty);
                setEmptyTitle("当前没有您要出席的活动");
            }

        } else {

            setState(LoadingPager.LoadResult.success);
            // The first page replaces the rows; a later page (load more) is added after them.
            if (!UIUtils.isEmpty(evaAdapter) && pageNo == 1) {
                evaAdapter.getData().clear();
            }
            // Replaced by every non-empty response; load more compares the adapter size against
            // it.
            this.allnumber = allnumber;
            // Example: 5 items use the refresh list. 4 or fewer use the paged view, which hides
            // the refresh layout and with it pull-to-refresh and load more. A later page always
            // goes to the refresh list that asked for it.
            if (pageNo > 1 || activity_list.size() > 4) {
                evaAdapter.addData(activity_list);
                evaAdapter.loadMoreComplete();
                evaAdapter.notifyDataSetChanged();
                linPage.setVisibility(View.GONE);
                mRefresh.setVisibility(View.VISIBLE);
            } else {
                // loadData builds a new paged adapter over hdBeans on every small first page.
                loadData();
                linPage.setVisibility(View.VISIBLE);
                mRefresh.setVisibility(View.GONE);
            }
        }
    }

    private void loadData() {

        pageRecyclerView.setPageSize(1, 1);//设置页面
        pageRecyclerView.setPageMargin(10);//设置左右预览部分的宽度
        pageRecyclerView.setAdapter(myAdapter = pageRecyclerView.new PageAdapter(hdBeans, new PageRecyclerView.CallBack() {
            @Override
            public void onItemClickListener(View v, int position) {
                // Forwarded with a null adapter so openDetail takes the row from hdBeans by
                // position.
                openDetail.onItemClick(null, v, position);
            }

            // A long press does nothing.
            @Override
            public void onItemLongClickListener(View v, int position) {
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_huodong, parent, false);
                return new MyHolder(view); //必须使用自定义holder
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Position indexes hdBeans, the same list that was handed to the adapter when it
                // was built.
                HdListBean.hdBean dataListBeannew = hdBeans.get(position);

                MyHolder myHolder = (MyHolder) holder;
                if (!UIUtils.isEmpty(dataListBeannew.getActivity_image())){
                    Picasso.with(mActivity).load(Api.BASEURL + dataListBeannew.getActivity_image()).error(R.mipmap.img_znjb)
                            .placeholder(R.mipmap.img_znjb).into(myHolder.iv_pic);}
                else {
                    Picasso.with(mActivity).cancelRequest(myHolder.iv_pic);
                    myHolder.iv_pic.setImageResource(R.mipmap.img_znjb);
                }

                myHolder.tv_item_hd_time.setText(dataListBeannew.getActivity_start_time() + " 至 " + dataListBeannew.getActivity_end_time());
                myHolder.tv_mame.setText(dataListBeannew.getActivity_name());
            }
        }));

    }
    /**
     * Holds the views of one item_huodong card, looked up once when the holder is created.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

         public TextView tv_item_hd_time;
         public TextView tv_mame, tv_guanzhu_num;
         private ImageView iv_pic, iv_share;

        public MyHolder(View view) {
            super(view);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            tv_mame = (TextView) view.findViewById(R.id.tv_mame);
            tv_item_hd_time = (TextView) view.findViewById(R.id.tv_item_hd_time);
            tv_guanzhu_num = (TextView) view.findViewById(R.id.tv_guanzhu_num);
            iv_share = (ImageView) view.findViewById(R.id.iv_share);
        }
    }
}
