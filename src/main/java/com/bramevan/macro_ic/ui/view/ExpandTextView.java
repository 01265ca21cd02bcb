package com.bramevan.macro_ic.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * A TextView that folds a long text to maxLines ending in "...展开" and opens it in full (ending
 * in " 收起") on a tap, and back. The fold is measured against the width given to initWidth.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String EXPAND = "展开";
    private static final String CLOSE = " 收起";
    private static final int LINK_COLOR = 0xFF1E88E5;

    private int availableWidth;
    private int maxLines;
    private CharSequence originText;
    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The width, in pixels, the text is laid out in. */
    public void initWidth(int width) {
        this.availableWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    /**
     * Shows the text folded. A text that fits in maxLines is shown as is, without a toggle.
     */
    public void setCloseText(CharSequence text) {
        originText = text == null ? "" : text;
        expanded = false;
        if (availableWidth <= 0 || maxLines <= 0 || maxLines == Integer.MAX_VALUE
                || layout(originText).getLineCount() <= maxLines) {
            super.setMaxLines(Integer.MAX_VALUE);
            setText(originText);
            setOnClickListener(null);
            setClickable(false);
            return;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                showCurrent();
            }
        });
        showCurrent();
    }

    private void showCurrent() {
        if (expanded) {
            super.setMaxLines(Integer.MAX_VALUE);
            setText(withLink(originText, CLOSE, CLOSE));
        } else {
            super.setMaxLines(maxLines);
            setText(withLink(foldedText(), ELLIPSIS + EXPAND, EXPAND));
        }
    }

    /** The longest start of the text that, followed by "...展开", fits in maxLines. */
    private CharSequence foldedText() {
        Layout layout = layout(originText);
        int end = layout.getLineEnd(maxLines - 1);
        CharSequence cut = originText.subSequence(0, end);
        while (end > 0 && layout(cut + ELLIPSIS + EXPAND).getLineCount() > maxLines) {
            end--;
            cut = originText.subSequence(0, end);
        }
        // A line break at the end of the cut would push the suffix to a new line.
        while (end > 0 && Character.isWhitespace(cut.charAt(end - 1))) {
            end--;
            cut = originText.subSequence(0, end);
        }
        return cut;
    }

    private CharSequence withLink(CharSequence text, String suffix, String link) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text).append(suffix);
        int start = sb.length() - link.length();
        sb.setSpan(new ForegroundColorSpan(LINK_COLOR), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    @SuppressWarnings("deprecation")
    private Layout layout(CharSequence text) {
        return new StaticLayout(text, getPaint(), availableWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
