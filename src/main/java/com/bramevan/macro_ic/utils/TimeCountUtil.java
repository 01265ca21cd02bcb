package com.bramevan.macro_ic.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The countdown of the SMS code button: while it runs the button is disabled and shows the
 * seconds left; at the end it can be tapped again.
 */
public class TimeCountUtil extends CountDownTimer {

    private final Activity activity;
    private final TextView button;

    /**
     * @param millisInFuture    total time, e.g. 60000
     * @param countDownInterval tick, e.g. 1000
     */
    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        button.setClickable(false);
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setText("重新获取验证码");
        button.setClickable(true);
        button.setEnabled(true);
    }
}
