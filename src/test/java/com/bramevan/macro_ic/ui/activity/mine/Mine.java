package com.bramevan.macro_ic.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.fragment.mine.MeNewFragment;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the account tests share: the user they log in as, the 我的 tab as the app shows it, and the
 * screens the app starts.
 */
public final class Mine {

    /** The stored user (password 123456). */
    public static final String USER = "{user_id:'1001', user_phone:'13800000001', login_password:'123456',"
            + " user_name:'张三', user_sex:'0', user_email:'', address:'江北区', company_name:'明远科技',"
            + " head_img:'', qr_code_img:'/files/qr.png', is_public:'1', userRoleType:'RYJSLX_01', token:'t1'}";

    private Mine() {
    }

    /** The session keys a login leaves for USER. */
    public static void loggedIn() {
        PrefUtils.getprefUtils().putString("user_id", "1001");
        PrefUtils.getprefUtils().putString("user_name", "张三");
        PrefUtils.getprefUtils().putString("user_phone", "13800000001");
        PrefUtils.getprefUtils().putString("token", "t1");
    }

    /** The main screen on its 我的 tab, once the tab has drawn. */
    public static MeNewFragment meTab() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // logged in, the main screen draws once its message list has answered
        Backend.waitFor(() -> main.getCommonTabLayout() != null);
        main.getCommonTabLayout().setCurrentTab(4);
        main.getViewPager().setCurrentItem(4, false);
        Backend.idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeNewFragment) {
                return (MeNewFragment) fragment;
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Starts the activity the app started last, which must be of the expected class. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The class of the activity the app started last. */
    public static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Backend.idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
