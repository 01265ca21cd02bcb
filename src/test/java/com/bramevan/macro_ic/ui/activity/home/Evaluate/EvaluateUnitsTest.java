/*
 * Robolectric tests of topic evaluation as an evaluator walks it: unit categories in a pager, then
 * for some logins an industry-group screen, then the units of one category, and finally the screen
 * a unit opens. Each test logs in and picks a topic before building the first screen, because the
 * screen reads that state when it is set up. The screens pass choices forward through PrefUtils
 * keys such as typeposition, institutionType, evaluatechildstate and childinstitution_id, and the
 * tests assert on those keys as well as on the rows, toasts and started intents.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.assertRow;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.list;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.loginAs;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.page;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.pages;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.tap;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.topic;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.next;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A topic's unit categories (EvaluateStateClassifyActivity), the industry groups
 * (EvaluateStateClassifyTwoActivity) and the units of a category (EvaluateStateActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateUnitsTest {

    /**
     * Seeded by EvaluateScreens.backend(); JUnit makes a new test instance for every test, so no
     * test sees another's backend.
     */
    @Rule
    public Backend backend = EvaluateScreens.backend();

    /**
     * setup() runs create, start and resume, so the login and topic must already be stored when
     * this is called.
     */
    private static EvaluateStateClassifyActivity categories() {
        return Robolectric.buildActivity(EvaluateStateClassifyActivity.class).setup().get();
    }

    /**
     * Searches the whole window rather than one page, passing the number of rows the test expects
     * to find.
     */
    private static RecyclerView units(EvaluateStateActivity screen, int count) {
        return list(screen.getWindow().getDecorView(), count);
    }

    @Test
    public void governmentOpensItsOwnStreetsOnly() {
        // A government login (type "3") on a topic still 待评价 gets two pager pages; the finished
        // topic below gets only one.
        loginAs("g1", "3", "江北区政府");
        topic("t1", "2019年度评价", "3", "待评价");
        EvaluateStateClassifyActivity categories = categories();
        assertEquals(2, pages(categories, R.id.eva_vpger));
        RecyclerView rows = list(page(categories, R.id.eva_vpger, 0), 2);
        assertRow(rows, 0, R.id.tv_item_classify_name, "区级部门");
        assertRow(rows, 0, R.id.tv_item_classify_number, "(2家)");
        assertRow(rows, 1, R.id.tv_item_classify_name, "街镇");
        assertRow(rows, 1, R.id.tv_item_classify_number, "(2家)");

        // typeposition is the tapped row index plus one: row 1 (街镇) stores "2", just as the
        // refresh test uses "1" for 区级部门.
        tap(rows, 1);
        EvaluateStateActivity streets = next(EvaluateStateActivity.class);
        assertEquals("2", PrefUtils.getprefUtils().getString("typeposition", ""));
        RecyclerView units = units(streets, 2);
        assertRow(units, 0, R.id.tv__item_evaluate_lv_1, "观音桥街道");
        // The second street offers no evaluation, so tapping it only toasts and starts nothing.
        tap(units, 1);
        assertEquals("该机构暂未提供评价", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // An evaluable unit starts StartEvaluateActivity and leaves its id and name in the
        // preferences for that screen.
        tap(units, 0);
        started(StartEvaluateActivity.class);
        assertEquals("s1", PrefUtils.getprefUtils().getString("childinstitution_id", ""));
        assertEquals("观音桥街道", PrefUtils.getprefUtils().getString("institution_name", ""));
    }

    /** Other evaluators go through 主管/其他 and the industries; each entry sends the real type again. */
    @Test
    public void otherEvaluatorsGoThroughIndustries() {
        // A type "4" login sees 主管企业 and a second category, and these lead to industry groups
        // instead of straight to units.
        loginAs("c1", "4", "江北区工商联");
        topic("t1", "2019年度评价", "4", "待评价");
        EvaluateStateClassifyActivity categories = categories();
        RecyclerView rows = list(page(categories, R.id.eva_vpger, 0), 2);
        assertRow(rows, 0, R.id.tv_item_classify_name, "主管企业");
        assertRow(rows, 0, R.id.tv_item_classify_number, "(2家)");
        assertRow(rows, 1, R.id.tv_item_classify_number, "(1家)");

        tap(rows, 0);
        EvaluateStateClassifyTwoActivity industries = next(EvaluateStateClassifyTwoActivity.class);
        assertEquals(1, pages(industries, R.id.eva_vpger));
        RecyclerView groups = list(page(industries, R.id.eva_vpger, 0), 1);
        assertRow(groups, 0, R.id.tv_item_classify_name, "工业");
        // Group counts are shown as a bare number, unlike the "(2家)" style of the categories.
        assertRow(groups, 0, R.id.tv_item_classify_number, "2");
        tap(groups, 0);
        // Picking a group closes the industries screen, so back returns to the categories, and the
        // units screen reads institutionType as "government".
        assertTrue(industries.isFinishing());
        EvaluateStateActivity companies = next(EvaluateStateActivity.class);
        assertEquals("government", PrefUtils.getprefUtils().getString("institutionType", ""));
        RecyclerView units = units(companies, 2);
        assertRow(units, 1, R.id.tv__item_evaluate_lv_1, "乙公司");

        // rows still belongs to the live categories screen; tapping its second entry writes the
        // login's type "4" back before the next industries screen loads, so it lists 服务业 with 1.
        tap(rows, 1);
        assertEquals("4", PrefUtils.getprefUtils().getString("institutionType", ""));
        groups = list(page(next(EvaluateStateClassifyTwoActivity.class), R.id.eva_vpger, 0), 1);
        assertRow(groups, 0, R.id.tv_item_classify_name, "服务业");
        assertRow(groups, 0, R.id.tv_item_classify_number, "1");
    }

    /** A topic with every unit done shows only the evaluated ones; such a unit opens its evaluation. */
    @Test
    public void finishedTopicShowsOnlyTheEvaluated() {
        loginAs("g1", "3", "江北区政府");
        // On a 已完成 topic the pager keeps one page, hides its tabs, and each category counts only
        // its evaluated units: (1家) and (0家).
        topic("t3", "2019专项评价", "3", "已完成");
        EvaluateStateClassifyActivity categories = categories();
        assertEquals(1, pages(categories, R.id.eva_vpger));
        assertEquals(View.GONE, categories.findViewById(R.id.eva_tab_title).getVisibility());
        RecyclerView rows = list(page(categories, R.id.eva_vpger, 0), 2);
        assertRow(rows, 0, R.id.tv_item_classify_number, "(1家)");
        assertRow(rows, 1, R.id.tv_item_classify_number, "(0家)");

        tap(rows, 0);
        // The chosen state reaches the units screen through evaluatechildstate, and an evaluated
        // unit opens its result in EvaluateSuccessActivity.
        assertEquals("已评价", PrefUtils.getprefUtils().getString("evaluatechildstate", ""));
        tap(units(next(EvaluateStateActivity.class), 1), 0);
        started(EvaluateSuccessActivity.class);
    }

    @Test
    public void endedTopicTakesNoNewEvaluation() {
        loginAs("g1", "3", "江北区政府");
        topic("t2", "2018年度评价", "3", "已结束");
        RecyclerView rows = list(page(categories(), R.id.eva_vpger, 0), 2);
        tap(rows, 0);
        // On an 已结束 topic a unit only toasts and no evaluation screen starts.
        tap(units(next(EvaluateStateActivity.class), 1), 0);
        assertEquals("评价已结束", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A pull-to-refresh shows the units again, once each. */
    @Test
    public void refreshShowsTheUnitsAgain() {
        loginAs("g1", "3", "江北区政府");
        topic("t1", "2019年度评价", "3", "待评价");
        // The units screen is built directly here, so the test stores what the categories screen
        // would leave: state 未评价 and typeposition "1" for 区级部门.
        PrefUtils.getprefUtils().putString("evaluatechildstate", "未评价");
        PrefUtils.getprefUtils().putString("typeposition", "1");
        EvaluateStateActivity departments = Robolectric.buildActivity(EvaluateStateActivity.class).setup().get();
        RecyclerView units = units(departments, 2);
        assertRow(units, 1, R.id.tv__item_evaluate_lv_1, "区经信委");

        ((SmartRefreshLayout) departments.findViewById(R.id.sr_share_refresh)).autoRefresh();
        units = units(departments, 2);
        assertRow(units, 0, R.id.tv__item_evaluate_lv_1, "区发改委");
        assertRow(units, 1, R.id.tv__item_evaluate_lv_1, "区经信委");
    }
}
