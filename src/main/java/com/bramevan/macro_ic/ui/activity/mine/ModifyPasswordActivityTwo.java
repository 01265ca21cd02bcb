/*
 * Second step of changing a password. loadData reads the phone number passed in the USERPHONE
 * extra. The click handler checks the new password and its confirmation, then calls
 * presenter.modifypassword with the number and the password. The presenter reports back through
 * three callbacks. Each of them closes the dialog and shows its message, and only getRegistOK
 * closes the screen.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.presenter.mine.ModifyPasswordPresenterinterImp;
import com.bramevan.macro_ic.presenter.mine.inter.ModifyPassWordPresenterinter;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.ToastUtil;

/**
 * 修改密码 输入新密码
 */

public class ModifyPasswordActivityTwo extends BaseActivity {
    ImageView iv_back;
    TextView tv_title;
    EditText et_ps;
    EditText et_pstwo;
    Button bt_qdxg;
    private ModifyPassWordPresenterinter presenter;
    /**
     * Intent extra key that ModifyPasswordActivity uses to pass the verified phone number.
     */
    public static final String USERPHONE = "USERPHONE";
    private String userPhone;

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("修改密码");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new ModifyPasswordPresenterinterImp(this);
    }

    @Override
    protected void loadData() {
        // The phone number is read here rather than in initEveryView, so userPhone is set before
        // any click can submit.
        userPhone = getIntent().getStringExtra(USERPHONE);
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    public void onClick(View v) {

    }

    public void onViewClink(View v) {
        switch (v.getId()) {
            case R.id.bt_modifypasswordone_qdxg:
                // The new password needs at least 6 characters after trimming. The confirmation
                // must be non-empty and exactly equal to it, so "abc123" and "abc124" are
                // rejected.
                if (et_ps.getText().toString().trim().length() < 6) {
                    ToastUtil.showToast("密码不能小于6位数");
                    return;
                }
                if (et_pstwo.getText().toString().trim().length() < 1) {
                    ToastUtil.showToast("请输入确定密码");
                    return;
                }
                if (!et_ps.getText().toString().trim().equals(et_pstwo.getText().toString().trim())) {
                    ToastUtil.showToast("确定密码和新密码不统一");
                    return;
                }
                showProgressDialog("修改中...");
                // The confirmation text is the one sent; the check above has already made it equal
                // to the first field.
                presenter.modifypassword(userPhone, et_pstwo.getText().toString().trim());
                break;
            case R.id.tool_bar_iv:
                AppUtils.closeSoftInput(this);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Failure callback: it closes the dialog and keeps the screen open, so the user can try again.
     */
    public void getFaildNet(String message) {
        hideProgressDialog();
        ToastUtil.showToast(message);
    }

    /**
     * Success callback: it closes the dialog and the keyboard, then returns to the previous
     * screen.
     */
    public void getRegistOK(String message) {
        hideProgressDialog();
        ToastUtil.showToast(message);
        AppUtils.closeSoftInput(this);
        finish();
    }

    public void getErrorCode(String message){
        hideProgressDialog();
        ToastUtil.showToast(message);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_modifypassword_two;
    }
}
