/*
 * Builds a share dialog in code, anchored to the bottom: two share rows and a cancel row under a
 * grey gap, all made by item. Each row dismisses the dialog on tap. A share row then passes its
 * scene string to the listener set through setOnShareListener or, when none is set, straight to
 * ShareUtils.weixinShare.
 */
package com.bramevan.macro_ic.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.utils.ShareUtils;

/**
 * The share sheet along the bottom of the screen: 微信好友, 朋友圈, 取消. A choice reports the
 * WeChat scene, "0" (chat) or "1" (timeline), to the share listener; without one it shares the
 * app's link (ShareUtils.weixinShare).
 */
public class PopShare extends Dialog {

    /** Receives the chosen scene: "0" chat, "1" timeline. */
    public interface OnShareListener {
        void onShare(String type);
    }

    /**
     * Null until setOnShareListener is called; it is read at tap time, so setting it after
     * construction still takes effect.
     */
    private OnShareListener onShareListener;

    public PopShare(final Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item(context, "分享给微信好友", "0"));
        root.addView(item(context, "分享到朋友圈", "1"));
        // A 6 dp grey strip that separates the share rows from the cancel row.
        View gap = new View(context);
        gap.setBackgroundColor(0xFFF0F0F0);
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 6)));
        root.addView(item(context, "取消", null));
        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Returns the dialog so the call can be chained with show().
     */
    public PopShare setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
        return this;
    }

    /**
     * type is the scene string passed on tap; null marks the cancel row, which only closes the
     * dialog.
     */
    private TextView item(final Context context, String text, final String type) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int padding = dp(context, 14);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the share is handed on, for every row including cancel.
                dismiss();
                if (type == null) {
                    return;
                }
                if (onShareListener != null) {
                    onShareListener.onShare(type);
                } else {
                    // Fallback share that uses the dialog's context with the same scene string.
                    ShareUtils.weixinShare(context, type);
                }
            }
        });
        return view;
    }

    /**
     * Converts dp to whole pixels for the given context's screen density, dropping the fraction.
     */
    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
