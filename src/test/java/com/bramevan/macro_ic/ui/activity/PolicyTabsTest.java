/*
 * Drives the policy tab screen under Robolectric, against the local server the Backend rule fills.
 * The two menus keyed zcfg become tabs after a fixed 最新推荐 tab, while 时政新闻 does not, and each tab's
 * page is a list that server requests fill. The helpers switch the pager to a tab, lay it out and
 * wait until its list has the expected row count, so each assertion runs after the replies have
 * landed. The second test adds eleven items at its start and goes through the department picker,
 * checking that the pick reaches only the 江北政策 tab.
 */
package com.bramevan.macro_ic.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.home.ShowChooseTypeActivity;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.item;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.layout;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.next;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.row;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The policy tabs (ZCFGActivity, from the home tile 政策法规): the columns from the server, the
 * 最新推荐 list, search by name, and the department picker (ShowChooseTypeActivity) of the tab
 * named 江北政策.
 */
@RunWith(RobolectricTestRunner.class)
public class PolicyTabsTest {

    /**
     * Items 3001 and 3002 belong to 中央政策 (menu 102) and 2001 to 时政新闻, so 最新推荐 must show two items
     * and leave 2001 out. The three outDepts feed the picker, which puts 全部 in front for four
     * cells.
     */
    @Rule
    public Backend backend = new Backend()
            .add("menus", "{menuId:'104', menuName:'江北政策', key:'zcfg', pid:'68', sequence:1}",
                    "{menuId:'102', menuName:'中央政策', key:'zcfg', pid:'68', sequence:2}",
                    "{menuId:'58', menuName:'时政新闻', pid:'1', sequence:1}")
            .add("news", "{newsId:'3001', newsName:'关于支持民营企业发展的意见', menuId:'102', resultType:'2', infoSource:'国务院', likeNums:6, releaseTime:'2019-06-02'}",
                    "{newsId:'3002', newsName:'减税降费实施办法', menuId:'102', resultType:'2', infoSource:'财政部', likeNums:2, releaseTime:'2019-06-01'}",
                    "{newsId:'2001', newsName:'时政一', menuId:'58', resultType:'1', releaseTime:'2019-06-03'}")
            .add("outDepts", "{dept_id:'d1', dept_name:'江北区发改委', dept_order:1}",
                    "{dept_id:'d2', dept_name:'江北区财政局', dept_order:2}", "{dept_id:'d3', dept_name:'江北区商务委', dept_order:3}");

    /** Eleven 江北政策 items, two of them from 江北区发改委, newest first by number. */
    private void jiangbei() {
        // For example, i = 3 gives newsId 3103, name 江北政策3, dept d2 and releaseTime 2019-05-27. i
        // = 1 gets the latest date (05-29) and i = 11 the earliest (05-19), so the names run
        // newest first. Only items 1 and 2 carry d1 (江北区发改委). These go straight into the running
        // server's store, because the rule has already started it.
        for (int i = 1; i <= 11; i++) {
            backend.add("news", String.format("{newsId:'31%02d', newsName:'江北政策%d', menuId:'104', resultType:'2', deptId:'%s', "
                    + "sendUserName:'江北区', releaseTime:'2019-05-%02d'}", i, i, i <= 2 ? "d1" : "d2", 30 - i));
        }
    }

    /**
     * Reads the view of a tab's fragment through the pager's FragmentPagerAdapter.
     */
    private static View page(ZCFGActivity policies, int tab) {
        ViewPager pager = policies.findViewById(R.id.news_vpger);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** The list of the pager's tab, once its page has rows. */
    private static RecyclerView tab(ZCFGActivity policies, int tab, int rows) {
        ViewPager pager = policies.findViewById(R.id.news_vpger);
        // Jumping to the tab without smooth scrolling, then laying out the window and running the
        // looper, lets the pager attach that tab's page before its list is looked up.
        pager.setCurrentItem(tab, false);
        layout(policies.getWindow().getDecorView());
        Backend.idle();
        View page = page(policies, tab);
        // The list may not exist yet, and its count grows as replies arrive, so both are checked
        // inside the wait.
        Backend.waitFor(() -> page.findViewById(R.id.rv_share_list) != null
                && ((RecyclerView) page.findViewById(R.id.rv_share_list)).getAdapter().getItemCount() == rows);
        return page.findViewById(R.id.rv_share_list);
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_home_title)).getText().toString();
    }

    private static ZCFGActivity open() {
        ZCFGActivity policies = Robolectric.buildActivity(ZCFGActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZCFGActivity.class)).setup().get();
        ViewPager pager = policies.findViewById(R.id.news_vpger);
        // A null adapter means the tabs are not built yet; open() returns only once they are.
        Backend.waitFor(() -> pager.getAdapter() != null);
        return policies;
    }

    @Test
    public void columnsRecommendedAndSearchFromTheHomeTile() {
        // The policy tabs are reached the way a user reaches them, through the home screen's 政策法规
        // tile (fr_home_head_menu_two).
        View page = HomeScreens.home(HomeScreens.main()).getView();
        layout(HomeScreens.list(page, R.id.rv_home_list));
        page.findViewById(R.id.fr_home_head_menu_two).performClick();
        ZCFGActivity policies = next(ZCFGActivity.class);
        ViewPager pager = policies.findViewById(R.id.news_vpger);
        // Three pages: 最新推荐, then the zcfg columns in sequence order, 江北政策 (1) before 中央政策 (2).
        Backend.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        TabLayout tabs = policies.findViewById(R.id.news_tab_title);
        assertEquals("最新推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("江北政策", tabs.getTabAt(1).getText().toString());
        assertEquals("中央政策", tabs.getTabAt(2).getText().toString());

        // 最新推荐: the items of every policy column, newest first (not the other news)
        RecyclerView recommended = tab(policies, 0, 2);
        // 3001 (2019-06-02) comes before 3002 (2019-06-01), and the author line shows infoSource.
        assertEquals("关于支持民营企业发展的意见", title(recommended, 0));
        assertEquals("国务院", ((TextView) row(recommended, 0).findViewById(R.id.tv_home_author)).getText().toString());
        // typed fast, each letter asks again: the list holds the last reply alone
        EditText box = page(policies, 0).findViewById(R.id.et_search);
        // Both 减 and 减税 match only 3002, so a list that appended both replies would hold 2.
        // settle() lets any late reply land, and the count must stay 1.
        box.setText("减");
        box.setText("减税");
        Backend.waitFor(() -> recommended.getAdapter().getItemCount() == 1);
        HomeScreens.settle();
        assertEquals(1, recommended.getAdapter().getItemCount());

        // a column searched by name; its row opens the item with its likes as text
        RecyclerView central = tab(policies, 2, 2);
        // Only the 江北政策 tab shows the department picker; 中央政策 hides it.
        View searchPage = page(policies, 2);
        assertEquals(View.GONE, searchPage.findViewById(R.id.tv_search_type).getVisibility());
        ((EditText) searchPage.findViewById(R.id.et_search)).setText("减");
        ((EditText) searchPage.findViewById(R.id.et_search)).setText("减税");
        Backend.waitFor(() -> central.getAdapter().getItemCount() == 1);
        HomeScreens.settle();
        assertEquals(1, central.getAdapter().getItemCount());
        assertEquals("减税降费实施办法", title(central, 0));
        // The row's intent passes the id and the like count as text: 3002 has 2 likes.
        row(central, 0).performClick();
        Intent item = started(ZCFGInfomationDelActivity.class);
        assertEquals("3002", item.getStringExtra("zcfg_id"));
        assertEquals("2", item.getStringExtra("zcfg_dz"));
    }

    /** The pick filters the 江北政策 tab (not the tab after it) from page 1, after a load-more. */
    @Test
    public void departmentPickerFiltersTheJiangbeiTab() {
        jiangbei();
        ZCFGActivity policies = open();
        // The first load shows 10 of the 11 items, and the load-more brings in the eleventh.
        RecyclerView jiangbeiList = tab(policies, 1, 10);
        View jiangbeiPage = page(policies, 1);
        ((SmartRefreshLayout) jiangbeiPage.findViewById(R.id.sr_share_refresh)).autoLoadmore();
        Backend.waitFor(() -> jiangbeiList.getAdapter().getItemCount() == 11);
        TextView type = jiangbeiPage.findViewById(R.id.tv_search_type);
        assertEquals(View.VISIBLE, type.getVisibility());
        // Visiting 中央政策 and coming back must keep all 11 rows, so the pick below starts from a
        // list that has already loaded more.
        RecyclerView central = tab(policies, 2, 2);
        tab(policies, 1, 11);

        type.performClick();
        // The picker is checked through the intent the tap started, and the test then builds the
        // picker from that intent itself.
        Intent asked = started(ShowChooseTypeActivity.class);
        assertEquals("sharenews", asked.getStringExtra("choosetype"));
        ShowChooseTypeActivity picker = Robolectric.buildActivity(ShowChooseTypeActivity.class, asked).setup().get();
        Backend.waitFor(() -> picker.findViewById(R.id.mygridview) != null);
        GridView grid = picker.findViewById(R.id.mygridview);
        // Four cells: 全部 plus the three departments.
        assertEquals(4, grid.getAdapter().getCount());
        layout(picker.getWindow().getDecorView());
        item(grid, "全部");

        // search by part of the name
        EditText search = picker.findViewById(R.id.et_search);
        // The box is focused both on the view and in the activity's shadow before the keyboard's
        // search action fires, as a real keyboard would leave it.
        search.setText("发改");
        search.requestFocus();
        shadowOf(picker).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 发改 matches only 江北区发改委, which leaves 全部 and that one: 2 cells.
        Backend.waitFor(() -> ((GridView) picker.findViewById(R.id.mygridview)).getAdapter().getCount() == 2);
        layout(picker.getWindow().getDecorView());
        item(grid, "江北区发改委");
        // Position 1 is 江北区发改委, the cell after 全部, and picking it must finish the picker.
        grid.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());

        // Only 江北政策1 and 2 carry d1, so the filtered list restarts from page 1 with 2 rows, newest
        // first. The author shows sendUserName, the pick's name replaces the label, and 中央政策 still
        // holds its 2 rows.
        Backend.waitFor(() -> jiangbeiList.getAdapter().getItemCount() == 2);
        assertEquals("江北政策1", title(jiangbeiList, 0));
        assertEquals("江北区", ((TextView) row(jiangbeiList, 0).findViewById(R.id.tv_home_author)).getText().toString());
        assertEquals("江北区发改委", type.getText().toString());
        assertEquals(2, central.getAdapter().getItemCount());
    }
}
