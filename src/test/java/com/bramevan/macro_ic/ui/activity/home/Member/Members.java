/*
 * Shared fixtures and screen steps for the member tests. backend() seeds users, the dictionary
 * entries the forms pick from and a two-level chamber tree, and applicant() sets the prefs a test
 * starts from. The remaining helpers drive Robolectric views and mostly end by idling or polling
 * through Backend, so the screen has reacted before the test reads it. Dialog helpers act on the
 * latest dialog, which is the one the previous click opened.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the member tests share: the applicant (Mine.USER) and a reviewer, the dictionaries the
 * forms pick from, the chambers, and small steps on the screens.
 */
final class Members {

    /** A reviewer (会员审核, role RYJSLX_03). */
    static final String REVIEWER = "{user_id:'1009', user_phone:'13800000009', login_password:'123456',"
            + " user_name:'赵审', userRoleType:'RYJSLX_03', token:'t9'}";
    /** 张三's 个人 data and 李氏科技's 企业 data. */
    static final String PERSON = "{rzid:'30001', userId:'1001', memberType:'HYLX-01', xm:'张三', xb:'XB-01',"
            + " csrq:'1980-05-01', jg:'重庆', mz:'MZ-01', hyzk:'HY-02', ryzjlx:'ZJLX-01', ryzjbm:'500105198005011234',"
            + " yddh:'13800000001'}";
    /**
     * Company record 30002 of type HYLX-03, with the codes HYFL-01 and QYLX-01 that backend() maps
     * to texts.
     */
    static final String COMPANY = "{rzid:'30002', userId:'1001', memberType:'HYLX-03', qymc:'李氏科技',"
            + " tyshxydm:'91500000123456789X', hyfl:'HYFL-01', qylx:'QYLX-01', lxrxm:'李四', lxrlxfs:'13800000002'}";

    /**
     * Holds only static members.
     */
    private Members() {
    }

    /**
     * Each sysParams entry maps a param_key code to the text a form shows, grouped by p_param_id.
     * The chambers form a tree by parentId: two top-level groups of type allopatry and industry,
     * with children naming them as parent. A new Backend is returned on each call, so every test
     * that adds to it starts from the same base.
     */
    static Backend backend() {
        return new Backend().add("users", Mine.USER, REVIEWER)
                .add("sysParams", "{param_key:'MZ-01', p_param_id:'4.1.5', param_value:'汉族'}",
                        "{param_key:'MZ-02', p_param_id:'4.1.5', param_value:'土家族'}",
                        "{param_key:'ZJLX-01', p_param_id:'4.1.10', param_value:'身份证'}",
                        "{param_key:'QYZW-01', p_param_id:'4.2.9', param_value:'会员'}",
                        "{param_key:'QYZW-02', p_param_id:'4.2.9', param_value:'理事'}",
                        "{param_key:'HYFL-01', p_param_id:'4.3.5', param_value:'制造业'}",
                        "{param_key:'QYLX-01', p_param_id:'4.3.1', param_value:'民营企业'}",
                        "{param_key:'RYLB-01', p_param_id:'4.1.16', param_value:'劳动模范'}",
                        "{param_key:'SJJB-01', p_param_id:'4.1.17', param_value:'市级'}")
                .add("chambers", "{joinObjId:'10', joinObjName:'区县商会', type:'allopatry', parentId:''}",
                        "{joinObjId:'11', joinObjName:'江北区商会', type:'allopatry', parentId:'10',"
                                + " joinObjLxr:'王秘书', joinObjLxrDh:'023-67000000'}",
                        "{joinObjId:'12', joinObjName:'渝北区商会', type:'allopatry', parentId:'10'}",
                        "{joinObjId:'20', joinObjName:'行业商会', type:'industry', parentId:''}",
                        "{joinObjId:'21', joinObjName:'汽车商会', type:'industry', parentId:'20'}");
    }

    /** The prefs the 我的 tab's check leaves for an applicant of this type in this state. */
    static void applicant(String memberType, String isMember, String shType, String joinId) {
        // Every applicant is tied to chamber 11 (江北区商会), the joinObjId used by the memberJoins
        // records the tests seed.
        Mine.loggedIn();
        PrefUtils.getprefUtils().putString("memberType", memberType);
        PrefUtils.getprefUtils().putString("isMember", isMember);
        PrefUtils.getprefUtils().putString("shType", shType);
        PrefUtils.getprefUtils().putString("joinId", joinId);
        PrefUtils.getprefUtils().putString("joinObjId", "11");
        PrefUtils.getprefUtils().putString("joinObjName", "江北区商会");
    }

    /**
     * Measures and lays out the whole window at an exact 1080 x 1920, since a RecyclerView binds
     * no view holders until it is laid out.
     */
    static void layout(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out and taps its row. */
    static void tapRow(Activity activity, int list, int position) {
        layout(activity);
        RecyclerView view = activity.findViewById(list);
        // Only rows inside the 1920-pixel layout have a holder. A row out of view gives null here,
        // so callers scroll to it first.
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the work the click posted run before the caller checks the result.
        Backend.idle();
    }

    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null instead of throwing when the id is not in the layout. Wait conditions such
        // as "已填写".equals(text(...)) therefore just stay false while the screen is still loading.
        return view == null ? null : view.getText().toString();
    }

    /** Waits until the screen has drawn its content. */
    static <T extends Activity> T drawn(final T activity) {
        // The toolbar title is taken as the sign of a drawn screen, and every screen these tests
        // pass in has one.
        Backend.waitFor(() -> activity.findViewById(R.id.tool_bar_tv_title) != null);
        return activity;
    }

    /** Clicks the view and picks the row with this text in the list dialog it opens. */
    static void pick(Activity activity, int id, String text) {
        pick(activity.findViewById(id), text);
    }

    static void pick(View view, String text) {
        // Remembers the dialog already shown so the wait below accepts only a newer one. Otherwise
        // a dialog left by an earlier pick would end the wait at once.
        final Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before);
        // Expects the first child of the dialog's content to be a ListView. Items are matched by
        // equals against the text, so they must be the very strings shown.
        ListView list = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(list.getItemAtPosition(i))) {
                // Clicks with no row view, using the index as both position and id.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test when no item matches, for example a dictionary text missing from
        // backend().
        throw new AssertionError(text + " is not offered");
    }

    /** Clicks the view and sets the date in the date picker it opens. */
    static void date(Activity activity, int id, int year, int month, int day) {
        activity.findViewById(id).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        // DatePicker months are zero-based, so month 5 is passed as 4, which is May.
        picker.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();
    }

    /** Answers the image picker the activity started last with a small picture. */
    static void picture(Activity activity) throws IOException {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File picked = new File(activity.getCacheDir(), "picked.png");
        // A 40 x 30 PNG written to the cache dir serves as the picked image. Its file Uri goes
        // back as the result data with RESULT_OK.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /** Presses 确定 in the pop_sure_item dialog shown last. */
    static void sure() {
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure)).performClick();
        // Idles so the work the 确定 button starts runs before the caller waits on it.
        Backend.idle();
    }

    /**
     * Depth-first search that returns the root itself if it matches, else the first match in child
     * order, or null when no view in the tree has the type.
     */
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
