/*
 * Collects a name and password for evaluation login and hands them to
 * EvaluateLoginActivityPresenterinterImp. A spinner picks which kind of name is entered, and its
 * position sets the hint, the empty-field message and the argument slot the name goes into.
 * onClick checks the fields, opens a progress dialog and starts the request. onSuccess and onError
 * both hide that dialog: success moves on to EvaluateActivity, and error shows the message.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.presenter.home.evaluatImp.EvaluateLoginActivityPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

public class EvaluateLoginActivity extends BaseActivity {

    EditText nameEva;
    EditText pwdEva;
    CheckBox eyeEva;
    Button loginDL;
    TextView cancelEva;
    Spinner spinnerEva;

    /**
     * Spinner position of the chosen name kind. Position 2 sends the name as the second argument
     * of evaluateLogin, and any other position sends it as the first.
     */
    private int index = 0;
    /**
     * Toast text shown when the name field is blank. The spinner listener keeps it in step with
     * the hint.
     */
    private String messageTitle = "请输入企业名称";

    private EvaluateLoginActivityPresenterinterImp present;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // 创建逻辑层对象
        present = new EvaluateLoginActivityPresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        UIUtils.fullScreen(this);
        initListener();
        eyeEva.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {// 选中时显示密码
                    // The visible variant combines TYPE_CLASS_TEXT with the visible-password
                    // variation. The else branch restores the masked text-plus-password type.
                    pwdEva.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    pwdEva.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                            .TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    private void initListener() {
        cancelEva.setOnClickListener(this);
        loginDL.setOnClickListener(this);
        spinnerEva.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 拿到被选择项的值
                String str = (String) parent.getAdapter().getItem(position);
                // Stored for onClick, which reads it only when the login button is pressed.
                index = position;
                // 用所选项更新输入框提示
                nameEva.setHint("请输入" + str);
                // Uses the same text as the hint, so an empty-name toast names the selected kind.
                messageTitle = "请输入" + str;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_eva:
                AppUtils.closeSoftInput(this);
                finish();
                break;
            case R.id.bt_login_dl_eva:
                // The checks run in order and stop at the first failure: blank name, blank
                // password, then a password shorter than 6 characters after trimming. For example,
                // "12345" or "  12345  " is rejected, while "123456" passes.
                if (UIUtils.isEmpty(nameEva.getText().toString().trim())) {
                    ToastUtil.showToast(messageTitle);
                    return;
                }
                if (UIUtils.isEmpty(pwdEva.getText().toString().trim())) {
                    ToastUtil.showToast("请输入密码");
                    return;
                }
                if (pwdEva.getText().toString().trim().length() < 6) {
                    ToastUtil.showToast("密码不能小于6位数!");
                    return;
                }
                // Shown before the request starts. Both onSuccess and onError hide it.
                showProgressDialog("");
                if (index == 2) {
                    present.evaluateLogin("", nameEva.getText().toString().trim(), pwdEva.getText().toString().trim());
                } else {
                    present.evaluateLogin(nameEva.getText().toString().trim(), "", pwdEva.getText().toString().trim());
                }

                break;
        }
    }

    /**
     * Closes the keyboard and opens EvaluateActivity, then finishes this screen so that back from
     * there does not return to the login form.
     */
    public void onSuccess() {
        hideProgressDialog();
        AppUtils.closeSoftInput(this);
        Intent intent = new Intent();
        intent.setClass(EvaluateLoginActivity.this, EvaluateActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the message as a toast and leaves the entered fields in place for another try.
     */
    public void onError(String message) {
        hideProgressDialog();
        ToastUtil.showToast(message);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_evaluate_login;
    }
}
