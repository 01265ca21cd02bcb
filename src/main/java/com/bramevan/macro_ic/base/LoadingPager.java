package com.bramevan.macro_ic.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The content of every BaseActivity and BaseFragment: it shows one of four pages, loading, error,
 * empty or the screen's own success view.
 * <p>
 * show() puts up the loading page and runs the screen's load. The screen answers with
 * setState: the first success builds the success view at once (inflate, bind, initEveryView, in
 * the hook the owner gives), so the caller may use its views right after setState returns; a
 * later success only shows it again. error offers a tap that runs the load again; empty shows
 * the text set with setEmptyTitle.
 */
public abstract class LoadingPager extends FrameLayout {

    public enum LoadResult {
        success, error, empty
    }

    private static final int STATE_LOADING = 0;
    private static final int STATE_ERROR = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_SUCCESS = 3;

    private int state = STATE_LOADING;

    private View loadingView;
    private View errorView;
    private TextView emptyText;
    private View successView;

    public LoadingPager(Context context) {
        super(context);
        loadingView = createLoadingView(context);
        errorView = createTextView(context, "加载失败，点击重试");
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
        emptyText = createTextView(context, "暂无数据");
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(emptyText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showPage();
    }

    /**
     * Runs the owner's load: loadData() of an activity, load() of a fragment.
     */
    protected abstract void onLoad();

    /**
     * Inflates the owner's success layout (with this pager as parent, not attached).
     */
    protected abstract View onCreateSuccessView();

    /**
     * Called once the success view is in this pager and shown: the owner binds its views and runs
     * initEveryView().
     */
    protected abstract void onSuccessViewCreated(View successView);

    /**
     * Shows the loading page and runs the load.
     */
    public void show() {
        state = STATE_LOADING;
        showPage();
        onLoad();
    }

    public void setState(LoadResult result) {
        switch (result) {
            case success:
                state = STATE_SUCCESS;
                if (successView == null) {
                    successView = onCreateSuccessView();
                    addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    showPage();
                    onSuccessViewCreated(successView);
                    return;
                }
                break;
            case error:
                state = STATE_ERROR;
                break;
            case empty:
                state = STATE_EMPTY;
                break;
        }
        showPage();
    }

    /**
     * The text of the empty page.
     */
    public void setEmptyTitle(String title) {
        emptyText.setText(title);
    }

    private void showPage() {
        loadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        errorView.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
        emptyText.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
        if (successView != null) {
            successView.setVisibility(state == STATE_SUCCESS ? VISIBLE : GONE);
        }
    }

    private static View createLoadingView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.GRAY);
        layout.addView(text);
        return layout;
    }

    private static TextView createTextView(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(Color.GRAY);
        view.setTextSize(16);
        view.setText(text);
        return view;
    }
}
