package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.ui.fragment.mine.MeNewFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the certification tests share: the user (Mine.USER) with the dictionaries, chambers and
 * departments the forms pick from, and the way in from the 我的 tab's 会员 entry.
 */
final class Rz {

    private Rz() {
    }

    /** The user, the pickers' dictionaries, the 直属 chambers (group 1: 市总商会 2, 江北区商会 3), two departments. */
    static Backend backend() {
        return new Backend().add("users", Mine.USER)
                .add("sysParams", "{param_key:'QYLX-01', p_param_id:'4.3.1', param_value:'民营企业'}",
                        "{param_key:'HYFL-01', p_param_id:'4.3.5', param_value:'制造业'}",
                        "{param_key:'HYFL-02', p_param_id:'4.3.5', param_value:'服务业'}",
                        "{param_key:'ZSZW-01', p_param_id:'4.2.8', param_value:'常务理事'}",
                        "{param_key:'QYZW-01', p_param_id:'4.2.9', param_value:'会员'}")
                .add("chambers", "{joinObjId:'1', joinObjName:'市级商会', type:'directly', parentId:''}",
                        "{joinObjId:'2', joinObjName:'市总商会', type:'directly', parentId:'1'}",
                        "{joinObjId:'3', joinObjName:'江北区商会', type:'directly', parentId:'1'}")
                .add("jgDepts", "{dept_id:'d1', dept_name:'统战部'}", "{dept_id:'d2', dept_name:'工商联'}")
                .add("jgPositions", "{position_id:'p1', dept_id:'d1', position_name:'科员'}",
                        "{position_id:'p2', dept_id:'d2', position_name:'主任'}");
    }

    /** Logged in, taps 会员 on the 我的 tab once the profile shows, and opens the screen the check routes to. */
    static <T extends Activity> T fromTheTab(Class<T> expected) {
        Mine.loggedIn();
        final MeNewFragment tab = Mine.meTab();
        Backend.waitFor(() -> tab.getView().findViewById(R.id.lin_huiyuan).getVisibility() == View.VISIBLE);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the main screen started before
        }
        tab.getView().findViewById(R.id.tv_huiyuan).performClick();
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Mine.next(expected);
    }

    /** The view's text, or null while the screen still shows its loading page. */
    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Waits until the screen has drawn its content (its answer has come). */
    static <T extends Activity> T drawn(final T activity) {
        Backend.waitFor(() -> activity.findViewById(R.id.tool_bar_tv_title) != null);
        return activity;
    }

    /** Picks the row with this text in the list dialog shown last. */
    static void pick(String text) {
        ListView list = (ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(text + " is not offered");
    }

    /** Clicks the view and waits until the dialog shown last is a new one. */
    static void clickForDialog(Activity activity, int id) {
        final android.app.Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(id).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before);
    }
}
