/*
 * Exercises the home search screens with Robolectric against a Backend seeded with menu 14 and
 * eleven notices under it. open() reaches SearchActivity by tapping the search box on the main
 * activity's home fragment. type() sets the text and advances the main looper past the 900 ms
 * pause so that the search fires. The tests check paging, a refresh that drops old rows, and which
 * screen each result opens. They also check that a reply for older text is not appended, and how
 * the history stored through DBManager is kept, reused and cleared.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.SearchInfoList;
import com.bramevan.macro_ic.dbhelper.DBManager;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.next;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.row;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search from the home tab's box (SearchActivity, SearchListActivity): results as you type, in
 * pages; a column result opens its list, a news result its detail; the history kept in SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public Backend backend = new Backend().add("menus", "{menuId:'14', menuName:'通知公告', pid:'-1', sequence:1}")
            .add("news", news());

    /** Eleven notices of menu 14. */
    private static String[] news() {
        // Ids 300 to 310, with release days from 20 down to 10, so 通知0 is the newest notice.
        List<String> news = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            news.add("{newsId:'" + (300 + i) + "', newsName:'通知" + i + "', menuId:'14', releaseTime:'2019-05-" + (20 - i) + "'}");
        }
        return news.toArray(new String[0]);
    }

    private static SearchActivity open() {
        MainActivity main = HomeScreens.main();
        HomeScreens.home(main).getView().findViewById(R.id.et_search).performClick();
        return next(SearchActivity.class);
    }

    /** Types text and lets the 900 ms pause pass. */
    private static void type(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    /** Types 通知 and waits for its first page of ten results. */
    private static RecyclerView firstPageOfNotices(SearchActivity search) {
        RecyclerView results = search.findViewById(R.id.rv_list);
        type(search, "通知");
        // Ten is the page size; the search results hold eleven notices plus the menu result, so
        // they do not fit on one page.
        Backend.waitFor(() -> results.getAdapter().getItemCount() == 10);
        return results;
    }

    private static List<String> history() {
        List<String> names = new ArrayList<>();
        // Reads every stored entry from SQLite through DBManager and keeps only the names, in the
        // order the query returns them.
        for (com.bramevan.macro_ic.bean.SearchHistory item : DBManager.getInstance(RuntimeEnvironment.getApplication()).querySearchHistoryList()) {
            names.add(item.getSearchName());
        }
        return names;
    }

    @Test
    public void resultsInPagesOpenTheirScreens() {
        SearchActivity search = open();
        RecyclerView results = firstPageOfNotices(search);
        ((SmartRefreshLayout) search.findViewById(R.id.sr_refresh)).autoLoadmore();
        // Twelve rows are the menu result plus the eleven notices; rows 0 and 1 below are the menu
        // result and the first notice.
        Backend.waitFor(() -> results.getAdapter().getItemCount() == 12);
        // a refresh empties the list at once, so a tap on an old row before the reply does nothing
        View old = row(results, 11);
        ((SmartRefreshLayout) search.findViewById(R.id.sr_refresh)).autoRefresh();
        old.performClick();
        // The refresh brings back the first page of ten.
        Backend.waitFor(() -> results.getAdapter().getItemCount() == 10);

        // Row 1 is notice 300. The test waits until the start is recorded before popping the
        // intent.
        row(results, 1).performClick();
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("300", started(InfomationDelActivity.class).getStringExtra("news_id"));

        // Row 0 is the menu result. It passes the menu as a Parcelable under NEWSMENUID, and the
        // list screen is built from that intent.
        row(results, 0).performClick();
        Intent column = started(SearchListActivity.class);
        SearchInfoList.Search.DataBean menu = column.getParcelableExtra(SearchListActivity.NEWSMENUID);
        assertEquals("14", menu.getId());
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, column).setup().get();
        // the list is drawn with the first reply
        Backend.waitFor(() -> {
            RecyclerView rows = list.findViewById(R.id.rv_notice_list);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10;
        });
    }

    /** Text changed while a search is on its way: only the new text's results are shown. */
    @Test
    public void theReplyToAnEarlierTextIsNotAddedToTheList() {
        SearchActivity search = open();
        RecyclerView results = firstPageOfNotices(search);
        EditText box = search.findViewById(R.id.et_search);
        SmartRefreshLayout refresh = search.findViewById(R.id.sr_refresh);
        // Each text change is followed at once by a refresh, so two requests are in flight
        // together. 通知1 matches two notices (通知1 and 通知10), while 通知10 matches one, so exactly one
        // row shows that the earlier reply was not added.
        box.setText("通知1");
        refresh.autoRefresh();
        box.setText("通知10");
        refresh.autoRefresh();
        Backend.waitFor(() -> results.getAdapter().getItemCount() == 1);
    }

    @Test
    public void historyIsKeptReusedAndCleared() {
        SearchActivity search = open();
        firstPageOfNotices(search);
        type(search, "座谈");
        // Both searches, 通知 and 座谈, are stored, even though nothing in the seed matches 座谈.
        Backend.waitFor(() -> history().size() == 2);
        // Empty text brings the history list back into view.
        type(search, "");
        RecyclerView kept = search.findViewById(R.id.rv_history);
        assertEquals(2, kept.getAdapter().getItemCount());

        // Deleting an entry removes it from the adapter and from SQLite at once, with no wait
        // needed.
        row(kept, 1).findViewById(R.id.iv_item_search_clear).performClick();
        assertEquals(1, kept.getAdapter().getItemCount());
        assertEquals(1, history().size());
        String left = history().get(0);
        // Tapping the remaining entry puts its name back into the search box.
        row(kept, 0).performClick();
        assertEquals(left, ((EditText) search.findViewById(R.id.et_search)).getText().toString());

        type(search, "");
        // rl_clear empties both the history list and the table.
        search.findViewById(R.id.rl_clear).performClick();
        assertEquals(0, kept.getAdapter().getItemCount());
        assertEquals(0, history().size());
    }
}
