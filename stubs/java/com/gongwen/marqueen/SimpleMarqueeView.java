// Stand-in for the MarqueeView library's com.gongwen.marqueen.SimpleMarqueeView (not served), built
// on the framework ViewFlipper.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * A vertical text marquee from XML: it holds one TextView per item of its SimpleMF and, once
 * startFlipping() is called, moves each item up and out in turn (ViewFlipper's interval).
 */
public class SimpleMarqueeView extends ViewFlipper {

    private static final int ANIMATION_DURATION = 500;

    private SimpleMF<?> factory;

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    /**
     * Shows the factory's items, replacing what was shown before.
     */
    public void setMarqueeFactory(SimpleMF<?> marqueeFactory) {
        if (factory != null && factory != marqueeFactory) {
            factory.attach(null);
        }
        factory = marqueeFactory;
        factory.attach(this);
        refresh();
    }

    /** Refills the views from the factory's current items. */
    void refresh() {
        removeAllViews();
        for (TextView view : factory.makeViews()) {
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
