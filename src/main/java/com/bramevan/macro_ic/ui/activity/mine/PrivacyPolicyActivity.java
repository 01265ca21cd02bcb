/*
 * Shows the 隐私政策 title over the styled text that UserProtocolActivity.pageText builds from the
 * asset yinsi.html. loadData has nothing to fetch, so the screen shows at once.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;

/**
 * 隐私政策: the text of the asset yinsi.html (its head, with the page title, left out).
 */
public class PrivacyPolicyActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    TextView yszc;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_privacy_policy;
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
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("隐私政策");
        yszc.setText(UserProtocolActivity.pageText("yinsi.html"));
    }

    public void onViewClicked(View view) {
        // Only the toolbar icon's id closes the screen; other views are ignored, and onClick does
        // nothing.
        if (view.getId() == R.id.tool_bar_iv) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
