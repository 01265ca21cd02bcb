package com.bramevan.macro_ic.ui.view;

import android.view.View;

/**
 * A click listener that ignores a second tap within 1 s, so that a double tap does not open a
 * screen twice. Subclasses implement onMyClick.
 */
public abstract class MyOnClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onMyClick(v);
        }
    }

    public abstract void onMyClick(View v);
}
