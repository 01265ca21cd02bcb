/*
 * A TextView whose one-argument setTypeface does nothing, so any typeface passed through that call
 * is dropped and the view keeps its current font; the constructors only forward to TextView.
 */
package com.bramevan.macro_ic.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ThirdFontsTextView extends TextView {
    Typeface TEXT_TYPE = null;

    public ThirdFontsTextView(Context context) {
        super(context);
    }

    public ThirdFontsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThirdFontsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 忽略所有字体设置
    @Override
    public void setTypeface(Typeface tf) {
    }
}
