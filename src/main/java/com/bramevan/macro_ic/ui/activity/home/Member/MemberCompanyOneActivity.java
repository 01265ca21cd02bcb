/*
 * Shows a company basic-info screen whose right toolbar button opens MemberManagementActivity. It
 * forwards the type extra read in loadData unchanged.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;

import butterknife.BindView;

/**
 * 会员.企业基本资料
 */
public class MemberCompanyOneActivity extends BaseActivity {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;

    @BindView(R.id.tool_bar_title_right)
    TextView tv_right;
    /**
     * May be null if the starting intent had no type extra; it is passed on as is.
     */
    private String type;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_membercompany_basic;
    }

    @Override
    protected void loadData() {
        type = getIntent().getStringExtra("type") ;
        // No data is fetched, so the page switches to the success state right away.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("企业基本资料");
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_right.setVisibility(View.VISIBLE);
        // The right toolbar text is made visible and labelled here; its click is handled in
        // onClick.
        tv_right.setText("完善资料");
    }



    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv://返回
                finish();
                break;
            case R.id.tool_bar_title_right://完善资料
                Intent intent=new Intent();
                intent.setClass(this, MemberManagementActivity.class);
                // Forwards the same type value this page received.
                intent.putExtra("type",type);
                startActivity(intent);
                break;
        }
    }

}
