/*
 * Shows a full-screen page that opens MainActivity after 500 ms, or at once when tv_next is
 * tapped, and finishes itself either way. loadData hides the status bar and reports success
 * through setState.
 */
package com.bramevan.macro_ic.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;

public class AdvanceActivity extends BaseActivity {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_advance)
    RelativeLayout rl_advance;

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // The delay starts once the views are set up, so it races a tap on tv_next; whichever runs
        // first opens the main screen.
        sendCond();
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdvanceActivity.this, MainActivity.class));
                finish();
            }
        });
    }



    /**
     * 延时500毫秒后跳转到主页
     */
    protected void sendCond(){
        // The Handler is created here on the UI thread, so the delayed Runnable also runs on the
        // UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // A tap on tv_next has already opened the main screen and finished this one.
                if (isFinishing()) return;
                startActivity(new Intent(AdvanceActivity.this, MainActivity.class));
                finish();

            }
        }, 500);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_advance;
    }

    @Override
    public void onClick(View v) {

    }
}
