/*
 * Shows a two-row list of evaluation categories with a count on each row, for either the "未评价" tab
 * or the other tab, and opens a detail screen when a row is tapped. load() reads the institution,
 * topic and type from PrefUtils and the tab from the fragment arguments, then asks the presenter
 * for counts. It calls present.load() when institutionType is "3" and present.loadZF() otherwise,
 * passing "0" for "未评价" and "1" for any other tab. The presenter answers through onSuccess,
 * onEmpty or onErrorView, which fill or clear the adapter and set the LoadingPager state.
 * Pull-to-refresh and every ChangeMessage on EventBus clear the rows and send the same request
 * again.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.evaluatImp.EvaluateClassifyPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateStateActivity;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateStateClassifyTwoActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateClassifyListPageFragment extends BaseFragment{
    @BindView(R.id.sr_share_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_share_list)
    RecyclerView mList;
    @BindView(R.id.et_evaluate_search)
    EditText et_search;

    /**
     * Replaced in load() by the "state" argument, so the fragment is expected to be built through
     * newInstance; load() reads getArguments() without a null check.
     */
    private String state="未评价";

    /**
     * The counts from the last onSuccess. For type "3", districtNum goes with 区级部门 and streetNum
     * with 街镇; for other types, streetNum goes with 主管企业 and districtNum with 其他企业.
     */
    private int streetNum=0;
    private int districtNum=0;
    /**
     * The two row labels, rebuilt on each successful load and appended to the adapter as its item
     * list.
     */
    private List<String> claaifyName=new ArrayList<>();

    private BaseQuickAdapter<String,BaseViewHolder> evaAdapter;
    private String evaluatestate;//企业评价状态
    private String institutionType;//企业所属类型
    private String topic_id;//评价的模块
    private String topic_name;//评价的模块
    private String institution_id;//评价企业

    private EvaluateClassifyPresenterinterImp present;


    /**
     * The tab name travels in the arguments Bundle: "未评价" selects request flag "0", and any other
     * value selects "1".
     */
    public static EvaluateClassifyListPageFragment newInstance(String state) {
        EvaluateClassifyListPageFragment fragment=new EvaluateClassifyListPageFragment();
        Bundle bundle=new Bundle();
        bundle.putString("state",state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void load() {
        evaluatestate=PrefUtils.getprefUtils().getString("evaluatestate","");
        institutionType=PrefUtils.getprefUtils().getString("institutionType","");
        state=getArguments().getString("state");
        topic_id=PrefUtils.getprefUtils().getString("topic_id","");
        topic_name=PrefUtils.getprefUtils().getString("topic_name","");
        // institution_id falls back to null, while the other preference values fall back to an
        // empty string.
        institution_id=PrefUtils.getprefUtils().getString("institution_id",null);

        // The same four-way choice is made again on refresh and on ChangeMessage. For example,
        // "未评价" with type "3" calls present.load(institution_id, topic_id, "0", "3").
        if (state.equals("未评价")){
            //企业为区级
            if (!UIUtils.isEmpty(institutionType)&&institutionType.equals("3")){
                //区级评价模块——未评价——区级部门，街镇
                present.load(institution_id,topic_id,"0",institutionType);
            }else {
                //评价模块——未评价——主管企业，其他企业
                present.loadZF(institution_id,topic_id,"0",institutionType);
            }
        }else {
            //企业为区级
            if (!UIUtils.isEmpty(institutionType)&&institutionType.equals("3")) {
                //区级评价模块——区级部门，街镇
                present.load(institution_id, topic_id, "1",institutionType);
            }else {
                //评价模块——主管企业，其他企业
                present.loadZF(institution_id,topic_id,"1",institutionType);
            }
        }
    }

    @Override
    protected void init() {
        // load() depends on this presenter; it is given this fragment so it can call onSuccess,
        // onEmpty or onErrorView.
        present=new EvaluateClassifyPresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        // Registers for ChangeMessage; onDestroyView removes the registration again.
        EventBus.getDefault().register(this);
        initRecycler();
        initListener();
        // The search field from the shared layout is hidden because this page never uses it.
        et_search.setVisibility(View.GONE);
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The rows are cleared before the request because onSuccess appends with addData;
                // without the clear, each refresh would add two more rows.
                refreshlayout.resetNoMoreData();
                evaAdapter.getData().clear();
                if (state.equals("未评价")){
                    //企业为区级
                    if (!UIUtils.isEmpty(institutionType)&&institutionType.equals("3")){
                        //区级评价模块——未评价——区级部门，街镇
                        present.load(institution_id,topic_id,"0",institutionType);
                    }else {
                        //评价模块——未评价——主管企业，其他企业
                        present.loadZF(institution_id,topic_id,"0",institutionType);
                    }
                }else {
                    //企业为区级
                    if (!UIUtils.isEmpty(institutionType)&&institutionType.equals("3")) {
                        //区级评价模块——区级部门，街镇
                        present.load(institution_id, topic_id, "1",institutionType);
                    }else {
                        //评价模块——主管企业，其他企业
                        present.loadZF(institution_id,topic_id,"1",institutionType);
                    }
                }
                // Called right after the request call returns, whether or not the presenter has
                // answered yet.
                refreshlayout.finishRefresh();
            }
        });
        // Only pull-to-refresh is active; load-more gets no listener.
        mRefresh.setOnLoadmoreListener(null);
    }

    private void initRecycler() {
        (evaAdapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_evaluate_classify) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                // Each row's count depends on its label and on institutionType. For example, with
                // type "3" and districtNum 4, the 区级部门 row shows "(4家)".
                TextView tvclassify=holder.getView(R.id.tv_item_classify_name);
                TextView tvnum=holder.getView(R.id.tv_item_classify_number);
                if (institutionType.equals("3")){
                    if (item.equals("区级部门")){
                        tvclassify.setText("区级部门");
                        tvnum.setText("("+districtNum+"家)");
                    }
                    if (item.equals("街镇")){
                        tvclassify.setText("街镇");
                        tvnum.setText("("+streetNum+"家)");
                    }
                }else {
                    if (item.equals("主管企业")){
                        tvclassify.setText("主管企业");
                        tvnum.setText("("+streetNum+"家)");
                    }
                    if (item.equals("其他企业")){
                        tvclassify.setText("其他企业");
                        tvnum.setText("("+districtNum+"家)");
                    }
                }
            }
        }).isFirstOnly(false);
        evaAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);//缩放动画
        mList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mList.setAdapter(evaAdapter);
        // Both tab branches store the same flag and typeposition values. The screen depends only
        // on institutionType: "3" opens EvaluateStateActivity, and any other type opens
        // EvaluateStateClassifyTwoActivity.
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // These preference values are written before startActivity so they are in place
                // when the next screen opens. Row 0 gives flag "0" and any other row "1"; for type
                // "3", typeposition is the 1-based row, e.g. row 1 (街镇) gives "2". institutionType
                // is written back because the industry page overwrites it with "government".
                PrefUtils.getprefUtils().putString("evaluatechildstate",state);
                PrefUtils.getprefUtils().putString("institutionType",institutionType);
                Intent intent=new Intent();
                if (state.equals("未评价")){
                    if (position==0){
                        PrefUtils.getprefUtils().putString("flag","0");
                    }else {
                        PrefUtils.getprefUtils().putString("flag","1");
                    }

                    if (institutionType.equals("3")){
                        PrefUtils.getprefUtils().putString("typeposition",(position+1)+"");
                        intent.setClass(mActivity, EvaluateStateActivity.class);
                    }else {
                        intent.setClass(mActivity, EvaluateStateClassifyTwoActivity.class);
                    }
                    startActivity(intent);
                }else {
                    if (position==0){
                        PrefUtils.getprefUtils().putString("flag","0");
                    }else {
                        PrefUtils.getprefUtils().putString("flag","1");
                    }

                    if (institutionType.equals("3")){
                        PrefUtils.getprefUtils().putString("typeposition",(position+1)+"");
                        intent.setClass(mActivity, EvaluateStateActivity.class);
                    }else {
                        intent.setClass(mActivity, EvaluateStateClassifyTwoActivity.class);
                    }
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * "issearch" clears the shown rows first; other types rely on the caller having cleared them.
     * For example, streetNum 3, districtNum 5 and a type other than "3" give the rows 主管企业 (3家)
     * and 其他企业 (5家).
     */
    public void onSuccess(int streetNum,int districtNum,String type){
        if (type.equals("issearch")){
            if (evaAdapter!=null){
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
            }
        }
        //把当前的布局正确的加载
        setState(LoadingPager.LoadResult.success);
        // When UIUtils.isEmpty rejects both counts, no rows are added and the news_info_empty
        // layout is shown inside the list.
        if (UIUtils.isEmpty(streetNum)&&UIUtils.isEmpty(districtNum)){
            if (evaAdapter!=null){
                evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        }else {
            this.streetNum=streetNum;
            this.districtNum=districtNum;
            claaifyName.clear();
            if (institutionType.equals("3")){
                claaifyName.add("区级部门");
                claaifyName.add("街镇");
            }else {
                claaifyName.add("主管企业");
                claaifyName.add("其他企业");
            }

            evaAdapter.addData(claaifyName);
            // Ends any load-more indicator on the adapter after the two rows are added.
            evaAdapter.loadMoreComplete();
        }
    }


    /**
     * The presenter calls this when there is nothing to show; it clears the rows and switches the
     * page to its empty state.
     */
    public void onEmpty() {
        if (evaAdapter!=null){
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        //把当前的布局正确的加载
        setState(LoadingPager.LoadResult.empty);
    }

    /**
     * Shows a toast, clears the rows and switches the page to its error layout.
     */
    public void onErrorView() {
        ToastUtil.showToast("数据有误！");
        if (evaAdapter!=null){
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        //把当前的布局正确的加载
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * The view is inflated against the list's parent for layout parameters but not attached, so
     * the adapter can attach it as its empty view.
     */
    private View getEmptyView(int layoutid) {
        View view=getLayoutInflater().inflate(layoutid, (ViewGroup) mList.getParent(), false);

        return view;
    }

    /**
     * Back hides the soft keyboard and finishes the host activity; other keys are handed to the
     * activity's own onKeyDown.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            //关闭软键盘
            finishhideSoftBoard();
            mActivity.finish();
            return true;
        }
        return mActivity.onKeyDown(keyCode,event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage message){
        evaAdapter.getData().clear();
        if (state.equals("未评价")){
            //企业为区级
            if (!UIUtils.isEmpty(institutionType)&&institutionType.equals("3")){
                //区级评价模块——未评价——区级部门，街镇
                present.load(institution_id,topic_id,"0",institutionType);
            }else {
                //评价模块——未评价——主管企业，其他企业
                present.loadZF(institution_id,topic_id,"0",institutionType);
            }
        }else {
            //企业为区级
            if (!UIUtils.isEmpty(institutionType)&&institutionType.equals("3")) {
                //区级评价模块——区级部门，街镇
                present.load(institution_id, topic_id, "1",institutionType);
            }else {
                //评价模块——主管企业，其他企业
                present.loadZF(institution_id,topic_id,"1",institutionType);
            }
        }
        // Redraws the cleared list at once; the new rows come later through onSuccess.
        evaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in initEveryView, so events stop once the
        // view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getSuccessView() {
        // The layout that holds the refresh layout, the list and the search field bound above.
        return R.layout.fragment_evaluate_state_page;
    }
}
