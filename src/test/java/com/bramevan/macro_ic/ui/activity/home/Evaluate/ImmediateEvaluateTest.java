/*
 * Robolectric tests of 即时评价, which starts from the topics screen's floating button and runs from a
 * category to its units and then to the scoring page, plus the history reached from the categories
 * toolbar. The backend adds one standard, st2, and two stored evaluations: f1, written by the
 * logged-in government g1 about d1 and already answered, and f2, written by d2 about g1. Scoring a
 * unit saves a third evaluation and sends the unit list back to its first page. The history
 * screen's two tabs show f1 under my evaluations and f2 under those received, and each opens the
 * same detail screen.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.STANDARD;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.assertRow;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.list;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.loginAs;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.page;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.pages;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.tap;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.text;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.next;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.row;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;

/**
 * 即时评价 from the topics screen's button: a category (ImmediaEvaluateClassifyActivity), its units
 * (ImmediateEvaActivity) and the scoring (StartImmediateEvaluateActivity); then 历史: my
 * evaluations by category, the list and one with its reply, and the evaluations received.
 */
@RunWith(RobolectricTestRunner.class)
public class ImmediateEvaluateTest {

    /**
     * f1's item list is STANDARD with detail_real_score:1 added to matching items, so its detail
     * shows 1分 where f2, which has no real scores, shows 0分.
     */
    @Rule
    public Backend backend = EvaluateScreens.backend()
            .add("evalStandards", "{standard_id:'st2', standard_name:'即时评价标准', standard_type:'2', standard_belonged:'1',"
                    + " evaluateDetailList:" + STANDARD + "}")
            .add("forthwithEvaluations",
                    "{forthwith_id:'f1', standard_id:'st2', active_id:'g1', passive_id:'d1', evaluate_active_name:'江北区政府',"
                            + " evaluate_passive_name:'区发改委', real_score_sum:'3.0', create_time:'2019-05-02 10:00:00', is_answer:'1',"
                            + " answer_content:'已改进', work_content:'项目审批', suggest_initiate:'简化流程', evaluateDetailList:"
                            + STANDARD.replace("'5'}", "'5', detail_real_score:1}") + "}",
                    "{forthwith_id:'f2', standard_id:'st2', active_id:'d2', passive_id:'g1', evaluate_active_name:'区经信委',"
                            + " evaluate_passive_name:'江北区政府', real_score_sum:'8.0', evaluate_time:'2019-05-03 09:00:00',"
                            + " evaluateDetailList:" + STANDARD + "}");

    /** The 即时评价 categories, opened with the topics screen's button. */
    private static ImmediaEvaluateClassifyActivity categories() {
        // The login has to come before EvaluateActivity is built, because the topics screen and
        // the screens it opens read it.
        loginAs("g1", "3", "江北区政府");
        EvaluateActivity topics = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        topics.findViewById(R.id.fab_immediate).performClick();
        return next(ImmediaEvaluateClassifyActivity.class);
    }

    /**
     * The list helpers search the whole window, not a fragment page, because these screens hold
     * their lists directly.
     */
    private static View decor(android.app.Activity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    public void unitIsScoredAndTheListReloadsFromPageOne() {
        // Adds k10 to k20, eleven more type '1' units, so 区级部门 counts 2 + 11 = 13 and the list
        // needs a second page.
        for (int i = 10; i < 21; i++) {
            backend.add("evaluationInstitutions", "{institution_id:'k" + i + "', institution_name:'区部门" + i + "', institution_type:'1'}");
        }
        RecyclerView kinds = list(decor(categories()), 2);
        assertRow(kinds, 0, R.id.tv_item_classify_number, "(13家)");
        assertRow(kinds, 1, R.id.tv_item_classify_name, "街镇");
        assertRow(kinds, 1, R.id.tv_item_classify_number, "(2家)");
        tap(kinds, 0);
        ImmediateEvaActivity units = next(ImmediateEvaActivity.class);
        // The first load shows 10 of the 13 units; the load-more below brings the other 3.
        list(decor(units), 10);
        assertEquals("区级部门", text(decor(units), R.id.tool_bar_tv_title));
        ((SmartRefreshLayout) units.findViewById(R.id.sr_share_refresh)).autoLoadmore();
        RecyclerView rows = list(decor(units), 13);

        // The first unit is d1, and its id travels in the intent extra institution_id, not in the
        // preferences.
        tap(rows, 0);
        Intent start = started(StartImmediateEvaluateActivity.class);
        assertEquals("d1", start.getStringExtra("institution_id"));
        RecyclerView items = list(page(Robolectric.buildActivity(StartImmediateEvaluateActivity.class, start).setup().get(),
                R.id.startevaluate_vpger, 0), 6);
        View page = (View) items.getParent();
        assertEquals(View.GONE, page.findViewById(R.id.tv_startevaluate_blj).getVisibility());
        // The add taps on rows 1 and 4 are what the confirm dialog totals as 2分 and the backend
        // saves as real_score_sum 2.
        row(items, 1).findViewById(R.id.tv_item_evaluate_content_add).performClick();
        row(items, 4).findViewById(R.id.tv_item_evaluate_content_add).performClick();
        ((EditText) ((ViewGroup) row(items, 5)).getChildAt(0).findViewById(R.id.et_item_evaluate_content_two)).setText("用地审批");
        page.findViewById(R.id.tv_startevaluate_tijiao).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您提交的评分总分为：2分", text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        // Confirming sends the evaluation in the background, so the test waits for the success
        // toast before reading the records.
        dialog.findViewById(R.id.btn_sure).performClick();
        Backend.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 2 is the new record, because f1 and f2 take indexes 0 and 1.
        JsonObject saved = backend.records("forthwithEvaluations").get(2);
        assertEquals("d1", saved.get("passive_id").getAsString());
        assertEquals("st2", saved.get("standard_id").getAsString());
        assertEquals(2, saved.get("real_score_sum").getAsDouble(), 0);
        assertEquals("用地审批", saved.get("work_content").getAsString());

        // the units are asked again from the first page
        list(decor(units), 10);
        // Settling first makes sure no late page arrives; the same adapter then holds 10 rows
        // again instead of 13, so the reload started over from page one.
        HomeScreens.settle();
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    /** A 街镇 has no 即时评价 standard here: the scoring page reports the failure. */
    @Test
    public void unitWithoutStandardCannotBeScored() {
        // Row 1 is 街镇, whose first unit opens a scoring page that cannot load a standard.
        tap(list(decor(categories()), 2), 1);
        tap(list(decor(next(ImmediateEvaActivity.class)), 2), 0);
        next(StartImmediateEvaluateActivity.class);
        Backend.waitFor(() -> "数据获取失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void historyShowsMyEvaluationsWithTheirReplyAndThoseReceived() {
        ImmediaEvaluateClassifyActivity categories = categories();
        // Waiting for the two category rows makes sure the categories screen has loaded before its
        // toolbar button is pressed.
        list(decor(categories), 2);
        categories.findViewById(R.id.tool_bar_title_right).performClick();
        MyEvaluateActivity history = next(MyEvaluateActivity.class);
        TabLayout tabs = history.findViewById(R.id.myevaluat_tab_title);
        // History has two pages and shows its tabs, and the second tab is 被评价, the evaluations
        // others made of this login.
        assertEquals(2, pages(history, R.id.myevaluat_vpger));
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("被评价", tabs.getTabAt(1).getText().toString());
        RecyclerView kinds = list(page(history, R.id.myevaluat_vpger, 0), 2);
        // Only f1 was made by g1, and d1 falls under 区级部门, so the counts read (1家) and (0家).
        assertRow(kinds, 0, R.id.tv_item_classify_number, "(1家)");
        assertRow(kinds, 1, R.id.tv_item_classify_number, "(0家)");

        tap(kinds, 0);
        RecyclerView mine = list(decor(next(MyEvaluateListActivity.class)), 1);
        assertRow(mine, 0, R.id.tv__item_evaluate_lv_1, "区发改委");
        // f1 has is_answer '1', so its row reads 已处理.
        assertRow(mine, 0, R.id.tv_item_evaluate_lv_state, "已处理");
        tap(mine, 0);
        MyEvaluateDetialActivity detail = next(MyEvaluateDetialActivity.class);
        assertEquals("区发改委", text(decor(detail), R.id.tool_bar_tv_title));
        // Opening the detail stores the evaluated unit's id, d1 here, in childinstitution_id.
        assertEquals("d1", PrefUtils.getprefUtils().getString("childinstitution_id", ""));
        RecyclerView items = list(page(detail, R.id.startevaluate_vpger, 0), 6);
        assertEquals("1分", text(row(items, 1), R.id.tv_item_evaluate_content_fs));
        ViewGroup footers = (ViewGroup) row(items, 5);
        // Because f1 has a reply, its footer row holds three boxes, and the third shows
        // answer_content as its hint.
        assertEquals(3, footers.getChildCount());
        assertEquals("已改进", ((EditText) footers.getChildAt(2).findViewById(R.id.et_item_evaluate_content_two)).getHint().toString());

        tabs.getTabAt(1).select();
        RecyclerView received = list(page(history, R.id.myevaluat_vpger, 1), 1);
        // The received tab lists f2 with its real_score_sum as "评分：8.0".
        assertRow(received, 0, R.id.tv__item_evaluate_lv_two_1, "评分：8.0");
        tap(received, 0);
        items = list(page(next(MyEvaluateDetialActivity.class), R.id.startevaluate_vpger, 0), 6);
        assertEquals("0分", text(row(items, 1), R.id.tv_item_evaluate_content_fs));
    }
}
