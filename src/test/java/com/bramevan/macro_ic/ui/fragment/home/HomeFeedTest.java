/*
 * Drives the home tab of the main screen under Robolectric against a Backend rule seeded with
 * news, view records and menus, and checks what the tab draws from them. Each test builds
 * MainActivity through HomeScreens.main, which returns once the tab's list has an adapter. It then
 * reads rows, the banner's pager and the icon grid through the HomeScreens helpers. Started
 * screens are taken from the application shadow's queue in the order they were opened, so each
 * started() call must match the next screen. Backend.waitFor polls until asynchronous replies
 * land, while Backend.idle and HomeScreens.settle let pending work finish where no view shows the
 * end. Tests change the store before calling main() so the first requests already see the change.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.YuShangShiActivity;
import com.bramevan.macro_ic.ui.activity.home.HomeIconMagActivity;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.home.NewsCommonActivity;
import com.bramevan.macro_ic.ui.activity.home.WebUrlActivity;
import com.bramevan.macro_ic.ui.view.FlyBanner;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.widget.MsgView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.layout;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.main;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.row;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.item;
import static org.junit.Assert.assertEquals;

/**
 * The 首页 tab as the app opens it (MainActivity's first page): the banner and the hot news list
 * from the server with paging, refresh and the empty view; the icon grid from the server's menus,
 * whose taps go through HomeJumpFactory; the notice count on the 通知公告 tile.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Every test shares this seed: eleven plain c items from news(), two t items, one pinned cz
     * item, a view record tying item 100 to user 1001, and three top-level menus (pid -1) marked
     * default. Tests that need another feed clear the news collection and add their own records
     * rather than replacing the rule.
     */
    @Rule
    public Backend backend = new Backend().add("news", news())
            .add("news", "{newsId:'900', newsName:'头条一', newsType:'t', menuName:'时政新闻', newsImg:'/files/a.png', releaseTime:'2019-06-01'}",
                    "{newsId:'901', newsName:'头条二', newsType:'t', menuName:'他山之石', newsImg:'/files/b.png', releaseTime:'2019-05-01'}",
                    "{newsId:'902', newsName:'置顶要闻', newsType:'cz', top:1, releaseTime:'2019-01-01'}")
            .add("newsViews", "{newsId:'100', userId:'1001'}")
            .add("menus", "{menuId:'1', menuName:'渝商视窗', pid:'-1', isDefault:'1', sequence:1, fileImg:''}",
                    "{menuId:'65', menuName:'参政议政', pid:'-1', isDefault:'1', sequence:2, fileImg:''}",
                    "{menuId:'7', menuName:'招标公告', pid:'-1', isDefault:'1', sequence:3, fileImg:''}");

    /** Eleven list items, 100 the newest. */
    private static String[] news() {
        List<String> news = new ArrayList<>();
        // Ids run from 100 to 110 and viewNums equals i; the release day counts down from 30, so
        // i=0 gives 2019-05-30 (the newest) and i=10 gives 2019-05-20, all two-digit days.
        for (int i = 0; i < 11; i++) {
            news.add("{newsId:'" + (100 + i) + "', newsName:'新闻" + i + "', newsType:'c', infoSource:'江北区工商联', viewNums:" + i
                    + ", releaseTime:'2019-05-" + (30 - i) + " 09:00:00'}");
        }
        return news.toArray(new String[0]);
    }

    @Test
    public void homeTabShowsStoredBannerAndNewsWithPaging() {
        // User 1001 matches the newsViews record for item 100, which is why that item's row is
        // expected in grey below.
        PrefUtils.getprefUtils().putString("user_id", "1001");
        MainActivity main = main();
        View page = HomeScreens.home(main).getView();
        BaseQuickAdapter<InfoDataBean, ?> adapter = HomeScreens.adapter(page, R.id.rv_home_list);
        // Ten entries on the first page: the pinned item, then 新闻0 to 新闻8. The two t items never
        // reach the list, which leaves 新闻9 and 新闻10 for the second page.
        Backend.waitFor(() -> adapter.getData().size() == 10);
        assertEquals("置顶要闻", adapter.getData().get(0).getNewsName());
        assertEquals("新闻0", adapter.getData().get(1).getNewsName());

        // Row positions count the header as 0, so data index 0 is row 1 (the pinned item), row 2
        // is item 100 (viewed, grey) and row 3 is item 101 (unviewed, black).
        RecyclerView list = HomeScreens.list(page, R.id.rv_home_list);
        View pinned = row(list, 1);
        assertEquals(View.VISIBLE, pinned.findViewById(R.id.tv_news_zd).getVisibility());
        assertEquals(View.GONE, pinned.findViewById(R.id.tv_home_time).getVisibility());
        TextView read = row(list, 2).findViewById(R.id.tv_home_title);
        TextView unread = row(list, 3).findViewById(R.id.tv_home_title);
        assertEquals(main.getResources().getColor(R.color.gray), read.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.black), unread.getCurrentTextColor());

        // the banner: the two "t" items; a tap opens the item under its menu's name
        FlyBanner banner = page.findViewById(R.id.home_banner);
        // The banner's first child is its ViewPager, and a count of two means only the t items
        // feed it.
        ViewPager images = (ViewPager) banner.getChildAt(0);
        assertEquals(2, images.getAdapter().getCount());
        images.getChildAt(0).performClick();
        Intent opened = started(InfomationDelActivity.class);
        assertEquals("900", opened.getStringExtra("news_id"));
        assertEquals("时政新闻", opened.getStringExtra("type"));

        // paging: the next page is appended, then there is no more
        SmartRefreshLayout refresh = page.findViewById(R.id.sr_home_refresh);
        // The second page brings the last two items, so the size reaches 12 with 新闻10 at index 11.
        refresh.autoLoadmore();
        Backend.waitFor(() -> adapter.getData().size() == 12);
        assertEquals("新闻10", adapter.getData().get(11).getNewsName());
        // A third load finds nothing new; no view changes to wait on, so Backend.idle replaces a
        // waitFor and the size must stay at 12.
        refresh.autoLoadmore();
        Backend.idle();
        assertEquals(12, adapter.getData().size());

        // a tap on a row opens it under 渝商视窗
        row(list, 12).performClick();
        opened = started(InfomationDelActivity.class);
        assertEquals("110", opened.getStringExtra("news_id"));
        assertEquals("渝商视窗", opened.getStringExtra("type"));

        // refresh starts again from the first page, with a new item first
        backend.add("news", "{newsId:'120', newsName:'最新消息', newsType:'c', releaseTime:'2019-07-01'}");
        // Row 1 is captured before the refresh because, once the list empties, row() would find no
        // holder at that position and fail its assertion.
        View old = row(list, 1);
        refresh.autoRefresh();
        // the list is emptied at once, so a tap on an old row before the reply does nothing
        old.performClick();
        // Both conditions are needed: a size of ten alone would also match the old first page, and
        // only the new item at index 1 proves the refresh answered.
        Backend.waitFor(() -> adapter.getData().size() == 10 && "最新消息".equals(adapter.getData().get(1).getNewsName()));
    }

    /** A video row, a three-picture row, and a recycled row that shows neither any more. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void videoAndPictureRows() {
        // Clearing the seeded news leaves just these three plain items, so the adapter counts four
        // with the header.
        backend.store().all("news").clear();
        backend.add("news", "{newsId:'1', newsName:'视频', newsType:'c', videoUrl:'/files/v.mp4', newsImg:'/files/p.png', releaseTime:'2019-05-03'}",
                "{newsId:'2', newsName:'图集', newsType:'c', newsImg:'/files/1.png,/files/2.png,/files/3.png', imgcount:3, releaseTime:'2019-05-02'}",
                "{newsId:'3', newsName:'文字', newsType:'c', releaseTime:'2019-05-01'}");
        MainActivity main = main();
        RecyclerView list = HomeScreens.list(HomeScreens.home(main).getView(), R.id.rv_home_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 4);
        View video = row(list, 1);
        assertEquals(View.VISIBLE, video.findViewById(R.id.jz_video).getVisibility());
        View pictures = row(list, 2);
        for (int id : new int[]{R.id.iv_one, R.id.iv_two, R.id.iv_three}) {
            assertEquals(View.VISIBLE, pictures.findViewById(id).getVisibility());
        }
        // Rebinding the video row's holder at position 3 (the text-only item, since the header is
        // position 0) plays out recycling: the video view must be hidden again, and the same holds
        // for the picture row's images.
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(video), 3);
        assertEquals(View.GONE, video.findViewById(R.id.jz_video).getVisibility());
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(pictures), 3);
        assertEquals(View.GONE, pictures.findViewById(R.id.iv_one).getVisibility());
    }

    @Test
    public void emptyListShowsItsEmptyViewUnderTheHeader() {
        backend.store().all("news").clear();
        MainActivity main = main();
        View page = HomeScreens.home(main).getView();
        RecyclerView list = HomeScreens.list(page, R.id.rv_home_list);
        // With no news the adapter still counts two, the header at 0 and the empty view at 1,
        // which row(list, 1) then searches for the empty text.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        HomeScreens.text(row(list, 1), "暂无数据");
    }

    @Test
    public void iconGridOpensItsScreens() {
        MainActivity main = main();
        View page = HomeScreens.home(main).getView();
        ViewPager pages = page.findViewById(R.id.mXSInnerViewPager);
        // The grid pager gets its adapter only after the menus reply; a count of one means all
        // tiles fit on a single page.
        Backend.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        // Laying out the list draws its header, so the grid has drawn children for item() to
        // search.
        layout(HomeScreens.list(page, R.id.rv_home_list));
        GridView grid = (GridView) pages.getChildAt(0);
        // Three default menus plus the 更多 tile make four.
        assertEquals(4, grid.getAdapter().getCount());

        // A plain menu opens NewsCommonActivity and passes its name and menuId as extras.
        item(grid, "参政议政").performClick();
        Intent column = started(NewsCommonActivity.class);
        assertEquals("参政议政", column.getStringExtra("name"));
        assertEquals("65", column.getStringExtra("menuId"));

        item(grid, "渝商视窗").performClick();
        Intent channels = started(YuShangShiActivity.class);
        assertEquals("1", channels.getStringExtra("id"));

        item(grid, "更多").performClick();
        started(HomeIconMagActivity.class);

        // The 招标公告 tile first shows a choice dialog; position 1 of its list leads to
        // WebUrlActivity titled 重庆招标网.
        item(grid, "招标公告").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Intent web = started(WebUrlActivity.class);
        assertEquals("重庆招标网", web.getStringExtra("TITLE"));
    }

    /** The count of unread notices (menu 14) on the 通知公告 tile; a failed count keeps the page. */
    @Test
    public void noticeCountShowsOnTheNoticeTile() {
        // Notices count as read per device: the view record below uses this id as phoneId, so one
        // of the three menu 14 notices is read and the tile should show 2.
        String phone = com.bramevan.macro_ic.utils.DeviceUuidUtils.getInstent().getID();
        backend.add("news", "{newsId:'700', newsName:'通知一', menuId:'14'}", "{newsId:'701', newsName:'通知二', menuId:'14'}",
                "{newsId:'702', newsName:'通知三', menuId:'14'}");
        backend.add("newsViews", "{newsId:'700', phoneId:'" + phone + "'}");
        MainActivity main = main();
        View page = HomeScreens.home(main).getView();
        MsgView count = page.findViewById(R.id.msg_home_notice);
        Backend.waitFor(() -> "2".equals(count.getText().toString()));
        assertEquals(View.VISIBLE, count.getVisibility());

        // With the backend stopped, the count request made on resume fails. settle waits through
        // that failure because no view reports it, and the refresh layout must still be shown
        // afterwards.
        backend.stop();
        HomeScreens.home(main).onResume();
        HomeScreens.settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.sr_home_refresh).getVisibility());
    }
}
