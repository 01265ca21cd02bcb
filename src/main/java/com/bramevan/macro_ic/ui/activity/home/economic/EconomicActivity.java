/*
 * Shows a menu screen with four tappable rows and a back button. It fetches nothing, so loadData
 * reports success at once. initEveryView sets the title and makes this activity the click listener
 * of all five views, and onClick routes each view id to a destination. Two rows open the same list
 * screen and differ only in the "type" extra they pass.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;

import butterknife.BindView;

public class EconomicActivity extends BaseActivity{

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.rl_eco_zszc)
    RelativeLayout rl_eco_zszc;
    @BindView(R.id.rl_eco_kjzx)
    RelativeLayout rl_eco_kjzx;
    @BindView(R.id.rl_eco_xmzs)
    RelativeLayout rl_eco_xmzs;
    @BindView(R.id.rl_eco_fwjg)
    RelativeLayout rl_eco_fwjg;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_economic;
    }

    @Override
    protected void loadData() {
        // Nothing is fetched for this screen, so success is reported straight away.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("经济服务");
        // Each listener is this activity, so every tap arrives in onClick and is told apart by
        // view id.
        iv_back.setOnClickListener(this);
        rl_eco_zszc.setOnClickListener(this);
        rl_eco_kjzx.setOnClickListener(this);
        rl_eco_xmzs.setOnClickListener(this);
        rl_eco_fwjg.setOnClickListener(this);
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

        // One intent is built per tap, but only the row cases fill it in and start it; the back
        // case leaves it unused.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.rl_eco_zszc:
                intent.setClass(this,EconomicZSZCActivity.class);
                // The next case has the same target; only this extra value tells the two launches
                // apart.
                intent.putExtra("type","46");
                startActivity(intent);
                break;
            case R.id.rl_eco_kjzx:
                intent.setClass(this,EconomicZSZCActivity.class);
                intent.putExtra("type","47");
                startActivity(intent);
                break;
            case R.id.rl_eco_xmzs:
                intent.setClass(this,EconomicProjectShowActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_eco_fwjg:
                intent.setClass(this, EconomicFWJGActivity.class);
                startActivity(intent);
                break;
        }
    }
}
