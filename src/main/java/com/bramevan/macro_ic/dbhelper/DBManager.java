/*
 * Keeps the app's local SQLite data in two tables, search history and system messages, behind one
 * shared instance returned by getInstance. A single SQLiteOpenHelper creates both tables on first
 * open and supplies the database for every call. The public methods map SearchHistory and
 * SystemMessage objects to rows and back through two private query helpers, which read columns by
 * position and close their cursor. Search rows come back newest first and message rows oldest
 * first, both ordered by the autoincrement _id.
 */
package com.bramevan.macro_ic.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bramevan.macro_ic.bean.SearchHistory;
import com.bramevan.macro_ic.bean.SystemMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The local SQLite database: the search history of SearchActivity and the system notice of the
 * message pages. One instance per application.
 */
public class DBManager {

    private static final String DB_NAME = "macro_ic.db";
    /**
     * onUpgrade does nothing, so raising this number alone leaves any existing tables unchanged.
     */
    private static final int DB_VERSION = 1;

    private static final String TABLE_SEARCH = "search_history";
    private static final String TABLE_SYSTEM_MESSAGE = "system_message";

    /**
     * Shared instance; it is read and replaced only inside the synchronized getInstance.
     */
    private static DBManager instance;

    private final Context context;
    private final SQLiteOpenHelper helper;

    /**
     * The constructor is private so that instances come only from getInstance. The helper opens no
     * file until the first getReadableDatabase or getWritableDatabase call.
     */
    private DBManager(Context context) {
        this.context = context;
        helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the database file does not yet exist. AUTOINCREMENT makes each
                // new _id larger than any used before, which is what the _id ordering below relies
                // on.
                db.execSQL("CREATE TABLE " + TABLE_SEARCH
                        + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, search_name TEXT, create_time TEXT)");
                db.execSQL("CREATE TABLE " + TABLE_SYSTEM_MESSAGE
                        + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, isread TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DBManager getInstance(Context context) {
        // The instance is keyed on the application context, so callers passing different
        // Activities share one instance.
        Context app = context.getApplicationContext();
        // A new instance is built on the first call, or when the stored application context
        // differs from the one given.
        if (instance == null || instance.context != app) {
            if (instance != null) {
                // Closes the replaced helper first so its open database is released before the new
                // one takes over.
                instance.helper.close();
            }
            instance = new DBManager(app);
        }
        return instance;
    }

    // ---- search history ----

    public void insertSearch(SearchHistory history) {
        ContentValues values = new ContentValues();
        values.put("search_name", history.getSearchName());
        values.put("create_time", history.getCreateTime());
        // Each call adds a new row, even for a text that is already stored. The exact-text query
        // below can be used to look for an existing entry first.
        helper.getWritableDatabase().insert(TABLE_SEARCH, null, values);
    }

    /**
     * Every stored search, the latest first.
     */
    public List<SearchHistory> querySearchHistoryList() {
        // Passing a null selection and null arguments returns every row.
        return querySearch(null, null);
    }

    /**
     * The stored searches with exactly this text.
     */
    public List<SearchHistory> querySearchHistoryList(String searchName) {
        // The text is bound as an argument, so quotes in a search need no escaping; matching is
        // exact.
        return querySearch("search_name = ?", new String[]{searchName});
    }

    public void deleteSearchHistory(SearchHistory history) {
        // Deletes by the id that was read from the database. A SearchHistory that never came from
        // a query keeps id 0, which no row has because AUTOINCREMENT ids start at 1, so nothing is
        // deleted.
        helper.getWritableDatabase().delete(TABLE_SEARCH, "_id = ?",
                new String[]{String.valueOf(history.getId())});
    }

    public void deleteAllSearchHistory() {
        helper.getWritableDatabase().delete(TABLE_SEARCH, null, null);
    }

    /**
     * The rows come out ordered by _id DESC, so the latest insert is first. For example, ids 1, 2
     * and 3 return as 3, 2, 1.
     */
    private List<SearchHistory> querySearch(String selection, String[] args) {
        List<SearchHistory> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE_SEARCH,
                new String[]{"_id", "search_name", "create_time"}, selection, args, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                SearchHistory history = new SearchHistory();
                // The column indexes 0, 1 and 2 follow the order of the projection array above;
                // changing one requires changing the other.
                history.setId(cursor.getInt(0));
                history.setSearchName(cursor.getString(1));
                history.setCreateTime(cursor.getString(2));
                list.add(history);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // ---- system message ----

    public void insertSystemMessage(SystemMessage message) {
        ContentValues values = new ContentValues();
        values.put("content", message.getContent());
        values.put("isread", message.getIsread());
        // Each call adds a new row; updateSystemMessage is the method that changes an existing
        // one.
        helper.getWritableDatabase().insert(TABLE_SYSTEM_MESSAGE, null, values);
    }

    /**
     * Every stored system message, the first stored first.
     */
    public List<SystemMessage> querySystemMessageList() {
        return querySystemMessages(null, null);
    }

    /**
     * The first stored system message whose read state is isread ("0" unread, "1" read), or null.
     */
    public SystemMessage querySystemMessageList(String isread) {
        // Takes the first match by _id ASC. For example, with rows 1 "1", 2 "0" and 3 "0", asking
        // for "0" returns row 2.
        List<SystemMessage> list = querySystemMessages("isread = ?", new String[]{isread});
        // An empty result returns null rather than throwing, so callers must check for null.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Saves the content and read state of the stored message with this message's id.
     */
    public void updateSystemMessage(SystemMessage message) {
        ContentValues values = new ContentValues();
        values.put("content", message.getContent());
        values.put("isread", message.getIsread());
        // Matches by id only. If no row has that id, nothing changes, and the affected-row count
        // is not returned.
        helper.getWritableDatabase().update(TABLE_SYSTEM_MESSAGE, values, "_id = ?",
                new String[]{String.valueOf(message.getId())});
    }

    private List<SystemMessage> querySystemMessages(String selection, String[] args) {
        List<SystemMessage> list = new ArrayList<>();
        // Orders by _id ASC, so messages come back in the order they were stored, the reverse of
        // the search history.
        Cursor cursor = helper.getReadableDatabase().query(TABLE_SYSTEM_MESSAGE,
                new String[]{"_id", "content", "isread"}, selection, args, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                SystemMessage message = new SystemMessage();
                message.setId(cursor.getInt(0));
                message.setContent(cursor.getString(1));
                message.setIsread(cursor.getString(2));
                list.add(message);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
