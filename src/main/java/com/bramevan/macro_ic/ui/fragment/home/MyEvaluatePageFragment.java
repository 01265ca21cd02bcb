/*
 * Shows one of two lists, chosen by the state argument. In the "我的评价" mode the presenter returns
 * two counts, and the list shows two fixed category rows, district departments and streets, each
 * opening MyEvaluateListActivity. Otherwise the presenter returns pages of received evaluations,
 * and each row opens MyEvaluateDetialActivity with that row's ids. load sends the first request
 * and initEveryView builds the adapter for the mode. The refresh and load-more listeners reset or
 * advance pageNo and request again, and results come back through onSuccessMyEvaluateClassify,
 * onSuccessBeEvaluate or onErrorView.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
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
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.BeEvaluateInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.evaluatImp.MyEvaluatePresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.MyEvaluateDetialActivity;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.MyEvaluateListActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MyEvaluatePageFragment extends BaseFragment{

    @BindView(R.id.sr_share_refresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.rv_share_list)
    RecyclerView mList;

    /**
     * Mode argument: "我的评价" picks the category list, and any other value picks the received list.
     * It is set in load, and initEveryView, the listeners and the click handler all read it.
     */
    private String state;

    /**
     * Page requested next; reset to 1 on refresh and raised by one on each load-more in the
     * received list.
     */
    private int pageNo = 1;

    private int pageSize = 10;

    /**
     * Total count from the server; it starts at 10, so if no total arrives, load-more stops once
     * ten rows are shown.
     */
    private int allnumber = 10;

    /**
     * Created in init; load calls it, so init must have run first.
     */
    private MyEvaluatePresenterinterImp present;

    /**
     * Only the adapter for the current mode is created in initEveryView, and the other stays null;
     * every use of them checks state first.
     */
    private BaseQuickAdapter<String, BaseViewHolder> myevaAdapterClassify;
    private BaseQuickAdapter<BeEvaluateInfo.EvaluateBean, BaseViewHolder> beevaAdapter;
    /**
     * Counts shown in the two category rows, set by onSuccessMyEvaluateClassify before the rows
     * are added.
     */
    private int streetNum = 0;
    private int districtNum =0;
    private String institution_id;

    //实例化
    public static MyEvaluatePageFragment newInstance(String state) {
        MyEvaluatePageFragment fragment = new MyEvaluatePageFragment();

        //传递参数
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void load() {
        state = getArguments().getString("state");
        institution_id = PrefUtils.getprefUtils().getString("institution_id",null);
        // The category request needs only the institution id, while the received list is paged
        // with pageNo and pageSize.
        if(state.equals("我的评价")){
            present.myEvaluateClassify(institution_id);
        }else {
            present.beEvaluate(institution_id,pageNo,pageSize);
        }
    }

    @Override
    protected void init() {
        present = new MyEvaluatePresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        if(state.equals("我的评价")){
            initRecyclerClassify();
        }else {
            initRecyclerTwo();
        }
        initListener();
    }
    /**
     * Labels for the two category rows, rebuilt on each category response that has counts.
     */
    private List<String> claaifyName = new ArrayList<>();

    private void initListener() {
        // Refresh clears the shown rows before asking again for page 1, so the response is not
        // appended after the old rows; finishRefresh is called at once, without waiting for the
        // response.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新的时刷新到初始页面
                refreshlayout.resetNoMoreData();
                pageNo = 1;
                if(state.equals("我的评价")){
                    myevaAdapterClassify.getData().clear();
                    myevaAdapterClassify.notifyDataSetChanged();
                    present.myEvaluateClassify(institution_id);
                }else {
                    beevaAdapter.getData().clear();
                    beevaAdapter.notifyDataSetChanged();
                    present.beEvaluate(institution_id,pageNo,pageSize);
                }
                refreshlayout.finishRefresh();
            }});
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The category list has only its two fixed rows, so load-more ends at once with no
                // more data.
                if(state.equals("我的评价")){
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }else {
                    // With a total of 25 and pages of 10: at 10 rows pageNo becomes 2, at 20 it
                    // becomes 3, and at 25 rows no more is requested. The loading indicator closes
                    // right after the request is sent.
                    if (beevaAdapter.getData().size() < allnumber) {
                        //如果当前数据的个数小于总共的个数
                        pageNo = pageNo + 1;
                        present.beEvaluate(institution_id, pageNo, pageSize);
                        refreshlayout.finishLoadmore();
                    } else {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                }
            }
        });

    }

    /**
     * Rows of the received list that the click handler looks up by position; set from the
     * adapter's data in onSuccessBeEvaluate.
     */
    private List<BeEvaluateInfo.EvaluateBean> listbe = new ArrayList<>();

    /**
     * Builds the category list with a vertical layout, dividers and a scale-in animation; tapping
     * a row opens MyEvaluateListActivity.
     */
    private void initRecyclerClassify() {
        (myevaAdapterClassify = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_evaluate_classify){
            @Override
            protected void convert(final BaseViewHolder helper, String s) {
                TextView  tv_item_name = helper.getView(R.id.tv_item_classify_name);
                TextView  tv_item_number = helper.getView(R.id.tv_item_classify_number);
                if(s.equals("区级部门")){
                    tv_item_name.setText("区级部门");
                    tv_item_number.setText("("+districtNum+"家"+")");
                }
                if(s.equals("街镇")){
                    tv_item_name.setText("街镇");
                    tv_item_number.setText("("+streetNum +"家"+")");
                }
            }
        }).isFirstOnly(false);
        myevaAdapterClassify.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(manager);

        //增加分割线
        mList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mList.setAdapter(myevaAdapterClassify);
        //设置可点击事件
        myevaAdapterClassify.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LinearLayoutManager manager2 = (LinearLayoutManager) mList.getLayoutManager();
                int lastVisiblePosition = manager2.findLastVisibleItemPosition();
                int fruitstPosition = manager2.findFirstVisibleItemPosition();
                // The row position plus one is stored as "immedia_type", so the first row gives
                // "1" and the second "2"; the topic name follows the same order as claaifyName.
                PrefUtils.getprefUtils().putString("immedia_type",(position+1)+"");
                Intent intent = new Intent();
                intent.setClass(mActivity, MyEvaluateListActivity.class);
                if(position == 0){
                    intent.putExtra("topic_name","区级部门");
                }else {
                    intent.putExtra("topic_name","街镇");
                }
                startActivity(intent);
            }
        });
    }
    /**
     * Builds the received-evaluation list: each row shows the score sum, the time and an avatar,
     * and a tap opens MyEvaluateDetialActivity.
     */
    private void initRecyclerTwo() {
        (beevaAdapter = new BaseQuickAdapter<BeEvaluateInfo.EvaluateBean, BaseViewHolder>(R.layout.item_evaluate_lv_two){
            @Override
            protected void convert(final BaseViewHolder helper, BeEvaluateInfo.EvaluateBean beEvaluateList) {
                TextView  tv_item_1 = helper.getView(R.id.tv__item_evaluate_lv_two_1);
                TextView  tv_item_2 = helper.getView(R.id.tv_item_evaluate_lv_two_time);
                tv_item_1.setText("评分："+beEvaluateList.getReal_score_sum());
                tv_item_2.setText(beEvaluateList.getEvaluate_time());
                ImageView iv_evaluate_lv = helper.getView(R.id.iv_item_evaluate_lv);
                // With an image path, Picasso loads Api.BASEURL plus that path and shows the
                // default image while loading and on error.
                if(!UIUtils.isEmpty(beEvaluateList.getHeadImg())){
                    Picasso.with(mActivity).load(Api.BASEURL+beEvaluateList.getHeadImg())
                            .error(R.mipmap.img_znjb).placeholder(R.mipmap.img_znjb).into(iv_evaluate_lv);
                }else {
                    // Without a path, any pending Picasso load for this recycled view is cancelled
                    // so an image from an earlier row cannot land here later; then the default
                    // image is set as the background.
                    Picasso.with(mActivity).cancelRequest(iv_evaluate_lv);
                    iv_evaluate_lv.setImageDrawable(null);
                    iv_evaluate_lv.setBackgroundResource(R.mipmap.img_znjb);
                }

            }
        }).isFirstOnly(false);
        beevaAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(manager);

        //增加分割线
        mList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mList.setAdapter(beevaAdapter);
        //设置可点击事件
        beevaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LinearLayoutManager manager2 = (LinearLayoutManager) mList.getLayoutManager();
                int lastVisiblePosition = manager2.findLastVisibleItemPosition();
                int fruitstPosition = manager2.findFirstVisibleItemPosition();
                Intent intent = new Intent();
                // This adapter exists only outside the "我的评价" mode, so the check passes here; the
                // extras carry the ids the detail page needs.
                if(!state.equals("我的评价")){
                    intent.setClass(mActivity, MyEvaluateDetialActivity.class);
                    intent.putExtra("state",state);
                    // position indexes listbe, so listbe must hold the same rows in the same order
                    // as the adapter.
                    intent.putExtra("passive_id",listbe.get(position).getPassive_id());
                    intent.putExtra("forthwith_id",listbe.get(position).getForthwith_id());
                    intent.putExtra("institution_name",listbe.get(position).getEvaluate_passive_name());
                    intent.putExtra("beevaluate_institution_id",listbe.get(position).getActive_id());
                    intent.putExtra("standard_id",listbe.get(position).getStandard_id());
                    startActivity(intent);
                }

            }
        });
    }
    //请求成功是的显示
    public void onSuccessMyEvaluateClassify(int streetNum,int districtNum) {
        setState(LoadingPager.LoadResult.success);
        // If UIUtils.isEmpty reports both counts empty, an empty view is shown; otherwise the
        // counts are stored before the rows are added, so convert can show them.
        if(UIUtils.isEmpty(streetNum)&&UIUtils.isEmpty(districtNum)) {
            if (myevaAdapterClassify != null) {
                myevaAdapterClassify.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        }else{
            this.streetNum = streetNum;
            this.districtNum = districtNum;
            // The labels are cleared first, so each response adds exactly two rows; refresh has
            // already emptied the adapter before the new request.
            claaifyName.clear();
            claaifyName.add("区级部门");
            claaifyName.add("街镇");
            myevaAdapterClassify.addData(claaifyName);
            myevaAdapterClassify.loadMoreComplete();
        }

    }

    //请求成功是的显示
    public void onSuccessBeEvaluate(List<BeEvaluateInfo.EvaluateBean> beEvaluateList,int allnumber) {
        // The page is marked successful before the data check, so an empty result shows the empty
        // view instead of the error page.
        setState(LoadingPager.LoadResult.success);
        // The total keeps its last non-empty value and limits load-more in initListener.
        if(!UIUtils.isEmpty(allnumber)){
            this.allnumber = allnumber;
        }
        if(UIUtils.isEmpty(beEvaluateList)) {
            if (beevaAdapter != null) {
                beevaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        }else{
            // listbe is set from the adapter's data here so that the click handler can look up the
            // tapped row by position.
            listbe = beevaAdapter.getData();
            beevaAdapter.addData(beEvaluateList);
            beevaAdapter.loadMoreComplete();
        }
    }
    //请求失败是的显示onErrorView
    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    //显示数据为空时的页面
    private View getEmptyView(int layout) {
        // Inflated with the list's parent for layout params but not attached; setEmptyView
        // attaches it.
        return getLayoutInflater().inflate(layout, (ViewGroup) mList.getParent(), false);
    }

    //设置当前页面的布局
    @Override
    protected int getSuccessView() {
        return R.layout.fragment_myevaluate_page;
    }


}
