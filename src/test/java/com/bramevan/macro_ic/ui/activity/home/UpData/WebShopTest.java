/*
 * Robolectric test of the shop page that the home grid opens by its label. It starts the page
 * through HomeJumpFactory, builds WebShopUrlActivity from the intent that was started, and checks
 * the URL loaded into the web view and the toolbar title. It then uses two entries of the
 * toolbar's options list, one that copies the link to the clipboard with a toast and one that
 * sends it to a browser as ACTION_VIEW. Last, it checks that back steps through the web view's
 * history and closes the screen only when no history is left.
 */
package com.bramevan.macro_ic.ui.activity.home.UpData;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.utils.HomeJumpFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 光彩商城 (a home grid label): the shop page with its options menu and the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class WebShopTest {

    /**
     * The URL the shop page must load, copy and hand to the browser.
     */
    private static final String SHOP = "http://mall.example/lustreMall/home?hiddenBack=true";

    @Rule
    public Backend backend = new Backend();

    /**
     * Sends both halves of a back press, key down then key up, to the screen.
     */
    private static void back(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void theShopPageOffersItsOptionsAndBackStepsThroughItsPages() {
        // The host activity is only the context for the jump, position 0 is passed with the label,
        // and the extra is empty.
        HomeJumpFactory.jumpActivity(Robolectric.buildActivity(Activity.class).setup().get(), 0, "光彩商城", "");
        WebShopUrlActivity shop = next(WebShopUrlActivity.class);
        WebView web = shop.findViewById(R.id.mBridgeWebView);
        assertEquals(SHOP, shadowOf(web).getLastLoadedUrl());
        assertEquals("光彩商城", ((TextView) shop.findViewById(R.id.tool_bar_tv_title)).getText().toString());

        shop.findViewById(R.id.iv_toobar_right).performClick();
        // Option 3 copies the link. The view passed is null, so only the position decides which
        // option runs.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 3, 3);
        ClipboardManager clipboard = (ClipboardManager) shop.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SHOP, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
        shop.findViewById(R.id.iv_toobar_right).performClick();
        // Option 1 hands the same URL to another app through an ACTION_VIEW intent.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(SHOP), browser.getData());

        // back goes to the previous shop page and keeps the screen; with none left it closes
        shadowOf(web).setCanGoBack(true);
        back(shop);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(shop.isFinishing());
        shadowOf(web).setCanGoBack(false);
        back(shop);
        assertTrue(shop.isFinishing());
    }
}
