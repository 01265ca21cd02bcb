/*
 * Shows one row per industry category, each with a count, for either the "未评价" tab or the
 * evaluated tab. load reads its context from PrefUtils and asks the presenter for the list,
 * passing "0" for 未评价 and "1" for any other tab. onSuccess keeps that list and requests the
 * category names. getOrganSuccess then builds the key-to-name lists and fills the adapter. onEmpty
 * and onErrorView clear the rows and switch the loading pager state, and tapping a row saves the
 * selection to preferences and replaces the current activity with EvaluateStateActivity.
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
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EvaluatOrganBean;
import com.bramevan.macro_ic.bean.GrovementInfo;
import com.bramevan.macro_ic.presenter.home.evaluatImp.EvaluateClassifyTwoPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateStateActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EvaluateClassifyTwoListPageFragment extends BaseFragment {
    private EvaluateClassifyTwoPresenterinterImp present;
    private String topic_id,evaluatestate,topic_name,flag,stateFather;
    @BindView(R.id.sr_share_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_share_list)
    RecyclerView mList;
    @BindView(R.id.et_evaluate_search)
    EditText et_search;

    /**
     * The "state" argument replaces this default in load. Every check compares against "未评价"
     * exactly, so any other label is treated as the evaluated tab.
     */
    private String state="未评价";
    private String institution_id;
    private int streetNum=0;
    private int districtNum=0;
    /**
     * Category display names, rebuilt in getOrganSuccess from each entry's param_value.
     * claaifyNamekey holds the matching param_key at the same index.
     */
    private List<String> claaifyName=new ArrayList<>();
    private List<String> claaifyNamekey=new ArrayList<>();
    private BaseQuickAdapter<GrovementInfo.DataBean, BaseViewHolder> evaAdapter;
    /**
     * Set by onSuccess, but only read once the category names arrive in getOrganSuccess, so rows
     * appear only after both replies.
     */
    private GrovementInfo info;
    private String myposition,institutionType;
    private EvaluatOrganBean evaluatOrganBean;

    /**
     * The tab label goes into the arguments so that load can read it back, even after the fragment
     * is recreated.
     */
    public static EvaluateClassifyTwoListPageFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString("state",state);
        EvaluateClassifyTwoListPageFragment fragment = new EvaluateClassifyTwoListPageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void load() {
        // Only the tab label comes from the arguments; every other value comes from preferences
        // written by earlier screens.
        evaluatestate= PrefUtils.getprefUtils().getString("evaluatestate","");
        institutionType=PrefUtils.getprefUtils().getString("institutionType","");
        flag=PrefUtils.getprefUtils().getString("flag","");
        stateFather=PrefUtils.getprefUtils().getString("evaluatechildstate","");
        state=getArguments().getString("state");
        topic_id=PrefUtils.getprefUtils().getString("topic_id","");
        topic_name=PrefUtils.getprefUtils().getString("topic_name","");
       institution_id=PrefUtils.getprefUtils().getString("institution_id",null);
        // The third argument selects the tab. Here institutionType fills both the fourth and the
        // sixth slot.
        if (state.equals("未评价")){
            present.load(institution_id,topic_id,"0",institutionType,flag,institutionType);
        }else {
            present.load(institution_id,topic_id,"1",institutionType,flag,institutionType);

        }
    }
    @Override
    protected int getSuccessView() {
        return R.layout.fragment_evaluate_state_page;
    }

    @Override
    protected void init() {
        // The presenter is built with this fragment as its view.
        present=new EvaluateClassifyTwoPresenterinterImp(this);

    }

    @Override
    protected void initEveryView() {
        initRecycler();
        initListener();

        // The layout is shared with a searchable page, so the search box is hidden here.
        et_search.setVisibility(View.GONE);
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // This re-enables load-more, which the load-more listener below marks as finished
                // with no more data.
                refreshlayout.resetNoMoreData();
                // Cleared and the adapter notified; the rows redraw when getOrganSuccess adds
                // the new data or shows the empty view.
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
                if (state.equals("未评价")){
                    // Unlike load, the refresh passes "3" as the fourth argument; the tab code is
                    // chosen the same way.
                    present.load(institution_id,topic_id,"0","3",flag,institutionType);
                }else {
                    present.load(institution_id,topic_id,"1","3",flag,institutionType);
                }
                // finishRefresh is called right after present.load returns, not from
                // getOrganSuccess, so it does not reflect whether the reload succeeded.
                refreshlayout.finishRefresh();//传入false表示刷新失败
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // There is no paging. Every load-more is closed at once and marked as having no
                // more data, so the list holds what a single load returns.
                refreshlayout.finishLoadmore();
                refreshlayout.finishLoadmoreWithNoMoreData();
            }
        });
    }



    private void initRecycler() {

        (evaAdapter = new BaseQuickAdapter<GrovementInfo.DataBean, BaseViewHolder>(R.layout.item_evaluate_classify) {
            @Override
            protected void convert(BaseViewHolder holder, GrovementInfo.DataBean dataBean) {
                TextView tv_name=holder.getView(R.id.tv_item_classify_name);
                TextView tv_number=holder.getView(R.id.tv_item_classify_number);
                tv_number.setText(dataBean.getTotal());
                    // claaifyNamekey and claaifyName are parallel lists filled together, so the
                    // index of the matching key gives the name. A row whose industry id matches no
                    // key shows an empty name.
                    tv_name.setText("");
                    if (!UIUtils.isEmpty(claaifyNamekey)){
                        // The loop does not stop at a match, so if a key appears twice, the name
                        // at the later index is shown.
                        for (int i=0;i<claaifyNamekey.size();i++){
                            if (!UIUtils.isEmpty(dataBean.getIndustry_id())){
                                if (dataBean.getIndustry_id().equals(claaifyNamekey.get(i))){
                                    tv_name.setText(claaifyName.get(i));
                                }
                            }
                        }

                    }

            }
        }).isFirstOnly(false);
        evaAdapter.openLoadAnimation(2);
        mList.setHasFixedSize(true);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(manager);
        mList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mList.setAdapter(evaAdapter);
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes getData, which getOrganSuccess fills from info.getDataList in
                // the same order.
                GrovementInfo.DataBean bean=evaAdapter.getData().get(position);
                LinearLayoutManager layout=(LinearLayoutManager)mList.getLayoutManager();
                int lastposition=layout.findLastVisibleItemPosition();//获取屏幕最后一个可见Item的位置
                int firstposition=layout.findFirstVisibleItemPosition();//获取屏幕第一个可见Item的位置
                // The next screen gets its context only through these prefs. institutionType is
                // overwritten with "government" for the unit list; the category page writes the
                // real type back before it opens this page again.
                PrefUtils.getprefUtils().putString("evaluatechildstate",state);
                // Stored one-based as text, so the first row writes "1".
                PrefUtils.getprefUtils().putString("typeposition",position+1+"");
                PrefUtils.getprefUtils().putString("institutionType","government");
                PrefUtils.getprefUtils().putString("industry_type",bean.getIndustry_id());
                Intent intent=new Intent();
                if (state.equals("未评价")){
                    intent.setClass(mActivity, EvaluateStateActivity.class);
                    startActivity(intent);
                    // The host activity is finished after starting EvaluateStateActivity, so Back
                    // does not return to this list.
                    mActivity.finish();
                }else{
                    intent.setClass(mActivity, EvaluateStateActivity.class);
                    startActivity(intent);
                    mActivity.finish();

                }
            }
        });
    }
    public void onSuccess(GrovementInfo success, String flag) {
        info=success;
        // Nothing is drawn here. The category names are fetched first with the fixed key "4.3.5",
        // and the rows are added in getOrganSuccess.
        present.getOrgan("4.3.5");


    }
    public void getOrganSuccess(EvaluatOrganBean evaluatOrganBean){
        this.evaluatOrganBean=evaluatOrganBean;
        // The success state is set before any checks. An empty list therefore shows the adapter's
        // empty view inside the success layout, not the pager's empty state.
        setState(LoadingPager.LoadResult.success);
        if (!UIUtils.isEmpty(evaAdapter)){
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        if (UIUtils.isEmpty(info)){
            if (evaAdapter!=null){
                evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        }else{
            if (!UIUtils.isEmpty(info.getDataList())){
                // Names are required. If the category reply has no entries, only a toast appears
                // and the list stays cleared.
                if (!UIUtils.isEmpty(evaluatOrganBean)&&evaluatOrganBean.getData().size()>0){
                    claaifyName.clear();
                    claaifyNamekey.clear();
                    for (int i=0;i<evaluatOrganBean.getData().size();i++){
                        claaifyName.add(evaluatOrganBean.getData().get(i).getParam_value());
                        claaifyNamekey.add(evaluatOrganBean.getData().get(i).getParam_key());
                    }
                    // addData appends, but the rows were cleared above, so a repeated reply does
                    // not duplicate them.
                    evaAdapter.addData(info.getDataList());
                    evaAdapter.loadMoreComplete();
                    evaAdapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showToast("数据异常！");
                }

            }else {
                if (evaAdapter!=null){
                    evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
                }
            }
        }

    }



    /**
     * Unlike the empty cases in getOrganSuccess, this uses the pager's empty state rather than the
     * adapter's empty view.
     */
    public void onEmpty() {
        if (evaAdapter != null) {
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        setState(LoadingPager.LoadResult.empty);
    }


    public void onErrorView() {

        ToastUtil.showToast("数据有误！");
        if (evaAdapter != null) {
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        setState(LoadingPager.LoadResult.error);
    }
    private View getEmptyView(int id) {
        // Inflated against the list's parent for its layout params but not attached, because
        // setEmptyView adds it through the adapter.
        View view = getLayoutInflater().inflate(id, (ViewGroup) mList.getParent(), false);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
