package com.bramevan.macro_ic.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bramevan.macro_ic.app.BaseApplication;

/**
 * Short toasts on the application context. A call from a worker thread is posted to the main
 * thread. An empty message shows nothing.
 */
public class ToastUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
