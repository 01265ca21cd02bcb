/*
 * Shows the verification-done screen and routes to follow-up screens by member type. loadData
 * reads "memberType" into memtype. For HYLX-04 or HYLX-03 it asks the presenter for data;
 * otherwise it marks the page loaded at once. initEveryView and onClick both read memtype, so
 * loadData must run before them.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.presenter.mine.rzimp.RzSuccessPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberManagementActivity;
import com.bramevan.macro_ic.utils.PrefUtils;

/**
 * 认证成功
 */
public class RzSuccessActivity extends BaseActivity {

    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tv_mem_fgrs)
    TextView tv_mem_fgrs;//认证名称
    @BindView(R.id.rl_member_rzzl)
    RelativeLayout rl_member_rzzl;//认证资料
    @BindView(R.id.rl_member_qyjs)
    RelativeLayout rl_member_qyjs;//企业介绍
    private RzSuccessPresenterinterImp present;
    /**
     * Taken from preferences in loadData and never null after that, because of the "" prefix.
     */
    private String memtype;
    @Override
    protected void loadData() {
        // Prefixing "" makes the value a non-null String, so the equals calls below are safe to
        // make.
        memtype = ""+PrefUtils.getprefUtils().getString("memberType","");
        if (memtype.equals("HYLX-04") || memtype.equals("HYLX-03")){
            present.queryDeta(PrefUtils.getprefUtils().getString("user_id",""),memtype);
        }else {
            // Other member types need no server data, so the success state is set directly.
            setState(LoadingPager.LoadResult.success);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.rl_member_rzzl:
                // The "isMember" preference is set to "2" before any of the three targets opens.
                PrefUtils.getprefUtils().putString("isMember","2");
                // HYLX-04 opens RzFgrsBaseActivity and HYLX-05 opens RzJgryActivity; every other
                // type, including HYLX-03, opens MemberManagementActivity.
                if (memtype.equals("HYLX-04")) {
                    intent.setClass(this, RzFgrsBaseActivity.class);
                    startActivity(intent);
                }else if (memtype.equals("HYLX-05")){
                    intent.setClass(this,RzJgryActivity.class);
                    startActivity(intent);
                }else {
                    intent.setClass(this,MemberManagementActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_member_qyjs:
                intent.setClass(this,RzQyInfoActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("我的认证");
        iv_back.setOnClickListener(this);
        // The company-introduction row is shown only for the two types that load data in loadData;
        // the other types hide it.
        if (memtype.equals("HYLX-04") || memtype.equals("HYLX-03")) {
            rl_member_qyjs.setVisibility(View.VISIBLE);
        }else {
            rl_member_qyjs.setVisibility(View.GONE);
        }
        rl_member_qyjs.setOnClickListener(this);
        rl_member_rzzl.setOnClickListener(this);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_me_rz_success;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new RzSuccessPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * The result text is ignored; a reply only switches the page to success.
     */
    public void onSuccess(String result) {
        setState(LoadingPager.LoadResult.success);
    }
}
