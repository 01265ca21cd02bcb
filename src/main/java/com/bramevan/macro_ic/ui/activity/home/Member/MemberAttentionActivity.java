/*
 * Shows the membership notice page with a title and a back button. Nothing is fetched: loadData
 * marks loading as successful at once, and the page content comes from the layout.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;

public class MemberAttentionActivity extends BaseActivity {

    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;


    @Override
    protected void loadData() {
        // No request is made, so the success view is shown straight away.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon has a listener, so other ids reach the empty default.
        switch (v.getId() ){
            case R.id.tool_bar_iv:
            finish();
            break;
            default:break;

        }

    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_memberattention;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_title.setText("入会须知");
    }

    /**
     * No presenter is created; only the base behaviour runs.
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
}
