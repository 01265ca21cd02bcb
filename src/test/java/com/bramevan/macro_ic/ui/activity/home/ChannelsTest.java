/*
 * Checks the home grid's channel screens end to end against a Backend rule seeded with menus and
 * news. Menus with pid '-1' are top-level channels, and those with pid '1' are children of channel
 * 1. Entries with isDefault '1' start visible; the others wait under 更多 or in the customising
 * dialog. Each test opens MainActivity through HomeScreens, taps a grid item and follows the
 * started intent. A user_id in PrefUtils counts as signed in; without one, editing opens
 * LoginActivity. Saved choices are read back from userMenus records, keyed by user id and parent
 * menu id.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.YuShangShiActivity;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.ui.view.MyGridView;
import com.bramevan.macro_ic.utils.DeviceUuidUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.item;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.layout;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.next;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.row;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The home grid's screens: the channel tabs (YuShangShiActivity, YuShangFragment) and their
 * customising (YuShangDialogActivity), all channels (HomeIconMagActivity), a column list
 * (NewsCommonActivity) and the notices (NoticeActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

    /**
     * Each news row carries the menuId of the channel whose list shows it, and its releaseTime
     * sets the list order, newest first, as the notice check relies on.
     */
    @Rule
    public Backend backend = new Backend()
            .add("menus", "{menuId:'1', menuName:'渝商视窗', pid:'-1', isDefault:'1', sequence:1, fileImg:''}",
                    "{menuId:'65', menuName:'参政议政', pid:'-1', isDefault:'1', sequence:2, fileImg:''}",
                    "{menuId:'14', menuName:'通知公告', key:'noticeBulletin', pid:'-1', isDefault:'1', sequence:3, fileImg:''}",
                    "{menuId:'64', menuName:'学习培训', pid:'-1', isDefault:'0', sequence:4, fileImg:''}",
                    "{menuId:'58', menuName:'时政新闻', pid:'1', isDefault:'1', sequence:1, fileImg:''}",
                    "{menuId:'59', menuName:'他山之石', pid:'1', isDefault:'1', sequence:2, fileImg:''}",
                    "{menuId:'4', menuName:'工商动态', pid:'1', isDefault:'0', sequence:3, fileImg:''}")
            .add("news", "{newsId:'1', newsName:'推荐一', newsType:'c', menuId:'58', releaseTime:'2019-05-03'}",
                    "{newsId:'2', newsName:'他山一', menuId:'59', releaseTime:'2019-05-02'}",
                    "{newsId:'3', newsName:'建言一', menuId:'65', resultType:'2', likeNums:6, releaseTime:'2019-05-01'}",
                    "{newsId:'4', newsName:'通知甲', menuId:'14', releaseTime:'2019-05-05'}",
                    "{newsId:'5', newsName:'通知乙', menuId:'14', releaseTime:'2019-05-04'}");

    /**
     * Returns the first page of the home fragment's inner pager as the grid of channel icons, once
     * the pager has an adapter and the home list has been laid out.
     */
    private static GridView homeGrid(MainActivity main) {
        View page = HomeScreens.home(main).getView();
        ViewPager pages = page.findViewById(R.id.mXSInnerViewPager);
        Backend.waitFor(() -> pages.getAdapter() != null);
        layout(HomeScreens.list(page, R.id.rv_home_list));
        return (GridView) pages.getChildAt(0);
    }

    /**
     * Shows the given channel tab and returns its news list once it has rows. The decor layout and
     * the looper idle let the pager create the tab's fragment view before it is looked up.
     */
    private static RecyclerView tabList(YuShangShiActivity channels, int tab) {
        ViewPager pager = channels.findViewById(R.id.mXViewPager);
        pager.setCurrentItem(tab, false);
        layout(channels.getWindow().getDecorView());
        Backend.idle();
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView();
        Backend.waitFor(() -> page.findViewById(R.id.mRecycleView) != null
                && ((RecyclerView) page.findViewById(R.id.mRecycleView)).getAdapter().getItemCount() > 0);
        return page.findViewById(R.id.mRecycleView);
    }

    @Test
    public void channelTabsAndTheirCustomising() {
        MainActivity main = HomeScreens.main();
        item(homeGrid(main), "渝商视窗").performClick();
        YuShangShiActivity channels = next(YuShangShiActivity.class);
        ViewPager pager = channels.findViewById(R.id.mXViewPager);
        // Three tabs: a first tab listing the story 推荐一, then the default children 时政新闻 and 他山之石
        // in sequence order; the non-default 工商动态 is left out.
        Backend.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("时政新闻", pager.getAdapter().getPageTitle(1));
        assertEquals("推荐一", ((TextView) row(tabList(channels, 0), 0).findViewById(R.id.tv_home_title)).getText().toString());
        // Tab 2 is 他山之石, whose only story is newsId 2, so the detail opens with that id and with
        // the tab's title as its type.
        row(tabList(channels, 2), 0).performClick();
        Intent opened = started(InfomationDelActivity.class);
        assertEquals("2", opened.getStringExtra("news_id"));
        assertEquals("他山之石", opened.getStringExtra("type"));
        // a refresh empties the tab's list at once, so a tap on its old row before the reply does nothing
        RecyclerView others = tabList(channels, 2);
        View old = row(others, 0);
        ((SmartRefreshLayout) others.getParent()).autoRefresh();
        old.performClick();
        // The reply refills the tab with its single story.
        Backend.waitFor(() -> others.getAdapter().getItemCount() == 1);

        channels.findViewById(R.id.iv_class).performClick();
        YuShangDialogActivity dialog = next(YuShangDialogActivity.class);
        MyGridView mine = dialog.findViewById(R.id.mGridMy);
        MyGridView more = dialog.findViewById(R.id.mGridTui);
        Backend.waitFor(() -> mine.getAdapter() != null && more.getAdapter() != null);
        layout(dialog.getWindow().getDecorView());
        // Without a user_id in PrefUtils, adding a channel opens the login screen instead of
        // saving.
        item(more, "工商动态").performClick();
        started(LoginActivity.class);

        PrefUtils.getprefUtils().putString("user_id", "1001");
        item(more, "工商动态").performClick();
        Backend.waitFor(() -> mine.getAdapter().getCount() == 3);
        // The added channel goes after the existing ones, 58 and 59 and then 4, saved under key
        // 1001_1 for user 1001 and parent channel 1.
        assertEquals("58,59,4", backend.record("userMenus", "1001_1").get("menuIds").getAsString());
        // In edit mode, a tap on one of the user's channels removes it, which leaves 59,4.
        dialog.findViewById(R.id.bt_edit).performClick();
        layout(dialog.getWindow().getDecorView());
        item(mine, "时政新闻").performClick();
        Backend.waitFor(() -> mine.getAdapter().getCount() == 2);
        assertEquals("59,4", backend.record("userMenus", "1001_1").get("menuIds").getAsString());

        dialog.findViewById(R.id.iv_del).performClick();
        // Closing the dialog rebuilds the tabs from the saved list: there are still three, and
        // 他山之石 is now at index 1.
        Backend.waitFor(() -> pager.getAdapter().getCount() == 3 && "他山之石".equals(pager.getAdapter().getPageTitle(1)));
    }

    @Test
    public void allChannelsAddsToTheHomeGrid() {
        MainActivity main = HomeScreens.main();
        GridView grid = homeGrid(main);
        // Four grid items: the three default top-level channels plus the 更多 entry.
        assertEquals(4, grid.getAdapter().getCount());
        item(grid, "更多").performClick();
        HomeIconMagActivity all = next(HomeIconMagActivity.class);
        Backend.waitFor(() -> all.findViewById(R.id.grid_tj) != null);
        GridView hidden = all.findViewById(R.id.grid_tj);
        all.findViewById(R.id.bt_edit).performClick();
        started(LoginActivity.class);

        PrefUtils.getprefUtils().putString("user_id", "1001");
        layout(all.getWindow().getDecorView());
        // 学习培训 is the only non-default top-level channel. Adding it empties the hidden grid and
        // saves all four top-level ids in sequence order under 1001_-1, and the home grid then
        // grows to five.
        item(hidden, "学习培训").performClick();
        Backend.waitFor(() -> hidden.getAdapter().getCount() == 0);
        assertEquals("1,65,14,64", backend.record("userMenus", "1001_-1").get("menuIds").getAsString());
        Backend.waitFor(() -> homeGrid(main).getAdapter().getCount() == 5);
    }

    @Test
    public void aDoubleTapAddsOnlyTheTappedChannel() {
        // A second hidden channel, so a second tap that removed the next item in line would show
        // up.
        backend.add("menus", "{menuId:'70', menuName:'法律服务', pid:'-1', isDefault:'0', sequence:5, fileImg:''}");
        PrefUtils.getprefUtils().putString("user_id", "1001");
        MainActivity main = HomeScreens.main();
        item(homeGrid(main), "更多").performClick();
        HomeIconMagActivity all = next(HomeIconMagActivity.class);
        Backend.waitFor(() -> all.findViewById(R.id.grid_tj) != null);
        GridView hidden = all.findViewById(R.id.grid_tj);
        Backend.waitFor(() -> hidden.getAdapter().getCount() == 2);
        layout(all.getWindow().getDecorView());
        // Two taps in a row on the same item: the grid must lose only 学习培训 and keep 法律服务, and the
        // saved ids must not include 70.
        item(hidden, "学习培训").performClick();
        item(hidden, "学习培训").performClick();
        Backend.waitFor(() -> hidden.getAdapter().getCount() < 2);
        HomeScreens.settle();
        assertEquals(1, hidden.getAdapter().getCount());
        layout(all.getWindow().getDecorView());
        item(hidden, "法律服务");
        assertEquals("1,65,14,64", backend.record("userMenus", "1001_-1").get("menuIds").getAsString());
    }

    @Test
    public void columnAndNoticeListsOpenTheirItems() {
        // Marks notice 4 as viewed from this device, so it lists as read.
        backend.add("newsViews", "{newsId:'4', phoneId:'" + DeviceUuidUtils.getInstent().getID() + "'}");
        MainActivity main = HomeScreens.main();
        item(homeGrid(main), "参政议政").performClick();
        NewsCommonActivity column = next(NewsCommonActivity.class);
        // Column 65 holds only story 3.
        Backend.waitFor(() -> column.findViewById(R.id.rv_home_list) != null
                && ((RecyclerView) column.findViewById(R.id.rv_home_list)).getAdapter().getItemCount() == 1);
        RecyclerView rows = column.findViewById(R.id.rv_home_list);
        row(rows, 0).performClick();
        Intent policy = started(ZCFGInfomationDelActivity.class);
        // The extra carries the story's likeNums value of 6.
        assertEquals("6", policy.getStringExtra("zcfg_dz"));
        // a refresh empties the list at once, so a tap on the old row before the reply does nothing
        View old = row(rows, 0);
        ((SmartRefreshLayout) column.findViewById(R.id.sr_home_refresh)).autoRefresh();
        old.performClick();
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);

        item(homeGrid(main), "通知公告").performClick();
        NoticeActivity notices = next(NoticeActivity.class);
        Backend.waitFor(() -> notices.findViewById(R.id.rv_notice_list) != null
                && ((RecyclerView) notices.findViewById(R.id.rv_notice_list)).getAdapter().getItemCount() == 2);
        RecyclerView list = notices.findViewById(R.id.rv_notice_list);
        TextView read = row(list, 0).findViewById(R.id.notice_content);
        TextView unread = row(list, 1).findViewById(R.id.notice_content);
        // A read notice has no start drawable on its text; an unread one carries the marker.
        assertNull(read.getCompoundDrawablesRelative()[0]);
        assertNotNull(unread.getCompoundDrawablesRelative()[0]);
        row(list, 1).performClick();
        Intent notice = started(InfomationDelActivity.class);
        assertEquals("5", notice.getStringExtra("news_id"));
        assertEquals("通知公告", notice.getStringExtra("type"));
    }

    /** After a second page, a change of the search text lists the column from its first page again. */
    @Test
    public void aNewSearchTextListsTheColumnFromItsFirstPage() {
        // Eleven more stories in column 65 make twelve, more than a first page of ten.
        for (int i = 0; i < 11; i++) {
            backend.add("news", "{newsId:'c" + i + "', newsName:'建言" + i + "', menuId:'65', releaseTime:'2019-04-" + (10 + i) + "'}");
        }
        item(homeGrid(HomeScreens.main()), "参政议政").performClick();
        NewsCommonActivity column = next(NewsCommonActivity.class);
        Backend.waitFor(() -> column.findViewById(R.id.rv_home_list) != null
                && ((RecyclerView) column.findViewById(R.id.rv_home_list)).getAdapter().getItemCount() == 10);
        RecyclerView rows = column.findViewById(R.id.rv_home_list);
        ((SmartRefreshLayout) column.findViewById(R.id.sr_home_refresh)).autoLoadmore();
        // Loading more appends the last two.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 12);
        ((EditText) column.findViewById(R.id.et_search)).setText("建言");
        // All twelve names contain 建言, so a count of ten shows that the list restarted at page one
        // rather than keeping both pages.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 10);
    }
}
