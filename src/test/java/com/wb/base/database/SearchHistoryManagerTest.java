/*
 * Uses the SearchHistoryManager singleton, backed by DbHelper's greenDAO session, under
 * BaseAppContext. It clears the history and inserts three keywords, one of them twice. A second
 * DaoMaster is then opened on the same database file to read what was written. Finally one entry
 * and then all entries are deleted, each checked through that second session.
 */
package com.wb.base.database;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import function.BaseAppContext;

/**
 * Search history (home search): keywords are stored in the greenDAO database, survive a restart
 * (a new session over the same file), a keyword is kept once, and single or all entries delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class SearchHistoryManagerTest {

    @Test
    public void keywordsSurviveRestartOnceEach() {
        SearchHistoryManager manager = SearchHistoryManager.getInstance();
        // The database may hold rows from earlier runs, so the history is cleared before counting.
        manager.deleteAll();
        manager.insertOrReplace(new SearchHistory(1000L, "火锅"));
        manager.insertOrReplace(new SearchHistory(2000L, "奶茶"));
        // The repeated 火锅 at 3000 must not add a row or change the time already stored, which
        // stays 1000.
        manager.insertOrReplace(new SearchHistory(3000L, "火锅"));

        // The path of the live session's file; opening it again through a new DaoMaster plays the
        // part of a restart.
        String path = ((StandardDatabase) DbHelper.getInstance().getDaoSession().getDatabase()).getSQLiteDatabase().getPath();
        SearchHistoryDao reopened = new DaoMaster(SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE))
                .newSession().getSearchHistoryDao();
        // Sorting by time gives 火锅 at 1000 first, then 奶茶 at 2000.
        List<SearchHistory> stored = reopened.queryBuilder().orderAsc(SearchHistoryDao.Properties.Time).list();
        assertEquals(2, stored.size());
        assertEquals("火锅", stored.get(0).getKeyword());
        assertEquals(Long.valueOf(1000L), stored.get(0).getTime());
        assertEquals("奶茶", stored.get(1).getKeyword());

        // Deleting the first entry found for 奶茶 leaves one row, as seen through the other session.
        manager.deleteItem(manager.SearchByKeyword("奶茶").get(0));
        assertEquals(1, reopened.queryBuilder().list().size());
        manager.deleteAll();
        assertEquals(0, reopened.queryBuilder().list().size());
    }
}
