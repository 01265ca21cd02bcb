/*
 * Shows a reason string passed in by the launching intent, along with a button that reopens the
 * release screen for the same project. loadData copies the reason, state and project_id extras and
 * reports success. initEveryView then displays the reason, and the resend tap forwards project_id
 * and state.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;

import butterknife.BindView;

public class EconomicFaildActivity extends BaseActivity{

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tv_eco_reason)
    TextView tv_eco_reason;
    @BindView(R.id.tv_eco_send_again)
    TextView tv_eco_send_again;

    /**
     * Each of these extras is null when the launcher leaves it out; the values are shown or
     * forwarded as they are.
     */
    private String reason;
    private String state;
    private String project_id;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_eco_sendfaild;
    }

    @Override
    protected void loadData() {
        reason = getIntent().getStringExtra("reason");
        state = getIntent().getStringExtra("state");
        project_id = getIntent().getStringExtra("project_id");


        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("我的发布");
        iv_back.setOnClickListener(this);
        tv_eco_send_again.setOnClickListener(this);
        tv_eco_reason.setText(reason);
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
            // Resending closes this screen and opens the release screen with the same project_id
            // and state, so going back from there does not return here.
            case R.id.tv_eco_send_again:
                //再次发送
                finish();
                Intent intent = new Intent();
                intent.setClass(this,EconomicReleaseProjectActivity.class);
                intent.putExtra("project_id",project_id);
                intent.putExtra("state",state);
                startActivity(intent);
                break;
        }
    }
}
