/*
 * Checks the two screens the home grid opens under the labels '非公人士' and '非公经济', each holding
 * three news tabs. Tab contents are chosen by menuId in the news records. open launches a screen
 * through HomeJumpFactory, as the grid would, and next takes the activity that was started. Lists
 * load ten rows per page, and load-more fetches the rest. A tapped row starts
 * InfomationDelActivity with the tab's title as type, or ZCFGInfomationDelActivity for a
 * resultType '2' item.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.utils.HomeJumpFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.count;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.find;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.next;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.row;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.started;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 非公人士 and 非公经济 (home grid labels): three news tabs each, paged, a row opening its item.
 */
@RunWith(RobolectricTestRunner.class)
public class NonPublicNewsTest {

    /**
     * p1, s1 and q1 sit under menus 63, 71 and 106, one for each tab the tests tap. p1's
     * resultType '2' and likeNums 7 set the extras of the policy screen.
     */
    @Rule
    public Backend backend = new Backend()
            .add("news", "{newsId:'p1', menuId:'63', newsName:'青年政策', resultType:'2', likeNums:7, releaseTime:'2024-02-01 08:00:00'}",
                    "{newsId:'s1', menuId:'71', newsName:'商会换届', releaseTime:'2024-03-01 08:00:00'}",
                    "{newsId:'q1', menuId:'106', newsName:'企业开放日', releaseTime:'2024-03-02 08:00:00'}");

    /** The screen as its home grid label opens it. */
    private static <T extends Activity> T open(String label, Class<T> type) {
        // A bare, set-up Activity serves as the context that starts the screen, and next then
        // takes that started screen.
        HomeJumpFactory.jumpActivity(Robolectric.buildActivity(Activity.class).setup().get(), 0, label, "");
        return next(type);
    }

    @Test
    public void tabsPageTheirNewsAndRowsOpenTheirItems() {
        // Twelve items, n10 to n21, under menu 62 spread the first tab over two pages: ten rows,
        // then two more. The newest comes first, so row 0 is 信念21 and row 11 is 信念10.
        for (int i = 10; i < 22; i++) {
            backend.add("news", "{newsId:'n" + i + "', menuId:'62', newsName:'信念" + i + "', releaseTime:'2024-01-" + i + " 08:00:00'}");
        }
        NonPublicActivity screen = open("非公人士", NonPublicActivity.class);
        RecyclerView list = find(screen, R.id.rv_home_list);
        Backend.waitFor(() -> count(list) == 10);
        assertEquals("非公人士", ((TextView) screen.findViewById(R.id.tool_bar_tv_title)).getText().toString());
        assertEquals("信念21", text(row(list, 0), R.id.tv_home_title));
        ((SmartRefreshLayout) screen.findViewById(R.id.sr_home_refresh)).autoLoadmore();
        Backend.waitFor(() -> count(list) == 12);
        assertEquals("信念10", text(row(list, 11), R.id.tv_home_title));

        // the first tab's title goes with its items before any tab is tapped
        row(list, 11).performClick();
        Intent item = started(InfomationDelActivity.class);
        assertEquals("n10", item.getStringExtra("news_id"));
        assertEquals("理想信念教育", item.getStringExtra("type"));

        // rb_djgz switches to the tab holding p1. Its resultType '2' sends the tap to the policy
        // screen, with the id and likeNums as strings.
        screen.findViewById(R.id.rb_djgz).performClick();
        Backend.waitFor(() -> count(list) == 1);
        row(list, 0).performClick();
        Intent policy = started(ZCFGInfomationDelActivity.class);
        assertEquals("p1", policy.getStringExtra("zcfg_id"));
        assertEquals("7", policy.getStringExtra("zcfg_dz"));
    }

    /** A video item without a poster image is listed (the player shows its placeholder). */
    @Test
    public void aVideoWithoutAnImageIsListed() {
        // v1 under menu 71 has an empty newsImg and a videoUrl. As the newest item it lands in row
        // 0 with the player visible, while s1 in row 1 keeps the player hidden.
        backend.add("news", "{newsId:'v1', menuId:'71', newsName:'年会视频', newsImg:'', videoUrl:'http://backend.example:9900/files/v1.mp4', releaseTime:'2024-03-05 08:00:00'}");
        NonPublicEconomyActivity screen = open("非公经济", NonPublicEconomyActivity.class);
        RecyclerView list = find(screen, R.id.rv_home_list);
        Backend.waitFor(() -> count(list) == 2);
        assertEquals("年会视频", text(row(list, 0), R.id.tv_home_title));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.jz_video).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.jz_video).getVisibility());
    }

    @Test
    public void anEmptyTabShowsItsEmptyViewWithoutTheLastTabsItems() {
        NonPublicEconomyActivity screen = open("非公经济", NonPublicEconomyActivity.class);
        RecyclerView list = find(screen, R.id.rv_home_list);
        Backend.waitFor(() -> count(list) == 1);
        // s1 is the only item under menu 71, so the first tab has one row, and that row opens with
        // type '商会建设'.
        assertEquals("商会换届", text(row(list, 0), R.id.tv_home_title));
        row(list, 0).performClick();
        assertEquals("商会建设", started(InfomationDelActivity.class).getStringExtra("type"));

        // rb_qifc loads q1. rb_djgz then has nothing for this screen, so the adapter data empties.
        // The single row left is the empty view, which has no title.
        screen.findViewById(R.id.rb_qifc).performClick();
        Backend.waitFor(() -> "企业开放日".equals(text(row(list, 0), R.id.tv_home_title)));
        screen.findViewById(R.id.rb_djgz).performClick();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Backend.waitFor(() -> adapter.getData().isEmpty());
        assertEquals(1, count(list));
        assertTrue(row(list, 0).findViewById(R.id.tv_home_title) == null);
    }
}
