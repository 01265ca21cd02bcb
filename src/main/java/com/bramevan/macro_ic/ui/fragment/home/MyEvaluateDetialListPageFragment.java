/*
 * Shows one finished evaluation as an expanded two-level list of scoring groups and their items,
 * followed by read-only text footers. load reads the arguments written by newInstance and asks the
 * presenter for either the own-evaluation or the received-evaluation detail. The presenter answers
 * through onSuccess or onErrorView. onSuccess stores the response, the reply text and the
 * cumulative row offsets. initEveryView builds the list and footers only from that stored state,
 * so rows and footer text appear only if onSuccess has filled it first.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.ExpandableItemAdapter;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EvaluateDetialInfo;
import com.bramevan.macro_ic.config.Level0Item;
import com.bramevan.macro_ic.config.Level1Item;
import com.bramevan.macro_ic.presenter.home.evaluatImp.MyEvaluateDetialPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MyEvaluateDetialListPageFragment extends BaseFragment{

    @BindView(R.id.rv_share_list)
    RecyclerView mList;

    @BindView(R.id.rl_startevaluate)
    RelativeLayout rl_startevaluate;

    /**
     * Copies of the newInstance arguments, filled in load; institution_id comes from preferences
     * and suggest_is_answer from onSuccess instead.
     */
    private String state;
    private String mystate;
    private String passive_id;
    private String forthwith_id;
    private String institution_name;
    private String beevaluate_institution_id;
    private String institution_id;
    private String standard_id;
    private String suggest_is_answer;

    /**
     * Created in init; load calls it, so init has to have run before load.
     */
    private MyEvaluateDetialPresenterinterImp present;

    private int pageNo = 1;

    private int pageSize = 10;

    /**
     * Group and item rows built by generateData and handed to the adapter.
     */
    ArrayList<MultiItemEntity> list ;
    ExpandableItemAdapter adapter;
    /**
     * Running row totals per group, filled in onSuccess; for groups with 3 and 2 children it holds
     * 4 then 7.
     */
    private ArrayList<Integer> index = new ArrayList<>();
    /**
     * Scoring groups from the response, replaced in onSuccess; its size sets how many groups
     * generateData builds, so it stays empty and yields no rows until then.
     */
    private List<EvaluateDetialInfo.EvaluateDetailBean> listdetail = new ArrayList<>();

    //实例化
    public static MyEvaluateDetialListPageFragment newInstance(String state,String mystate,String passive_id,
                                                               String forthwith_id, String institution_name, String  beevaluate_institution_id,String  standard_id
    ) {
        // The keys written here must match those read back with getArguments in load;
        // institution_id is not passed because load reads it from preferences.
        MyEvaluateDetialListPageFragment fragment = new MyEvaluateDetialListPageFragment();

        //传递参数
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        bundle.putString("mystate", mystate);
        bundle.putString("passive_id", passive_id);
        bundle.putString("forthwith_id", forthwith_id);
        bundle.putString("institution_name", institution_name);
        bundle.putString("beevaluate_institution_id", beevaluate_institution_id);
        bundle.putString("standard_id", standard_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void load() {
        // Every key read here is written by newInstance, so the fragment needs to be created
        // through it.
        standard_id = getArguments().getString("standard_id");
        state = getArguments().getString("state");
        mystate = getArguments().getString("mystate");
        passive_id= getArguments().getString("passive_id");
        forthwith_id= getArguments().getString("forthwith_id");
        institution_name= getArguments().getString("institution_name");
        beevaluate_institution_id= getArguments().getString("beevaluate_institution_id");
        // The own institution id is read from stored preferences, with null when it was never
        // stored.
        institution_id = PrefUtils.getprefUtils().getString("institution_id",null);
        // In the "我的评价" mode the detail is fetched with the own institution id, otherwise with
        // beevaluate_institution_id; both calls share the passive, forthwith and standard ids.
        if (mystate.equals("我的评价")) {
            present.myevaluatedetial(institution_id,passive_id,forthwith_id,standard_id);
        }else {
            present.beevaluatedetial(beevaluate_institution_id, passive_id, forthwith_id, standard_id);
        }
    }

    @Override
    protected void init() {
        present = new MyEvaluateDetialPresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        // generateData must run before the adapter is built, because the adapter takes this list.
        list = generateData();
        rl_startevaluate.setVisibility(View.GONE);

        // The adapter receives the rows together with the raw groups and the row offsets computed
        // in onSuccess.
        adapter = new ExpandableItemAdapter(list,"评价详情",listdetail,index);
        //创建并设置Footer
        initFooterView();

        // Three columns: the lookup below gives rows of view type 2 one column each, so three fit
        // side by side, while every other row takes the full span of 3.
        final GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        //设置跨度大小监听
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //根据类型返回跨度大小：类型2占一格，其余占满一行
                return adapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount();
            }
        });
        mList.setAdapter(adapter);
        mList.setLayoutManager(manager) ;
        //展开全部
        adapter.expandAll();
    }

    /**
     * Adds read-only footers under the list: work content and suggestion always, and a reply
     * footer only when a reply text exists. Each field is made non-focusable and non-clickable so
     * it cannot be edited, and its text comes from info when info is set.
     */
    private void initFooterView() {
        // Inflating against the list's parent gives the footer views matching layout params
        // without attaching them; addFooterView attaches them.
        ViewParent parent =  mList.getParent();
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.item_evaluate_conten_two, (ViewGroup) parent, false);
        // Three separate inflations are needed because one view can have only one parent, so each
        // footer needs its own copy.
        View view1 = getLayoutInflater().inflate(R.layout.item_evaluate_conten_two, (ViewGroup)parent, false);
        View view2 = getLayoutInflater().inflate(R.layout.item_evaluate_conten_two, (ViewGroup)parent, false);
        adapter.addFooterView(view);
        adapter.addFooterView(view1);

        TextView tv_1 = view.findViewById(R.id.tv_item_evaluate_content_two_title);
        EditText et_1 = view.findViewById(R.id.et_item_evaluate_content_two);
        tv_1.setText("办事内容");
        et_1.setHint("");
        et_1.setFocusable(false);
        et_1.setClickable(false);
        if(!UIUtils.isEmpty(info)){
            et_1.setText(info.getWork_content());
        }

        TextView tv_2 = view1.findViewById(R.id.tv_item_evaluate_content_two_title);
        EditText et_2 = view1.findViewById(R.id.et_item_evaluate_content_two);
        tv_2.setText("建议意见");
        et_2.setHint("");
        et_2.setFocusable(false);
        et_2.setClickable(false);
        if(!UIUtils.isEmpty(info)){
            et_2.setText(info.getSuggest_initiate());
        }

        // The third footer is added only for a non-empty reply, and the reply is shown as the hint
        // rather than as the text.
        if(!UIUtils.isEmpty(suggest_is_answer)){
            adapter.addFooterView(view2);
            TextView tv_3 = view2.findViewById(R.id.tv_item_evaluate_content_two_title);
            EditText et_3 = view2.findViewById(R.id.et_item_evaluate_content_two);
            tv_3.setText("意见回复");
            et_3.setHint(suggest_is_answer);
            et_3.setFocusable(false);
            et_3.setClickable(false);
        }
    }
    /**
     * Detail response stored by onSuccess; null until then, in which case the footers stay blank.
     */
    private EvaluateDetialInfo info ;


    /**
     * Builds one Level0Item per group with its name and planned score, such as "(10分)", each
     * holding one Level1Item per child with its real score. The loop count comes from listdetail
     * while the values come from info; onSuccess sets listdetail from info, so both walk the same
     * list.
     */
    private ArrayList<MultiItemEntity> generateData() {
        //创建用来存放数据的集合
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        //设置一级数据源
        for (int i = 0; i <listdetail.size(); i++) {
            Level0Item lv0 = new Level0Item(info.getEvaluateDetailList().get(i).getDetail_name(), "(" +info.getEvaluateDetailList().get(i).getDetail_plan_score()+"分" + ")");

            //扩展lv0的数据
            for (int j = 0; j < info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().size(); j++) {
                //设置二级数据
                Level1Item lv1 = new Level1Item((info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().get(j)).getDetail_name(), (int) (info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().get(j)).getDetail_real_score()+"分", i,j);
                //将lv1的数据添加到lv0中
                lv0.addSubItem(lv1);
            }
            //将子项添加到集合中
            res.add(lv0);
        }
        return res;
    }


    /**
     * Called by the presenter with the detail and the reply text; an empty info shows a toast and
     * marks the page as failed.
     */
    public void onSuccess(EvaluateDetialInfo info,String suggest_is_answer) {
        if (UIUtils.isEmpty(info)) {
            ToastUtil.showToast("数据获取有误");
            setState(LoadingPager.LoadResult.error);
        }else {
            this.info = info;
            this.suggest_is_answer = suggest_is_answer;
            listdetail =  info.getEvaluateDetailList();
            // Each group adds one header row plus its children, so index gets the running row
            // count at the end of each group: with 3 and 2 children, 0+1+3=4, then 4+1+2=7.
            int index_num = 0;
            for(int j = 0;j<listdetail.size();j++){
                index_num = index_num +1;
                index_num = index_num +  listdetail.get(j).getEvaluateDetailChildList().size();
                index.add(index_num);
            }
        }
        setState(LoadingPager.LoadResult.success);
    }

    //请求失败是的显示onErrorView
    public void onErrorView() {
        ToastUtil.showToast("数据获取有误");
        setState(LoadingPager.LoadResult.error);
    }

    //设置当前页面的布局
    @Override
    protected int getSuccessView() {
        return R.layout.fragment_evaluate_start_page;
    }


}
