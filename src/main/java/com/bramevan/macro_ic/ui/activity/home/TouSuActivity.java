/*
 * Collects a complaint or appeal form with name, ID card number, phone and content, plus a radio
 * choice kept in state_this. The layout comes from the xUtils ContentView annotation and initView
 * looks up the views, while getData creates the presenter and reads the "tid" and "name" extras.
 * On submit it checks the fields in order and stops at the first empty one with a toast. Otherwise
 * it fills a TouSuSubmitEntity, turns it into JSON with Gson and passes that to the presenter.
 * touSu shows a message and closes the screen.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseTypeActivity;
import com.bramevan.macro_ic.bean.TouSuSubmitEntity;
import com.bramevan.macro_ic.presenter.home.PersonnelDelPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_tou_su)
public class TouSuActivity extends BaseTypeActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    protected ImageView toolBarIv;
    protected TextView toolBarTvTitle;
    protected RadioGroup mGroup;
    protected EditText etName;
    protected EditText etIdCard;
    protected EditText etMobile;
    protected EditText etContent;
    protected TextView btSubmit;

    /**
     * Form type sent as state_this: "0" for complaint (rb_ts) and "1" for appeal (rb_ss). It
     * starts at "0", so an untouched group submits as a complaint.
     */
    private String state_this = "0";
    private PersonnelDelPresenterinterImp presenter;
    /**
     * Talent id and name from the Intent, sent as TalentId and TalentName.
     */
    private String tid;
    private String name;
    @Override
    public void initView() {
        toolBarIv = findViewById(R.id.tool_bar_iv);
        toolBarTvTitle = findViewById(R.id.tool_bar_tv_title);
        toolBarIv.setOnClickListener(this);
        mGroup = findViewById(R.id.mGroup);
        btSubmit = findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);
        mGroup.setOnCheckedChangeListener(this);
        etName = findViewById(R.id.et_name);
        etIdCard = findViewById(R.id.et_id_card);
        etMobile = findViewById(R.id.et_mobile);
        etContent = findViewById(R.id.et_content);
    }

    @Override
    public void getData() {
        // The submit handler uses this presenter, so getData must run before the submit button can
        // be tapped.
        presenter = new PersonnelDelPresenterinterImp(this);
         // Prefixing "" turns a missing extra into the text "null" instead of a null reference, so
         // tid and name are never null.
         tid = ""+getIntent().getStringExtra("tid");
         name = ""+getIntent().getStringExtra("name");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.bt_submit:
                // Checks run name, ID card, phone, then content, and only the first empty one is
                // reported. TextUtils.isEmpty is true only for empty text, so a field of spaces
                // passes.
                if (TextUtils.isEmpty(etName.getText().toString())){
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etIdCard.getText().toString())){
                    ToastUtil.showToast("请输入身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(etMobile.getText().toString())){
                    ToastUtil.showToast("请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString())){
                    ToastUtil.showToast("请输入投诉内容");
                    return;
                }
                // Entity fields come from the four inputs, the two Intent values and state_this.
                TouSuSubmitEntity entity = new TouSuSubmitEntity();
                entity.setContact(etMobile.getText().toString());
                entity.setContent(etContent.getText().toString());
                entity.setIDCard(etIdCard.getText().toString());
                entity.setState_this(state_this);
                entity.setTalentId(tid);
                entity.setTalentName(name);
                // The id is null when no user is stored. Gson by default leaves null fields out of
                // the JSON. The name is the one typed in the form.
                entity.setUserId(PrefUtils.getprefUtils().getString("user_id",null));
                entity.setUserName(etName.getText().toString());
                presenter.touSu(new Gson().toJson(entity));
                break;
        }
    }

    /**
     * Shows the given text and finishes whatever the text says, so the form closes even when the
     * message reports a failure.
     */
    public void touSu(String str){
        ToastUtil.showToast(str);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {//为各个按钮的点击进行监听
            case R.id.rb_ss://申诉
                state_this = "1";
                break;
            case R.id.rb_ts://投诉
                state_this = "0";
                break;
        }
    }
}
