/*
 * Shows a form for rejecting a member application: checkboxes for faulty data categories, plus a
 * free-text reason, which it sends through MemberAuditFaildPresenterinterImp. loadData copies six
 * intent extras into fields, and initEveryView uses the type field to decide which category rows
 * to show. The toolbar's right text acts as the submit button: onClick builds a code list and a
 * readable summary from the checked boxes and passes both to present.sendDeta. The public
 * onSuccess and onError take a message string; onSuccess broadcasts a ChangeMessage and closes the
 * screen, and onError only reports the message.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberAuditFaildPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemberAuditFaild extends BaseActivity {
    ImageView iv_back;
    TextView tv_title;
    TextView tv_right;

    RelativeLayout rl_mem_shzw;
    View view_shzw;
    CheckBox ck_mem_shzw;
    RelativeLayout rl_mem_rzzl;
    View view_rzzl;
    CheckBox ck_mem_rzzl;
    RelativeLayout rl_mem_jbxx;
    View view_jbxx;
    CheckBox ck_mem_jbxx;
    RelativeLayout rl_mem_zyry;
    View view_zyry;
    CheckBox ck_mem_zyry;
    RelativeLayout rl_mem_frzl;
    View view_frzl;
    CheckBox ck_mem_frzl;
    RelativeLayout rl_mem_sjqk;
    View view_sjqk;
    CheckBox ck_mem_sjqk;
    RelativeLayout rl_mem_qyjs;
    View view_qyjs;
    CheckBox ck_mem_qyjs;
    RelativeLayout rl_mem_stjs;
    View view_stjs;
    CheckBox ck_mem_stjs;
    RelativeLayout rl_mem_zjzl;
    View view_zjzl;
    CheckBox ck_mem_zjzl;

    EditText et_mem_audit_reason;
    TextView tv_audit_title;

    /**
     * Built in initPresenter with this activity as its argument; onClick's submit branch is its
     * only caller here.
     */
    private MemberAuditFaildPresenterinterImp present;
    private String name;
    private String phone;
    private String time;
    private String joinId;
    private String type;
    private String member_id;
    /**
     * Both keylist and keyText are rebuilt from scratch on each submit, so choices from an earlier
     * attempt never leak into a later request.
     */
    private List<String> keylist = new ArrayList<>();
    private String keyText = "";


    @Override
    protected int getSuccessView() {
        return R.layout.activity_mem_auditfaild;
    }

    @Override
    protected void loadData() {
        // getStringExtra returns null for a missing key, and null + "" gives the string "null", so
        // these fields are never null after loadData. That is why the type.equals calls in
        // initEveryView cannot throw.
        name = getIntent().getStringExtra("name") + "";
        phone = getIntent().getStringExtra("phone") + "";
        time = getIntent().getStringExtra("time") + "";
        joinId = getIntent().getStringExtra("joinId") + "";
        type = getIntent().getStringExtra("type") + "";
        member_id = getIntent().getStringExtra("member_id") + "";
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        ck_mem_frzl.setOnClickListener(this);
        ck_mem_jbxx.setOnClickListener(this);
        ck_mem_shzw.setOnClickListener(this);
        ck_mem_zyry.setOnClickListener(this);
        ck_mem_sjqk.setOnClickListener(this);
        ck_mem_qyjs.setOnClickListener(this);
        ck_mem_stjs.setOnClickListener(this);
        ck_mem_zjzl.setOnClickListener(this);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("提交");
        tv_title.setText("未通过原因");
        // This only sets rows VISIBLE, never hides them. With HYLX-02, or any type that matches no
        // branch, every row keeps the visibility the layout gives it.
        if (type.equals("HYLX-01")) {
            rl_mem_jbxx.setVisibility(View.VISIBLE);
            view_jbxx.setVisibility(View.VISIBLE);
            rl_mem_shzw.setVisibility(View.VISIBLE);
            view_shzw.setVisibility(View.VISIBLE);
            rl_mem_zjzl.setVisibility(View.VISIBLE);
            view_zjzl.setVisibility(View.VISIBLE);
            rl_mem_zyry.setVisibility(View.VISIBLE);
            view_zyry.setVisibility(View.VISIBLE);
        } else if (type.equals("HYLX-02")) {

        } else if (type.equals("HYLX-04")) {
            rl_mem_rzzl.setVisibility(View.VISIBLE);
            view_rzzl.setVisibility(View.VISIBLE);

        } else if (type.equals("HYLX-03")) {
            rl_mem_jbxx.setVisibility(View.VISIBLE);
            view_jbxx.setVisibility(View.VISIBLE);
            rl_mem_shzw.setVisibility(View.VISIBLE);
            view_shzw.setVisibility(View.VISIBLE);
            rl_mem_frzl.setVisibility(View.VISIBLE);
            view_frzl.setVisibility(View.VISIBLE);
            rl_mem_sjqk.setVisibility(View.VISIBLE);
            view_sjqk.setVisibility(View.VISIBLE);
            rl_mem_qyjs.setVisibility(View.VISIBLE);
            view_qyjs.setVisibility(View.VISIBLE);
            rl_mem_zjzl.setVisibility(View.VISIBLE);
            view_zjzl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new MemberAuditFaildPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        // The intent is created on every click but is used only by the back branch.
        Intent intent = new Intent();
        switch (v.getId()) {
            // Back does not just finish. It reopens MemberAuditDetailActivity with the same six
            // extras this screen received, then finishes this one.
            case R.id.tool_bar_iv:
                AppUtils.closeSoftInput(this);
                intent.setClass(MemberAuditFaild.this, MemberAuditDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("member_id", member_id);
                intent.putExtra("name", name);
                intent.putExtra("joinId", joinId);
                intent.putExtra("phone", phone);
                intent.putExtra("time", time);
                startActivity(intent);
                MemberAuditFaild.this.finish();
                break;
            // Submit path: gather the checked categories, validate them, build the request strings
            // and hand them to the presenter.
            case R.id.tool_bar_title_right:
                AppUtils.closeSoftInput(this);
                // Reset before collecting, because keylist and keyText are fields that survive
                // between taps.
                keyText = "";
                if (!UIUtils.isEmpty(keylist)) {
                    keylist.clear();
                }
                // The order of these checks fixes the order of codes in reason and of labels in
                // keyText. For example, checking jbxx and then shzw gives the list ["HYSPZL-01",
                // "HYSPZL-02"].
                if (ck_mem_rzzl.isChecked()) {
                    keylist.add("HYSPZL-01");
                    keyText = keyText + "【认证资料】";
                }
                if (ck_mem_jbxx.isChecked()) {
                    keylist.add("HYSPZL-01");
                    keyText = keyText + "【基本资料】";
                }
                if (ck_mem_shzw.isChecked()) {
                    keylist.add("HYSPZL-02");
                    keyText = keyText + "【商会职务】";
                }
                if (ck_mem_zyry.isChecked()) {
                    keylist.add("HYSPZL-03");
                    keyText = keyText + "【主要荣誉】";
                }
                if (ck_mem_frzl.isChecked()) {
                    keylist.add("HYSPZL-04");
                    keyText = keyText + "【法人资料】 ";
                }
                if (ck_mem_sjqk.isChecked()) {
                    keylist.add("HYSPZL-05");
                    keyText = keyText + "【授奖情况】";
                }
                if (ck_mem_qyjs.isChecked()) {
                    keylist.add("HYSPZL-06");
                    keyText = keyText + "【企业介绍】";
                }
                if (ck_mem_stjs.isChecked()) {
                    keylist.add("HYSPZL-07");
                    keyText = keyText + "【社团介绍】";
                }
                if (ck_mem_zjzl.isChecked()) {
                    keylist.add("HYSPZL-08");
                    keyText = keyText + "【证件资料】";
                }
                // There are two guards in order. At least one category must be checked, and then
                // the reason text must be non-empty; either failure shows a toast and sends
                // nothing.
                if (keylist.size() < 1) {
                    ToastUtil.showToast("请选择错误资料类别");
                    return;
                }
                if (UIUtils.isEmpty(et_mem_audit_reason.getText())) {
                    ToastUtil.showToast("请填写未通过原因");
                    return;
                }
                // With keylist ["HYSPZL-01", "HYSPZL-02"], the loop yields "HYSPZL-01,HYSPZL-02".
                // The last element gets no trailing comma, and a single element yields just that
                // code.
                String reason = "";

                // comma-separated list of the selected category codes
                for (int i = 0; i < keylist.size(); i++) {
                    if (i == keylist.size() - 1) {
                        reason = reason + keylist.get(i);
                    } else {
                        reason = reason + keylist.get(i) + ",";
                    }
                }
                // The fifth argument joins the bracketed category labels from keyText with the
                // typed reason, separated by a blank line.
                present.sendDeta(member_id, type, "3", reason, "有误资料:" + keyText + "\n\n详细原因: " + et_mem_audit_reason.getText().toString(), joinId);
                break;
        }
    }

    /**
     * It posts ChangeMessage("faild") on the default EventBus so subscribers can react, then hides
     * the keyboard, finishes the screen and shows the message.
     */
    public void onSuccess(String msg) {
        EventBus.getDefault().post(new ChangeMessage("faild"));
        AppUtils.closeSoftInput(this);
        this.finish();
        ToastUtil.showToast(msg);
    }

    /**
     * The list is cleared so no stale codes remain; the next submit rebuilds it anyway, and the
     * screen stays open so the user can retry.
     */
    public void onError(String msg) {
        if (!UIUtils.isEmpty(keylist)) {
            keylist.clear();
        }
        ToastUtil.showToast(msg);
    }
}
