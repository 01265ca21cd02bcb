/*
 * Drives the home channel manager against a stub backend serving two top-level channels: once the
 * user's own grid shows its single channel, edit mode is switched on and that channel is tapped
 * away. The test then checks that an empty menu id list was stored for the user and that the
 * recommended grid still lists both channels.
 */
package com.bramevan.macro_ic.adapter;

import android.widget.GridView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.home.HomeIconMagActivity;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The home channel manager's own channels: in edit mode a tap removes a channel, down to the last.
 */
@RunWith(RobolectricTestRunner.class)
public class GridImgTextAllAdapterTest {

    @Rule
    public Backend backend = new Backend()
            .add("menus", "{menuId:'18', menuName:'政策法规', pid:'-1', isDefault:'1', permanent:'1', sequence:1, fileImg:'/files/a.png'}",
                    "{menuId:'65', menuName:'参政议政', pid:'-1', isDefault:'0', permanent:'1', sequence:2, fileImg:'/files/b.png'}");

    @Test
    public void removingTheLastChannelSavesAnEmptyList() {
        // Logs in user 1, whose stored record is read back at the end.
        PrefUtils.getprefUtils().putString("user_id", "1");
        HomeIconMagActivity channels = Robolectric.buildActivity(HomeIconMagActivity.class).setup().get();
        Backend.waitFor(() -> channels.findViewById(R.id.grid_all) != null);
        GridView mine = channels.findViewById(R.id.grid_all);
        Backend.waitFor(() -> mine.getAdapter() != null && mine.getChildCount() == 1);

        channels.findViewById(R.id.bt_edit).performClick();
        GridView edited = channels.findViewById(R.id.grid_all);
        // Builds the first row through the adapter and clicks it, as a tap in edit mode would.
        edited.getAdapter().getView(0, null, edited).performClick();
        // Waits until the adapter is empty before reading the stored record.
        Backend.waitFor(() -> edited.getAdapter().getCount() == 0);

        assertEquals("", backend.record("userMenus", "1_-1").get("menuIds").getAsString());
        assertEquals(2, ((GridView) channels.findViewById(R.id.grid_tj)).getAdapter().getCount());
    }
}
