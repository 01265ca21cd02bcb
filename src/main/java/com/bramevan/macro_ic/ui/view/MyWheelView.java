package com.bramevan.macro_ic.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bramevan.macro_ic.wheelview.WheelView;

/**
 * The wheel that IWheelViewSelectedListener reports on: a WheelView of strings.
 */
public class MyWheelView extends WheelView {

    public MyWheelView(Context context) {
        super(context);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
