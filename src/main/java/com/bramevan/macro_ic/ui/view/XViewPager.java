/*
 * Extends ViewPager with a flag that starts true. When it is false, both touch handlers return
 * false without calling the pager's own handling, so a swipe can neither start nor continue a page
 * change. Paging set from code is untouched.
 */
package com.bramevan.macro_ic.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose paging by swipe can be switched off (setScrollble(false)).
 */
public class XViewPager extends ViewPager {

    private boolean scrollble = true;

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so with the flag off the parent pager never sees the event.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollble && super.onTouchEvent(ev);
    }
}
