package com.bramevan.macro_ic.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the home area's tests: the main screen with its 首页 tab, the screen the app
 * started last, and views of lists the test lays out (Robolectric draws only what fits).
 */
public final class HomeScreens {

    private HomeScreens() {
    }

    /** The main screen, its home tab's requests answered. */
    public static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a logged-in main screen builds its tabs only once its message request has answered
        Backend.waitFor(() -> find(main) != null && find(main).getView() != null
                && find(main).getView().findViewById(R.id.rv_home_list) != null
                && list(find(main).getView(), R.id.rv_home_list).getAdapter() != null);
        // the tab's own permission requests at start are not the screens a test looks for
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Backend.idle();
        }
        return main;
    }

    public static HomeFragment home(MainActivity main) {
        HomeFragment home = find(main);
        assertNotNull("no home tab", home);
        return home;
    }

    private static HomeFragment find(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                return (HomeFragment) page;
            }
        }
        return null;
    }

    public static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T> BaseQuickAdapter<T, ?> adapter(View root, int id) {
        return (BaseQuickAdapter<T, ?>) list(root, id).getAdapter();
    }

    /** Lays the view out tall enough for every row (and the list's header) to be drawn. */
    public static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        return view;
    }

    /** The drawn row at an adapter position (headers count). */
    public static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The child of parent (a grid's item) that shows text. */
    public static View item(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (find(parent.getChildAt(i), text) != null) {
                return parent.getChildAt(i);
            }
        }
        throw new AssertionError("no item shows " + text);
    }

    /** Lets requests whose end shows nowhere come back (e.g. a failure the screen ignores). */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            Backend.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Backend.idle();
    }

    /** The first shown view whose text is text. */
    public static TextView text(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The intent the app started last, checked to open type. */
    public static Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the activity the app started last. */
    public static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }
}
