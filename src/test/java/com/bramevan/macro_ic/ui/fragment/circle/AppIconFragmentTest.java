/*
 * Robolectric tests drive MainActivity's 应用 tab (AppIconFragment, page 2) and 附近 tab
 * (NearFragment, page 1) against an empty Backend. setUp builds the main screen before each test.
 * tab() selects a page as a tap would and returns its fragment, and tap() presses a grid cell
 * found by its label. The tests check which activity each catalogue label starts and how the
 * search hides and restores grid sections. They also check how the nearby page's web view handles
 * Back; its key listener is reached by reflection and called directly.
 */
package com.bramevan.macro_ic.ui.fragment.circle;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.home.WebUrlActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFgrsActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFgrsBaseActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 应用 tab (the app catalogue) and the 附近 tab (the nearby mall), as the main screen shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppIconFragmentTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Built fresh by setUp before each test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Selects a tab as a tap on it does and gives its page. */
    private <T extends Fragment> T tab(int tab, Class<T> type) {
        // Both the tab strip and the pager are set because no real tap syncs them; false skips the
        // smooth scroll, and idle runs the pending fragment work before the fragments are
        // searched.
        main.getCommonTabLayout().setCurrentTab(tab);
        main.getViewPager().setCurrentItem(tab, false);
        Backend.idle();
        // Returns the first attached fragment of the type, and fails the test if the page never
        // attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not a page");
    }

    /**
     * Reads the started intents queued on the application and removes the one it returns; it gives
     * null when nothing was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the cell with this label, as drawn by the grid's adapter. */
    private static void tap(GridView grid, String label) {
        // Only cells the grid has laid out as children are searched, so the label must be among
        // the drawn cells.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.textView);
            if (label.equals(text.getText().toString())) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(label + " is not shown");
    }

    @Test
    public void catalogueTapsOpenTheScreensOfTheirLabels() {
        View page = tab(2, AppIconFragment.class).getView();
        assertEquals("应用", ((TextView) page.findViewById(R.id.tool_bar_tv_title)).getText().toString());
        GridView apply = page.findViewById(R.id.myGrid_apply);
        // The apply grid shows 5 entries before any search.
        assertEquals(5, apply.getAdapter().getCount());

        tap(apply, "直属商会");
        // 直属商会 opens RzFgrsBaseActivity directly, while 异地商会 opens RzFgrsActivity marked with
        // from=allopatry.
        assertEquals(RzFgrsBaseActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(apply, "异地商会");
        Intent allopatry = nextStarted();
        assertEquals(RzFgrsActivity.class.getName(), allopatry.getComponent().getClassName());
        assertEquals("allopatry", allopatry.getStringExtra("from"));

        tap((GridView) page.findViewById(R.id.myGrid_free), "管钉");
        Intent web = nextStarted();
        // The intent the grid started is used to build the web screen, which checks that the label
        // becomes its title and the URL extra is what its web view loads.
        WebUrlActivity cloud = Robolectric.buildActivity(WebUrlActivity.class, web).setup().get();
        assertEquals("管钉", ((TextView) cloud.findViewById(R.id.tool_bar_tv_title)).getText().toString());
        assertEquals(web.getStringExtra(WebUrlActivity.URL),
                shadowOf((WebView) cloud.findViewById(R.id.mBridgeWebView)).getLastLoadedUrl());

        // Labels without a case in HomeJumpFactory open nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // After the queue is cleared, the null below proves that neither of these two taps started
        // anything.
        tap(apply, "缴会费");
        tap((GridView) page.findViewById(R.id.myGrid_free), "讯聊");
        assertNull(nextStarted());
    }

    @Test
    public void searchKeepsTheMatchingLabelsAndAnEmptySearchRestoresAll() {
        View page = tab(2, AppIconFragment.class).getView();
        EditText search = page.findViewById(R.id.et_search);
        GridView free = page.findViewById(R.id.myGrid_free);

        search.setText("云");
        // Filtering runs on the search IME action, not on each change of the text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "云" leaves nothing in the apply grid, so that grid and the tv_one and ll_two headers are
        // hidden, while 2 of the free grid's 4 entries remain.
        assertEquals(View.GONE, page.findViewById(R.id.myGrid_apply).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_one).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_two).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_eight).getVisibility());
        assertEquals(2, free.getAdapter().getCount());
        assertEquals("投票云", free.getAdapter().getItem(0));
        // The HangYe section keeps 营销策划云 and 智慧物业云 and shows under its own header.
        assertEquals(2, ((GridView) page.findViewById(R.id.myGrid_hangye)).getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_teven).getVisibility());

        search.setText("无此应用");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A term that matches nothing hides the ll_eight and ll_teven section headers as well.
        assertEquals(View.GONE, page.findViewById(R.id.ll_eight).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_teven).getVisibility());

        // An empty search restores every section, with the free grid back to 4 entries and the
        // apply grid back to 5.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_one).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_eight).getVisibility());
        assertEquals(4, free.getAdapter().getCount());
        assertEquals(5, ((GridView) page.findViewById(R.id.myGrid_apply)).getAdapter().getCount());
    }

    /**
     * The key listener the page set on its web view. A focused web view hands each key to it; the
     * web view here has no engine that would do so, so the test calls it as the framework does.
     */
    private static View.OnKeyListener keyListener(View view) {
        try {
            // getListenerInfo is a hidden View method and mOnKeyListener a field inside its
            // result, so both are opened by reflection; any failure is wrapped in an
            // AssertionError, so the test fails with the cause.
            Method info = View.class.getDeclaredMethod("getListenerInfo");
            info.setAccessible(true);
            Object listeners = info.invoke(view);
            Field key = listeners.getClass().getDeclaredField("mOnKeyListener");
            key.setAccessible(true);
            return (View.OnKeyListener) key.get(listeners);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void nearbyMallShowsItsPageAndBackStepsThroughItsHistory() {
        View page = tab(1, NearFragment.class).getView();
        assertEquals("附近", ((TextView) page.findViewById(R.id.tool_bar_tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.mBridgeWebView);
        // The mall loads with hiddenBack=true and needs JavaScript.
        String home = "http://wap.shop.example/lustreMall/home?hiddenBack=true";
        assertEquals(home, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The user opens an item in the mall: Back goes back to the mall's home page.
        shadowOf(web).pushEntryToHistory(home);
        shadowOf(web).pushEntryToHistory("http://wap.shop.example/lustreMall/item?id=7");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        View.OnKeyListener keys = keyListener(web);
        // Returning true means the listener consumed Back; it made exactly one goBack, which lands
        // on the home page.
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(home, web.getUrl());

        // At the first page the web view leaves Back to the main screen, which returns to tab 0.
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        // The main screen receives the Back that the web view declined: it shows page 0 and the
        // exit toast.
        main.dispatchKeyEvent(back);
        assertEquals(0, main.getViewPager().getCurrentItem());
        assertEquals("再按一次退出登录", ShadowToast.getTextOfLatestToast());
    }
}
