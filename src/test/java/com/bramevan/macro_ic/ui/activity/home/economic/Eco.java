package com.bramevan.macro_ic.ui.activity.home.economic;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the economy, non-public news and enterprise voices tests: the screen the app
 * started last, and rows of lists the test lays out (Robolectric draws only what fits).
 */
public final class Eco {

    /** The home grid's 经济服务 menu. */
    public static final String MENU = "{menuId:'305', menuName:'经济服务', pid:'-1', isDefault:'1', sequence:1, fileImg:''}";

    private Eco() {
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

    /** The economy hub as the home grid's 经济服务 label opens it, for a logged-in user. */
    public static EconomicActivity hub(String userId) {
        PrefUtils.getprefUtils().putString("user_id", userId);
        tapHomeLabel();
        return next(EconomicActivity.class);
    }

    /** Taps 经济服务 on the home grid, where the server lists it (MENU). */
    public static void tapHomeLabel() {
        View page = HomeScreens.home(HomeScreens.main()).getView();
        ViewPager pages = page.findViewById(R.id.mXSInnerViewPager);
        Backend.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        HomeScreens.layout(HomeScreens.list(page, R.id.rv_home_list));
        HomeScreens.item((GridView) pages.getChildAt(0), "经济服务").performClick();
    }

    /** A view of the screen's page, once the page is shown (after its first reply). */
    public static <T extends View> T find(Activity screen, int id) {
        Backend.waitFor(() -> screen.findViewById(id) != null);
        return screen.findViewById(id);
    }

    /** What the screen last started for the request code (every start is listed, for a result or not). */
    public static ShadowActivity.IntentForResult forResult(Activity screen, int requestCode) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        Backend.waitFor(() -> {
            for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
                found[0] = next.requestCode == requestCode ? next : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** How many rows a list shows (-1 before it has an adapter). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * The drawn row at an adapter position. Updates of a fixed-size list wait for the next frame,
     * so the clock is moved on to it first.
     */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The text of a view inside a row. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
