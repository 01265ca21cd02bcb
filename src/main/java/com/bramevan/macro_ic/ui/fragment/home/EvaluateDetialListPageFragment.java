/*
 * Shows the scores of one evaluation as an expandable grid. Each group header carries an item name
 * with its planned score, and each child carries an item name with the real score. load passes the
 * institution id from preferences, plus the industry and topic ids from the arguments, to the
 * presenter. onSuccess stores the reply, copies its detail list, builds index and switches the
 * pager to success. initEveryView turns the stored list into header and child entries, adds two
 * read-only footers and expands every group. All of this reads info, so rows and footer texts
 * appear only if onSuccess ran before initEveryView.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.ExpandableItemAdapter;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EvaluateDetialInfo;
import com.bramevan.macro_ic.config.Level0Item;
import com.bramevan.macro_ic.config.Level1Item;
import com.bramevan.macro_ic.presenter.home.evaluatImp.EvaluateDetialActivityPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDetialListPageFragment extends BaseFragment {
    private EvaluateDetialActivityPresenterinterImp present;
    @BindView(R.id.rv_share_list)
    RecyclerView mList;
    @BindView(R.id.rl_startevaluate)
    RelativeLayout rl_startevaluate;
    private int pageNo=1;
    private String state;
    private String topic_id;
    private String industry_id;
    ExpandableItemAdapter adapter;
    ArrayList<MultiItemEntity> list;
    private EvaluateDetialInfo info;
    private int pageSize=10;
    /**
     * Running row counts per group, filled in onSuccess and handed to the adapter; onSuccess shows
     * worked values.
     */
    private ArrayList<Integer> index=new ArrayList<>();
    /**
     * Starts empty, so generateData builds no rows if initEveryView runs before onSuccess.
     */
    private List<EvaluateDetialInfo.EvaluateDetailBean> listdetail=new ArrayList<>();

    public static EvaluateDetialListPageFragment newInstance(String state,String topic_id,String industry_id) {
        Bundle args = new Bundle();
        args.putString("state",state);
        args.putString("topic_id",topic_id);
        args.putString("industry_id",industry_id);
        EvaluateDetialListPageFragment fragment = new EvaluateDetialListPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void load() {

        state=getArguments().getString("state");
        topic_id=getArguments().getString("topic_id");
        industry_id=getArguments().getString("industry_id");
        String insti_id= PrefUtils.getprefUtils().getString("institution_id",null);
        // These read the same argument keys as industry_id and topic_id above.
        String indus_id=getArguments().getString("industry_id");
        String topi_id=getArguments().getString("topic_id");
        present.evaluatedetial(insti_id,indus_id,topi_id);


    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_evaluate_start_page;
    }

    @Override
    protected void init() {
        present=new EvaluateDetialActivityPresenterinterImp(this);

    }

    @Override
    protected void initEveryView() {
        list=generateData();
        // The start-evaluation bar is hidden because this page only displays a finished
        // evaluation.
        rl_startevaluate.setVisibility(View.GONE);
        final GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        // The adapter also receives listdetail and index, which only onSuccess fills.
        adapter = new ExpandableItemAdapter(list,"评价详情",listdetail,index);

        initFooterView();

        // items of view type 2 take one column, all others fill the whole row
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With three columns, three type-2 items share a row; every other item returns 3
                // and takes a full row.
                return (adapter.getItemViewType(position) == 2) ? 1 : manager.getSpanCount();
            }
        });
        mList.setAdapter(adapter);
        mList.setLayoutManager(manager);
        // All groups are expanded up front, so every child row is visible without tapping.
        adapter.expandAll();


    }

    private void initFooterView() {
        // Both footers come from the same layout. They are inflated against the list's parent for
        // layout params and attached by addFooterView.
        ViewGroup group = (ViewGroup) mList.getParent();
        LayoutInflater mLayoutInflater = getLayoutInflater();
        View eom = mLayoutInflater.inflate(R.layout.item_evaluate_conten_two, group, false);
        View eombs = getLayoutInflater().inflate(R.layout.item_evaluate_conten_two, group, false);
        adapter.addFooterView(eom);
        adapter.addFooterView(eombs);
        TextView title_one = (TextView) eom.findViewById(R.id.tv_item_evaluate_content_two_title);
        EditText content_one=(EditText) eom.findViewById(R.id.et_item_evaluate_content_two);
        title_one.setText("办事内容");
        // The field is display-only: with no hint and neither focusable nor clickable, it cannot
        // be edited.
        content_one.setHint("");
        content_one.setFocusable(false);
        content_one.setClickable(false);
        // With no reply yet, the footer text stays empty.
        if (!UIUtils.isEmpty(info)){
            content_one.setText(info.getWork_content());
        }
        TextView title_two = (TextView) eombs.findViewById(R.id.tv_item_evaluate_content_two_title);
        EditText content_two=(EditText) eombs.findViewById(R.id.et_item_evaluate_content_two);
        title_two.setText("建议意见");
        content_two.setHint("");
        content_two.setFocusable(false);
        content_two.setClickable(false);
        if (!UIUtils.isEmpty(info)){
            content_two.setText(info.getSuggest_initiate());
        }

    }

    private ArrayList<MultiItemEntity> generateData() {
        int lv0Size=listdetail.size();
        String title;
        String age;
        String checkzban;
        String text;
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i <lv0Size; i++) {
             // listdetail gives only the count, while the rows come from info. Both point to the
             // same list after onSuccess, so info must be set whenever listdetail is not empty.
             title = info.getEvaluateDetailList().get(i).getDetail_name();
            age="("+ info.getEvaluateDetailList().get(i).getDetail_plan_score()+"分)";
            Level0Item item=new Level0Item(title,age);

            int size=info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().size();
            for (int j=0;j<size;++j){
                // The int cast drops any fraction of the real score before "分" is appended.
                checkzban=((int)info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().get(j).getDetail_real_score())+"分";
                text=info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().get(j).getDetail_name();
                // Each child also carries its group index i and its child index j.
                item.addSubItem(new Level1Item(text,checkzban,i,j));
            }
            res.add(item);
        }
        return res;
    }

    public void onSuccess(EvaluateDetialInfo info) {
        // A null reply shows a toast and the error state, and leaves info, listdetail and index as
        // they were.
        if (UIUtils.isEmpty(info)){
            ToastUtil.showToast("数据获取有误");
            setState(LoadingPager.LoadResult.error);
            return;
        }else {
            this.info=info;
            listdetail=info.getEvaluateDetailList();

            int sum=0;
            // Each group adds one header row plus its children. For groups with 3 and 2 children,
            // sum goes 1+3=4 and then 4+1+2=7, so index gets 4 and 7: the rows up to and including
            // each group.
            for (int i=0;i<listdetail.size();i++){
                sum++;
                sum=sum+listdetail.get(i).getEvaluateDetailChildList().size();
                index.add(sum);
            }
        }

        setState(LoadingPager.LoadResult.success);

    }

    public void onErrorView() {
        ToastUtil.showToast("数据获取有误");
        setState(LoadingPager.LoadResult.error);
    }
}
