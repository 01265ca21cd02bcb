package com.bramevan.macro_ic.ui.activity.home.economic;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.home.NoPublicServiceActivity;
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

    /** The economy hub as 非公服务's 经济服务 tile opens it (nothing opens 非公服务), for a logged-in user. */
    public static EconomicActivity hub(String userId) {
        PrefUtils.getprefUtils().putString("user_id", userId);
        NoPublicServiceActivity services = Robolectric.buildActivity(NoPublicServiceActivity.class).setup().get();
        ((GridView) services.findViewById(R.id.myGridView)).performItemClick(null, 0, 0);
        return next(EconomicActivity.class);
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
