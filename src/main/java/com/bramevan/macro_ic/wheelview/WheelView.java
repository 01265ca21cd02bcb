/*
 * Draws a vertical picker from the adapter's row views without attaching them: onMeasure sizes one
 * row to fix itemHeight, and onDraw lays out and paints the rows around currentItem, shifted by
 * offset and faded with distance. Touches go through a GestureDetector, and both drags and fling
 * frames end in moveBy, which turns pixel movement into index changes and reports them to the
 * changing listeners. When a gesture or fling ends, settle animates the leftover offset back to
 * zero with the same Scroller, leaving currentItem as the row nearest the middle. Row views are
 * reused through the recycled pool, which measuring and drawing share.
 */
package com.bramevan.macro_ic.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: visibleItems rows of the adapter's items with the current one in the
 * middle between two lines. Dragging or flinging moves the rows; whenever the row in the middle
 * changes, the changing listeners hear of it, and the wheel settles with a row centred.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int LINE_COLOR = 0xFFD0D0D0;

    private WheelViewAdapter viewAdapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem;
    /** How far the rows are moved down from the resting place of currentItem, in pixels. */
    private float offset;
    /**
     * Height of one row in pixels, set in onMeasure; while it is 0, moveBy ignores movement and
     * onDraw draws only the two lines.
     */
    private int itemHeight;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /** Parent handed to the adapter when it makes row views; the rows are drawn, not attached. */
    private final FrameLayout rowParent;
    /**
     * Row views handed back after measuring or drawing; getRow gives the last one to the adapter
     * as convertView, so a draw pass reuses the views of the previous one.
     */
    private final List<View> recycled = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Scroller position already applied; the scroller always starts from 0, so each frame applies
     * only the change since the last one.
     */
    private int lastScrollerY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rowParent = new FrameLayout(context);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(dp(1));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or settle, so the finger takes over from
                // wherever the rows are.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old y minus the new, so a finger moving down gives a negative
                // value, and its negation moves the rows down toward earlier items.
                moveBy(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = 0;
                // Starts at 0 with the fling velocity and near-unbounded limits; the list ends are
                // enforced by moveBy and the end check in animation, not by these bounds.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postOnAnimation(animation);
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Rows made by the previous adapter are dropped, so the new adapter is never handed one as
        // convertView.
        recycled.clear();
        // Keeps the index inside the new list without reporting a change; callers set the item
        // they want next.
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        offset = 0;
        scroller.forceFinished(true);
        // Row height comes from the adapter's rows, so the view must be measured again.
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        // The measured height is itemHeight times this count, so a change needs a new layout.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the item (kept inside the list) and tells the changing listeners when it differs
     * from the current one.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Example: with 3 items, index 7 becomes 2 and -1 becomes 0.
        index = Math.max(0, Math.min(count - 1, index));
        // Any fling or settle is cancelled and the row snaps to the middle, whether or not the
        // index changes.
        scroller.forceFinished(true);
        offset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Loops over a copy so a listener can add or remove listeners from its callback without
        // breaking the iteration.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    // ---------------------------------------------------------------- scrolling

    /**
     * Moves the rows by dy pixels (positive: down, toward earlier items). The middle row changes
     * each time the rows pass half a row; at either end they stop half a row past the last item.
     */
    private void moveBy(float dy) {
        int count = getItemsCount();
        // Nothing can move before the first measure or with an empty list.
        if (count == 0 || itemHeight == 0) {
            return;
        }
        offset += dy;
        int old = currentItem;
        // Example with itemHeight 100 and 10 items: from item 0 at offset 0, dy -260 gives offset
        // -260, then item 1 at -160, item 2 at -60, item 3 at 40; listeners then hear (0, 3) once,
        // not each step.
        while (offset > itemHeight / 2f && currentItem > 0) {
            currentItem--;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2f && currentItem < count - 1) {
            currentItem++;
            offset += itemHeight;
        }
        // The loops stop at either end, so the offset left there can pass half a row; it is
        // capped: item 0 at offset 40 plus dy 30 gives 70, held at 50 with itemHeight 100.
        float limit = itemHeight / 2f;
        if (offset > limit) {
            offset = limit;
        } else if (offset < -limit) {
            offset = -limit;
        }
        if (old != currentItem) {
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    /** Steps the fling, then brings the middle row back to rest. */
    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                // Applies only the scroller's movement since the previous frame.
                moveBy(y - lastScrollerY);
                lastScrollerY = y;
                // Once the rows sit at the half-row cap at an end, the rest of the fling would
                // change nothing, so it is stopped and the wheel settles.
                boolean atEnd = (currentItem == 0 && offset >= itemHeight / 2f)
                        || (currentItem == getItemsCount() - 1 && offset <= -itemHeight / 2f);
                if (atEnd) {
                    scroller.forceFinished(true);
                } else {
                    // Runs again on the next frame; settle is reached only when the fling has
                    // ended or was stopped at an end.
                    postOnAnimation(this);
                    return;
                }
            }
            settle();
        }
    };

    /**
     * Called when a fling ends or a touch ends without starting one; currentItem is already the
     * nearest row, so only the offset is animated away.
     */
    private void settle() {
        if (offset == 0) {
            return;
        }
        lastScrollerY = 0;
        // Scrolls by the opposite of the offset in whole pixels: offset 30 gives a 200 ms scroll
        // of -30, while an offset under half a pixel rounds to 0 and is simply cleared.
        int distance = Math.round(-offset);
        if (distance != 0) {
            scroller.startScroll(0, 0, 0, distance, 200);
            postOnAnimation(settleStep);
        } else {
            offset = 0;
            invalidate();
        }
    }

    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                // Adds each frame's change so offset falls toward 0; currentItem stays, since
                // moveBy keeps offset within half a row of it.
                offset += y - lastScrollerY;
                lastScrollerY = y;
                invalidate();
                postOnAnimation(this);
            } else {
                // Ends at exactly 0, clearing any fraction left by the rounding in settle.
                offset = 0;
                invalidate();
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled or empty wheel pass its touches on.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops a scrolling parent from taking over the vertical drag partway through the
            // gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // Checked after the detector has seen the up event: a fling started there leaves the
        // scroller running and its animation settles later; otherwise the wheel settles now.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    // ---------------------------------------------------------------- measuring and drawing

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit the wheel takes 120 dp.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = dp(120);
        }
        itemHeight = measureItemHeight(width);
        // Example: rows of 108 px and 5 visible rows ask for 540 px plus padding; resolveSize then
        // keeps to the parent's limit.
        int wanted = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    private int measureItemHeight(int width) {
        // Rows are at least 36 dp high, taller when the adapter's row measures taller.
        int height = dp(36);
        View row = viewAdapter == null ? null : getRow(0);
        // When row 0 cannot be made, as with an empty list, the adapter's empty row is measured
        // instead.
        if (row == null && viewAdapter != null) {
            row = viewAdapter.getEmptyItem(null, rowParent);
        }
        if (row != null) {
            row.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, row.getMeasuredHeight());
            // The measured row joins the pool, so the next draw reuses it.
            recycled.add(row);
        }
        return height;
    }

    private View getRow(int index) {
        View convert = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
        View row = viewAdapter.getItem(index, convert, rowParent);
        if (row != null && row.getLayoutParams() == null) {
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return row;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int width = getWidth();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Top of the middle row, centred in the space inside the padding: a 540 px tall view with
        // 108 px rows puts it at 216.
        float middleTop = getPaddingTop() + (contentHeight - itemHeight) / 2f;
        if (count > 0 && itemHeight > 0) {
            // One row beyond each visible half, so a row sliding in from an edge is drawn while
            // offset is not 0: 5 visible rows draw i from -3 to 3.
            int half = visibleItems / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                if (index < 0 || index >= count) {
                    continue;
                }
                View row = getRow(index);
                if (row == null) {
                    continue;
                }
                // The rows are never attached, so no layout pass reaches them; each is measured
                // and laid out here at the row size before drawing.
                row.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                row.layout(0, 0, width, itemHeight);
                float top = middleTop + i * itemHeight + offset;
                // Rows fade toward the edges.
                float distance = Math.abs(top - middleTop) / itemHeight;
                // Example: one row away gives 0.7 of full alpha (178), two rows 0.4 (102), and
                // from 2.5 rows on the floor of 0.25 (63).
                int alpha = (int) (255 * Math.max(0.25f, 1f - distance * 0.3f));
                canvas.save();
                canvas.translate(0, top);
                // The layer applies the alpha to everything the row draws; the two restores below
                // undo this layer and then the translate.
                canvas.saveLayerAlpha(0, 0, width, itemHeight, alpha, Canvas.ALL_SAVE_FLAG);
                row.draw(canvas);
                canvas.restore();
                canvas.restore();
                // Returned to the pool for the next row or frame.
                recycled.add(row);
            }
        }
        // The two lines frame the middle row and are drawn even when the list is empty.
        canvas.drawLine(0, middleTop, width, middleTop, linePaint);
        canvas.drawLine(0, middleTop + itemHeight, width, middleTop + itemHeight, linePaint);
    }

    private int dp(int value) {
        // Converts dp to pixels for this display, truncating toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
