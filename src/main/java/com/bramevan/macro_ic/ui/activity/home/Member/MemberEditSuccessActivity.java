/*
 * Shows a fixed confirmation screen built from the activity_member_edit_success layout, with a
 * titled toolbar whose back icon closes it. loadData reports success right away without fetching
 * anything. Clicks reach onClick because the activity registers itself as the listener.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;

public class MemberEditSuccessActivity extends BaseActivity {
    @BindView(R.id.tool_bar_tv_title)TextView tv_title;
    @BindView(R.id.tool_bar_iv)ImageView iv_back;
    @Override
    protected void loadData() {
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // The activity is the listener, and onClick handles only the back icon's id.
        iv_back.setOnClickListener(this);
        tv_title.setText("资料填写");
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
        switch (v.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_member_edit_success;
    }
}
