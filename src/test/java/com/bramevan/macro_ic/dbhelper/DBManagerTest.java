/*
 * Exercises DBManager's search history and system message tables through the singleton on the
 * Robolectric application. Search entries are inserted, listed newest first, matched by exact name
 * and deleted one at a time or all at once. The system message is read as a list or as the single
 * entry with a given read flag, and updating it changes the stored row rather than adding one.
 */
package com.bramevan.macro_ic.dbhelper;

import com.bramevan.macro_ic.bean.SearchHistory;
import com.bramevan.macro_ic.bean.SystemMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The local storage behind the search history and the system notice.
 */
@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    private DBManager db;

    @Before
    public void setUp() {
        db = DBManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static SearchHistory search(String name) {
        SearchHistory history = new SearchHistory();
        history.setSearchName(name);
        // Every entry gets the same creation time, which must come back unchanged.
        history.setCreateTime("1600000000000");
        return history;
    }

    @Test
    public void searchHistoryIsStoredQueriedAndDeleted() {
        db.insertSearch(search("商会"));
        db.insertSearch(search("政策"));

        List<SearchHistory> all = db.querySearchHistoryList();
        assertEquals(2, all.size());
        // The entry added last comes first.
        assertEquals("政策", all.get(0).getSearchName());
        assertEquals("商会", all.get(1).getSearchName());
        assertEquals("1600000000000", all.get(1).getCreateTime());

        assertEquals(1, db.querySearchHistoryList("商会").size());
        // A partial name finds nothing, so the lookup matches whole names only.
        assertTrue(db.querySearchHistoryList("商").isEmpty());
        // The text is a parameter, never part of the SQL.
        assertTrue(db.querySearchHistoryList("x' OR '1'='1").isEmpty());

        // Deletes the first listed entry, 政策, leaving 商会.
        db.deleteSearchHistory(all.get(0));
        all = db.querySearchHistoryList();
        assertEquals(1, all.size());
        assertEquals("商会", all.get(0).getSearchName());

        db.deleteAllSearchHistory();
        assertTrue(db.querySearchHistoryList().isEmpty());
    }

    @Test
    public void systemMessageIsStoredQueriedByReadStateAndUpdated() {
        assertTrue(db.querySystemMessageList().isEmpty());
        SystemMessage message = new SystemMessage();
        message.setContent("{\"message_title\":\"系统通知\"}");
        message.setIsread("0");
        db.insertSystemMessage(message);

        List<SystemMessage> all = db.querySystemMessageList();
        assertEquals(1, all.size());
        assertEquals("{\"message_title\":\"系统通知\"}", all.get(0).getContent());
        // The query by read flag returns one message or null, not a list.
        assertNull(db.querySystemMessageList("1"));
        assertEquals("0", db.querySystemMessageList("0").getIsread());

        // Marking it read, as the message list does when it is opened.
        SystemMessage stored = all.get(0);
        stored.setIsread("1");
        stored.setContent("{\"message_title\":\"新通知\"}");
        // Updates the row the queried object came from; the count check after shows no row was
        // added.
        db.updateSystemMessage(stored);

        assertNull(db.querySystemMessageList("0"));
        assertEquals("{\"message_title\":\"新通知\"}", db.querySystemMessageList("1").getContent());
        assertEquals(1, db.querySystemMessageList().size());
    }
}
