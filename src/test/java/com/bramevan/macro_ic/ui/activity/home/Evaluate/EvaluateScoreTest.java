/*
 * Robolectric tests of scoring a unit: picking it from the units still to evaluate, raising,
 * lowering and typing item scores, the confirmed total, the 不了解 shortcut, a save refused because
 * the topic ended, and viewing and reopening a finished evaluation. Each test writes the prefs the
 * earlier screens would leave, through EvaluateScreens.loginAs and topic, then builds the activity
 * directly. Saves are checked by reading the Backend's stored evaluations records, so each server
 * round trip is awaited with Backend.waitFor before asserting.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.list;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.loginAs;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.page;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.tap;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.text;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.topic;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.next;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Scoring a unit and submitting (StartEvaluateActivity with its list page and
 * ExpandableItemAdapter), 不了解, a refused save, and a finished evaluation with 修改评价
 * (EvaluateSuccessActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateScoreTest {

    /**
     * The shared seed from EvaluateScreens: institutions, topics t1 to t3, invites, one standard,
     * and one finished evaluation of d2 in t3.
     */
    @Rule
    public Backend backend = EvaluateScreens.backend();

    /** The 区级部门 of t1 still to evaluate, as g1 reaches them from the topic's categories. */
    private static EvaluateStateActivity departments() {
        loginAs("g1", "3", "江北区政府");
        topic("t1", "2019年度评价", "3", "待评价");
        // These three prefs and the topic prefs are written before the activity is built, so its
        // first load of units already uses them.
        PrefUtils.getprefUtils().putString("evaluatechildstate", "未评价");
        PrefUtils.getprefUtils().putString("typeposition", "1");
        PrefUtils.getprefUtils().putString("flag", "0");
        return Robolectric.buildActivity(EvaluateStateActivity.class).setup().get();
    }

    /** The scoring list (2 groups, 3 items, the footers' row) of the first unit still to evaluate. */
    private static RecyclerView score(EvaluateStateActivity units, int left) {
        // Waits for the units list to hold exactly left rows, then taps the first row.
        tap(list(units.getWindow().getDecorView(), left), 0);
        // The six rows follow from STANDARD. Group 服务 is at 0, its items 态度 and 效率 at 1 and 2,
        // group 廉洁 at 3, its item at 4, and the footers' row at 5.
        return list(page(next(StartEvaluateActivity.class), R.id.startevaluate_vpger, 0), 6);
    }

    /** 办事内容 (0) or 建议意见 (1), in the footers' row after the items. */
    private static View footer(RecyclerView items, int index) {
        // Row 5 is a ViewGroup, and its children 0 and 1 are the two text footers.
        return ((ViewGroup) row(items, 5)).getChildAt(index);
    }

    private static void confirm(String message) {
        // The latest dialog is the confirmation that the submit or 不了解 tap just opened. Its sure
        // button sends the save.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        dialog.findViewById(R.id.btn_sure).performClick();
    }

    private JsonObject evaluation(String unit) {
        // Scans the stored records for topic t1 and the given passive unit. Null means nothing was
        // saved for that unit, which the refused-save test asserts.
        for (JsonObject evaluation : backend.records("evaluations")) {
            if (evaluation.get("topic_id").getAsString().equals("t1") && evaluation.get("passive_id").getAsString().equals(unit)) {
                return evaluation;
            }
        }
        return null;
    }

    private static double child(JsonObject evaluation, int group, int child) {
        // Reads groups[group].evaluateDetailChildList[child].detail_real_score from the saved
        // record.
        JsonArray groups = evaluation.getAsJsonArray("evaluateDetailList");
        return groups.get(group).getAsJsonObject().getAsJsonArray("evaluateDetailChildList").get(child).getAsJsonObject()
                .get("detail_real_score").getAsDouble();
    }

    @Test
    public void scoresAreKeptInRangeAndSubmitted() {
        EvaluateStateActivity units = departments();
        RecyclerView items = score(units, 2);
        View page = (View) items.getParent();
        assertEquals("态度(5分)", text(row(items, 1), R.id.tv_item_evaluate_content_wz));
        // Nothing is scored yet, so the zero-total toast stops the submit before any dialog.
        page.findViewById(R.id.tv_startevaluate_tijiao).performClick();
        assertEquals("总分不能0，请填写分数", ShadowToast.getTextOfLatestToast());

        // Trace of the total: 态度 goes 0, 1, 2, and 廉洁自律 goes 1, 0, 1. With 效率 typed as 9 and
        // capped to 5, the total is 2 + 5 + 1 = 8.
        row(items, 1).findViewById(R.id.tv_item_evaluate_content_add).performClick();
        row(items, 1).findViewById(R.id.tv_item_evaluate_content_add).performClick();
        row(items, 4).findViewById(R.id.tv_item_evaluate_content_add).performClick();
        row(items, 4).findViewById(R.id.tv_item_evaluate_content_minus).performClick();
        row(items, 4).findViewById(R.id.tv_item_evaluate_content_add).performClick();
        // a typed score above the item's 5 points counts as 5; the label comes back once the field is left
        View typed = row(items, 2);
        typed.findViewById(R.id.tv_item_evaluate_content).performClick();
        EditText field = typed.findViewById(R.id.et_item_evaluate_content);
        field.setText("9");
        // The focus listener is called directly because no real focus moves in the test. Losing
        // focus is what applies the typed value.
        field.getOnFocusChangeListener().onFocusChange(field, false);
        assertEquals("5", text(typed, R.id.tv_item_evaluate_content));
        assertEquals(View.VISIBLE, typed.findViewById(R.id.tv_item_evaluate_content).getVisibility());
        assertEquals("评分:8分", text(page, R.id.tv_startevaluate_pf));
        ((EditText) footer(items, 0).findViewById(R.id.et_item_evaluate_content_two)).setText("企业开办");
        ((EditText) footer(items, 1).findViewById(R.id.et_item_evaluate_content_two)).setText("提速");

        Backend.idle();
        page.findViewById(R.id.tv_startevaluate_tijiao).performClick();
        // The confirmation states the same 8-point total that the page shows.
        confirm("您提交的评分总分为：8分");
        Backend.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = evaluation("d1");
        // The save holds the total, each item's score (态度 2, 效率 5), group 服务's sum 2 + 5 = 7, the
        // two footer texts, and flag "1" for a scored save.
        assertEquals(8, saved.get("real_score").getAsDouble(), 0);
        assertEquals(2, child(saved, 0, 0), 0);
        assertEquals(5, child(saved, 0, 1), 0);
        assertEquals(7, saved.getAsJsonArray("evaluateDetailList").get(0).getAsJsonObject().get("detail_real_score").getAsDouble(), 0);
        assertEquals("企业开办", saved.get("work_content").getAsString());
        assertEquals("提速", saved.get("suggest_initiate").getAsString());
        assertEquals("1", saved.get("flag").getAsString());
        // the list of units still to evaluate is asked again
        list(units.getWindow().getDecorView(), 1);
        HomeScreens.settle();
        EvaluateScreens.assertRow(units.findViewById(R.id.rv_share_list), 0, R.id.tv__item_evaluate_lv_1, "区经信委");
    }

    /** 不了解 saves without the total check; a topic ended meanwhile refuses the save. */
    @Test
    public void unknownIsSavedAndAnEndedTopicRefuses() {
        EvaluateStateActivity units = departments();
        RecyclerView items = score(units, 2);
        ((View) items.getParent()).findViewById(R.id.tv_startevaluate_blj).performClick();
        confirm("选择不了解填写的分数和内容都会做不了解处理，可能会影响对相关部门的评估。");
        Backend.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", evaluation("d1").get("flag").getAsString());

        // Ending t1 in the store after the units screen has loaded makes the next save arrive for
        // an ended topic.
        backend.store().find("evalTopics", "t1").addProperty("evaluate_state", "3");
        // d1 is done: d2 is left
        items = score(units, 1);
        row(items, 1).findViewById(R.id.tv_item_evaluate_content_add).performClick();
        ((View) items.getParent()).findViewById(R.id.tv_startevaluate_tijiao).performClick();
        // One raise on 态度 gives a 1-point total, which passes the local check.
        confirm("您提交的评分总分为：1分");
        Backend.waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves no record for d2.
        assertNull(evaluation("d2"));
    }

    /** A finished evaluation shows its scores and texts; 修改评价 opens them for scoring again. */
    @Test
    public void finishedEvaluationIsShownAndModified() {
        // Prefs for the finished t3 evaluation of d2. Its seeded record has 4 points on each of
        // the three items, 12 in all, plus the two texts.
        loginAs("g1", "3", "江北区政府");
        topic("t3", "2019专项评价", "3", "已完成");
        PrefUtils.getprefUtils().putString("childinstitution_id", "d2");
        PrefUtils.getprefUtils().putString("institution_name", "区经信委");
        EvaluateSuccessActivity done = Robolectric.buildActivity(EvaluateSuccessActivity.class).setup().get();
        RecyclerView items = list(page(done, R.id.startevaluate_vpger, 0), 6);
        assertEquals("区经信委", text(done.getWindow().getDecorView(), R.id.tool_bar_tv_title));
        // Row 1 is 态度 showing its saved score, and the footer shows the saved suggestion.
        assertEquals("4分", text(row(items, 1), R.id.tv_item_evaluate_content_fs));
        assertEquals("加快办理", text(footer(items, 1), R.id.et_item_evaluate_content_two));
        // The finished view hides rl_startevaluate.
        assertEquals(View.GONE, ((View) items.getParent()).findViewById(R.id.rl_startevaluate).getVisibility());

        // 修改评价 closes this screen and opens the scoring screen filled with the saved values.
        done.findViewById(R.id.tool_bar_title_right).performClick();
        assertTrue(done.isFinishing());
        items = list(page(next(StartEvaluateActivity.class), R.id.startevaluate_vpger, 0), 6);
        assertEquals("4", text(row(items, 4), R.id.tv_item_evaluate_content));
        assertEquals("企业登记", text(footer(items, 0), R.id.et_item_evaluate_content_two));
        // the total starts from the saved 12 points, so a lowered score is saved
        View page = (View) items.getParent();
        assertEquals("评分:12分", text(page, R.id.tv_startevaluate_pf));
        // Lowering 廉洁自律 from 4 to 3 takes the total from 12 to 11.
        row(items, 4).findViewById(R.id.tv_item_evaluate_content_minus).performClick();
        assertEquals("评分:11分", text(page, R.id.tv_startevaluate_pf));
        page.findViewById(R.id.tv_startevaluate_tijiao).performClick();
        confirm("您提交的评分总分为：11分");
        Backend.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The record at index 0, seeded with 12 points, reads 11 after the save.
        assertEquals(11, backend.records("evaluations").get(0).get("real_score").getAsDouble(), 0);
    }

    @Test
    public void endedTopicHidesModify() {
        loginAs("g1", "3", "江北区政府");
        topic("t2", "2018年度评价", "3", "已结束");
        EvaluateSuccessActivity done = Robolectric.buildActivity(EvaluateSuccessActivity.class).setup().get();
        // The 已结束 state in the prefs hides the 修改评价 button on the toolbar.
        assertEquals(View.GONE, done.findViewById(R.id.tool_bar_title_right).getVisibility());
    }
}
