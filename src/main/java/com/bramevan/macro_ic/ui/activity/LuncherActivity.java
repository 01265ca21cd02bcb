/*
 * Routes the launch: a stored first-loading flag set to true sends the user to AdvanceActivity.
 * Otherwise the pref "closejpush" is written and StartActivity opens. The splash finishes in both
 * cases, and finishes at once without setting state when the intent carries
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT.
 */
package com.bramevan.macro_ic.ui.activity;

import android.content.Intent;
import android.view.View;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.config.LocalDataManager;
import com.bramevan.macro_ic.utils.PrefUtils;

/**
 * 闪屏页面
 *
 */

public class LuncherActivity extends BaseActivity {



    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        // The flag is set when the launch brought an existing task to the front, so the splash
        // closes and leaves the task underneath as it was.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();

        init();

    }


    private void init() {
        String KEY_FIRST_LOADING = "KEY_FIRST_LOADING" + String.valueOf(1619);

        // The default is false, so with no stored value the StartActivity branch runs; the flag is
        // only read here, never written.
        if(LocalDataManager.getInstance().getConfigStorage().getBooleanProperty(KEY_FIRST_LOADING, false)){
            startActivity(new Intent(LuncherActivity.this, AdvanceActivity.class));
            finish();

        }else{
            PrefUtils.getprefUtils().putString("closejpush","closejpush");

            startActivity(new Intent(LuncherActivity.this, StartActivity.class));
            finish();

        }
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_luncher;
    }

    @Override
    public void onClick(View v) {

    }
}
