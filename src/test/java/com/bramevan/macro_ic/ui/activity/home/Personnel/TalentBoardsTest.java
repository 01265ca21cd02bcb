/*
 * Drives the talent boards through Robolectric against a Backend rule seeded with talent records:
 * one each of this_type '2', '1' and '3' from the rule, plus twelve of type '0' added before each
 * test. Each test opens the boards the way the home label does, by calling
 * HomeJumpFactory.jumpActivity on a bare host activity and then building PersonnelActivity from
 * the intent that call started. The tests then check rows, paging, taps and the intents those taps
 * start. Counts are polled with Backend.waitFor, and row text is read only after Backend.idle,
 * because the list is filled from replies that arrive later.
 */
package com.bramevan.macro_ic.ui.activity.home.Personnel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.home.PersonnelDelActivity;
import com.bramevan.macro_ic.ui.activity.home.SearchRenCaiActivity;
import com.bramevan.macro_ic.ui.activity.home.WebUrlActivity;
import com.bramevan.macro_ic.utils.HomeJumpFactory;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The talent boards (人事人才榜): the tabs and their paged lists, the banner page, sharing, and the
 * search with its debounce.
 */
@RunWith(RobolectricTestRunner.class)
public class TalentBoardsTest {

    /**
     * The three rule records have different this_type values; the default tab and the rb_heibang
     * tab each expect exactly one row from these.
     */
    @Rule
    public Backend backend = new Backend().add("talents",
            "{id:'m1', this_type:'2', talent_name:'陈工', profile:'高级工程师', params_name:'科技,创新', recommend_index:5}",
            "{id:'b1', this_type:'1', talent_name:'赵某', reason:'违约', recommend_index:1}",
            "{id:'s1', this_type:'3', talent_name:'孙工', workUnit:'明远科技', location:'重庆', recommend_index:3.5,"
                    + " phone_number:'13900000009'}");

    @Before
    public void setUp() {
        // Adds ids r10 to r21, each with recommend_index equal to i. The red list is expected to
        // put 红榜21, the highest index, on top, and to show 10 rows on its first page and 12 after
        // one load-more.
        for (int i = 10; i < 22; i++) {
            backend.add("talents", "{id:'r" + i + "', this_type:'0', talent_name:'红榜" + i + "', workUnit:'单位" + i + "',"
                    + " reason:'贡献突出', recommend_index:" + i + "}");
        }
        // This value comes back as the "title" extra of the share intent, which the banner test
        // checks.
        PrefUtils.getprefUtils().putString("urltitle", "人才榜");
    }

    /**
     * Pops the next intent the application recorded as started and fails unless it targets the
     * expected class. Each call consumes one recorded start, so calls must follow the order in
     * which starts happened.
     */
    private static Intent started(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** PersonnelActivity as the home label 人事人才 opens it. */
    private static PersonnelActivity boards() {
        // The plain Activity serves only as the Context for the jump. The boards screen is not
        // started directly; it is built from whatever intent the jump recorded.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeJumpFactory.jumpActivity(home, 0, "人事人才", "");
        final PersonnelActivity boards = Robolectric.buildActivity(PersonnelActivity.class,
                started(PersonnelActivity.class)).setup().get();
        return boards;
    }

    private static int rows(RecyclerView list) {
        // Returns -1 while no adapter is set, so a waitFor on a row count stays false until the
        // first reply has bound the list.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String name(RecyclerView list, int position) {
        // Idles first so the rows are attached. getChildAt counts attached views, so a position
        // equals the adapter position only while the list has not scrolled.
        Backend.idle();
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_item_personnel_name)).getText().toString();
    }

    @Test
    public void theTabsShowTheirBoardsAndTheRedListLoadsMore() {
        final PersonnelActivity boards = boards();
        assertEquals("人事人才榜", boards.barTitle.getText().toString());
        Backend.waitFor(() -> rows(boards.rvList) == 1);
        assertEquals("陈工", name(boards.rvList, 0));

        boards.findViewById(R.id.rb_hb).performClick();
        Backend.waitFor(() -> rows(boards.rvList) == 10);
        assertEquals("红榜21", name(boards.rvList, 0));
        SmartRefreshLayout refresh = boards.mRefresh;
        // The first load-more brings the two remaining red-list rows (10 + 2 = 12). The second
        // finds nothing left, and the count must stay at 12.
        refresh.autoLoadmore();
        Backend.waitFor(() -> rows(boards.rvList) == 12);
        refresh.autoLoadmore();
        Backend.idle();
        assertEquals(12, rows(boards.rvList));

        // Another tab starts from its first page without the red list's rows.
        boards.findViewById(R.id.rb_heibang).performClick();
        Backend.waitFor(() -> rows(boards.rvList) == 1);
        assertEquals("XXX", name(boards.rvList, 0));
        // Tapping the row starts the detail screen with the record's id as "personnel_id" and its
        // this_type as "type".
        boards.rvList.getChildAt(0).performClick();
        Intent detail = started(PersonnelDelActivity.class);
        assertEquals("b1", detail.getStringExtra("personnel_id"));
        assertEquals("1", detail.getStringExtra("type"));
    }

    @Test
    public void theBannerOpensTheTalentSiteAndShareGoesToWeChat() {
        PersonnelActivity boards = boards();
        boards.homeBanner.performClick();
        assertEquals("重庆英才网", started(WebUrlActivity.class).getStringExtra("TITLE"));

        boards.ivShare.performClick();
        // The share sheet is the latest Dialog; the first child of its content view holds the
        // share items. The second item is the one that starts WXEntryActivity.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup items = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        items.getChildAt(1).performClick();
        Intent share = started(WXEntryActivity.class);
        assertEquals("1", share.getStringExtra("type"));
        assertEquals("人才榜", share.getStringExtra("title"));
        assertEquals("http://m.cqtalent.com/cqrcw_mobile/index.html", share.getStringExtra("share_url"));
    }

    @Test
    public void theSearchRunsAfterTypingAndShowsItsResultsAgainAfterTheFieldWasCleared() {
        boards().ivSearch.performClick();
        final SearchRenCaiActivity search = Robolectric.buildActivity(SearchRenCaiActivity.class,
                started(SearchRenCaiActivity.class)).setup().get();
        final RecyclerView list = search.findViewById(R.id.rv_list);
        View history = search.findViewById(R.id.history_container);
        EditText field = search.findViewById(R.id.et_search);

        field.setText("孙");
        // Setting the text alone sends nothing; the search fires only once the main looper's clock
        // has moved through the 900 ms pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        Backend.waitFor(() -> rows(list) == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("孙工", name(list, 0));

        // Clearing the field swaps the results for the history at once, without waiting for the
        // pause.
        field.setText("");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, history.getVisibility());
        field.setText("红榜");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        Backend.waitFor(() -> rows(list) == 10);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, history.getVisibility());
        ((SmartRefreshLayout) search.findViewById(R.id.sr_refresh)).autoLoadmore();
        Backend.waitFor(() -> rows(list) == 12);
    }
}
