/*
 * Shared fixture and helpers for the evaluation tests. They provide one Backend seed, pref writers
 * that leave what the login and topic screens would leave, and polling lookups that wait for
 * pagers and lists filled by asynchronous loads. Tests combine them as loginAs, then topic where
 * needed, then build an activity and read its rows through page and list.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.utils.PrefUtils;

import static org.junit.Assert.assertEquals;

/**
 * Shared data and steps of the 双向评价 tests. The district government g1 (type "3") evaluates the
 * 区级部门 d1, d2 and the 街镇 s1 (its own) and s2 in the running topic t1, d1 in the ended topic t2
 * and d2 (already done) in t3; the chamber c1 (type "4") evaluates the companies e1, e2 (主管, 工业)
 * and e3 (其他, 服务业) in t1.
 */
final class EvaluateScreens {

    /**
     * Holds static helpers only, so no instances are made.
     */
    private EvaluateScreens() {
    }

    /**
     * Group a plans 10 points over two 5-point items and group b plans 5 over one item, 15 in all.
     * A scoring page therefore lists 2 group rows, 3 item rows and one footers' row. In the
     * evaluations seed, replacing "'5'}" touches exactly the three item entries, because each
     * group score is followed by a comma. Each item gets detail_real_score 4, 12 points in all,
     * matching real_score 12.
     */
    static final String STANDARD = "[{detail_id:'a', detail_name:'服务', detail_plan_score:'10', evaluateDetailChildList:["
            + "{detail_id:'a1', detail_name:'态度', detail_plan_score:'5'}, {detail_id:'a2', detail_name:'效率', detail_plan_score:'5'}]},"
            + "{detail_id:'b', detail_name:'廉洁', detail_plan_score:'5', evaluateDetailChildList:["
            + "{detail_id:'b1', detail_name:'廉洁自律', detail_plan_score:'5'}]}]";

    /**
     * Builds the seed anew on each call. t1 and t3 both carry evaluate_state '2'; t3 differs only
     * by the finished evaluation stored for it, and t2 has '3'. g1 has four invites in t1 and c1
     * has three. The sysParams map the industry codes HY01 and HY02 to names under one parent id.
     */
    static Backend backend() {
        return new Backend()
                .add("evaluationInstitutions",
                        "{institution_id:'g1', institution_name:'江北区政府', institution_type:'3'}",
                        "{institution_id:'c1', institution_name:'江北区工商联', institution_type:'4'}",
                        "{institution_id:'d1', institution_name:'区发改委', institution_type:'1', institution_describe:'发展改革'}",
                        "{institution_id:'d2', institution_name:'区经信委', institution_type:'1'}",
                        "{institution_id:'s1', institution_name:'观音桥街道', institution_type:'2', street_main_id:'g1'}",
                        "{institution_id:'s2', institution_name:'五里店街道', institution_type:'2', street_main_id:'g9'}",
                        "{institution_id:'e1', institution_name:'甲公司', institution_type:'5', industry_id:'HY01'}",
                        "{institution_id:'e2', institution_name:'乙公司', institution_type:'5', industry_id:'HY01'}",
                        "{institution_id:'e3', institution_name:'丙公司', institution_type:'5', industry_id:'HY02'}")
                .add("evalTopics",
                        "{topic_id:'t1', topic_name:'2019年度评价', evaluate_state:'2', evaluate_start_time:'2019-05-01',"
                                + " evaluate_end_time:'2019-06-30', standard_id:'st1'}",
                        "{topic_id:'t2', topic_name:'2018年度评价', evaluate_state:'3', evaluate_start_time:'2018-05-01', standard_id:'st1'}",
                        "{topic_id:'t3', topic_name:'2019专项评价', evaluate_state:'2', evaluate_start_time:'2019-03-01', standard_id:'st1'}")
                .add("evalInvites",
                        "{topic_id:'t1', active_id:'g1', passive_id:'d1'}", "{topic_id:'t1', active_id:'g1', passive_id:'d2'}",
                        "{topic_id:'t1', active_id:'g1', passive_id:'s1'}", "{topic_id:'t1', active_id:'g1', passive_id:'s2'}",
                        "{topic_id:'t1', active_id:'c1', passive_id:'e1', main:'0'}",
                        "{topic_id:'t1', active_id:'c1', passive_id:'e2', main:'0'}",
                        "{topic_id:'t1', active_id:'c1', passive_id:'e3', main:'1'}",
                        "{topic_id:'t2', active_id:'g1', passive_id:'d1'}", "{topic_id:'t3', active_id:'g1', passive_id:'d2'}")
                .add("evalStandards", "{standard_id:'st1', standard_name:'年度评价标准', standard_type:'1', evaluateDetailList:" + STANDARD + "}")
                .add("evaluations", "{topic_id:'t3', active_id:'g1', passive_id:'d2', flag:'1', real_score:12,"
                        + " work_content:'企业登记', suggest_initiate:'加快办理', evaluateDetailList:" + STANDARD.replace("'5'}", "'5', detail_real_score:4}") + "}")
                .add("sysParams", "{param_key:'HY01', param_value:'工业', p_param_id:'4.3.5'}",
                        "{param_key:'HY02', param_value:'服务业', p_param_id:'4.3.5'}");
    }

    /** The prefs the evaluation login leaves for a unit. */
    static void loginAs(String unit, String type, String name) {
        // These are the same three keys the evaluation login is checked to write on success.
        PrefUtils.getprefUtils().putString("institution_id", unit);
        PrefUtils.getprefUtils().putString("institution_type", type);
        PrefUtils.getprefUtils().putString("active_name", name);
    }

    /** The prefs a tap on a topic row leaves. */
    static void topic(String id, String name, String type, String state) {
        // topic_id, institutionType and evaluatestate are the keys a topic tap is checked to
        // write.
        PrefUtils.getprefUtils().putString("topic_id", id);
        PrefUtils.getprefUtils().putString("topic_name", name);
        PrefUtils.getprefUtils().putString("institutionType", type);
        PrefUtils.getprefUtils().putString("evaluatestate", state);
    }

    /** The view of a pager page, once the page has its list. */
    static View page(Activity screen, int pagerId, int position) {
        // Polls until the pager exists, has more than position pages, and the fragment at position
        // has a view holding rv_share_list. Reading the page before then would find null.
        Backend.waitFor(() -> {
            ViewPager pager = screen.findViewById(pagerId);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > position
                    && ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null
                    && ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.rv_share_list) != null;
        });
        // Looked up again because the pager variable inside the lambda exists only within each
        // poll.
        ViewPager pager = screen.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    static int pages(FragmentActivity screen, int pagerId) {
        return ((ViewPager) screen.findViewById(pagerId)).getAdapter().getCount();
    }

    /** The list rv_share_list of root, once it holds count items. */
    static RecyclerView list(View root, int count) {
        // Waits for an exact item count, so callers also use it to wait for a list to grow after a
        // load or shrink after a save.
        Backend.waitFor(() -> root.findViewById(R.id.rv_share_list) != null
                && ((RecyclerView) root.findViewById(R.id.rv_share_list)).getAdapter() != null
                && ((RecyclerView) root.findViewById(R.id.rv_share_list)).getAdapter().getItemCount() == count);
        return root.findViewById(R.id.rv_share_list);
    }

    /**
     * Also works for EditText fields, since they are TextViews.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a drawn row. */
    static void tap(RecyclerView list, int position) {
        // HomeScreens.row gives the row view drawn at that position, which is then clicked.
        HomeScreens.row(list, position).performClick();
    }

    static void assertRow(RecyclerView list, int position, int id, String text) {
        assertEquals(text, text(HomeScreens.row(list, position), id));
    }
}
