/*
 * Shows a member application screen: it picks which material rows to show from the stored member
 * type, marks each row as filled or not from the person or company record the presenter returns,
 * and lets the user submit or give up the application. Stored preferences carry the review state,
 * member type and ids between this screen and others. loadData reads them and asks the presenter
 * for details, and the presenter answers through onSuccessPerson, onSuccessCompany or onError; the
 * two success callbacks redraw via initView. Row taps open editor activities with the current
 * record as JSON plus the isAudit flag. Submitting posts a ChangeMessage that this activity itself
 * receives, so it re-reads preferences and queries again.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MemberCompanydb;
import com.bramevan.macro_ic.bean.MemberPersondb;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberStatePresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * Subscribes to EventBus from initEveryView until onDestroy, and acts as the click listener for
 * every row and button it wires up in initView.
 */
public class MemberManagementActivity extends BaseActivity {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.rl_member_frzl)
    RelativeLayout rl_member_frzl;
    @BindView(R.id.rl_member_zjzl)
    RelativeLayout rl_member_zjzl;
    @BindView(R.id.rl_member_stzl)
    RelativeLayout rl_member_stzl;
    @BindView(R.id.rl_member_zyry)
    RelativeLayout rl_member_zyry;
    @BindView(R.id.rl_member_grzl)
    RelativeLayout rl_member_grzl;
    @BindView(R.id.tv_member_tjsq)
    TextView tv_member_tjsq;
    @BindView(R.id.rl_member_qyjbzl)
    RelativeLayout rl_member_qyjbzl;
    @BindView(R.id.rl_member_sjqk)
    RelativeLayout rl_member_sjqk;
    @BindView(R.id.tv_memrber_person_info)
    TextView tv_memrber_person_info;
    @BindView(R.id.tv_member_grzl_state)
    TextView tv_member_grzl_state;
    @BindView(R.id.tv_member_zjzl_state)
    TextView tv_member_zjzl_state;
    @BindView(R.id.tv_member_zyry_state)
    TextView tv_member_zyry_state;
    @BindView(R.id.tv_member_qyjbzl_state)
    TextView tv_member_qyjbzl_state;
    @BindView(R.id.tv_member_sjqk_state)
    TextView tv_member_sjqk_state;
    @BindView(R.id.tv_member_frzl_state)
    TextView tv_member_frzl_state;
    @BindView(R.id.tv_member_qyzl_state)
    TextView tv_member_qyzl_state;
    @BindView(R.id.tv_member_stzl_state)
    TextView tv_member_stzl_state;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_mem_zjzl_bt)
    TextView tv_mem_zjzl_bt;
    @BindView(R.id.tv_mem_frzl_bt)
    TextView tv_mem_frzl_bt;
    @BindView(R.id.tv_mem_grzl_bt)
    TextView tv_mem_grzl_bt;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_mem_qyjbzl_bt)
    TextView tv_mem_qyjbzl_bt;
    @BindView(R.id.tv_mem_qyzl_bt)
    TextView tv_mem_qyzl_bt;
    @BindView(R.id.tv_mem_faild_reason)
    TextView tv_mem_faild_reason;
    /**
     * Holds the stored isMember value. "0", "1" and "2" each pick a title and set of controls in
     * initView, and "1" or "2" also make loadData query details even when the review state is
     * empty.
     */
    private String ismember = "";

    @BindView(R.id.view_zjzl)
    View view_zjzl;
    @BindView(R.id.view_frzl)
    View view_frzl;
    @BindView(R.id.view_grzl)
    View view_grzl;
    @BindView(R.id.view_zyry)
    View view_zyry;
    @BindView(R.id.view_qyjbzl)
    View view_qyjbzl;
    @BindView(R.id.view_sjqk)
    View view_sjqk;
    @BindView(R.id.view_stzl)
    View view_stzl;

    /**
     * Review code from the "shType" preference, compared against HYSP-00, HYSP-01 and HYSP-03.
     */
    private String state;

    private String from;
    //true 可以提交申请
    private boolean isallow=true;

    /**
     * Sent as the "isAudit" extra to every editor. It becomes "1" only when the state is HYSP-01,
     * and initView sets it back to "0" for HYSP-00 and for HYSP-03 when isMember is not "2".
     */
    private String isAudit="0";

    /**
     * Member type that chooses the layout: HYLX-01 shows the person rows and HYLX-03 shows the
     * company rows.
     */
    private String type;

    /**
     * Both records stay null until a presenter callback fills them, so every click branch checks
     * them with isEmpty before serializing.
     */
    private MemberCompanydb memberCompanydb;

    private MemberPersondb memberPersondb;

    /**
     * Created in initPresenter, which must run before loadData or userEventBus call queryDeta on
     * it.
     */
    private MemberStatePresenterinterImp present;

    private String user_id;

    /**
     * Read from the same preference key as type, but this copy is what queryDeta and sendData
     * receive; userEventBus refreshes both together.
     */
    private String memberType;

    private String grzl;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_membermanagement;
    }

    @Override
    protected void loadData() {
        state=""+PrefUtils.getprefUtils().getString("shType", "");
        type=""+PrefUtils.getprefUtils().getString("memberType","");
        from=getIntent().getStringExtra("from");
        // Sets isAudit early so that rows tapped before initView runs already pass "1" for a
        // submitted application.
        if (state.equals("HYSP-01")){
            isAudit="1";
        }
        ismember=PrefUtils.getprefUtils().getString("isMember","");
        memberType=PrefUtils.getprefUtils().getString("memberType", "");
        // A non-empty review state, or isMember "1" or "2", starts a detail query, and the page
        // stays in its loading state until a presenter callback calls setState. Example: shType ""
        // with isMember "0" skips the query and shows the empty form at once.
        if(!UIUtils.isEmpty(state)){
            user_id=PrefUtils.getprefUtils().getString("user_id","");
            present.queryDeta(user_id,memberType);
        }else {
            if(ismember.equals("2")||ismember.equals("1")){
                user_id=PrefUtils.getprefUtils().getString("user_id","");
                memberType=PrefUtils.getprefUtils().getString("memberType", "");
                present.queryDeta(user_id,memberType);
            }else {
                // No presenter callback will follow on this path, so the success state is set
                // here, or the page would stay loading.
                setState(LoadingPager.LoadResult.success);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A single Intent is created per click and filled in by whichever case matches; ids with
        // no case leave it unused.
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.tool_bar_iv:
                AppUtils.closeSoftInput(MemberManagementActivity.this);
                finish();
                break;
            case R.id.rl_member_frzl:
                intent.setClass(MemberManagementActivity.this,MemberLegalActivity.class);
                // "isEdit" and the JSON extra are added only when the record and this section both
                // exist. The whole record is serialized, not just the section.
                if (!UIUtils.isEmpty(memberCompanydb)&&!UIUtils.isEmpty(memberCompanydb.getQyfr())){
                    intent.putExtra("isEdit","1");
                    intent.putExtra("frzl",new Gson().toJson(memberCompanydb));
                }
                intent.putExtra("isAudit",isAudit);
                startActivity(intent);
                break;
            case R.id.rl_member_zjzl:
                intent.setClass(MemberManagementActivity.this,MemberDocumentsActivity.class);
                // The same "zjzl" extra carries the person record for HYLX-01 and the company
                // record for HYLX-03. Any other type opens the editor with no record.
                if (type.equals("HYLX-01")){
                    if (!UIUtils.isEmpty(memberPersondb)&&!UIUtils.isEmpty(memberPersondb.getZj())){
                        intent.putExtra("isEdit","1");
                        intent.putExtra("zjzl",new Gson().toJson(memberPersondb));
                    }
                }
                if (type.equals("HYLX-03")){
                    if (!UIUtils.isEmpty(memberCompanydb)&&!UIUtils.isEmpty(memberCompanydb.getQyzj())){
                        intent.putExtra("isEdit","1");
                        intent.putExtra("zjzl",new Gson().toJson(memberCompanydb));
                    }
                }
                intent.putExtra("isAudit",isAudit);
                startActivity(intent);
                break;
            case R.id.rl_member_grzl:
                intent.setClass(MemberManagementActivity.this,MemberPersonInfoActivity.class);
                if (!UIUtils.isEmpty(memberPersondb)&&!UIUtils.isEmpty(memberPersondb.getBase())){
                    intent.putExtra("isEdit","1");
                    intent.putExtra("jbzl",new Gson().toJson(memberPersondb));
                }
                intent.putExtra("isAudit",isAudit);
                startActivity(intent);
                break;
            case R.id.rl_member_stzl:
                // This row passes only isAudit and never a record.
                intent.setClass(MemberManagementActivity.this,MemberClubActivity.class);
                intent.putExtra("isAudit",isAudit);
                startActivity(intent);
                break;
            case R.id.rl_member_zyry:
                intent.setClass(MemberManagementActivity.this,MainhonoActivity.class);
                if (!UIUtils.isEmpty(memberPersondb)&&!UIUtils.isEmpty(memberPersondb.getRy())){
                    intent.putExtra("isEdit","1");
                    intent.putExtra("ry",new Gson().toJson(memberPersondb));
                }
                intent.putExtra("isAudit",isAudit);
                startActivity(intent);
                break;
            case R.id.rl_member_qyjbzl:
                intent.setClass(MemberManagementActivity.this,MemberCompanyBasicActivity.class);
                if (!UIUtils.isEmpty(memberCompanydb)&&!UIUtils.isEmpty(memberCompanydb.getBase())){
                    intent.putExtra("isEdit","1");
                    intent.putExtra("jbzl",new Gson().toJson(memberCompanydb));
                }
                intent.putExtra("isAudit",isAudit);
                startActivity(intent);
                break;
            case R.id.rl_member_sjqk:
                intent.setClass(MemberManagementActivity.this,MemberCompanyHJActivity.class);
                if (!UIUtils.isEmpty(memberCompanydb)&&!UIUtils.isEmpty(memberCompanydb.getQyry())){
                    intent.putExtra("isEdit","1");
                    intent.putExtra("sjqk",new Gson().toJson(memberCompanydb));
                }
                intent.putExtra("isAudit",isAudit);
                startActivity(intent);
                break;
            case R.id.rl_member_qyzl:
                intent.setClass(MemberManagementActivity.this,MemberCompanyInfoActivity.class);
                if (!UIUtils.isEmpty(memberCompanydb)&&!UIUtils.isEmpty(memberCompanydb.getQyjs())){
                    intent.putExtra("isEdit","1");
                    intent.putExtra("qyzl",new Gson().toJson(memberCompanydb));
                }
                intent.putExtra("isAudit",isAudit);
                startActivity(intent);
                break;
            case R.id.tv_member_tjsq:
                // Submitting needs zj and base for HYLX-01, and qyfr, base and qyzj for HYLX-03.
                // If one is missing the click returns with no message, and other types skip both
                // checks.
                if (type.equals("HYLX-01")){
                    if (UIUtils.isEmpty(memberPersondb)||UIUtils.isEmpty(memberPersondb.getZj())||
                            UIUtils.isEmpty(memberPersondb.getBase())){
                        return;
                    }
                }
                if (type.equals("HYLX-03")){
                    if (UIUtils.isEmpty(memberCompanydb)||UIUtils.isEmpty(memberCompanydb.getQyfr())||
                            UIUtils.isEmpty(memberCompanydb.getBase())||UIUtils.isEmpty(memberCompanydb.getQyzj())){
                        return;
                    }
                }
                // This activity is itself subscribed, so the post runs userEventBus, which reloads
                // state and type and queries details again before the submit below.
                EventBus.getDefault().post(new ChangeMessage(""));
                PrefUtils.getprefUtils().putString("memberType",type);
                // The review flags are written in sendMessage, once the submit has succeeded.
                if (isallow){
                    // Only a HYSP-03 state asks for confirmation first; every other state sends at
                    // once.
                    if (!UIUtils.isEmpty(state)&&state.equals("HYSP-03")){
                        AlertDialog dialog=new AlertDialog.Builder(MemberManagementActivity.this).create();
                        // The layout is set after show() because AlertDialog installs its own
                        // content when it is shown, which would replace a layout set earlier.
                        dialog.show();
                        if (dialog.getWindow()==null){
                            return;
                        }
                        dialog.getWindow().setContentView(R.layout.pop_sure_item);
                        TextView tv_msg=((TextView) dialog.findViewById(R.id.tv_msg));
                        Button btn_cancle=((Button) dialog.findViewById(R.id.btn_cancle));
                        btn_cancle.setText("取消");
                        Button btn_sure=((Button) dialog.findViewById(R.id.btn_sure));
                        // Guards against pop_sure_item lacking any of the three ids before
                        // listeners are attached.
                        if (tv_msg==null||btn_cancle==null||btn_sure==null){
                            return;
                        }
                        tv_msg.setText("资料是否修改完毕，再次提交申请？");
                        btn_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        btn_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The "joinId" preference identifies the application, and the
                                // presenter reports success through sendMessage.
                                present.sendData(PrefUtils.getprefUtils().getString("joinId",""),memberType);
                                dialog.dismiss();
                            }
                        });
                    }else {
                        present.sendData(PrefUtils.getprefUtils().getString("joinId",""),memberType);
                    }
                }else {
                    ToastUtil.showToast("请先完善数据在提交");
                }
                break;
            case R.id.tool_bar_title_right:
                // Gives up using the stored "user_id" and "joinObjId"; the presenter's reply
                // arrives through giveMessage.
                present.giveUp(PrefUtils.getprefUtils().getString("user_id",""),
                        PrefUtils.getprefUtils().getString("joinObjId",""));
                break;
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // Paired with the unregister in onDestroy; ChangeMessage posts reach userEventBus only
        // while registered.
        EventBus.getDefault().register(this);
        initView();

    }

    /**
     * Runs from initEveryView and again after each data callback, so listeners are simply
     * replaced. Later blocks override earlier ones: row visibility by type, then per-row states,
     * then the submit label by review state, then controls by isMember. Rows are only ever made
     * visible here, never hidden, and initView reads type, so type must already be set by loadData
     * or userEventBus.
     */
    private void initView(){
        iv_back.setOnClickListener(this);
        rl_member_frzl.setOnClickListener(this);
        rl_member_zjzl.setOnClickListener(this);
        rl_member_grzl.setOnClickListener(this);
        rl_member_stzl.setOnClickListener(this);
        rl_member_zyry.setOnClickListener(this);
        tv_member_tjsq.setOnClickListener(this);
        rl_member_qyjbzl.setOnClickListener(this);
        rl_member_sjqk.setOnClickListener(this);
        findViewById(R.id.rl_member_qyzl).setOnClickListener(this);
        tv_right.setOnClickListener(this);
        if (type.equals("HYLX-01")){
            rl_member_grzl.setVisibility(View.VISIBLE);
            rl_member_zjzl.setVisibility(View.VISIBLE);
            rl_member_zyry.setVisibility(View.VISIBLE);

            view_grzl.setVisibility(View.VISIBLE);
            view_zjzl.setVisibility(View.VISIBLE);
            view_zyry.setVisibility(View.VISIBLE);
            // With no person record loaded yet, isPerson leaves every label as it is.
            isPerson();
        }
        if (type.equals("HYLX-02")){

        }
        if (type.equals("HYLX-03")){
            rl_member_qyjbzl.setVisibility(View.VISIBLE);
            rl_member_frzl.setVisibility(View.VISIBLE);
            rl_member_zjzl.setVisibility(View.VISIBLE);
            rl_member_sjqk.setVisibility(View.VISIBLE);
            findViewById(R.id.rl_member_qyzl).setVisibility(View.VISIBLE);

            view_qyjbzl.setVisibility(View.VISIBLE);
            view_frzl.setVisibility(View.VISIBLE);
            view_zjzl.setVisibility(View.VISIBLE);
            view_sjqk.setVisibility(View.VISIBLE);
            isCompany();
        }
        // The review-state labels run after isPerson or isCompany, so they replace any submit
        // label those methods set.
        if (!UIUtils.isEmpty(state)&&state.equals("HYSP-00")){
            isAudit="0";
            tv_member_tjsq.setText("提交申请");
        }
        if (!UIUtils.isEmpty(state)&&state.equals("HYSP-01")) {
            isAudit="1";
            tv_member_tjsq.setText("已提交，审批中");
        }
        if (!UIUtils.isEmpty(state)&&state.equals("HYSP-03")) {
            // For a HYSP-03 state with isMember "2", the label and isAudit keep their current
            // values.
            if (ismember.equals("2")){

            }else {
                isAudit="0";
                tv_member_tjsq.setText("审核未通过，再次提交");
                tv_mem_faild_reason.setVisibility(View.VISIBLE);
                if (type.equals("HYLX-01")){
                    // Both member types read the same "reason" preference; for other types the
                    // failure text becomes visible but keeps its current text.
                    tv_mem_faild_reason.setText(PrefUtils.getprefUtils().getString("reason",""));
                }
                if (type.equals("HYLX-03")){
                    tv_mem_faild_reason.setText(PrefUtils.getprefUtils().getString("reason",""));
                }
            }
        }
        // The isMember blocks run last, so for "2" they hide the submit button whatever label the
        // review state gave it.
        if (ismember.equals("0")){
            tv_title.setText("入会申请");
            tv_right.setVisibility(View.GONE);
        }
        if (ismember.equals("1")){
            tv_title.setText("入会资料");
            tv_mem_zjzl_bt.setVisibility(View.GONE);
            tv_mem_grzl_bt.setVisibility(View.GONE);
            tv_mem_qyjbzl_bt.setVisibility(View.GONE);
            tv_mem_frzl_bt.setVisibility(View.GONE);
            tv_mem_qyzl_bt.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("放弃入会");
        }
        if (ismember.equals("2")){
            tv_title.setText("入会资料");
            tv_mem_zjzl_bt.setVisibility(View.GONE);
            tv_mem_grzl_bt.setVisibility(View.GONE);
            tv_mem_qyjbzl_bt.setVisibility(View.GONE);
            tv_mem_frzl_bt.setVisibility(View.GONE);
            tv_mem_qyzl_bt.setVisibility(View.GONE);
            tv_member_frzl_state.setVisibility(View.GONE);
            tv_member_zyry_state.setVisibility(View.GONE);
            tv_member_zjzl_state.setVisibility(View.GONE);
            tv_member_grzl_state.setVisibility(View.GONE);
            tv_member_qyjbzl_state.setVisibility(View.GONE);
            tv_member_qyzl_state.setVisibility(View.GONE);
            tv_member_sjqk_state.setVisibility(View.GONE);
            tv_member_tjsq.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
            tv_right.setText("");
        }
    }

    //判断个人入会申请资料完整性否
    private void isPerson(){
        // Each section label turns gray when its part of the record is empty and loginred when it
        // is filled. The submit label is set only when zj and base are both present. Example: with
        // both filled and state HYSP-01, the label set here is replaced by the HYSP-01 label in
        // initView.
        isallow=true;
        if(!UIUtils.isEmpty(memberPersondb)){
            if (UIUtils.isEmpty(memberPersondb.getBase())){
                tv_member_grzl_state.setText("未填写");
                tv_member_grzl_state.setTextColor(getResources().getColor(R.color.gray));
            }else {
                tv_member_grzl_state.setText("已填写");
                tv_member_grzl_state.setTextColor(getResources().getColor(R.color.loginred));
            }
            if (UIUtils.isEmpty(memberPersondb.getZj())){
                tv_member_zjzl_state.setText("未填写");
                tv_member_zjzl_state.setTextColor(getResources().getColor(R.color.gray));
            }else {
                tv_member_zjzl_state.setText("已填写");
                tv_member_zjzl_state.setTextColor(getResources().getColor(R.color.loginred));
            }
            if (UIUtils.isEmpty(memberPersondb.getRy())){
                tv_member_zyry_state.setText("未填写");
                tv_member_zyry_state.setTextColor(getResources().getColor(R.color.gray));
            }else {
                tv_member_zyry_state.setText("已填写");
                tv_member_zyry_state.setTextColor(getResources().getColor(R.color.loginred));
            }
            if (!UIUtils.isEmpty(memberPersondb.getZj()) && !UIUtils.isEmpty(memberPersondb.getBase())&&isallow){
                tv_member_tjsq.setText("提交申请");
            }
        }
    }

    //判断单位入会申请资料完整性否
    private void isCompany(){
        // Same scheme as isPerson for the company sections. qyjs and qyry get labels, but only
        // qyfr, base and qyzj decide the submit label, matching the submit check in onClick.
        isallow=true;
        if(!UIUtils.isEmpty(memberCompanydb)){
            if (UIUtils.isEmpty(memberCompanydb.getBase())){
                tv_member_qyjbzl_state.setText("未填写");
                tv_member_qyjbzl_state.setTextColor(getResources().getColor(R.color.gray));
            }else {
                tv_member_qyjbzl_state.setText("已填写");
                tv_member_qyjbzl_state.setTextColor(getResources().getColor(R.color.loginred));
            }
            if (UIUtils.isEmpty(memberCompanydb.getQyzj())){
                tv_member_zjzl_state.setText("未填写");
                tv_member_zjzl_state.setTextColor(getResources().getColor(R.color.gray));
            }else {
                tv_member_zjzl_state.setText("已填写");
                tv_member_zjzl_state.setTextColor(getResources().getColor(R.color.loginred));
            }
            if (UIUtils.isEmpty(memberCompanydb.getQyfr())){
                tv_member_frzl_state.setText("未填写");
                tv_member_frzl_state.setTextColor(getResources().getColor(R.color.gray));
            }else {
                tv_member_frzl_state.setText("已填写");
                tv_member_frzl_state.setTextColor(getResources().getColor(R.color.loginred));
            }
            if (UIUtils.isEmpty(memberCompanydb.getQyjs())){
                tv_member_qyzl_state.setText("未填写");
                tv_member_qyzl_state.setTextColor(getResources().getColor(R.color.gray));
            }else {
                tv_member_qyzl_state.setText("已填写");
                tv_member_qyzl_state.setTextColor(getResources().getColor(R.color.loginred));
            }
            if (UIUtils.isEmpty(memberCompanydb.getQyry())){
                tv_member_sjqk_state.setText("未填写");
                tv_member_sjqk_state.setTextColor(getResources().getColor(R.color.gray));
            }else {
                tv_member_sjqk_state.setText("已填写");
                tv_member_sjqk_state.setTextColor(getResources().getColor(R.color.loginred));
            }
            if (!UIUtils.isEmpty(memberCompanydb.getQyfr()) && !UIUtils.isEmpty(memberCompanydb.getBase())
                    &&!UIUtils.isEmpty(memberCompanydb.getQyzj())&&isallow){
                tv_member_tjsq.setText("提交申请");
            }
        }
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is given this activity so it can call the public callbacks below.
        present=new MemberStatePresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * Called after a successful submit. It marks the application as submitted (HYSP-01) and
     * isMember "1", so the next visit loads it as under review, then opens the success screen and
     * finishes this one.
     */
    public void sendMessage(String message){
        PrefUtils.getprefUtils().putString("shType", "HYSP-01");
        PrefUtils.getprefUtils().putString("isMember","1");
        ToastUtil.showToast(message);
        Intent intent=new Intent();
        intent.setClass(MemberManagementActivity.this,MemberEditSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Called after giving up. It shows the presenter's message and closes, without changing any
     * preference here.
     */
    public void giveMessage(String message){
        ToastUtil.showToast(message);
        finish();
    }

    /**
     * Stores the record, saves the base data's ryid as "rybid" for other screens, and converts it
     * to text by concatenation. It then leaves the loading state and redraws, and isPerson picks
     * up the new record.
     */
    public void onSuccessPerson(MemberPersondb memberPersondb){
        this.memberPersondb=memberPersondb;
        if(!UIUtils.isEmpty(memberPersondb)){
            if (!UIUtils.isEmpty(memberPersondb.getBase())){
                PrefUtils.getprefUtils().putString("rybid",""+memberPersondb.getBase().getData().getRyid());
            }
        }
        setState(LoadingPager.LoadResult.success);
        initView();
    }

    /**
     * Mirrors onSuccessPerson for companies: it saves qyid as "qyid", leaves the loading state,
     * and redraws so isCompany can label the sections.
     */
    public void onSuccessCompany(MemberCompanydb memberCompanydb){
        this.memberCompanydb=memberCompanydb;
        if(!UIUtils.isEmpty(memberCompanydb)){
            if (!UIUtils.isEmpty(memberCompanydb.getBase())){
                PrefUtils.getprefUtils().putString("qyid",""+memberCompanydb.getBase().getData().getQyid());
            }
        }
        setState(LoadingPager.LoadResult.success);
        initView();
    }

    public void onError(){
        // Only switches the pager to its error state; the record fields keep whatever they held
        // before.
        setState(LoadingPager.LoadResult.error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage msg) {
        state=""+PrefUtils.getprefUtils().getString("shType","");
        user_id=PrefUtils.getprefUtils().getString("user_id","");
        memberType=type=PrefUtils.getprefUtils().getString("memberType","");
        present.queryDeta(user_id,memberType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy stops EventBus from delivering ChangeMessage to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
