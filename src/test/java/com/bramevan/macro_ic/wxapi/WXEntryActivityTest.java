/*
 * Drives two screens' share buttons through the PopShare sheet and checks the intent handed to
 * WXEntryActivity. choose finds the showing sheet, clicks a scene by its label and pops the next
 * started intent, which must target WXEntryActivity. assertSharedAndClosed then starts that
 * activity and expects it to finish at once. Robolectric keeps a queue of started intents, so each
 * test reads them in launch order, and a null means nothing was launched.
 */
package com.bramevan.macro_ic.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.home.WebUrlActivity;
import com.bramevan.macro_ic.ui.activity.mine.SetActivity;
import com.bramevan.macro_ic.ui.view.PopShare;
import com.bramevan.macro_ic.utils.HomeJumpFactory;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing to WeChat: the share sheet hands the chosen scene and the link to WXEntryActivity. WeChat
 * is not installed here, so the SDK sends nothing and the screen closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * One user, with id '1', which matches the user_id that the first test puts in preferences.
     */
    @Rule
    public Backend backend = new Backend()
            .add("users", "{user_id:'1', user_phone:'13800000001', user_name:'张三', is_public:'0', login_password:'123456'}");

    /**
     * Takes the next intent off Robolectric's queue of started activities, or returns null when
     * none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Depth-first search for a TextView whose text equals the label exactly. It gives the first
     * match in child order, or null if there is none.
     */
    private static View item(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = item(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks a scene on the share sheet that is showing and gives the share screen's intent. */
    private static Intent choose(String scene) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Fails early if the latest dialog is not a showing share sheet, so the click never lands
        // on a stale dialog.
        assertTrue(sheet instanceof PopShare && sheet.isShowing());
        item(sheet.getWindow().getDecorView(), scene).performClick();
        Intent intent = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertSharedAndClosed(Intent intent) {
        // setup() runs the activity through create, start and resume, and with WeChat absent it
        // must have begun finishing by then.
        WXEntryActivity share = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(share.isFinishing());
    }

    @Test
    public void recommendingTheAppSharesItsLinkToAChat() {
        PrefUtils.getprefUtils().putString("user_id", "1");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // 取消 closes the sheet and shares nothing.
        settings.findViewById(R.id.re_me_gorz).performClick();
        item(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();
        // Cancelling must leave the queue empty, so the intent from the second tap is the first
        // one read.
        assertNull(nextStarted());

        // Lets pending replies settle before the sheet is reopened.
        Backend.idle();
        settings.findViewById(R.id.re_me_gorz).performClick();
        Intent intent = choose("分享给微信好友");
        // Type "0" is the chat scene here and "1" is the timeline in the second test. urltype and
        // content are the settings screen's fixed values for recommending the app.
        assertEquals("0", intent.getStringExtra("type"));
        assertEquals(Api.SHARE, intent.getStringExtra("share_url"));
        assertEquals("工商联", intent.getStringExtra("title"));
        assertEquals("2", intent.getStringExtra("urltype"));
        assertEquals("推荐您使用工商联", intent.getStringExtra("content"));
        assertSharedAndClosed(intent);
    }

    @Test
    public void aCatalogueWebPageIsSharedToTheTimeline() {
        // The catalogue's tap on 投票云 opens its web page.
        HomeJumpFactory.jumpActivity(Robolectric.buildActivity(Activity.class).setup().get(), 0, "投票云", "");
        // The intent that the catalogue launched is used to build the web page itself.
        WebUrlActivity page = Robolectric.buildActivity(WebUrlActivity.class, nextStarted()).setup().get();
        page.findViewById(R.id.iv_toobar_right).performClick();
        Intent intent = choose("分享到朋友圈");
        assertEquals("1", intent.getStringExtra("type"));
        // The shared link is the page's own address, and the title is the catalogue entry's name.
        assertEquals("http://suite.example/h5/#/voteCloud", intent.getStringExtra("share_url"));
        assertEquals("投票云", intent.getStringExtra("title"));
        assertSharedAndClosed(intent);
    }
}
