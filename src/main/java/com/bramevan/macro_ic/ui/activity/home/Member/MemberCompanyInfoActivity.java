/*
 * Lets a member enter or edit three company text fields (et_mem_qyjj, et_mem_fzlc, et_mem_qywh)
 * and submit them through MemberCompanyJJPresenterinterImp. loadData reads the isAudit and isEdit
 * extras and the stored joinId and qyid. In edit mode it also parses the qyzl JSON extra into
 * memberCompanydb, which initEveryView uses to prefill the fields. The right toolbar button checks
 * the input and calls the presenter, which reports back through sendSuccess or sendError. When
 * isAudit is "1", the submit button is hidden, rl_mem_qyzl_off is shown, and leaving skips the
 * confirmation dialog.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MemberCompanydb;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberCompanyJJPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

//企业资料
public class MemberCompanyInfoActivity extends BaseActivity {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.et_mem_qyjj)
    EditText et_mem_qyjj;
    @BindView(R.id.et_mem_fzlc)
    EditText et_mem_fzlc;
    @BindView(R.id.et_mem_qywh)
    EditText et_mem_qywh;
    @BindView(R.id.tool_bar_title_right)
    TextView tv_right;
    @BindView(R.id.rl_mem_qyzl_off)
    RelativeLayout rl_mem_qyzl_off;

    private MemberCompanyJJPresenterinterImp present;
    /**
     * Only the exact text "1" selects edit mode; null or any other value means a new entry.
     */
    private String isEdit; //是否是编辑    1 是编辑
    /**
     * Holds "1" for an audited record; a missing extra is stored as the text "null" by the
     * concatenation in loadData.
     */
    private String isAudit; //跳过来的时候是否为已提交状态
    /**
     * Stays null outside edit mode, and also when the qyzl JSON extra is absent.
     */
    private MemberCompanydb memberCompanydb;
    private String qyid;
    private String joinId;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_member_person_two;
    }

    @Override
    protected void loadData() {
        try {
            // Appending "" turns a missing extra into the string "null", so the later
            // isAudit.equals calls do not run on a null reference.
            isAudit = getIntent().getStringExtra("isAudit") + ""; //1 为已过审核

        } catch (Exception e) {
            e.printStackTrace();
        }
        joinId = PrefUtils.getprefUtils().getString("joinId", "");
        qyid = PrefUtils.getprefUtils().getString("qyid", "");
        isEdit = getIntent().getStringExtra("isEdit");
        // Both branches end in the success state; edit mode differs only in parsing the passed
        // record first.
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {//是编辑
            String qyzl = getIntent().getStringExtra("qyzl");
            Gson gson = new Gson();
            // The qyzl extra is read as JSON of a MemberCompanydb; its getQyjs().getData() part
            // supplies the three prefilled texts.
            MemberCompanydb memberCompanydbfy = gson.fromJson(qyzl, MemberCompanydb.class);
            memberCompanydb = memberCompanydbfy;
            setState(LoadingPager.LoadResult.success);
        } else {
            setState(LoadingPager.LoadResult.success);
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_title.setText("企业资料");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        // The label follows the mode, but onClick makes the same presenter call in either mode.
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {//是编辑
            tv_right.setText("修改");
        } else {
            tv_right.setText("保存");
        }

        // Each level of the nested record is checked, so a record without qyjs or its data leaves
        // the fields blank instead of throwing.
        if (!UIUtils.isEmpty(memberCompanydb) && !UIUtils.isEmpty(memberCompanydb.getQyjs()) && !UIUtils.isEmpty(memberCompanydb.getQyjs().getData())) {
            et_mem_qyjj.setText(memberCompanydb.getQyjs().getData().getQyjj());
            et_mem_qywh.setText(memberCompanydb.getQyjs().getData().getQywh());
            et_mem_fzlc.setText(memberCompanydb.getQyjs().getData().getQyfzlc());
        }
        //已过审核的状态
        if (!UIUtils.isEmpty(isAudit) && isAudit.equals("1")) {
            tv_right.setVisibility(View.GONE);
            et_mem_fzlc.setHint("");
            et_mem_qywh.setHint("");
            et_mem_qyjj.setHint("");
            rl_mem_qyzl_off.setVisibility(View.VISIBLE);
            rl_mem_qyzl_off.setOnClickListener(null);
        }
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new MemberCompanyJJPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed before any button is handled, for both back and submit.
        AppUtils.closeSoftInput(this);
        switch (v.getId()) {
            case R.id.tool_bar_iv://返回
                showSendDialog();
                break;
            case R.id.tool_bar_title_right://保存草稿
                // Only et_mem_qyjj is required; the other two fields may be submitted empty.
                if (UIUtils.isEmpty(et_mem_qyjj.getText())) {
                    ToastUtil.showToast("请填写企业简介");
                } else {
                    if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {//这是编辑
                        // Arguments go in the order fzlc, qywh, qyjj, then the joinId and qyid
                        // read from preferences.
                        present.sendData(et_mem_fzlc.getText().toString(), et_mem_qywh.getText().toString(), et_mem_qyjj.getText().toString(), joinId, qyid);

                    } else {//这是保存草稿
                        present.sendData(et_mem_fzlc.getText().toString(), et_mem_qywh.getText().toString(), et_mem_qyjj.getText().toString(), joinId, qyid);

                    }
                }
                break;
        }
    }


    /**
     * Called by the presenter on success: shows the message, posts an empty ChangeMessage on the
     * default EventBus for any subscribers, then closes the page.
     */
    public void sendSuccess(String succcess) {
        ToastUtil.showToast(succcess);
        EventBus.getDefault().post(new ChangeMessage(""));
        finish();
    }

    public void sendError(String faild) {
        ToastUtil.showToast(faild);
        // Resetting to the success state keeps the form on screen, with the user's input, after a
        // failed send.
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * 对返回键进行监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not finish the
        // activity and showSendDialog decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.closeSoftInput(this);
            showSendDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showSendDialog() {
        // An audited record closes at once; any other value, including "null", asks for
        // confirmation first.
        if (isAudit.equals("1")) {
            finish();
        } else {
        AlertDialog.Builder adialog=new AlertDialog.Builder(this);
        final AlertDialog dialog= adialog.create();
        // The dialog is shown before its window content is replaced with pop_sure_item, so the
        // lookups below search that layout.
        dialog.show();
        if (null == dialog.getWindow()) {
            return;
        }
        dialog.getWindow().setContentView(R.layout.pop_sure_item);
        TextView tv_name= (TextView) dialog.findViewById(R.id.tv_name);
        TextView tv_msg= (TextView) dialog.findViewById(R.id.tv_msg);
        Button btn_cancle= (Button) dialog.findViewById(R.id.btn_cancle);
        Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
        btn_cancle.setText("取消");
        btn_sure.setText("确定");
        tv_name.setText("温馨提示");
        // Listeners are attached only when the message view and both buttons were found.
        if (null != tv_msg && null != btn_cancle && null != btn_sure) {
            tv_msg.setText("填写的资料还未保存呢！\n确定离开么？");
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming finishes the activity without sending the form.
                    finish();
                    dialog.dismiss();
                }
            });
        }
        }
    }
}
