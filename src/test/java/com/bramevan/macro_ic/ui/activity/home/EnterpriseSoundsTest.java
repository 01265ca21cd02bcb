/*
 * Tests the 企业之声 screens under Robolectric against a Backend seeded with two question types and
 * two questions, one of them answered. The list test opens EnterpriseSoundsActivity from the home
 * header, checks its rows, and filters them by keyword and by a type picked in
 * ShowChooseTypeActivity. The form tests open EnterpriseSoundsQuestionActivity and go through its
 * checks in the order the screen applies them, until a question is saved or refused. Eco's helpers
 * find views, count and read rows and pick up the started activity, and click() lets the main
 * looper idle before each tap.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.utils.DialogUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;

import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.count;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.find;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.next;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.row;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 企业之声 (the home tab's header tile): the questions and answers by type with a keyword filter,
 * and 我要咨询 (from the home toolbar's 创作 menu) with its checks and SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseSoundsTest {

    /**
     * Both types share p_param_id 4.5.1 and give the names shown for feedback_type, with f1 shown
     * as 政策咨询; f1 carries an answer and f2 does not.
     */
    @Rule
    public Backend backend = new Backend()
            .add("sysParams", "{param_key:'ZXLX-01', p_param_id:'4.5.1', param_value:'政策咨询'}",
                    "{param_key:'ZXLX-02', p_param_id:'4.5.1', param_value:'融资咨询'}")
            .add("companyFeedbacks", "{feedback_id:'f1', feedback_type:'1', feedback_content:'如何申请减税政策', feedback_time:'2024-05-02 09:00:00',"
                            + " is_answer:'2', answer_content:'请到税务局办理', answer_time:'2024-05-03 09:00:00', answer_man_name:'税务科'}",
                    "{feedback_id:'f2', feedback_type:'2', feedback_content:'请问贷款如何申报', feedback_time:'2024-05-01 09:00:00', is_answer:'1'}");

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a view bound by Butter Knife, whose clicks are ignored until the last one's turn ends. */
    private static void click(View view) {
        Backend.idle();
        view.performClick();
    }

    /** The code button's countdown would go on ticking into later tests. */
    private static void stopCountdown(EnterpriseSoundsQuestionActivity form) throws Exception {
        // The timer field is private, so it is reached by reflection.
        Field timer = EnterpriseSoundsQuestionActivity.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((Timer) timer.get(form)).cancel();
    }

    /** The type picker the screen opened, its cell at position tapped. */
    private static void pickType(int position) {
        ShowChooseTypeActivity types = next(ShowChooseTypeActivity.class);
        // The picker's grid appears only after its types have loaded.
        Backend.waitFor(() -> types.findViewById(R.id.mygridview) != null);
        ((GridView) types.findViewById(R.id.mygridview)).performItemClick(null, position, position);
        // Picking a cell closes the picker.
        assertTrue(types.isFinishing());
    }

    @Test
    public void questionsListFilterByKeywordAndByType() {
        MainActivity main = HomeScreens.main();
        PrefUtils.getprefUtils().putString("user_id", "1");
        View page = HomeScreens.home(main).getView();
        HomeScreens.layout(HomeScreens.list(page, R.id.rv_home_list));
        // The third header menu opens 企业之声.
        page.findViewById(R.id.fr_home_head_menu_three).performClick();
        EnterpriseSoundsActivity sounds = next(EnterpriseSoundsActivity.class);
        RecyclerView list = find(sounds, R.id.rv_share_list);
        Backend.waitFor(() -> count(list) == 2);
        View answered = row(list, 0);
        assertEquals("政策咨询", text(answered, R.id.tv_item_enterprise_type1));
        // Only the date part of feedback_time is shown.
        assertEquals("2024-05-02", text(answered, R.id.tv_item_enterprise_time1));
        // The answerer's name appears in the type2 field of an answered row.
        assertEquals("税务科", text(answered, R.id.tv_item_enterprise_type2));
        // f2 has no answer, so its answer block is hidden.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.rl_item_enterprise_answer).getVisibility());

        // the keyword is matched whole, not as a set of characters
        ((EditText) sounds.findViewById(R.id.et_search)).setText("申请");
        // f2, 请问贷款如何申报, holds 申 and 请 apart but not 申请, so it drops out; the filter applies as the
        // text changes, with no wait.
        assertEquals(1, count(list));
        assertEquals("如何申请减税政策", text(row(list, 0), R.id.tv_item_enterprise_content));
        ((EditText) sounds.findViewById(R.id.et_search)).setText("");
        Backend.waitFor(() -> count(list) == 2);

        click(sounds.findViewById(R.id.tv_enterprisesound_type));
        pickType(2);
        // Cell 2 of the picker gives 融资咨询, after which the list holds only f2 and the type label
        // shows the choice.
        Backend.waitFor(() -> count(list) == 1 && "融资咨询".equals(text(row(list, 0), R.id.tv_item_enterprise_type1)));
        assertEquals("融资咨询", shown(sounds, R.id.tv_enterprisesound_type));
    }

    @Test
    public void aQuestionIsCheckedThenSentWithItsCode() throws Exception {
        PrefUtils.getprefUtils().putString("user_id", "1");
        // Item 0 of the 创作 dialog opens the question form.
        DialogUtils.showChuangZuoDialog(Robolectric.buildActivity(Activity.class).setup().get());
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        EnterpriseSoundsQuestionActivity form = next(EnterpriseSoundsQuestionActivity.class);
        View send = form.findViewById(R.id.tv_enterprise_tjwt);
        click(send);
        // With nothing filled in, the type is the first thing checked.
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.rl_enterprise_lb));
        pickType(0);
        assertEquals("政策咨询", shown(form, R.id.tv_enterprise_choose));

        ((EditText) form.findViewById(R.id.et_enterprise_name)).setText("某某科技");
        click(send);
        // 某某科技 is refused as a company name, while 某某科技有限公司 below is accepted.
        assertEquals("企业名称格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_enterprise_name)).setText("某某科技有限公司");
        ((EditText) form.findViewById(R.id.et_enterprise_username)).setText("王五");
        ((EditText) form.findViewById(R.id.et_enterprise_userphone)).setText("13800000003");
        click(send);
        // The content is checked after the name and contact fields.
        assertEquals("请输入提问内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_item_enterprise_content)).setText("出口退税怎么办理");
        // The counter shows characters typed out of 80, and 出口退税怎么办理 is 8 characters.
        assertEquals("8/80", shown(form, R.id.tv_content_number));

        click(form.findViewById(R.id.tv_enterprise_yzm));
        // The code has been sent once the backend holds one and the code button is disabled.
        Backend.waitFor(() -> backend.smsCode("13800000003") != null && !form.findViewById(R.id.tv_enterprise_yzm).isEnabled());
        ((EditText) form.findViewById(R.id.et_enterprise_yzm)).setText("000000".equals(backend.smsCode("13800000003")) ? "111111" : "000000");
        click(send);
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.et_enterprise_yzm)).setText(backend.smsCode("13800000003"));
        click(send);
        Backend.waitFor(form::isFinishing);
        // The countdown is stopped only once the form has finished, since the form still holds its
        // timer.
        stopCountdown(form);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> saved = backend.records("companyFeedbacks");
        // The new question is the last record, after the seeded f1 and f2.
        JsonObject question = saved.get(saved.size() - 1);
        // 政策咨询 was picked, so the type is "1"; feedback_man_id comes from the user_id pref.
        assertEquals("1", question.get("feedback_type").getAsString());
        assertEquals("某某科技有限公司", question.get("company_name").getAsString());
        assertEquals("王五", question.get("company_linkman_name").getAsString());
        assertEquals("1", question.get("feedback_man_id").getAsString());
        assertEquals("出口退税怎么办理", question.get("feedback_content").getAsString());
    }

    /** A refused question (here: no user is logged in) takes the progress dialog down. */
    @Test
    public void aRefusedQuestionIsReported() {
        // The type is put in the prefs instead of being picked, and this test never puts a
        // user_id.
        PrefUtils.getprefUtils().putString("homesound_type", "1");
        PrefUtils.getprefUtils().putString("homesound_type_name", "政策咨询");
        EnterpriseSoundsQuestionActivity form = Robolectric.buildActivity(EnterpriseSoundsQuestionActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_enterprise_name)).setText("某某科技有限公司");
        ((EditText) form.findViewById(R.id.et_enterprise_userphone)).setText("13800000003");
        ((EditText) form.findViewById(R.id.et_item_enterprise_content)).setText("出口退税怎么办理");
        // Seeding the code directly lets the form pass the code check without requesting one.
        backend.add("smsCodes", "{phoneNumber:'13800000003', code:'246810'}");
        ((EditText) form.findViewById(R.id.et_enterprise_yzm)).setText("246810");
        click(form.findViewById(R.id.tv_enterprise_tjwt));
        Backend.waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is dismissed after the failure.
        assertFalse(progress.isShowing());
        // Only the two seeded questions remain, so nothing was saved.
        assertEquals(2, backend.records("companyFeedbacks").size());
    }
}
