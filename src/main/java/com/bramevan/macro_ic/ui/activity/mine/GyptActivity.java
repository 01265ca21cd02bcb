/*
 * About-platform screen that sets its title and version label once views are bound and reports
 * loading successful at once. It closes when the toolbar back icon is tapped. That click reaches
 * onViewClink through the listener set in GyptActivity_ViewBinding, not through onClick.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;

import butterknife.BindView;
import butterknife.OnClick;

public class GyptActivity extends BaseActivity  {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tv_me_gypt_bbh)
    TextView tv_bbh;
    @BindView(R.id.tv_me_gypt_text)
    TextView tv_text;

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("关于平台");
        // The version text is fixed in code rather than read from the installed package.
        tv_bbh.setText("版本号：V1.6.9");
        String wzb = getResources().getString(R.string.gypt);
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

    /**
     * GyptActivity_ViewBinding wires this method with a debouncing listener, so a rapid double tap
     * does not call finish twice.
     */
    @OnClick({R.id.tool_bar_iv})
    public void onViewClink(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }


    @Override
    protected int getSuccessView() {
        return R.layout.activity_me_gypt;
    }

    @Override
    public void onClick(View v) {

    }
}
