/*
 * Checks the screens around the tabs under Robolectric: the consent dialog StartActivity shows,
 * the splash screen's skip, and MainActivity's Back handling and rebuild. Started activities are
 * read from the application shadow's queue of started intents. The web pages are built from those
 * intents so their titles and URLs can be checked. The Backend rule brings no data here; it resets
 * the app's statics before each test.
 */
package com.bramevan.macro_ic.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.config.LocalDataManager;
import com.bramevan.macro_ic.testutil.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shell around the tabs: the first-run consent dialog with its agreement and privacy pages,
 * the splash screen's skip, and the main screen's Back.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Takes the next intent not yet read from the application shadow, or null when none has been
     * started since.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The consent text: the dialog's view that carries the two links. */
    private static TextView linkText(View view) {
        // A depth-first walk returns the first TextView whose text is Spanned, taken to be the
        // consent text with the links, or null when the tree has none.
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = linkText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebHtmlActivity openLink(TextView text, int link) {
        Spanned spanned = (Spanned) text.getText();
        // The link's ClickableSpan is fired directly, as a tap on it would do; the test expects
        // index 0 to be the user agreement and index 1 the privacy policy.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[link].onClick(text);
        Intent intent = nextStarted();
        assertEquals(WebHtmlActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebHtmlActivity.class, intent).setup().get();
    }

    private static void assertPage(WebHtmlActivity page, String title, String url) {
        assertEquals(title, ((TextView) page.findViewById(R.id.tool_bar_tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.activity_web_mywv)).getLastLoadedUrl());
    }

    @Test
    public void guideAsksForConsentAndLinksTheAgreementAndThePrivacyPolicy() {
        StartActivity guide = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity shows the dialog during setup, and the latest dialog is taken to be the
        // consent dialog.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent.isShowing());
        TextView text = linkText(consent.getWindow().getDecorView());

        // Each link opens WebHtmlActivity with its title and a page bundled in the app's assets.
        assertPage(openLink(text, 0), "用户协议", "file:///android_asset/shengming.html");
        assertPage(openLink(text, 1), "隐私政策", "file:///android_asset/yinsi.html");

        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The main looper is run so that anything the click posted happens before the checks.
        Backend.idle();
        assertFalse(consent.isShowing());
        assertFalse(guide.isFinishing());
    }

    @Test
    public void refusingConsentLeavesTheApp() {
        StartActivity guide = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Backend.idle();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skippingTheSplashOpensTheMainScreenOnce() {
        LocalDataManager.getInstance().getConfigStorage().setBooleanProperty("KEY_FIRST_LOADING1619", true);
        AdvanceActivity splash = Robolectric.buildActivity(AdvanceActivity.class).setup().get();
        // Skip must start MainActivity at once and finish the splash.
        splash.findViewById(R.id.tv_next).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Half a second of looper time then passes, and no second MainActivity may be started in
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(nextStarted());
    }

    @Test
    public void backReturnsToTheFirstTabThenASecondPressWithinASecondLeaves() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab bar and the pager are both moved to tab 4, so Back has a tab other than the
        // first to leave.
        main.getCommonTabLayout().setCurrentTab(4);
        main.getViewPager().setCurrentItem(4, false);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first Back from a later tab returns both the pager and the tab bar to tab 0 and
        // shows the leave hint without finishing.
        main.dispatchKeyEvent(back);
        assertEquals(0, main.getViewPager().getCurrentItem());
        assertEquals(0, main.getCommonTabLayout().getCurrentTab());
        assertEquals("再按一次退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // More than a second later (by the wall clock MainActivity reads), a press counts as a first one.
        Thread.sleep(1100);
        // The toasts are reset so that the check below sees a new hint, not the earlier one.
        ShadowToast.reset();
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A press within a second of the last one finishes MainActivity.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    /** Turning the device rebuilds the main screen; the app goes on running. */
    @Test
    public void aRotatedMainScreenIsBuiltAgain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate() destroys and rebuilds the activity as a configuration change does, and the
        // rebuilt pager must still hold its five pages.
        main.recreate();
        assertEquals(5, main.get().getViewPager().getAdapter().getCount());
    }
}
