/*
 * Runs a test activity and fragment built on the LoadingPager base classes under Robolectric and
 * checks which of the pager's state views is visible after each result. PagerActivity answers each
 * load with the static answer and counts loads and success-view builds, so the tests can tell a
 * new build from a re-show. The helpers find the pager as the first child of the content view and
 * list its visible children, of which exactly one is expected at a time.
 */
package com.bramevan.macro_ic.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * The LoadingPager contract the screens rest on: the first success builds the success view at
 * once and runs initEveryView once, a later success only shows it again, error offers a retry
 * that loads again, empty shows the title set for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingPagerTest {

    /**
     * A screen whose load answers with whatever the test sets in answer.
     */
    public static class PagerActivity extends BaseActivity {
        /**
         * Static so it can be set before Robolectric creates the activity, whose setup already
         * runs the first load.
         */
        static LoadingPager.LoadResult answer = LoadingPager.LoadResult.success;
        int loads;
        int builds;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so views made from then on use an AppCompat theme.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void initShow() {
            super.initShow();
            // Starts a load as soon as the screen is shown, so setup alone gives one load.
            show();
        }

        @Override
        protected void loadData() {
            loads++;
            setState(answer);
        }

        @Override
        protected int getSuccessView() {
            // A layout holding a single TextView, which is why initEveryView and the tests cast
            // view to TextView.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initEveryView() {
            builds++;
            ((TextView) view).setText("列表");
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * A page whose load answers empty.
     */
    public static class EmptyFragment extends BaseFragment {
        @Override
        protected void load() {
            setState(LoadingPager.LoadResult.empty);
        }

        @Override
        protected int getSuccessView() {
            return android.R.layout.simple_list_item_1;
        }
    }

    private static PagerActivity start(LoadingPager.LoadResult answer) {
        PagerActivity.answer = answer;
        ActivityController<PagerActivity> controller = Robolectric.buildActivity(PagerActivity.class);
        return controller.setup().get();
    }

    private static LoadingPager pager(PagerActivity activity) {
        return (LoadingPager) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static List<View> visible(ViewGroup pager) {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only visible children count; the pager shows one state view at a time.
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                list.add(pager.getChildAt(i));
            }
        }
        return list;
    }

    @Test
    public void firstSuccessBuildsOnceAndLaterSuccessOnlyShows() {
        PagerActivity activity = start(LoadingPager.LoadResult.success);
        LoadingPager pager = pager(activity);
        View built = activity.view;
        assertEquals(1, activity.loads);
        assertEquals(1, activity.builds);
        assertEquals("列表", ((TextView) built).getText().toString());
        assertEquals(1, visible(pager).size());
        assertSame(built, visible(pager).get(0));

        // Loading again and answering success again keeps the same view and does not rerun
        // initEveryView.
        activity.show();
        // show already answered success inside loadData; this second success checks that a
        // repeated answer also reuses the view.
        activity.setState(LoadingPager.LoadResult.success);
        assertEquals(2, activity.loads);
        assertEquals(1, activity.builds);
        assertSame(built, activity.view);
        assertSame(built, visible(pager).get(0));
        // No second success view was added to the pager.
        assertEquals(4, pager.getChildCount());
    }

    @Test
    public void errorOffersRetryAndEmptyShowsItsTitle() {
        PagerActivity activity = start(LoadingPager.LoadResult.error);
        LoadingPager pager = pager(activity);
        // The failed load built no success view.
        assertNull(activity.view);
        View error = visible(pager).get(0);
        assertEquals("加载失败，点击重试", ((TextView) error).getText().toString());

        // The retry runs the load again; this time it succeeds and builds the success view.
        PagerActivity.answer = LoadingPager.LoadResult.success;
        error.performClick();
        assertEquals(2, activity.loads);
        // builds is 1: the failed first load never built the success view, so this success is its
        // first build.
        assertEquals(1, activity.builds);
        assertSame(activity.view, visible(pager).get(0));

        activity.setState(LoadingPager.LoadResult.empty);
        TextView empty = (TextView) visible(pager).get(0);
        assertEquals("暂无数据", empty.getText().toString());
        pager.setEmptyTitle("当前没有您要出席的会议");
        // The new title lands on the empty view already shown, not only on later ones.
        assertEquals("当前没有您要出席的会议", empty.getText().toString());
    }

    @Test
    public void fragmentLoadsWhenItsViewIsMadeAndShowsTheEmptyTitle() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        EmptyFragment fragment = new EmptyFragment();
        // commitNow makes the fragment's view at once, and its load answers empty then.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Set after the empty state is already showing.
        fragment.setEmptyTitle("当前没有您要出席的活动");

        List<View> shown = visible((ViewGroup) fragment.getView());
        assertEquals(1, shown.size());
        assertEquals("当前没有您要出席的活动", ((TextView) shown.get(0)).getText().toString());
        // The fragment keeps its host activity in mActivity.
        assertSame(host, fragment.mActivity);
    }
}
