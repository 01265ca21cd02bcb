/*
 * Shows an evaluation form for one topic and sends it either with flag "0" (the blj path) or "1"
 * (the final submit). init creates the presenter, and load reads the bundle and stored institution
 * id and asks the presenter for details. onSuccess keeps the returned EvaluateDetialInfo, fills
 * the index list and seeds the running total, and initEveryView builds an expandable grid with two
 * text footers from the list stored there. Row callbacks change allscore, which the 评分 label
 * shows. Both send paths serialize info into two JSON wrappers for the presenter, and a reply or
 * the back key posts a MessageIntent and finishes the activity.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.ExpandableItemAdapter;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EvaluateContenToJson;
import com.bramevan.macro_ic.bean.EvaluateDetialInfo;
import com.bramevan.macro_ic.config.Level0Item;
import com.bramevan.macro_ic.config.Level1Item;
import com.bramevan.macro_ic.eventbus.MessageIntent;
import com.bramevan.macro_ic.presenter.home.evaluatImp.EvaluateStartActivityPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Gets per-row score changes from ExpandableItemAdapter through onItemClickListener; the annotated
 * fields are filled by the generated _ViewBinding class.
 */
public class StartEvaluateListPageFragment extends BaseFragment implements ExpandableItemAdapter.OnItemClickListener {
    @BindView(R.id.rv_share_list)
    RecyclerView mList;
    @BindView(R.id.tv_startevaluate_tijiao)
    TextView tv_tijiao;
    @BindView(R.id.tv_startevaluate_blj)
    TextView tv_blj;
    @BindView(R.id.tv_startevaluate_zf)
    TextView tv_zf;
    @BindView(R.id.tv_startevaluate_pf)
    TextView tv_pf;

    /**
     * Running total shown in tv_pf: seeded from saved child scores in onSuccess, changed by row
     * callbacks, and required to be above zero before the final submit.
     */
    private int allscore = 0;
    private ExpandableItemAdapter adapter;
    private ArrayList<MultiItemEntity> list;
    private EvaluateStartActivityPresenterinterImp present;
    /**
     * Flattened-list position of each group's last row, filled in onSuccess and handed to the
     * adapter.
     */
    private ArrayList<Integer> index = new ArrayList<>();
    /**
     * Starts empty, so generateData yields no groups before data arrives; onSuccess replaces it
     * with info's own detail list.
     */
    private List<EvaluateDetialInfo.EvaluateDetailBean> listdetail = new ArrayList<>();
    /**
     * Last successful detail response; it stays null until onSuccess, so the footer prefill and
     * both confirm buttons check it first.
     */
    private EvaluateDetialInfo info;
    private int pageNo = 1;//评估详情页数
    private int pageSize = 10;

    private String passive_id;
    private String active_id;
    private String active_name;
    private String institution_name;
    private EditText et_content;
    private EditText et_content2;
    private String topic_id;
    private String topic_name;
    private String evaluatState;
    private String state;
    private String myposition;
    private String flag;
    private String institutionType;

    /**
     * The industry_id argument is read back in load as passive_id, the evaluated side, while
     * active_id comes from stored preferences.
     */
    public static StartEvaluateListPageFragment newInstance(String state, String topic_id, String industry_id, String institution_name, String evaluatState, String position, String topic_name, String flag, String institutionType) {
        StartEvaluateListPageFragment fragment = new StartEvaluateListPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        bundle.putString("institutionType", institutionType);
        bundle.putString("topic_name", topic_name);
        bundle.putString("state", state);
        bundle.putString("topic_id", topic_id);
        bundle.putString("position", position);
        bundle.putString("evaluatState", evaluatState);
        bundle.putString("industry_id", industry_id);
        bundle.putString("institution_name", institution_name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void load() {
        // Needs present from init to exist already; the detail request uses the stored institution
        // id as the active side.
        active_id = PrefUtils.getprefUtils().getString("institution_id", null);
        flag = getArguments().getString("flag");
        institutionType = getArguments().getString("institutionType");
        institution_name = getArguments().getString("institution_name");
        passive_id = getArguments().getString("industry_id");
        topic_id = getArguments().getString("topic_id");
        topic_name = getArguments().getString("topic_name");
        evaluatState = getArguments().getString("evaluatState");
        myposition = getArguments().getString("position");
        present.loaddetial(active_id, passive_id, topic_id);
    }

    @Override
    protected void init() {
        present = new EvaluateStartActivityPresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        active_name = PrefUtils.getprefUtils().getString("active_name", null);
        //指标
        list = generateData();
        // The adapter must exist before initFootview runs, because that method adds its footers to
        // it.
        adapter = new ExpandableItemAdapter(list, "评价内容", listdetail, index);
        initFootview();
        // Three columns: with the lookup below, type-2 rows sit three to a row and every other row
        // fills a whole row.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 2 takes one column, everything else spans the whole row
                return adapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount();
            }
        });
        mList.setAdapter(adapter);
        mList.setLayoutManager(manager);
        // Expanded at start so every scoring row is visible without tapping its group.
        adapter.expandAll();
        adapter.setOnItemClickListener(this);
    }

    /**
     * Adds two footers from one layout. The first edits the work content and the second the
     * suggestion, matching work_content and suggest_initiate in the sent JSON, and both are
     * prefilled once info has loaded.
     */
    private void initFootview() {
        ViewParent headerParent = mList.getParent();
        LayoutInflater layoutInflater = getLayoutInflater();
        View header1 = layoutInflater.inflate(R.layout.item_evaluate_conten_two, (ViewGroup) headerParent, false);
        View header2 = getLayoutInflater().inflate(R.layout.item_evaluate_conten_two, (ViewGroup) headerParent, false);
        adapter.addFooterView(header1);
        adapter.addFooterView(header2);
        TextView tv1 = (TextView) header1.findViewById(R.id.tv_item_evaluate_content_two_title);
        et_content = (EditText) header1.findViewById(R.id.et_item_evaluate_content_two);
        tv1.setText("办事内容");
        TextView tv2 = (TextView) header2.findViewById(R.id.tv_item_evaluate_content_two_title);
        et_content2 = (EditText) header2.findViewById(R.id.et_item_evaluate_content_two);
        tv2.setText("建议意见");
        if (!UIUtils.isEmpty(info)) {
            et_content2.setText(info.getSuggest_initiate());
            et_content.setText(info.getWork_content());
        }
    }


    @Override
    protected int getSuccessView() {
        return R.layout.fragment_evaluate_start_page;
    }

    /**
     * 一级目录
     */

    private ArrayList<MultiItemEntity> generateData() {
        // Builds one Level0Item per group with its planned score in parentheses. Each child
        // becomes a Level1Item carrying its name with the score in 分, the planned score itself and
        // its group and child indices i and j. The count comes from listdetail, which is info's
        // list after onSuccess, so before then the loop runs zero times and info is never read.
        int lv0Count = listdetail.size();
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < lv0Count; i++) {
            Level0Item lv0 = new Level0Item(info.getEvaluateDetailList().get(i).getDetail_name(), "(" + info.getEvaluateDetailList().get(i).getDetail_plan_score() + ")");
            for (int j = 0; j < info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().size(); j++) {
                lv0.addSubItem(new Level1Item(info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().get(j).getDetail_name() + "(" + info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().get(j).getDetail_plan_score() + "分)", info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().get(j).getDetail_plan_score(), i, j));
            }
            res.add(lv0);
        }
        return res;
    }


    /**
     * Posts the page's arguments over EventBus and then finishes the host activity; the back key
     * and every submit reply end here.
     */
    private void toIntent() {
        EventBus.getDefault().post(new MessageIntent(evaluatState, topic_id, topic_name, myposition, flag, institutionType));
        mActivity.finish();
    }

    //    返回键退出
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the soft keyboard, posts the event, finishes the page and consumes the key;
        // any other key goes to the activity.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishhideSoftBoard();
                toIntent();
                return true;
        }
        return mActivity.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_startevaluate_tijiao, R.id.tv_startevaluate_blj})
    public void onViewClink(View v) {
        switch (v.getId()) {
            case R.id.tv_startevaluate_tijiao:
                // The final submit needs a positive total. For example, untouched rows with no
                // saved scores leave allscore at 0, so only a toast appears. The blj path has no
                // such check.
                if (allscore <= 0) {//总分为0
                    ToastUtil.showToast("总分不能0，请填写分数");
                    return;
                }
                showSendDialog();
                break;
            case R.id.tv_startevaluate_blj:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // show() runs before setContentView so the custom layout replaces the content the dialog
        // installs when shown; the views are looked up only after that.
        final AlertDialog builder = new AlertDialog.Builder(mActivity).create();
        builder.show();
        if (builder.getWindow() == null) return;
        builder.getWindow().setContentView(R.layout.pop_sure_item);
        TextView textView = (TextView) builder.findViewById(R.id.tv_msg);
        Button btn_cancle = (Button) builder.findViewById(R.id.btn_cancle);
        Button btn_sure = (Button) builder.findViewById(R.id.btn_sure);
        if (textView != null && btn_cancle != null && btn_sure != null) {
            textView.setText("选择不了解填写的分数和内容都会做不了解处理，可能会影响对相关部门的评估。");
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends with flag "0" and the detail scores exactly as info holds them,
                    // without rolling child scores up into groups; tv_blj is disabled so a second
                    // tap cannot send again.
                    if (!UIUtils.isEmpty(info)) {
                        EvaluateContenToJson evaluateContenToJson = new EvaluateContenToJson();
                        evaluateContenToJson.setTopic_id(info.getTopic_id());
                        evaluateContenToJson.setTopic_standard_id(info.getStandard_id());
                        evaluateContenToJson.setPassive_name(institution_name);
                        evaluateContenToJson.setActive_name(active_name);
                        evaluateContenToJson.setWork_content(et_content.getText() + "");
                        evaluateContenToJson.setSuggest_initiate(et_content2.getText() + "");
                        evaluateContenToJson.setSuggest_is_answer("");
                        evaluateContenToJson.setSuggest_answer("");
                        evaluateContenToJson.setCreate_time("");
                        String strJson = new Gson().toJson(info.getEvaluateDetailList());
                        String strJson1 = new Gson().toJson(evaluateContenToJson);
                        // Each JSON string is wrapped in a one-key object, e.g.
                        // {"evaluateDetailList":[...]} and {"EvaluateFlowingSuggest":{...}}, and
                        // passed to evaluatestart along with the raw footer texts.
                        String dingze = "{\"evaluateDetailList\":" + strJson + "}";
                        String dingze1 = "{\"EvaluateFlowingSuggest\":" + strJson1 + "}";
                        showProgressDialog("");
                        tv_blj.setClickable(false);
                        present.evaluatestart("0", active_id, passive_id, topic_id, active_name, institution_name, dingze, dingze1, et_content.getText().toString(), et_content2.getText().toString());
                    }
                    // The dialog is dismissed even when info is null, in which case nothing is
                    // sent.
                    builder.dismiss();
                }
            });
        }
    }


    private void showSendDialog() {

        final AlertDialog builder = new AlertDialog.Builder(mActivity).create();
        builder.show();
        if (builder.getWindow() == null) return;
        builder.getWindow().setContentView(R.layout.pop_sure_item);
        TextView textView = (TextView) builder.findViewById(R.id.tv_msg);
        Button btn_cancle = (Button) builder.findViewById(R.id.btn_cancle);
        Button btn_sure = (Button) builder.findViewById(R.id.btn_sure);
        if (textView != null && btn_cancle != null && btn_sure != null) {
            // Shows the total for confirmation, e.g. 您提交的评分总分为：85分.
            textView.setText("您提交的评分总分为：" + allscore + "分");
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UIUtils.isEmpty(info)) {
                        double score = 0;
                        // Rolls each group's real score up from its children before serializing.
                        // score resets for each group, so children of 3.5 and 4 give that group
                        // 7.5, whatever came before.
                        for (int i = 0; i < info.getEvaluateDetailList().size(); i++) {
                            score = 0;
                            for (int j = 0; j < info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().size(); j++) {
                                score = score + info.getEvaluateDetailList().get(i).getEvaluateDetailChildList().get(j).getDetail_real_score();
                            }
                            info.getEvaluateDetailList().get(i).setDetail_real_score(score);
                        }

                        String strJson = new Gson().toJson(info.getEvaluateDetailList());
                        EvaluateContenToJson evaluateContenToJson = new EvaluateContenToJson();
                        evaluateContenToJson.setTopic_id(info.getTopic_id());
                        evaluateContenToJson.setTopic_standard_id(info.getStandard_id());
                        evaluateContenToJson.setPassive_name(institution_name);
                        evaluateContenToJson.setActive_name(active_name);
                        evaluateContenToJson.setWork_content(et_content.getText() + "");
                        evaluateContenToJson.setSuggest_initiate(et_content2.getText() + "");
                        evaluateContenToJson.setSuggest_is_answer("");
                        evaluateContenToJson.setSuggest_answer("");
                        evaluateContenToJson.setCreate_time("");

                        String strJson1 = new Gson().toJson(evaluateContenToJson);

                        String dingze = "{\"evaluateDetailList\":" + strJson + "}";
                        String dingze1 = "{\"EvaluateFlowingSuggest\":" + strJson1 + "}";
                        showProgressDialog("");
                        tv_tijiao.setClickable(false);
                        // Flag "1" marks the final submit; tv_tijiao was disabled just before so a
                        // double tap cannot send twice.
                        present.evaluatestart("1", active_id, passive_id, topic_id, active_name, institution_name, dingze, dingze1, et_content.getText().toString(), et_content2.getText().toString());
                    }
                    builder.dismiss();
                }
            });
        }
    }

    /**
     * A reply of "1" means success; any other string is shown as is, followed by 提交失败. Both
     * branches hide the keyboard and leave through toIntent, so a failed submit also closes the
     * page.
     */
    public void evaluateMessage(String msg) {
        hideProgressDialog();
        if (!msg.equals("1")) ToastUtil.showToast(msg);

        if (msg.equals("1")) {
            ToastUtil.showToast("提交成功");
            finishhideSoftBoard();
            toIntent();
        } else {
            ToastUtil.showToast("提交失败");
            finishhideSoftBoard();
            toIntent();
        }
    }

    /**
     * Null or empty info switches the pager to error. Otherwise info and its list are kept, index
     * gets each group's end position, and allscore starts from the saved child scores.
     */
    public void onSuccess(EvaluateDetialInfo info) {
        try {
            if (UIUtils.isEmpty(info)) {
                ToastUtil.showToast("数据获取有误");
                setState(LoadingPager.LoadResult.error);
                return;
            } else {
                this.info = info;
                listdetail = info.getEvaluateDetailList();
                // running position of each group's last item in the flattened list
                int size = 0;
                // the running total starts from the saved scores (修改评价), as the rows show them
                allscore = 0;
                for (int i = 0; i < listdetail.size(); i++) {
                    // Each group adds one row for itself plus one per child, e.g. groups with 3
                    // and 2 children give index [4, 7].
                    size = size + 1;
                    size = size + listdetail.get(i).getEvaluateDetailChildList().size();
                    index.add(size);
                    for (EvaluateDetialInfo.EvaluateDetailBean.DetailChildBean child : listdetail.get(i).getEvaluateDetailChildList()) {
                        // Each child score is truncated to int before it is added, e.g. 2.5 and
                        // 3.5 add 2 + 3 = 5, not 6.
                        allscore = allscore + (int) child.getDetail_real_score();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            setState(LoadingPager.LoadResult.error);
            return;
        }
        // Reached only on success, after which tv_pf shows the seeded total.
        setState(LoadingPager.LoadResult.success);
        tv_pf.setText("评分:" + allscore + "分");
    }

    public void onErrorView() {
        ToastUtil.showToast("数据获取失败");
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int res) {
        return getLayoutInflater().inflate(res, (ViewGroup) mList.getParent(), false);
    }


    /**
     * The int from the adapter is added to the total as given, so a negative value lowers it; the
     * label is refreshed on every call.
     */
    @Override
    public void onItemClickListener(int position) {
        allscore = allscore + position;
        tv_pf.setText("评分:" + allscore + "分");
    }

}
