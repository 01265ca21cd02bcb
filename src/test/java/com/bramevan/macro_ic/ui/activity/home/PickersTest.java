/*
 * Checks two pickers with Robolectric against a seeded Backend. The first test opens
 * ShareInfomationActivity on its favorableInformation menu and moves the pager to page 1. It pages
 * that page's list to eleven rows, then opens ShowChooseTypeActivity from the type label. It
 * checks that picking a department stores the department's id in PrefUtils, relabels the column
 * and reloads the list from the first page. The second test feeds DialogActivity thirty options as
 * JSON, toggles several, and scrolls so that rows are recycled. It then checks the result code and
 * the joined keys and values that DialogActivity returns.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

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

import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.layout;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The department picker of the older channel tabs (ShareInfomationActivity's 政策法规 column, menu
 * "18"), and the multi-select dialog (DialogActivity) the project form opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * One menu, id 18, and two departments ordered by dept_order. Grid position 1 yields d1, so
     * the grid holds one other entry ahead of the departments.
     */
    @Rule
    public Backend backend = new Backend()
            .add("menus", "{menuId:'18', menuName:'江北政策', key:'favorableInformation', sequence:1}")
            .add("outDepts", "{dept_id:'d1', dept_name:'江北区发改委', dept_order:1}", "{dept_id:'d2', dept_name:'江北区财政局', dept_order:2}");

    /** The picker's choice reloads the column that opened it, from page 1, with the choice shown. */
    @Test
    public void departmentPickReloadsTheChannelTab() {
        // Eleven news items of menu 18, all in department d1, with ids 41 to 51 and days running
        // from 29 down to 19. The first page holds ten of them, and one load-more brings the
        // eleventh.
        for (int i = 1; i <= 11; i++) {
            backend.add("news", String.format("{newsId:'%d', newsName:'政策%d', menuId:'18', deptId:'d1', releaseTime:'2019-05-%02d'}", 40 + i, i, 30 - i));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareInfomationActivity.class)
                .putExtra(ShareInfomationActivity.TABMENULIST, "favorableInformation");
        ShareInfomationActivity channels = Robolectric.buildActivity(ShareInfomationActivity.class, intent).setup().get();
        ViewPager pager = channels.findViewById(R.id.news_vpger);
        // The pager must report two pages once the menus arrive; the column under test is at index
        // 1.
        Backend.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1, false);
        // The decor view goes through the layout helper and the looper is idled before the
        // fragment's view is read, so that the page's views are in place.
        layout(channels.getWindow().getDecorView());
        Backend.idle();
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        Backend.waitFor(() -> page.findViewById(R.id.rv_share_list) != null
                && ((RecyclerView) page.findViewById(R.id.rv_share_list)).getAdapter().getItemCount() == 10);
        RecyclerView list = page.findViewById(R.id.rv_share_list);
        ((SmartRefreshLayout) page.findViewById(R.id.sr_share_refresh)).autoLoadmore();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 11);
        TextView type = page.findViewById(R.id.tv_search_type);
        // Before any pick, the label reads 全部.
        assertEquals("全部", type.getText().toString());

        type.performClick();
        Intent asked = started(ShowChooseTypeActivity.class);
        assertEquals("18", asked.getStringExtra("menuid"));
        ShowChooseTypeActivity picker = Robolectric.buildActivity(ShowChooseTypeActivity.class, asked).setup().get();
        Backend.waitFor(() -> picker.findViewById(R.id.mygridview) != null);
        ((GridView) picker.findViewById(R.id.mygridview)).performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals("d1", PrefUtils.getprefUtils().getString("homesound_type", ""));
        assertEquals("江北区发改委", type.getText().toString());
        // The count falls from 11 to 10, which shows the list was reloaded from page 1 rather than
        // appended to.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    /**
     * Returns null when no holder is bound at that position, i.e. the row is off screen, so
     * callers must allow for null.
     */
    private static View checkMark(RecyclerView options, int position) {
        RecyclerView.ViewHolder holder = options.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(R.id.iv_dialog);
    }

    /** Scrolled step by step in a list a few rows high, so that the rows scrolled out are reused. */
    private static void scroll(RecyclerView options, int by) {
        // Forty steps of the given size: with by = 100 the list scrolls 4000 pixels in a list 1000
        // pixels high, which is far enough to recycle the first rows.
        for (int i = 0; i < 40; i++) {
            options.scrollBy(0, by);
        }
    }

    /** Picks toggle; a recycled row shows its own option's mark; the picks go back joined. */
    @Test
    public void multiSelectReturnsThePicks() {
        // Builds {data:[...]} with thirty options, keys k0 to k29 and values 方式0 to 方式29; the
        // first element gets no leading comma.
        StringBuilder hzfs = new StringBuilder("{data:[");
        for (int i = 0; i < 30; i++) {
            hzfs.append(i == 0 ? "" : ",").append("{param_key:'k").append(i).append("', param_value:'方式").append(i).append("'}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class)
                .putExtra("hzfs", hzfs.append("]}").toString());
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        RecyclerView options = dialog.findViewById(R.id.rv_dialog);
        // Measures and lays out the list by hand at 1080 by 1000. Without this, no holders would
        // exist, and findViewHolderForAdapterPosition would return null for the taps.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 1000);
        // Each tap toggles its row: 0, 2, 1, 3 and 4 are picked, then the second tap on 2 unpicks
        // it, leaving 0, 1, 3 and 4.
        for (int position : new int[]{0, 2, 1, 3, 4, 2}) {
            options.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        assertEquals(View.VISIBLE, checkMark(options, 1).getVisibility());
        assertEquals(View.GONE, checkMark(options, 2).getVisibility());

        scroll(options, 100);
        int shown = 0;
        // Rows 10 to 29 that are on screen reuse holders that showed marked rows, yet none may
        // show a mark. More than three of them must be on screen for the check to mean anything.
        for (int position = 10; position < 30; position++) {
            View mark = checkMark(options, position);
            assertTrue("row " + position, mark == null || mark.getVisibility() == View.GONE);
            shown += mark == null ? 0 : 1;
        }
        assertTrue(shown > 3);
        // Scrolling back rebinds row 0, which must show its own mark again.
        scroll(options, -100);
        assertEquals(View.VISIBLE, checkMark(options, 0).getVisibility());

        dialog.findViewById(R.id.tv_dialog_true).performClick();
        // Confirming sets result code 222. The picks come back in position order, with keys joined
        // by commas and values joined by 、.
        assertEquals(222, shadowOf(dialog).getResultCode());
        assertEquals("k0,k1,k3,k4", shadowOf(dialog).getResultIntent().getStringExtra("keys"));
        assertEquals("方式0、方式1、方式3、方式4", shadowOf(dialog).getResultIntent().getStringExtra("values"));
    }
}
