/*
 * Read-only screen that shows why a member application was rejected. loadData reads the free-text
 * reason and a comma-separated code list from the intent. initEveryView puts the text into the
 * EditText and reveals the category row for each recognised code, using the HYSPZL-01 to HYSPZL-08
 * codes that MemberAuditFaild sends. The only interaction is the back button, which finishes the
 * screen.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.utils.UIUtils;

public class MemberAuditFaildReasonActivity extends BaseActivity {
    ImageView iv_back;
    TextView tv_title;

    RelativeLayout rl_mem_shzw;
    View view_shzw;
    RelativeLayout rl_mem_jbxx;
    View view_jbxx;
    RelativeLayout rl_mem_zyry;
    View view_zyry;
    RelativeLayout rl_mem_frzl;
    View view_frzl;
    RelativeLayout rl_mem_sjqk;
    View view_sjqk;
    RelativeLayout rl_mem_qyjs;
    View view_qyjs;
    RelativeLayout rl_mem_stjs;
    View view_stjs;
    RelativeLayout rl_mem_zjzl;
    View view_zjzl;

    EditText et_mem_audit_reason;

    private String reason;
    private String reasonlist;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_mem_auditfaild_reason;
    }

    @Override
    protected void loadData() {
        // Missing extras become the string "null" rather than null. A "null" reasonlist matches
        // none of the codes below, so no category row is revealed.
        reason = getIntent().getStringExtra("reason") + "";
        reasonlist = getIntent().getStringExtra("reasonlist") + "";
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_title.setText("未通过原因");
        // This uses the String field; the array declared just below is also named reason and hides
        // the field only inside that block.
        et_mem_audit_reason.setText(reason);
        if (!UIUtils.isEmpty(reasonlist)) {
            // "HYSPZL-01,HYSPZL-05" splits into two codes and reveals the jbxx and sjqk rows.
            // Unknown codes are ignored, and a repeated code just sets the same row VISIBLE again.
            String[] reason = reasonlist.split(",");
            if (!UIUtils.isEmpty(reason)) {
                for (int i = 0; i < reason.length; i++) {
                    if (reason[i].equals("HYSPZL-01")) {
                        rl_mem_jbxx.setVisibility(View.VISIBLE);
                        view_jbxx.setVisibility(View.VISIBLE);
                    }
                    if (reason[i].equals("HYSPZL-02")) {
                        rl_mem_shzw.setVisibility(View.VISIBLE);
                        view_shzw.setVisibility(View.VISIBLE);
                    }
                    if (reason[i].equals("HYSPZL-03")) {
                        rl_mem_zyry.setVisibility(View.VISIBLE);
                        view_zyry.setVisibility(View.VISIBLE);
                    }
                    if (reason[i].equals("HYSPZL-04")) {
                        rl_mem_frzl.setVisibility(View.VISIBLE);
                        view_frzl.setVisibility(View.VISIBLE);
                    }
                    if (reason[i].equals("HYSPZL-05")) {
                        rl_mem_sjqk.setVisibility(View.VISIBLE);
                        view_sjqk.setVisibility(View.VISIBLE);
                    }
                    if (reason[i].equals("HYSPZL-06")) {
                        rl_mem_qyjs.setVisibility(View.VISIBLE);
                        view_qyjs.setVisibility(View.VISIBLE);
                    }
                    if (reason[i].equals("HYSPZL-07")) {
                        rl_mem_stjs.setVisibility(View.VISIBLE);
                        view_stjs.setVisibility(View.VISIBLE);
                    }

                    if (reason[i].equals("HYSPZL-08")) {
                        rl_mem_zjzl.setVisibility(View.VISIBLE);
                        view_zjzl.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Only calls super; this screen creates no presenter.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * tool_bar_iv is bound to iv_back, so this case is the back arrow. Any other clicked view
     * falls through with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }
}
