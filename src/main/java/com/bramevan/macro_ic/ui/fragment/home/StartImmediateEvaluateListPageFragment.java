/*
 * Shows a scoring form for one evaluation task and sends it off. init creates the presenter, load
 * reads the task ids from the arguments and preferences and asks the presenter for the detail
 * list, and the presenter answers through onSuccess or onErrorView. onSuccess stores the result in
 * info, listdetail and index, and initEveryView turns these into expandable parent and child rows
 * plus two free-text footers. The adapter reports score changes to onItemClickListener, which adds
 * them to allscore. Either confirm dialog serializes info and the footer text and passes them to
 * the presenter, whose reply arrives in evaluateMessage and closes the activity.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.ImmediaExpandableItemAdapter;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ImmediaEvaluateContenToJson;
import com.bramevan.macro_ic.bean.ImmediaEvaluateDetialInfo;
import com.bramevan.macro_ic.config.Level0Item;
import com.bramevan.macro_ic.config.Level1Item;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.evaluatImp.EvaluateImmediaStartPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 马上评估界面的ITEM页面填写内容
 */
public class StartImmediateEvaluateListPageFragment extends BaseFragment implements ImmediaExpandableItemAdapter.OnItemClickListener {
    /**
     * Assigned by the generated view binding class, together with the four text views below.
     */
    RecyclerView mList;
    TextView tv_tijiao;
    TextView tv_blj;
    TextView tv_zf;
    TextView tv_pf;
    /**
     * Running sum of the score changes reported by the adapter; onViewClink refuses submission
     * while it is zero or below.
     */
    private int allscore=0;                             //总分//
    private ArrayList<MultiItemEntity> list;            //Item的数据结构集合
    private ImmediaExpandableItemAdapter adapter;              //item的适配器
    /**
     * Gets one cumulative row count per detail on each successful load and is handed to the
     * adapter; onSuccess shows how each entry is built.
     */
    private ArrayList<Integer> index = new ArrayList<Integer>(); //用于记录父布局的在ITEM中所用的索引数组
    /**
     * Starts empty, so generateData yields no rows if the view is built before any result has been
     * stored.
     */
    private List<ImmediaEvaluateDetialInfo.EvaluateDetailBean>  listdetail = new ArrayList<>();//内容的集合
    private ImmediaEvaluateDetialInfo info;//获取网络的内容
    private EvaluateImmediaStartPresenterinterImp present;
    private String state;
    private String institution_describe;//评估任务名
    private String institution_id;//任务id
    private String institution_name;//被评估机构名
    private EditText et_content;//办事内容
    private EditText et_content2;//建议意见
    private int pageNo = 1;
    private int pageSize = 10;
    private String active_id;
    private String active_name;


    /**
     * Packs the four strings into the argument bundle under the keys that load reads back, with
     * the current state stored under "state".
     */
    public static StartImmediateEvaluateListPageFragment newInstance(String currentState, String describe, String institution_id, String institution_name) {
        StartImmediateEvaluateListPageFragment fragment = new StartImmediateEvaluateListPageFragment();
        Bundle args = new Bundle();
        args.putString("state", currentState);
        args.putString("institution_describe", describe);
        args.putString("institution_id", institution_id);
        args.putString("institution_name", institution_name);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void load() {
        // The acting institution id comes from preferences, not from the arguments, and is null if
        // it was never saved.
        active_id = PrefUtils.getprefUtils().getString("institution_id", null);
        institution_name = getArguments().getString("institution_name");
        institution_id = getArguments().getString("institution_id");
        institution_describe = getArguments().getString("institution_describe");
        // present must already exist here, so init has to run before load.
        present.loadcontent(active_id, institution_id);



    }

    @Override
    protected void init() {
        present=new EvaluateImmediaStartPresenterinterImp(this);

    }

    @Override
    protected void initEveryView() {
        tv_blj.setVisibility(View.GONE);
        active_name = PrefUtils.getprefUtils().getString("active_name", null);
        // Builds the rows from listdetail and info, which onSuccess must fill first; otherwise the
        // list is empty.
        list = generateData();
        adapter = new ImmediaExpandableItemAdapter(list,"评价内容",listdetail,index);
        // The footers can only be added once the adapter exists, because initFootview attaches
        // them to it and picks up both EditText fields.
        initFootview();

        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        // With three spans, up to three type 2 rows share one line, while every other row takes
        // the full width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                // 类型为2的条目占一列，其余占满整行
                return (type == 2) ? 1 : manager.getSpanCount();
            }
        });
        mList.setAdapter(adapter);
        mList.setLayoutManager(manager);
        // Every group starts expanded, so all child rows are visible without a tap.
        adapter.expandAll();
        adapter.setOnItemClickListener(this);
    }

    private void initFootview() {
        ViewGroup viewParent = (ViewGroup) mList.getParent();
        // Both footers come from the same layout, so each title and EditText is looked up inside
        // its own inflated view rather than through the list.
        View inflate = getLayoutInflater().inflate(R.layout.item_evaluate_conten_two, viewParent, false);
        View inflate2 = getLayoutInflater().inflate(R.layout.item_evaluate_conten_two, viewParent, false);
        adapter.addFooterView(inflate);
        adapter.addFooterView(inflate2);
        TextView tv_item_evaluate_content_two_title = (TextView) inflate.findViewById(R.id.tv_item_evaluate_content_two_title);
        et_content = (EditText) inflate.findViewById(R.id.et_item_evaluate_content_two);
        tv_item_evaluate_content_two_title.setText("办事内容");
        TextView tv_item_evaluate_content_two_title2 = (TextView) inflate2.findViewById(R.id.tv_item_evaluate_content_two_title);
        et_content2 = (EditText) inflate2.findViewById(R.id.et_item_evaluate_content_two);
        tv_item_evaluate_content_two_title2.setText("建议意见");
    }


    /**
     * Turns each detail into a Level0Item titled with its name and planned score, with one
     * Level1Item per child that also carries the child's planned score and its (i, j) position. A
     * detail with two children yields one parent in res, holding two sub items. The loop is
     * bounded by listdetail but reads from info, and after onSuccess both refer to the same list.
     */
    private ArrayList<MultiItemEntity> generateData() {
        //这个循环表示一级菜单栏
        int lenth = listdetail.size();
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < lenth; i++) {
            //一级菜单赋值
            Level0Item aa = new Level0Item(info.getEvaluateDetailList().get(i).getDetail_name(), "(" + info.getEvaluateDetailList().get(i).getDetail_plan_score() + ")");
            for (int j = 0; j < info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().size(); j++) {
                aa.addSubItem(new Level1Item(info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().get(j).getDetail_name() + "(" + info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().get(j).getDetail_plan_score() + "分)",info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().get(j).getDetail_plan_score(),i,j));
            }
            res.add(aa);
        }
        return res;
    }


    /**
     * Click handler wired by the view binding for both bottom buttons; the submit button opens its
     * confirm dialog only when allscore is positive.
     */
    public void onViewClink(View view) {
        switch (view.getId()) {
            case R.id.tv_startevaluate_blj:
                showDialog();
                break;
            case R.id.tv_startevaluate_tijiao:
                if (allscore<=0){
                    ToastUtil.showToast("总分不能0，请填写分数");
                    return;
                }
                //提交
                showSendDialog();
                break;

        }
    }

    /**
     * 不了解按钮弹出的dialog确认页面
     */
    private void showDialog() {
        // The dialog is shown first and its window content replaced afterwards; if the window or
        // any of the three views is missing, the method returns with no button listeners attached.
        final AlertDialog builder = new AlertDialog.Builder(mActivity).create();
        builder.show();
        if (builder.getWindow() == null) return;
        builder.getWindow().setContentView(R.layout.pop_sure_item);
        TextView tv_msg = (TextView) builder.findViewById(R.id.tv_msg);
        Button btn_cancle = (Button) builder.findViewById(R.id.btn_cancle);
        Button btn_sure = (Button) builder.findViewById(R.id.btn_sure);
        if (tv_msg == null || btn_cancle == null || btn_sure == null
                ) return;
        tv_msg.setText("选择不了解填写的分数和内容都会清除，且会影响相关部门的评估。");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        // Confirming sends the current detail list and footer text with status "0" and the running
        // allscore, without recomputing parent scores, and makes tv_blj unclickable while the
        // request runs.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击发送
                if (!UIUtils.isEmpty(info)){
                    ImmediaEvaluateContenToJson forthwithSuggest=new ImmediaEvaluateContenToJson();
                    forthwithSuggest.setForthwith_id("");
                    forthwithSuggest.setTopic_standard_id(info.getStandard_id());
                    forthwithSuggest.setPassive_name(institution_name);
                    forthwithSuggest.setActive_name(active_name);
                    forthwithSuggest.setWork_content(et_content.getText() + "");
                    forthwithSuggest.setSuggest_initiate(et_content2.getText() + "");
                    forthwithSuggest.setSuggest_is_answer("");
                    forthwithSuggest.setSuggest_answer("");
                    forthwithSuggest.setCreate_time("");
                    String json = new Gson().toJson(info.getEvaluateDetailList());
                    String sugoont=new Gson().toJson(forthwithSuggest);
                    // Wraps the Gson output in objects keyed evaluateDetailList and
                    // forthwithSuggestJson by string concatenation.
                    String baocunjson="{\"evaluateDetailList\":"+json+"}";
                    String baocunsuggest="{\"forthwithSuggestJson\":"+sugoont+"}";
                    showProgressDialog("");
                    tv_blj.setClickable(false);
                    present.immediaevaluatesave(info.getStandard_id(),active_id,institution_id,active_name,institution_name,"0",allscore,baocunjson,baocunsuggest);
                }
                builder.dismiss();
            }
        });
    }

    /**
     * 提交页面
     */
    private void showSendDialog() {
        // Same dialog setup as showDialog, with the total score as the message.
        final AlertDialog builder = new AlertDialog.Builder(mActivity).create();
        builder.show();
        if (builder.getWindow() == null) return;
        builder.getWindow().setContentView(R.layout.pop_sure_item);
        TextView tv_msg = (TextView) builder.findViewById(R.id.tv_msg);
        Button btn_cancle = (Button) builder.findViewById(R.id.btn_cancle);
        Button btn_sure = (Button) builder.findViewById(R.id.btn_sure);
        if (tv_msg == null || btn_cancle == null || btn_sure == null
                ) return;
        tv_msg.setText("您提交的评分总分为："+allscore+"分");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击发送
                if (!UIUtils.isEmpty(info)){
                    //分数重算
                    for (int i = 0; i < info.getEvaluateDetailList().size(); i++) {
                        double childscore=0d;
                        for (int j = 0; j < info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().size(); j++) {
                            childscore+=info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().get(j).getDetail_real_score();
                        }
                        info.getEvaluateDetailList().get(i).setDetail_real_score(childscore);
                    }
                    String json = new Gson().toJson(info.getEvaluateDetailList());
                    //生成待储存的答案
                    ImmediaEvaluateContenToJson forthwithSuggest=new ImmediaEvaluateContenToJson();
                    forthwithSuggest.setForthwith_id("");
                    forthwithSuggest.setTopic_standard_id(info.getStandard_id());
                    forthwithSuggest.setPassive_name(institution_name);
                    forthwithSuggest.setActive_name(active_name);
                    forthwithSuggest.setWork_content(et_content.getText() + "");
                    forthwithSuggest.setSuggest_initiate(et_content2.getText() + "");
                    forthwithSuggest.setSuggest_is_answer("");
                    forthwithSuggest.setSuggest_answer("");
                    forthwithSuggest.setCreate_time("");
                    String sugoont=new Gson().toJson(forthwithSuggest);
                    String baocunjson="{\"evaluateDetailList\":"+json+"}";
                    String baocunsuggest="{\"forthwithSuggestJson\":"+sugoont+"}";
                    showProgressDialog("");
                    tv_tijiao.setClickable(false);
                    // Same save call as the 不了解 path, except for status "1" and the recomputed
                    // parent scores.
                    present.immediaevaluatesave(info.getStandard_id(),active_id,institution_id,active_name,institution_name,"1",allscore,baocunjson,baocunsuggest);
                }

                builder.dismiss();
            }
        });
    }

    /**
     * 提交的请求回调
     * @param mes
     */
    public void evaluateMessage(String mes) {
        hideProgressDialog();
        // Any reply other than "1" is shown as it is, and the failure toast follows it.
        if (!"1".equals(mes)) ToastUtil.showToast(mes);
        // The change event is posted whether the save succeeded or not, and both branches close
        // the host activity.
        EventBus.getDefault().post(new ChangeMessage("ischange"));
        if (!UIUtils.isEmpty(mes)&&mes.equals("1")){
            ToastUtil.showToast("提交成功");
            finishhideSoftBoard();
            mActivity.finish();

        }else {
            ToastUtil.showToast("提交失败");
            finishhideSoftBoard();
            mActivity.finish();
        }

    }


    /**
     * 内容的请求成功的回调
     * @param baseResult
     */
    public void onSuccess(ImmediaEvaluateDetialInfo baseResult) {

        // Exceptions while walking the result, such as a missing child list, lead to the error
        // state instead of a crash.
        try{
            if (UIUtils.isEmpty(baseResult)) {
                ToastUtil.showToast("数据获取有误");
                setState(LoadingPager.LoadResult.error);
                return;
            }else {
                info=baseResult;
                listdetail=baseResult.getEvaluateDetailList();
                // Each detail adds one row for its parent plus one per child to a running total;
                // details with 2 and 3 children give index entries 3 and 7.
                int saveItemPosddd = 0;
                for (int i = 0; i < listdetail.size(); i++) {
                    saveItemPosddd = saveItemPosddd + 1;
                    saveItemPosddd = saveItemPosddd + listdetail.get(i).getEvaluateDetailChildList().size();
                    index.add(saveItemPosddd);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            setState(LoadingPager.LoadResult.error);
            return;
        }
        // Reached only when the result was stored without an exception.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_evaluate_start_page;
    }

    /**
     * Called when the content request fails, putting the page into the error state.
     */
    public void onErrorView() {
        ToastUtil.showToast("数据获取失败");
        setState(LoadingPager.LoadResult.error);

    }

    private View getEmptyView(int posd) {
        View emptyView = getLayoutInflater().inflate(posd, (ViewGroup) mList.getParent(), false);
        return emptyView;
    }

    @Override
    public void onItemClickListener(int score) {
        // Adds the amount reported by the adapter to allscore, and the label below shows the new
        // total.
        allscore=allscore+score;
        tv_pf.setText("评分:"+allscore+"分");
    }
}
