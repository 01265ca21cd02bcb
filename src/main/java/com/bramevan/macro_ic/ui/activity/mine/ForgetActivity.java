/*
 * Password-reset screen where the user types a phone number and a verification code. The next
 * button is styled and made clickable only while the trimmed phone has 11 characters and the code
 * is non-empty. Views are looked up by hand in initLayout, called from initEveryView. Both text
 * watchers repeat the same gating check, so editing either field re-evaluates it. Clicks from
 * back, next and the code link all reach onClick. Back returns to LoginActivity, and the code link
 * validates the phone number.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.utils.ToastUtil;

public class ForgetActivity extends BaseActivity {

    private ImageView iv_back;
    private TextView tv_title;
    private EditText et_phtone;
    private EditText et_yzm;
    private Button bt_xyb;
    private TextView regist_tv_yzm;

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
    protected void initEveryView() {
        super.initEveryView();
        initLayout();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    private void initLayout() {
        iv_back = (ImageView) findViewById(R.id.tool_bar_iv);
        tv_title = (TextView) findViewById(R.id.tool_bar_tv_title);
        et_phtone = (EditText) findViewById(R.id.forget_et_phone);
        et_yzm = (EditText) findViewById(R.id.forget_et_yzm);
        bt_xyb = (Button) findViewById(R.id.forget_bt_xyb);
        regist_tv_yzm = (TextView) findViewById(R.id.regist_tv_yzm);
        tv_title.setText("忘记密码");
        iv_back.setOnClickListener(this);
        bt_xyb.setOnClickListener(this);
        regist_tv_yzm.setOnClickListener(this);
        et_phtone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error icon is set after every edit until the trimmed number is exactly 11
                // characters; ten digits plus a trailing space still count as 10.
                if (et_phtone.getText().toString().trim().length() != 11) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_icon_prompt);//通过getResource()方法从资源文件中获取到Drawable对象
                    drawable.setBounds(0, 0, 50, 50);//第一0是距左边距离，第二0是距上边距离，50分别是长宽
                    et_phtone.setError("请输入11位手机号!", drawable);
                }
                // The button depends on both fields, so this same check appears in the code
                // watcher below. Setting focusable and clickable to false makes the button ignore
                // taps, and the background swap shows which state it is in.
                if (et_phtone.getText().toString().trim().length() == 11 && et_yzm.getText().toString().trim().length() > 0) {
                    bt_xyb.setBackground(getResources().getDrawable(R.drawable.btn_login_buttton_bg));
                    bt_xyb.setFocusable(true);
                    bt_xyb.setClickable(true);
                } else {
                    bt_xyb.setFocusable(false);
                    bt_xyb.setClickable(false);
                    bt_xyb.setBackground(getResources().getDrawable(R.drawable.btn_login_buttton_bg_out));
                }
            }
        });
        et_yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed codes of 4, 5 or 6 characters pass; 3 or 7 characters set the error.
                // This range drives only the error icon, not the button check below.
                if (et_yzm.getText().toString().trim().length() > 6 || et_yzm.getText().toString().trim().length() < 4) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_icon_prompt);//通过getResource()方法从资源文件中获取到Drawable对象
                    drawable.setBounds(0, 0, 50, 50);//第一0是距左边距离，第二0是距上边距离，50分别是长宽
                    et_yzm.setError("请输入4-6位验证码!", drawable);
                }
                if (et_phtone.getText().toString().trim().length() == 11 && et_yzm.getText().toString().trim().length() > 0) {
                    bt_xyb.setBackground(getResources().getDrawable(R.drawable.btn_login_buttton_bg));
                    bt_xyb.setFocusable(true);
                    bt_xyb.setClickable(true);
                } else {
                    bt_xyb.setFocusable(false);
                    bt_xyb.setClickable(false);
                    bt_xyb.setBackground(getResources().getDrawable(R.drawable.btn_login_buttton_bg_out));
                }
            }
        });
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_forget;
    }

    @Override
    public void onClick(View v) {
        // The Intent is created for every click, but only the back case uses it. That case opens
        // LoginActivity explicitly and then finishes this screen.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.regist_tv_yzm:
                String phone = et_phtone.getText().toString().trim();
                // Empty and wrong-length numbers get separate messages; a 10-digit number gets the
                // account-error toast.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("手机号不能为空");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.showToast("账号输入错误!");
                    return;
                }
                break;
        }
    }
}
