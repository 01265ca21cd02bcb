// Stand-in for the MarqueeView library's com.gongwen.marqueen.SimpleMF (not served): the factory
// that turns a list of items into the text views a SimpleMarqueeView flips through.
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one single-line TextView per item, showing the item's {@code toString()}.
 */
public class SimpleMF<E> {

    private final Context context;
    private final List<E> data = new ArrayList<>();
    private SimpleMarqueeView marqueeView;

    public SimpleMF(Context context) {
        this.context = context;
    }

    /**
     * Replaces the items. A marquee already showing this factory is filled again.
     */
    public void setData(List<E> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }

    void attach(SimpleMarqueeView view) {
        marqueeView = view;
    }

    /** One view per item, in order. */
    List<TextView> makeViews() {
        List<TextView> views = new ArrayList<>();
        for (E item : data) {
            TextView textView = new TextView(context);
            textView.setText(String.valueOf(item));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            views.add(textView);
        }
        return views;
    }
}
