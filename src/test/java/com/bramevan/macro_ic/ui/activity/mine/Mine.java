package com.bramevan.macro_ic.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.fragment.circle.AppIconFragment;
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
        return tab(4, MeNewFragment.class);
    }

    /** Taps the label in the 应用 tab's 申请 grid. */
    public static void tapApp(String label) {
        GridView grid = tab(2, AppIconFragment.class).getView().findViewById(R.id.myGrid_apply);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (label.equals(((TextView) grid.getChildAt(i).findViewById(R.id.textView)).getText().toString())) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(label + " is not shown");
    }

    /** The main screen on a tab, once the tab has drawn. */
    private static <T extends Fragment> T tab(int index, Class<T> type) {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // logged in, the main screen draws once its message list has answered
        Backend.waitFor(() -> main.getCommonTabLayout() != null);
        main.getCommonTabLayout().setCurrentTab(index);
        main.getViewPager().setCurrentItem(index, false);
        Backend.idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    /** Logs in with the password 123456 from the 我的 tab, as its user does. */
    public static void logIn(MeNewFragment tab, String phone) {
        tab.getView().findViewById(R.id.lin_user).performClick();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_login_name, phone);
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.bt_login_dl);
        Backend.waitFor(login::isFinishing);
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
