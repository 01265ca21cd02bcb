/*
 * Robolectric tests of the topics screen. They cover tab titles counting topics per status, the
 * rows of the pending and finished tabs, paging of ten rows with a reload from the first page
 * after a change event, the empty view, and a tap that moves on to the topic's categories. Each
 * test sets the logged-in unit through loginAs, builds the activity, and waits for its pager pages
 * and lists, which load from the EvaluateScreens seed.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.assertRow;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.list;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.loginAs;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.page;
import static com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateScreens.tap;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;

/**
 * The topics by status (EvaluateActivity): the tab counts, each tab's rows, paging and the reload
 * on a change, the empty list, and a tap that opens the topic's categories.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTopicsTest {

    @Rule
    public Backend backend = EvaluateScreens.backend();

    private static EvaluateActivity open() {
        return Robolectric.buildActivity(EvaluateActivity.class).setup().get();
    }

    /**
     * Tab titles carry the counts, such as "待评价(1)".
     */
    private static String tab(EvaluateActivity topics, int position) {
        return ((TabLayout) topics.findViewById(R.id.eva_tab_title)).getTabAt(position).getText().toString();
    }

    @Test
    public void tabsCountTheTopicsOfEachStatus() {
        // g1 has one topic in each state: t1 pending, t3 finished through its stored evaluation,
        // and t2 ended.
        loginAs("g1", "3", "江北区政府");
        EvaluateActivity topics = open();
        RecyclerView pending = list(page(topics, R.id.eva_vpger, 0), 1);
        assertEquals("待评价(1)", tab(topics, 0));
        assertEquals("已完成(1)", tab(topics, 1));
        assertEquals("已结束(1)", tab(topics, 2));
        // The button is visible for g1, of type "3", and gone for d1, of type "1", in the paging
        // test.
        assertEquals(View.VISIBLE, topics.findViewById(R.id.fab_immediate).getVisibility());
        assertRow(pending, 0, R.id.tv_eva_title, "2019年度评价");
        // g1 has four invites in t1 (d1, d2, s1 and s2), and none is scored yet.
        assertRow(pending, 0, R.id.tv_eva_bq, "被评政府：4家");
        assertRow(pending, 0, R.id.tv_eva_yq, "已评0家");
        assertRow(pending, 0, R.id.tv_eva_state, "去评价");

        ((TabLayout) topics.findViewById(R.id.eva_tab_title)).getTabAt(1).select();
        RecyclerView done = list(page(topics, R.id.eva_vpger, 1), 1);
        assertRow(done, 0, R.id.tv_eva_title, "2019专项评价");
        // The finished topic counts its one stored evaluation.
        assertRow(done, 0, R.id.tv_eva_yq, "已评1家");

        // The tap writes the topic prefs that the scoring tests set through EvaluateScreens.topic.
        tap(pending, 0);
        started(EvaluateStateClassifyActivity.class);
        assertEquals("t1", PrefUtils.getprefUtils().getString("topic_id", ""));
        assertEquals("3", PrefUtils.getprefUtils().getString("institutionType", ""));
        assertEquals("待评价", PrefUtils.getprefUtils().getString("evaluatestate", ""));
    }

    /** Twelve topics: a second page on load-more; a change reloads from page 1. */
    @Test
    public void pagesAndReloadsFromTheFirstPage() {
        // Adds twelve topics, p10 to p21, each with a d1 invite and a start date whose day matches
        // its number.
        for (int i = 10; i < 22; i++) {
            backend.add("evalTopics", "{topic_id:'p" + i + "', topic_name:'评价" + i + "', evaluate_state:'2', evaluate_start_time:'2019-01-" + i + "'}");
            backend.add("evalInvites", "{topic_id:'p" + i + "', active_id:'d1', passive_id:'d2'}");
        }
        loginAs("d1", "1", "区发改委");
        EvaluateActivity topics = open();
        View page = page(topics, R.id.eva_vpger, 0);
        // The first page holds ten rows, newest start first, so p21 down to p12. Load-more adds
        // p11 and p10, which makes row 11 评价10.
        list(page, 10);
        assertEquals(View.GONE, topics.findViewById(R.id.fab_immediate).getVisibility());
        ((SmartRefreshLayout) page.findViewById(R.id.sr_share_refresh)).autoLoadmore();
        RecyclerView rows = list(page, 12);
        assertRow(rows, 11, R.id.tv_eva_title, "评价10");

        // The change event makes the screen reload page 1, so the list drops back to ten rows led
        // by 评价21.
        EventBus.getDefault().post(new ChangeMessage("ischange"));
        list(page, 10);
        HomeScreens.settle();
        assertRow(rows, 0, R.id.tv_eva_title, "评价21");
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void noTopicsShowTheEmptyView() {
        loginAs("d2", "1", "区经信委");
        EvaluateActivity topics = open();
        // d2 has no invites as evaluator, so the tab count is 0 and the single row is the empty
        // view.
        RecyclerView rows = list(page(topics, R.id.eva_vpger, 0), 1);
        assertEquals("待评价(0)", tab(topics, 0));
        HomeScreens.text(HomeScreens.row(rows, 0), "暂无数据");
    }
}
