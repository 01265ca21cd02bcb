/*
 * Exercises MyFavoriteActivity, opened from the 我的 tab, against twelve news items that user 1001
 * has favourited. The list pages by ten, newest first, and a row opens a policy or news detail
 * according to its resultType. Edit mode deletes selected or all favourites. rows() reads the
 * adapter's data list, while row() lays the RecyclerView out so that real attached holders can be
 * clicked. Deletions are judged by the newsOperating records left, by n11's collectionNums and by
 * the reloaded list.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.MyFavoriteLVAdapter;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的收藏 (我的 tab, 收藏): the list with paging, opening a row, and removing favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {

    /**
     * Two records that no deletion may remove: a type 2 record of user 1002 and a type 4 record of
     * user 1001. The final check expects exactly these two to remain.
     */
    @Rule
    public Backend backend = new Backend().add("users", Mine.USER)
            .add("newsOperating", "{userId:'1002', newsId:'n1', type:'2', createTime:'2019-06-01'}",
                    "{userId:'1001', newsId:'n1', type:'4', createTime:'2019-06-01'}");

    /**
     * Set by openFromTheTab; every helper reads its views from it, so each test calls
     * openFromTheTab first.
     */
    private MyFavoriteActivity favorites;

    /** 12 favourites of the user, n12 (a policy item) newest. */
    @Before
    public void twelveFavourites() {
        // For i from 1 to 12, adds news ni (资讯i, released 2019-05-i, collectionNums 1) and a type
        // 2 record of 1001 dated 2019-05-i. Only n12 has resultType 2. With the rule's two
        // records, newsOperating holds fourteen.
        for (int i = 1; i <= 12; i++) {
            backend.add("news", String.format("{newsId:'n%d', newsName:'资讯%d', infoSource:'工商联', viewNums:%d,"
                    + " releaseTime:'2019-05-%02d 10:00:00', resultType:'%s', likeNums:3, collectionNums:1}", i, i, i, i, i == 12 ? "2" : "1"));
            backend.add("newsOperating", String.format("{userId:'1001', newsId:'n%d', type:'2', createTime:'2019-05-%02d'}",
                    i, i));
        }
    }

    private List<InfoDataBean> rows() {
        RecyclerView list = favorites.findViewById(R.id.lv_myfavorite_sc);
        return ((MyFavoriteLVAdapter) list.getAdapter()).getMyLiveList();
    }

    /**
     * Measures and lays out the list at 1080x4000 so that the holder for the position is attached;
     * findViewHolderForAdapterPosition returns null for a position that has no laid-out holder.
     */
    private View row(int position) {
        RecyclerView list = favorites.findViewById(R.id.lv_myfavorite_sc);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void openFromTheTab() {
        Mine.loggedIn();
        Mine.meTab().getView().findViewById(R.id.rl_me_wdsc).performClick();
        favorites = Mine.next(MyFavoriteActivity.class);
        // Waits for the view and for the first page of ten out of twelve.
        Backend.waitFor(() -> favorites.findViewById(R.id.lv_myfavorite_sc) != null && rows().size() == 10);
    }

    private void loadMore() {
        ((SmartRefreshLayout) favorites.findViewById(R.id.sr_refresh)).autoLoadmore();
    }

    @Test
    public void theListPagesAndARowOpensItsItem() {
        openFromTheTab();
        // Newest first, so n12 leads.
        assertEquals("资讯12", rows().get(0).getNewsName());
        View first = row(1);
        assertEquals("资讯11", ((TextView) first.findViewById(R.id.tv_myfavorite_title)).getText().toString());
        // 2019-05-11 is the date of both n11's release and its favourite record.
        assertEquals("2019-05-11", ((TextView) first.findViewById(R.id.tv_myfavorite_time)).getText().toString());
        // The second page brings the last two rows; a third load adds nothing.
        loadMore();
        Backend.waitFor(() -> rows().size() == 12);
        loadMore();
        Backend.idle();
        assertEquals(12, rows().size());

        // Row 0 is n12 (resultType 2), which opens the policy detail with zcfg_id; row 1 is n11,
        // which opens the news detail with news_id.
        row(0).performClick();
        Intent policy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZCFGInfomationDelActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("n12", policy.getStringExtra("zcfg_id"));
        row(1).performClick();
        Intent news = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InfomationDelActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("n11", news.getStringExtra("news_id"));
    }

    @Test
    public void removeSomeThenAllFavourites() {
        openFromTheTab();
        loadMore();
        Backend.waitFor(() -> rows().size() == 12);
        // The right title button enters edit mode and shows the bottom bar.
        Mine.click(favorites, R.id.tool_bar_title_right);
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.rl_myfavorite_buttom).getVisibility());
        // Deleting with nothing selected must show no new dialog, so the latest dialog is still
        // the earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        Mine.click(favorites, R.id.tv_myfavorite_delete);
        assertSame(before, ShadowDialog.getLatestDialog());

        // In edit mode a row click selects it, here n11.
        row(1).performClick();
        Mine.click(favorites, R.id.tv_myfavorite_delete);
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("删除后不可恢复，是否删除该条目？", ((TextView) sure.findViewById(R.id.tv_msg)).getText().toString());
        // Confirming removes n11's favourite: fourteen records become thirteen and its
        // collectionNums drops from 1 to 0. The list then reloads a first page of ten, with 资讯10
        // second.
        sure.findViewById(R.id.btn_sure).performClick();
        // the first page again, of the list's size, and then the page after it
        Backend.waitFor(() -> rows().size() == 10);
        assertEquals(13, backend.records("newsOperating").size());
        assertEquals(0, backend.record("news", "n11").get("collectionNums").getAsInt());
        assertEquals("资讯10", rows().get(1).getNewsName());
        // The next page holds the single remaining row, n1, at position 10.
        loadMore();
        Backend.waitFor(() -> rows().size() == 11);
        assertEquals("资讯1", rows().get(10).getNewsName());

        // Select all covers the eleven rows; confirming leaves only the rule's two records, shows
        // the empty view and resets the button to 编辑.
        Mine.click(favorites, R.id.check_myfavorite_all);
        Mine.click(favorites, R.id.tv_myfavorite_delete);
        sure = ShadowDialog.getLatestDialog();
        assertEquals("删除后不可恢复，是否删除这11个条目？", ((TextView) sure.findViewById(R.id.tv_msg)).getText().toString());
        sure.findViewById(R.id.btn_sure).performClick();
        Backend.waitFor(() -> backend.records("newsOperating").size() == 2);
        Backend.waitFor(() -> favorites.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("编辑", ((TextView) favorites.findViewById(R.id.tool_bar_title_right)).getText().toString());
    }
}
