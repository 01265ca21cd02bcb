/*
 * Shows a paged image banner with dot indicators and timed paging. setImagesUrl fills the url list
 * that BannerAdapter reads, rebuilds the dots and restarts the timer, and a page-change listener
 * keeps the dots in step. The autoPlay runnable on a main-thread Handler advances one page per
 * interval. restartAutoPlay is the one place that schedules it, and only while attached and with
 * at least two images. Touches pause the timer until the finger lifts, and detaching cancels it.
 */
package com.bramevan.macro_ic.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.config.Api;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * An image banner: a pager of images loaded from URLs (relative ones get Api.BASEURL), dots for
 * the pages, turning every 3 s while shown and not touched. A tap reports the page index.
 */
public class FlyBanner extends FrameLayout {

    /**
     * position is the zero-based index into the list last passed to setImagesUrl.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Milliseconds between automatic page turns.
     */
    private static final long INTERVAL = 3000;

    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<String> urls = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnItemClickListener onItemClickListener;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; restartAutoPlay posts nothing
     * while it is false.
     */
    private boolean attached;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // With fewer than two images the runnable stops rescheduling itself, which ends the
            // loop.
            if (urls.size() > 1) {
                // Wraps back to the first page: with three images, page 2 goes to (2 + 1) % 3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size(), true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new BannerAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        // The dots are added after the pager, so they are drawn over its bottom edge.
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(dots, dotsParams);
        // Fires for swipes and for autoPlay alike, so the highlighted dot follows the current page
        // either way.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the images and starts again at the first one.
     */
    public void setImagesUrl(List<String> imagesUrl) {
        // Copies the items into the banner's own list; a null argument leaves it empty.
        urls.clear();
        if (imagesUrl != null) {
            urls.addAll(imagesUrl);
        }
        // Because getItemPosition returns POSITION_NONE, this drops every existing page and builds
        // new ones from the updated list.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        dots.removeAllViews();
        // A single image or none gets no dots at all, and selectDot then has nothing to mark.
        if (urls.size() > 1) {
            for (int i = 0; i < urls.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                dots.addView(dot, params);
            }
        }
        selectDot(0);
        restartAutoPlay();
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(shape);
        }
    }

    private void restartAutoPlay() {
        // Cancelling first keeps at most one pending post, so repeated calls never speed up the
        // paging.
        handler.removeCallbacks(autoPlay);
        if (attached && urls.size() > 1) {
            handler.postDelayed(autoPlay, INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Dispatch sees the touch before the pager does, so paging pauses for the whole gesture
        // and then restarts with a full interval.
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(autoPlay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Cancels the pending turn so the runnable does not keep running for a detached view.
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = urls.get(position);
            // A URL not starting with "http" is treated as relative and prefixed with Api.BASEURL;
            // a null or empty URL shows the default image without loading.
            if (url != null && url.length() > 0) {
                Picasso.with(container.getContext())
                        .load(url.startsWith("http") ? url : Api.BASEURL + url)
                        .placeholder(R.mipmap.img_new_default)
                        .error(R.mipmap.img_new_default)
                        .into(image);
            } else {
                image.setImageResource(R.mipmap.img_new_default);
            }
            // The listener captures this page's position, which is the index reported.
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
