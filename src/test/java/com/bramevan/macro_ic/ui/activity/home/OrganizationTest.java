/*
 * Exercises the chamber window and the chamber pages it leads to, with Backend seeded with
 * chambers and their leaders, committee and members. window builds the window directly. chamber
 * taps its 总商会 button until a screen starts. tab selects a chamber tab and finds that tab's
 * fragment by its 'state' argument. Most tests chain these helpers, then check drawn rows, intent
 * extras and the URLs the WebViews were given. fetch opens such a URL and returns the body, so
 * page content is checked without rendering.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFgrsBaseActivity;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.ui.fragment.home.ZSHFragment;
import com.bramevan.macro_ic.ui.fragment.home.ZSHMemberFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.item;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.next;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.row;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chamber window (商会之窗) and a chamber's pages: its news list, the chamber home with the
 * 会领导 / 执常委 / 会员 tabs and a leader's page, constitution and introduction, subordinate
 * chambers, chamber news and notices, and the leadership grid (组织机构).
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizationTest {

    /**
     * This is the id of the 行业商会 record. h1 and h2 point to it through pid and are the chambers
     * the subordinate screen lists.
     */
    private static final String TRADE = "27305b6808624cbc8f6f6bc79f94ec8c";

    /**
     * c0 is the chamber the window opens, holding the introduction (js) and constitution (zc)
     * HTML. Leaders l1 to l3, committee e1 to e4 and both members belong to c0, while l9 belongs
     * to h1. px sets the order, so h2 (px 1) lists before h1 (px 2). y1 has a different pid and is
     * not listed.
     */
    @Rule
    public Backend backend = new Backend()
            .add("commerces", "{id:'c0', shmc:'江北区总商会', js:'<p>成立于1953年</p>', zc:'<p>第一条 本会名称</p>'}",
                    "{id:'" + TRADE + "', shmc:'行业商会', pid:'c0'}",
                    "{id:'h1', shmc:'餐饮商会', pid:'" + TRADE + "', px:2, imgurl:'/files/h1.png'}",
                    "{id:'h2', shmc:'汽车商会', pid:'" + TRADE + "', px:1}",
                    "{id:'y1', shmc:'潼南商会', pid:'b9f391b66ebb48bf960003ef22297187'}")
            .add("commerceLeaders", "{id:'l1', member_no:'c0', ldxm:'王会长', shzwlx:'会长', zwjs:'甲公司董事长', px:1, content:'<p>简历一</p>'}",
                    "{id:'l2', member_no:'c0', ldxm:'李副会长', shzwlx:'副会长', px:2}",
                    "{id:'l3', member_no:'c0', ldxm:'赵副会长', px:3}",
                    "{id:'l9', member_no:'h1', ldxm:'别会长', px:1}")
            .add("commerceCommittee", "{id:'e1', member_no:'c0', xm:'周常委', px:1}",
                    "{id:'e2', member_no:'c0', xm:'吴常委', shzwlx:'常委', px:2}",
                    "{id:'e3', member_no:'c0', xm:'郑常委', shzwlx:'常委', px:3}",
                    "{id:'e4', member_no:'c0', xm:'冯常委', px:4}")
            .add("commerceMembers", "{commerce_id:'c0', userName:'钱一', sex:'男', job:'会员', createtime:'2019-01-01'}",
                    "{commerce_id:'c0', userName:'孙二', sex:'女', job:'理事', createtime:'2019-03-01'}");

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(AppCompatActivity screen) {
        // rv_list can be missing right after setup, so the helper waits for it before returning.
        Backend.waitFor(() -> screen.findViewById(R.id.rv_list) != null);
        return screen.findViewById(R.id.rv_list);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The page a WebView was asked to load, as the stand-in server answers it. */
    private static String fetch(WebView web) throws IOException {
        // Opens the URL last given to the WebView. The \\A delimiter makes Scanner return the
        // whole body as one token, and try-with-resources closes the stream.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private static OrganizationActivity window() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizationActivity.class);
        return Robolectric.buildActivity(OrganizationActivity.class, intent).setup().get();
    }

    /** Taps the 总商会 button until the chamber detail has come back and it opens the chamber. */
    private static TotalOrganizationActivity chamber(OrganizationActivity window) {
        View zsh = row(list(window), 0).findViewById(R.id.ll_zsh);
        // A tap made before the chamber detail has arrived starts nothing, so the tap repeats
        // inside waitFor until an activity is queued. peek leaves that activity for next to take.
        Backend.waitFor(() -> {
            zsh.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return next(TotalOrganizationActivity.class);
    }

    /** The list of the chamber page's tab, once its rows came back. */
    private static RecyclerView tab(AppCompatActivity chamber, int position, Class<? extends Fragment> type, int rows) {
        TabLayout.Tab tab = ((TabLayout) chamber.findViewById(R.id.cf_table)).getTabAt(position);
        // After selecting the tab and letting Backend finish, the ViewPager must be on the same
        // position.
        tab.select();
        Backend.idle();
        assertEquals(position, ((ViewPager) chamber.findViewById(R.id.cf_vpger)).getCurrentItem());
        Fragment found = null;
        // Fragments are matched by their 'state' argument against the tab's text, and the last
        // match wins. found is reassigned, so it is copied to page for the lambda, which needs an
        // effectively final variable.
        for (Fragment fragment : chamber.getSupportFragmentManager().getFragments()) {
            if (tab.getText().toString().equals(fragment.getArguments().getString("state"))) {
                found = fragment;
            }
        }
        Fragment page = found;
        assertTrue(type.isInstance(page));
        Backend.waitFor(() -> page.getView().findViewById(R.id.rv_list) != null
                && count((RecyclerView) page.getView().findViewById(R.id.rv_list)) == rows);
        return page.getView().findViewById(R.id.rv_list);
    }

    @Test
    public void windowFromTheHomeTileAndLabels() {
        // Two root menus under pid '-1' give the grid a single page holding 组织机构 and 商会之窗.
        backend.add("menus", "{menuId:'80', menuName:'商会之窗', pid:'-1', isDefault:'1', sequence:1, fileImg:''}",
                "{menuId:'81', menuName:'组织机构', pid:'-1', isDefault:'1', sequence:2, fileImg:''}");
        // n1 to n5 test the row layouts. With 17 older items there are 22 news in all: the first
        // page shows the header plus 20 rows, which is 21, and load-more adds the last two for 23.
        backend.add("news", "{newsId:'n1', newsName:'商会要闻', newsType:'c', infoSource:'区工商联', commentNums:2, releaseTime:'2019-06-05'}",
                "{newsId:'n2', newsName:'单图大图', newsType:'c', imgcount:1, displayMode:0, newsImg:'/files/a.png', releaseTime:'2019-06-04'}",
                "{newsId:'n3', newsName:'单图小图', newsType:'c', imgcount:1, displayMode:1, newsImg:'/files/a.png', releaseTime:'2019-06-03'}",
                "{newsId:'n4', newsName:'两张图', newsType:'c', imgcount:2, newsImg:'/files/a.png,/files/b.png', releaseTime:'2019-06-02'}",
                "{newsId:'n5', newsName:'减税政策', newsType:'c', resultType:'2', likeNums:4, releaseTime:'2019-06-01'}");
        for (int i = 0; i < 17; i++) {
            backend.add("news", "{newsId:'o" + i + "', newsName:'旧闻" + i + "', newsType:'c', releaseTime:'2018-01-" + (10 + i) + "'}");
        }
        MainActivity main = HomeScreens.main();
        View page = HomeScreens.home(main).getView();
        HomeScreens.layout(HomeScreens.list(page, R.id.rv_home_list));
        // This tile starts the window directly. The test only checks that start and goes on
        // through the grid.
        page.findViewById(R.id.fr_home_head_menu_eight).performClick();
        started(OrganizationActivity.class);
        ViewPager pages = page.findViewById(R.id.mXSInnerViewPager);
        Backend.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        HomeScreens.layout(HomeScreens.list(page, R.id.rv_home_list));
        GridView grid = (GridView) pages.getChildAt(0);
        item(grid, "组织机构").performClick();
        TotalOrganizationActivity2 organs = next(TotalOrganizationActivity2.class);
        assertEquals("组织机构", text(organs.findViewById(android.R.id.content), R.id.tool_bar_tv_title));
        item(grid, "商会之窗").performClick();

        OrganizationActivity window = next(OrganizationActivity.class);
        RecyclerView news = list(window);
        Backend.waitFor(() -> count(news) == 21);
        // the header with the four chamber buttons, then the items in their layouts (two images too)
        assertEquals("商会要闻", text(row(news, 1), R.id.tv_title));
        assertEquals("2评论", text(row(news, 1), R.id.tv_evaluate));
        assertEquals(View.VISIBLE, row(news, 4).findViewById(R.id.iv_img3).getVisibility());
        assertEquals("两张图", text(row(news, 4), R.id.tv_title));
        ((SmartRefreshLayout) window.findViewById(R.id.sr_refresh)).autoLoadmore();
        Backend.waitFor(() -> count(news) == 23);

        // Row 5 is n5 with resultType '2', so it opens the policy screen with zcfg_id n5 and the
        // like count '4'. n1 in row 1 opens the plain news item.
        row(news, 5).performClick();
        Intent policy = started(ZCFGInfomationDelActivity.class);
        assertEquals("n5", policy.getStringExtra("zcfg_id"));
        assertEquals("4", policy.getStringExtra("zcfg_dz"));
        row(news, 1).performClick();
        assertEquals("n1", started(InfomationDelActivity.class).getStringExtra("news_id"));
    }

    /** Without a chamber the news still shows (whichever answer comes first) and 总商会 opens nothing. */
    @Test
    public void windowWithoutChamber() {
        // Clearing commerces leaves no chamber. n1 still shows under the header, which makes 2
        // rows. settle lets both answers land in either order, and a 总商会 tap then starts nothing.
        backend.store().all("commerces").clear();
        backend.add("news", "{newsId:'n1', newsName:'商会要闻', newsType:'c'}");
        OrganizationActivity window = window();
        RecyclerView news = list(window);
        Backend.waitFor(() -> count(news) == 2);
        HomeScreens.settle();
        row(news, 0).findViewById(R.id.ll_zsh).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void chamberTabsLeadersCommitteeAndMembers() throws IOException {
        TotalOrganizationActivity chamber = chamber(window());
        assertEquals("c0", chamber.getIntent().getStringExtra("id"));
        assertEquals("江北区总商会", text(chamber.findViewById(android.R.id.content), R.id.tool_bar_tv_title));

        // 会领导: the first alone, the rest two a row; a level shows only when there is one
        RecyclerView leaders = tab(chamber, 0, ZSHFragment.class, 2);
        assertEquals("王会长", text(row(leaders, 0), R.id.tv_name));
        assertEquals("会长", text(row(leaders, 0), R.id.tv_level));
        assertEquals("李副会长", text(row(leaders, 1), R.id.tv_name));
        assertEquals("赵副会长", text(row(leaders, 1), R.id.tv_name2));
        assertEquals(View.GONE, row(leaders, 1).findViewById(R.id.tv_level2).getVisibility());
        row(leaders, 0).performClick();
        OrganizationLeaderInfoActivity leader = next(OrganizationLeaderInfoActivity.class);
        WebView web = row(list(leader), 0).findViewById(R.id.webView);
        // The leader row opens a screen whose WebView loads Api.CommerceDetail with l1's id and
        // type=L. The page returned carries l1's content.
        assertEquals(Api.CommerceDetail + "l1&type=L", shadowOf(web).getLastLoadedUrl());
        assertTrue(fetch(web).contains("简历一"));

        // 执常委: a recycled row of a pair keeps no level in a last, empty slot
        RecyclerView committee = tab(chamber, 1, ZSHFragment.class, 3);
        assertEquals("郑常委", text(row(committee, 1), R.id.tv_name2));
        assertEquals(View.VISIBLE, row(committee, 1).findViewById(R.id.tv_level2).getVisibility());
        RecyclerView.ViewHolder pair = committee.findViewHolderForAdapterPosition(1);
        committee.getAdapter().bindViewHolder(pair, 2);
        assertEquals("冯常委", text(pair.itemView, R.id.tv_name));
        assertNotEquals(View.VISIBLE, pair.itemView.findViewById(R.id.tv_level2).getVisibility());
        // ll_one of the last row opens e4's page, with its id as id and its name as title.
        row(committee, 2).findViewById(R.id.ll_one).performClick();
        Intent member = started(OrganizationLeaderInfo2Activity.class);
        assertEquals("e4", member.getStringExtra("id"));
        assertEquals("冯常委", member.getStringExtra("title"));

        // 会员: the chamber and the newest date, then one row a member
        RecyclerView members = tab(chamber, 2, ZSHMemberFragment.class, 3);
        assertEquals("江北区总商会", text(row(members, 0), R.id.tv_level));
        assertEquals("2019-03-01", text(row(members, 0), R.id.tv_time));
        assertEquals("孙二", text(row(members, 2), R.id.tv_name));
        assertEquals("女", text(row(members, 2), R.id.tv_sex));
        assertEquals("理事", text(row(members, 2), R.id.tv_work));
    }

    @Test
    public void constitutionIntroductionAndJoining() throws IOException {
        TotalOrganizationActivity chamber = chamber(window());
        // ll_shzc opens the info screen on Api.CommerceConstitution plus c0, and the page returned
        // carries zc. ll_join on that screen starts the joining screen.
        chamber.findViewById(R.id.ll_shzc).performClick();
        OrganizationInfoActivity rules = next(OrganizationInfoActivity.class);
        WebView web = rules.findViewById(R.id.mBridgeWebView);
        assertEquals(Api.CommerceConstitution + "c0", shadowOf(web).getLastLoadedUrl());
        assertTrue(fetch(web).contains("第一条 本会名称"));
        rules.findViewById(R.id.ll_join).performClick();
        started(RzFgrsBaseActivity.class);

        // ll_shjs opens the same screen on Api.getCommerceIntroduce plus c0, and the page returned
        // carries js.
        chamber.findViewById(R.id.ll_shjs).performClick();
        OrganizationInfoActivity intro = next(OrganizationInfoActivity.class);
        WebView introWeb = intro.findViewById(R.id.mBridgeWebView);
        assertEquals(Api.getCommerceIntroduce + "c0", shadowOf(introWeb).getLastLoadedUrl());
        assertTrue(fetch(introWeb).contains("成立于1953年"));
    }

    @Test
    public void subordinateChambersOpenTheirPages() {
        OrganizationActivity window = window();
        row(list(window), 0).findViewById(R.id.ll_hysh).performClick();
        HYSHActivity trades = next(HYSHActivity.class);
        RecyclerView chambers = list(trades);
        // The list shows a first row, then h2 and h1 in px order. Tapping h1 opens its chamber
        // page, whose leader tab holds only l9.
        Backend.waitFor(() -> count(chambers) == 3);
        assertEquals("汽车商会", text(row(chambers, 1), R.id.tv_name));
        assertEquals("餐饮商会", text(row(chambers, 2), R.id.tv_name));
        row(chambers, 2).performClick();
        TotalOrganizationActivity chamber = next(TotalOrganizationActivity.class);
        assertEquals("h1", chamber.getIntent().getStringExtra("id"));
        RecyclerView leaders = tab(chamber, 0, ZSHFragment.class, 1);
        assertEquals("别会长", text(row(leaders, 0), R.id.tv_name));
    }

    /** A row tapped while the list refreshes is gone with the old rows: it opens nothing. */
    @Test
    public void aRowTappedDuringARefreshOpensNothing() {
        OrganizationActivity window = window();
        row(list(window), 0).findViewById(R.id.ll_hysh).performClick();
        HYSHActivity trades = next(HYSHActivity.class);
        RecyclerView chambers = list(trades);
        Backend.waitFor(() -> count(chambers) == 3);
        // old is taken before autoRefresh. Tapped while the refresh runs, it must start nothing,
        // and the list then comes back with the same three rows.
        View old = row(chambers, 2);
        ((SmartRefreshLayout) trades.findViewById(R.id.sr_refresh)).autoRefresh();
        old.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Backend.waitFor(() -> count(chambers) == 3);
    }

    @Test
    public void chamberNewsPagedAndNotices() {
        // Twelve items under menu 3, dated 05-20 to 05-31, page as ten rows and then twelve. The
        // newest, d11, comes first, so row 11 is d0.
        for (int i = 0; i < 12; i++) {
            backend.add("news", "{newsId:'d" + i + "', newsName:'动态" + i + "', menuId:'3', infoSource:'商会', commentNums:" + i
                    + ", releaseTime:'2019-05-" + (20 + i) + "'}");
        }
        // t1 under menu 14 is the only notice. Its row joins infoSource and releaseTime with three
        // spaces.
        backend.add("news", "{newsId:'t1', newsName:'年会通知', menuId:'14', infoSource:'秘书处', newsImg:'/files/t.png', releaseTime:'2019-05-02'}");
        TotalOrganizationActivity chamber = chamber(window());
        chamber.findViewById(R.id.ll_shdt).performClick();
        HYSHDyActivity news = next(HYSHDyActivity.class);
        RecyclerView list = list(news);
        Backend.waitFor(() -> count(list) == 10);
        assertEquals("动态11", text(row(list, 0), R.id.tv_title));
        ((SmartRefreshLayout) news.findViewById(R.id.sr_refresh)).autoLoadmore();
        Backend.waitFor(() -> count(list) == 12);
        row(list, 11).performClick();
        assertEquals("d0", started(InfomationDelActivity.class).getStringExtra("news_id"));

        chamber.findViewById(R.id.ll_tzgg).performClick();
        HYSHNotifyActivity notices = next(HYSHNotifyActivity.class);
        RecyclerView notes = list(notices);
        Backend.waitFor(() -> count(notes) == 1);
        assertEquals("秘书处   2019-05-02", text(row(notes, 0), R.id.tv_info));
        assertEquals("会议", text(row(notes, 0), R.id.tv_action));
    }

    /** A failed request no longer leaves the notices loading for ever: the error page offers a retry. */
    @Test
    public void noticesShowTheErrorPage() {
        TotalOrganizationActivity chamber = chamber(window());
        // Backend stops only after the chamber page is open, so it is the notices request that
        // fails.
        backend.stop();
        chamber.findViewById(R.id.ll_tzgg).performClick();
        HYSHNotifyActivity notices = next(HYSHNotifyActivity.class);
        Backend.waitFor(() -> HomeScreens.text(notices.findViewById(android.R.id.content), "加载失败，点击重试").isShown());
    }

    @Test
    public void leadershipGridFromOrganizationButton() {
        // The entry with sequence 1 fills the first grid alone, and the other three fill the
        // second. The first cell joins newsContent and newsName with a colon, while 钱四's cell
        // shows name and title in separate views.
        backend.add("leaderNews", "{newsName:'王一', newsContent:'主席', sequence:1}",
                "{newsName:'李二', newsContent:'副主席', sequence:2, user_img:'/files/l2.png'}",
                "{newsName:'赵三', newsContent:'副主席', sequence:3}",
                "{newsName:'钱四', newsContent:'党组成员、秘书长', sequence:4}");
        TotalOrganizationActivity chamber = chamber(window());
        chamber.findViewById(R.id.ll_zzjg).performClick();
        OrganizationTeamActivity team = next(OrganizationTeamActivity.class);
        Backend.waitFor(() -> team.findViewById(R.id.mygridview) != null);
        GridView first = team.findViewById(R.id.mygridview);
        GridView rest = team.findViewById(R.id.mygridview2);
        assertEquals(1, first.getAdapter().getCount());
        assertEquals(3, rest.getAdapter().getCount());
        assertEquals("主席:王一", text(first.getAdapter().getView(0, null, first), R.id.tv_organization_1));
        View long_ = rest.getAdapter().getView(2, null, rest);
        assertEquals("钱四", text(long_, R.id.tv_organization_1));
        assertEquals("党组成员、秘书长", text(long_, R.id.tv_organization_2));
    }
}
