/*
 * Shows a sign-up form for an activity. The toolbar has back and submit actions, and the form has
 * two sex radio buttons and text fields for contact name, position, phone, head count and remarks.
 * On submit it checks the required fields. It then passes them, with the activity id and user id
 * read from preferences, to HdBmPresenterinterImp. bMSuccess takes a sign-up result and records it
 * in preferences under entry_id.
 */
package com.bramevan.macro_ic.ui.activity.home.HdManger;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.presenter.home.hdimp.HdBmPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

public class HdEnrollActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    TextView tv_right;

    RadioButton rb_hd_bm_man;
    RadioButton rb_hd_bm_woman;

    EditText et_hd_name; // 联系人姓名
    EditText et_hd_zw;   // 联系人职务
    EditText et_hd_phone; // 联系人手机号
    EditText et_hd_rs;     // 报名人数
    EditText et_hd_bz;     // 备注

    private HdBmPresenterinterImp present;
    /**
     * Sex code sent with the form. It starts as XB-01, the same value the man button sets, and
     * changes only through the radio button clicks.
     */
    private String sex="XB-01";


    @Override
    protected int getSuccessView() {
        return R.layout.activity_hdbm;
    }

    // 加载数据
    @Override
    protected void loadData() {
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();

        tv_title.setText("活动报名");
        // The activity itself is the listener, and onClick dispatches each tap by view id.
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("提交");

        // 男生
        rb_hd_bm_man.setOnClickListener(this);
        rb_hd_bm_woman.setOnClickListener(this);
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new HdBmPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tool_bar_title_right:
				// Only name, phone and head count are required, checked in that order. The first
				// empty one shows a toast and stops the submit.
				if (UIUtils.isEmpty(et_hd_name.getText())) {
                    ToastUtil.showToast("请填写联系人姓名");
                    return;
                }

                if (UIUtils.isEmpty(et_hd_phone.getText())) {
                    ToastUtil.showToast("请填写联系人手机号");
                    return;
                }

                if (UIUtils.isEmpty(et_hd_rs.getText())) {
                    ToastUtil.showToast("请输入报名人数");
                    return;
                }
                // Position and remarks may be blank and are turned into strings by concatenation.
                // The ids come from preferences with an empty-string default, so a missing key is
                // sent as an empty value.
                present.sendData(PrefUtils.getprefUtils().getString("activity_id",""),
                        et_hd_name.getText().toString(),sex,et_hd_zw.getText()+"",
                        et_hd_phone.getText().toString(),et_hd_rs.getText()+"",et_hd_bz.getText()+"",
                        PrefUtils.getprefUtils().getString("user_id",""));
                break;
            case R.id.rb_hd_bm_man:
                sex ="XB-01";
                // Both buttons are set explicitly so the checked one matches sex.
                rb_hd_bm_man.setChecked(true);
                rb_hd_bm_woman.setChecked(false);
                break;
            case R.id.rb_hd_bm_woman:
                sex ="XB-02";
                rb_hd_bm_woman.setChecked(true);
                rb_hd_bm_man.setChecked(false);
                break;
        }
    }



    public void bMSuccess(String state, String message) {
        // State must be non-empty and equal to "1" to count as success; any other state shows the
        // message and leaves the form open.
        if (!UIUtils.isEmpty(state) && state.equals("1")) {

            // entry_id becomes "1" here and "0" on failure, so after each result it reflects the
            // latest attempt.
            PrefUtils.getprefUtils().putString("entry_id","1");
            ToastUtil.showToast(message);

            AppUtils.closeSoftInput(this);//关闭输入法

            finish();

        }else {
            PrefUtils.getprefUtils().putString("entry_id","0");
            ToastUtil.showToast(message);
        }

    }

}
