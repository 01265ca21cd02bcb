/*
 * Shows one member's join application for review. The launching intent supplies identifiers and
 * any earlier audit result, and the presenter fetches the member's data. Each of onSuccessPerson,
 * onSuccessCompany and onSuccessFgrs stores its result, switches the loading page to success and
 * re-runs initView. The member type decides which data rows are visible and which numberType code
 * goes to the sub-screens, and the audit state decides between approve/reject buttons and a
 * finished result. Row clicks open detail screens, passing fetched data as Gson JSON when it
 * exists. Approving goes through the presenter, with sendSuccess and sendError reporting the
 * outcome.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.FGRSdb;
import com.bramevan.macro_ic.bean.MemberCompanydb;
import com.bramevan.macro_ic.bean.MemberPersondb;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberAuditDetailPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFgrsBaseActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * @descriptoion: 会员审核
 */

public class MemberAuditDetailActivity extends BaseActivity {
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;

    @BindView(R.id.tool_bar_title_right)
    TextView tv_right;
    @BindView(R.id.rl_member_frzl)
    RelativeLayout rl_member_frzl;
    @BindView(R.id.rl_member_grzl)
    RelativeLayout rl_member_grzl;
    @BindView(R.id.rl_member_zjzl)
    RelativeLayout rl_member_zjzl;
    @BindView(R.id.rl_member_stzl)
    RelativeLayout rl_member_stzl;
    @BindView(R.id.rl_member_zyry)
    RelativeLayout rl_member_zyry;
    @BindView(R.id.rl_member_qyjbzl)
    RelativeLayout rl_member_qyjbzl;
    @BindView(R.id.rl_member_sjqk)
    RelativeLayout rl_member_sjqk;
    @BindView(R.id.rl_member_fgrs)
    RelativeLayout rl_member_fgrs;
    @BindView(R.id.tv_audit_detail_name)
    TextView tv_audit_detail_name;
    @BindView(R.id.tv_audit_detail_phone)
    TextView tv_audit_detail_phone;
    @BindView(R.id.tv_audit_detail_time)
    TextView tv_audit_detail_time;
    @BindView(R.id.ll_audit_shsj)
    LinearLayout ll_audit_shsj;
    @BindView(R.id.tv_audit_shsj)
    TextView tv_audit_shsj;
    @BindView(R.id.view_sjqk)
    View view_sjqk;
    @BindView(R.id.view_frzl)
    View view_frzl;
    @BindView(R.id.view_grzl)
    View view_grzl;
    @BindView(R.id.view_zjzl)
    View view_zjzl;
    @BindView(R.id.view_zyry)
    View view_zyry;
    @BindView(R.id.view_fgrs)
    View view_fgrs;
    @BindView(R.id.view_qyjbzl)
    View view_qyjbzl;
    @BindView(R.id.iv_mem_audit_state)
    ImageView iv_mem_audit_state;//审核状态
    @BindView(R.id.tv_mem_audit_tg)
    TextView tv_mem_audit_tg;//审核通过
    @BindView(R.id.tv_mem_audit_btg)
    TextView tv_mem_audit_btg;//审核不通过
    @BindView(R.id.ll_audit_sh)
    LinearLayout ll_audit_sh;//审核按钮显示隐藏
    @BindView(R.id.tv_mem_audit_ckyy)
    TextView tv_mem_audit_ckyy;//查看原因

    /**
     * Created in initPresenter and used by loadData, onResume and the approve click, so it must
     * exist before any of these run.
     */
    private MemberAuditDetailPresenterinterImp present;

    /**
     * Earlier audit result from the intent, null when not supplied; in initView any non-empty
     * value hides the approve/reject bar.
     */
    private String state;
    private String time;
    private String name;
    /**
     * Member type code such as HYLX-01, compared in initView and forwarded to the fetch, the
     * approve call and the reject screen.
     */
    private String type;
    private String joinId;
    private String member_id;
    private String phone;
    /**
     * One holder per member kind; each stays null until its own success callback runs, which is
     * why most row clicks check it before serializing.
     */
    private MemberPersondb memberPersondb;
    private MemberCompanydb memberCompanydb;
    private FGRSdb fgrSdb;

    /**
     * Rejection details taken from the intent and passed on unchanged to the reason screen; either
     * may be null.
     */
    private String reasonlist;
    private String approval_time;
    private String reason;
    /**
     * Short type code set only by initView: "1" for HYLX-01, "2" for HYLX-02, "3" for HYLX-03, and
     * left empty for any other type; sent as the type extra to some sub-screens and used to pick
     * the data source for the documents row.
     */
    private String numberType = "";

    @Override
    protected int getSuccessView() {
        return R.layout.activity_member_auditdetail;
    }

    @Override
    protected void loadData() {
        // These four extras are read without concatenation, so a missing one stays null.
        try {
            state = getIntent().getStringExtra("state");
            approval_time = getIntent().getStringExtra("approval_time");
            reason = getIntent().getStringExtra("reason");
            reasonlist = getIntent().getStringExtra("reasonlist");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appending an empty string turns a missing extra into the text "null" instead of null, so
        // the equals calls on type in initView cannot throw; e.g. an absent type extra gives
        // "null", which matches no HYLX case, so no type rows are shown and numberType stays
        // empty.
        name = getIntent().getStringExtra("name") + "";
        phone = getIntent().getStringExtra("phone") + "";
        time = getIntent().getStringExtra("time") + "";
        type = getIntent().getStringExtra("type") + "";
        joinId = getIntent().getStringExtra("joinId") + "";
        member_id = getIntent().getStringExtra("member_id") + "";

        //查询拉去信息
        present.getDeta(joinId, member_id, type);

    }

    @Override
    public void onClick(View v) {
        // One Intent is filled per case; every data row passes isAudit "1", while isEdit and the
        // JSON payload are added only when the matching data section exists.
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                this.finish();
                break;
            case R.id.rl_member_grzl://个人资料
                i.setClass(MemberAuditDetailActivity.this, MemberPersonInfoActivity.class);
                i.putExtra("isAudit", "1");
                //编辑或新增操作
                if (!UIUtils.isEmpty(memberPersondb) && !UIUtils.isEmpty(memberPersondb.getBase())) {
                    i.putExtra("isEdit", "1");
                    i.putExtra("jbzl", new Gson().toJson(memberPersondb));
                }
                startActivity(i);
                break;
            case R.id.rl_member_zyry://荣誉资质
                i.setClass(MemberAuditDetailActivity.this, MainhonoActivity.class);
                i.putExtra("isAudit", "1");
                if (!UIUtils.isEmpty(memberPersondb) && !UIUtils.isEmpty(memberPersondb.getRy())) {
                    i.putExtra("isEdit", "1");
                    i.putExtra("ry", new Gson().toJson(memberPersondb));
                }
                i.putExtra("type", numberType);
                startActivity(i);
                break;
            case R.id.rl_member_zjzl://证件资料
                i.setClass(MemberAuditDetailActivity.this, MemberDocumentsActivity.class);
                i.putExtra("isAudit", "1");
                // The documents row serves two member kinds: person data is sent when numberType
                // is "1" and company data when it is "3"; with "2" or an empty code neither block
                // runs, so only isAudit and type are passed.
                if (numberType.equals("1") && !UIUtils.isEmpty(memberPersondb) && !UIUtils.isEmpty(memberPersondb.getZj())) {
                    i.putExtra("isEdit", "1");
                    i.putExtra("zjzl", new Gson().toJson(memberPersondb));
                }
                if (numberType.equals("3") && !UIUtils.isEmpty(memberCompanydb) && !UIUtils.isEmpty(memberCompanydb.getQyzj())) {
                    i.putExtra("isEdit", "1");
                    i.putExtra("zjzl", new Gson().toJson(memberCompanydb));
                }
                i.putExtra("type", numberType);
                startActivity(i);
                break;
            case R.id.rl_member_fgrs:
                i.setClass(MemberAuditDetailActivity.this, RzFgrsBaseActivity.class);
                i.putExtra("isAudit", "1");
                // Serialized without a null check; before onSuccessFgrs has run, Gson writes the
                // null field as the text "null".
                i.putExtra("fgrs", new Gson().toJson(fgrSdb));
                startActivity(i);
                break;
            case R.id.rl_member_frzl://法人资料
                i.setClass(MemberAuditDetailActivity.this, MemberLegalActivity.class);
                i.putExtra("isAudit", "1");
                //编辑新增操作
                if (!UIUtils.isEmpty(memberCompanydb) && !UIUtils.isEmpty(memberCompanydb.getBase())) {
                    i.putExtra("isEdit", "1");
                    i.putExtra("frzl", new Gson().toJson(memberCompanydb));
                }
                startActivity(i);
                break;
            case R.id.rl_member_qyjbzl:
                i.setClass(MemberAuditDetailActivity.this, MemberCompanyBasicActivity.class);
                i.putExtra("isAudit", "1");
                //编辑新增操作
                if (!UIUtils.isEmpty(memberCompanydb) && !UIUtils.isEmpty(memberCompanydb.getBase())) {
                    i.putExtra("isEdit", "1");
                    i.putExtra("jbzl", new Gson().toJson(memberCompanydb));
                }
                startActivity(i);
                break;
            case R.id.rl_member_sjqk:
                i.setClass(MemberAuditDetailActivity.this, MemberCompanyHJActivity.class);
                i.putExtra("isAudit", "1");
                //编辑新增操作
                if (!UIUtils.isEmpty(memberCompanydb) && !UIUtils.isEmpty(memberCompanydb.getQyry())) {
                    i.putExtra("isEdit", "1");
                    i.putExtra("sjqk", new Gson().toJson(memberCompanydb));
                }
                i.putExtra("type", numberType);
                startActivity(i);
                break;
            case R.id.tv_mem_audit_tg:
                // Approves through the presenter with the same member_id, type and joinId used for
                // fetching; the outcome arrives in sendSuccess or sendError.
                present.sendDeta(member_id, type, "2", "", "", joinId);
                break;
            case R.id.tv_mem_audit_btg:
                // Rejection continues on a separate screen that receives every identifying field,
                // and this screen finishes so back navigation skips it.
                i.setClass(MemberAuditDetailActivity.this, MemberAuditFaild.class);
                i.putExtra("type", type);
                i.putExtra("member_id", member_id);
                i.putExtra("name", name);
                i.putExtra("joinId", joinId);
                i.putExtra("phone", phone);
                i.putExtra("time", time);
                startActivity(i);
                this.finish();
                break;
            case R.id.tv_mem_audit_ckyy:
                i.setClass(MemberAuditDetailActivity.this, MemberAuditFaildReasonActivity.class);
                i.putExtra("reason", reason);
                i.putExtra("reasonlist", reasonlist);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initView();
    }

    /**
     * Runs from initEveryView and again after each successful fetch; it re-registers the same
     * listener and only makes type rows visible, so repeating it is harmless, but type must
     * already be set because equals is called on it.
     */
    private void initView() {
        iv_back.setOnClickListener(this);
        rl_member_frzl.setOnClickListener(this);
        rl_member_zjzl.setOnClickListener(this);
        rl_member_grzl.setOnClickListener(this);
        rl_member_stzl.setOnClickListener(this);
        rl_member_zyry.setOnClickListener(this);
        rl_member_qyjbzl.setOnClickListener(this);
        rl_member_sjqk.setOnClickListener(this);
        tv_mem_audit_tg.setOnClickListener(this);
        tv_mem_audit_btg.setOnClickListener(this);
        tv_mem_audit_ckyy.setOnClickListener(this);

        //右侧文字
        tv_right.setOnClickListener(this);

        rl_member_fgrs.setOnClickListener(this);
        //标题
        tv_title.setText("会员审核");
        //根据会员类型显示相应资料
        if (type.equals("HYLX-01")) {
            rl_member_grzl.setVisibility(View.VISIBLE);
            rl_member_zjzl.setVisibility(View.VISIBLE);
            rl_member_zyry.setVisibility(View.VISIBLE);


            view_grzl.setVisibility(View.VISIBLE);
            view_zjzl.setVisibility(View.VISIBLE);
            view_zyry.setVisibility(View.VISIBLE);


            numberType = "1";
        }
        if (type.equals("HYLX-02")) {
            numberType = "2";
        }
        if (type.equals("HYLX-03")) {
            rl_member_qyjbzl.setVisibility(View.VISIBLE);
            rl_member_frzl.setVisibility(View.VISIBLE);
            rl_member_zjzl.setVisibility(View.VISIBLE);
            rl_member_sjqk.setVisibility(View.VISIBLE);

            view_qyjbzl.setVisibility(View.VISIBLE);
            view_frzl.setVisibility(View.VISIBLE);
            view_zjzl.setVisibility(View.VISIBLE);
            view_sjqk.setVisibility(View.VISIBLE);

            numberType = "3";
        }
        // HYLX-04 shows only the FGRS row and leaves numberType unset, so it stays empty.
        if (type.equals("HYLX-04")) {
            rl_member_fgrs.setVisibility(View.VISIBLE);
            view_fgrs.setVisibility(View.VISIBLE);
        }
        tv_audit_detail_name.setText(name);
        tv_audit_detail_phone.setText(phone);
        tv_audit_detail_time.setText(time);
        // Any non-empty state counts as already decided and hides the approve/reject bar; a state
        // other than HYSP-02 or HYSP-03 hides it without showing a result image or time.
        if (!UIUtils.isEmpty(state)) {
            ll_audit_sh.setVisibility(View.GONE);
        }
        // HYSP-03 and HYSP-02 both show the approval time row; only HYSP-03 also reveals the
        // view-reason button.
        if (!UIUtils.isEmpty(state) && state.equals("HYSP-03")) {
            ll_audit_shsj.setVisibility(View.VISIBLE);
            ll_audit_sh.setVisibility(View.GONE);
            tv_audit_detail_name.setText(name);
            tv_audit_detail_phone.setText(phone);
            tv_audit_detail_time.setText(time);
            tv_audit_shsj.setText(approval_time);
            //审核未通过
            iv_mem_audit_state.setVisibility(View.VISIBLE);
            iv_mem_audit_state.setBackgroundResource(R.mipmap.img_mem_shwtg);
            tv_mem_audit_ckyy.setVisibility(View.VISIBLE);
        }
        if (!UIUtils.isEmpty(state) && state.equals("HYSP-02")) {
            ll_audit_shsj.setVisibility(View.VISIBLE);
            ll_audit_sh.setVisibility(View.GONE);
            tv_audit_detail_name.setText(name);
            tv_audit_detail_phone.setText(phone);
            tv_audit_detail_time.setText(time);
            tv_audit_shsj.setText(approval_time);
            //审核通过
            iv_mem_audit_state.setVisibility(View.VISIBLE);
            iv_mem_audit_state.setBackgroundResource(R.mipmap.img_mem_shtg);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Hands this activity to the presenter so it can reach the public callbacks below.
        present = new MemberAuditDetailPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * Keeps the person data and, when its base section exists, caches its joinId and ryid in
     * preferences (ryid under the key rybid); a null id is stored as the text "null".
     */
    public void onSuccessPerson(MemberPersondb personDb) {
        memberPersondb = personDb;
        if (!UIUtils.isEmpty(personDb) && !UIUtils.isEmpty(memberPersondb.getBase())) {
            PrefUtils.getprefUtils().putString("joinId", memberPersondb.getBase().getData().getJoinId() + "");
            PrefUtils.getprefUtils().putString("rybid", memberPersondb.getBase().getData().getRyid() + "");
        }

        setState(LoadingPager.LoadResult.success);
        initView();
    }

    /**
     * Company counterpart of onSuccessPerson caching joinId and qyid; both callbacks write the
     * same joinId key, so the latest response wins.
     */
    public void onSuccessCompany(MemberCompanydb companyDb) {
        memberCompanydb = companyDb;
        if (!UIUtils.isEmpty(companyDb) && !UIUtils.isEmpty(memberCompanydb.getBase())) {
            PrefUtils.getprefUtils().putString("joinId", memberCompanydb.getBase().getData().getJoinId() + "");
            PrefUtils.getprefUtils().putString("qyid", memberCompanydb.getBase().getData().getQyid() + "");
        }

        setState(LoadingPager.LoadResult.success);
        initView();
    }

    /**
     * FGRS data is not cached; it is kept only for the FGRS row click.
     */
    public void onSuccessFgrs(FGRSdb fgrsDb) {
        fgrSdb = fgrsDb;
        setState(LoadingPager.LoadResult.success);
        initView();
    }

    /**
     * Only switches the loading page to its error state; data from any earlier success stays in
     * the fields.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the screen comes back to the foreground, so the view reflects
        // changes made while it was hidden.
        present.getDeta(joinId, member_id, type);
    }

    /**
     * Shows the message, posts an empty ChangeMessage on the default EventBus for any subscribers,
     * then closes the screen.
     */
    public void sendSuccess(String message) {
        ToastUtil.showToast(message);
        EventBus.getDefault().post(new ChangeMessage(""));
        finish();
    }

    /**
     * Keeps the screen open, so the approve button can be pressed again.
     */
    public void sendError(String message) {
        ToastUtil.showToast(message);
    }
}
