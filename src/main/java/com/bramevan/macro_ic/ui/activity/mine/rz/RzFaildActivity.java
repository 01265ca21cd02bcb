/*
 * Shows why a verification failed, using the reason extra from the launching Intent, and offers a
 * retry button and a give-up button. Retry picks its next screen from the memberType preference
 * read in loadData, then closes this screen. Give-up sends a request through the presenter,
 * calling giveUpJgry or giveUp depending on that same type. giveMessage shows the returned text as
 * a toast and closes the screen; onSuccess and onError only change the loading pager.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.presenter.mine.rzimp.RzFaildActivityPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberManagementActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

public class RzFaildActivity extends BaseActivity {

    TextView tv_title;
    ImageView iv_back;
    TextView tv_rz_reason;
    TextView tv_mem_cxrz;
    TextView tv_mem_fqrz;

    /**
     * memtype is read once in loadData, so later changes to the preference are not seen while this
     * screen is open.
     */
    private String reason,memtype;
    private RzFaildActivityPresenterinterImp present;
    @Override
    protected int getSuccessView() {
        return R.layout.activity_me_rz_faild;
    }

    @Override
    protected void loadData() {
        // reason is null when the launching Intent has no reason extra; setText(null) then shows
        // an empty label.
        reason=getIntent().getStringExtra("reason");
        memtype= PrefUtils.getprefUtils().getString("memberType","");
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tv_mem_cxrz:
                // Example: HYLX-05 opens RzJgryActivity, HYLX-04 opens RzFgrsBaseActivity with the
                // stored joinId, any other non-empty value opens MemberManagementActivity, and an
                // empty value falls back to MyRzActivity.
                if(!UIUtils.isEmpty(memtype)) {
                    if(memtype.equals("HYLX-05")){
                        intent.setClass(this,RzJgryActivity.class);
                        startActivity(intent);
                    }else if(memtype.equals("HYLX-04")){
                        intent.setClass(this,RzFgrsBaseActivity.class);
                        intent.putExtra("joinId",PrefUtils.getprefUtils().getString("joinId",""));
                        startActivity(intent);
                    }else{
                        intent.setClass(this,MemberManagementActivity.class);
                        startActivity(intent);
                    }
                }else{
                    intent.setClass(this,MyRzActivity.class);
                    startActivity(intent);
                }
                // Runs after every retry branch, so going back from the next screen skips this
                // one.
                finish();
                break;
            case R.id.tv_mem_fqrz:
                // Both requests send the stored user_id, and giveUp also sends the stored
                // joinObjId; the screen stays open until giveMessage finishes it.
                if(!UIUtils.isEmpty(memtype) && memtype.equals("HYLX-05")){
                    present.giveUpJgry(PrefUtils.getprefUtils().getString("user_id",""));
                }else{
                    present.giveUp(PrefUtils.getprefUtils().getString("user_id",""),PrefUtils.getprefUtils().getString("joinObjId",""));
                }
                break;
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initView();
    }

    private void initView() {
        tv_title.setText("我的认证");
        iv_back.setOnClickListener(this);
        tv_rz_reason.setText(reason);
        tv_mem_cxrz.setOnClickListener(this);
        tv_mem_fqrz.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present=new RzFaildActivityPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    public void onSuccess(String data) {
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * The toast is shown before finish, so the message stays visible after the screen closes.
     */
    public void giveMessage(String msg) {
        ToastUtil.showToast(msg);
        finish();
    }
}
