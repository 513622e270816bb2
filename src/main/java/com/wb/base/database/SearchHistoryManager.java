/*
 * Wraps SearchHistoryDao in a process-wide singleton that stores search keywords without repeating
 * a keyword and reads them back. The DAO is fetched once from DbHelper's session when the instance
 * is built, and every operation goes through it.
 */
package com.wb.base.database;

import function.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryManager {
    
    private SearchHistoryDao searchHistoryDao;
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile SearchHistoryManager mInstance;

    private SearchHistoryManager() {
        searchHistoryDao = DbHelper.getInstance().getDaoSession().getSearchHistoryDao();
    }
 
    public static SearchHistoryManager getInstance() {
        if (mInstance == null) {
            synchronized (SearchHistoryManager.class) {
                if (mInstance == null) {
                    mInstance = new SearchHistoryManager();
                }
            }
        }
        return mInstance;
    }

    public void insertOrReplace(SearchHistory searchHistory) {
        // Inserts only when no row holds this keyword yet. If one exists, or the lookup returns
        // null, nothing is written and any existing row keeps its old Time.
        ArrayList<SearchHistory> searchHistories = SearchByKeyword(searchHistory.getKeyword());
        if (searchHistories != null && searchHistories.size() == 0) {
            searchHistoryDao.insertOrReplace(searchHistory);
        }
    }
    
    public void deleteAll(){
        searchHistoryDao.deleteAll();
    }

    public void deleteItem(SearchHistory searchHistory){
        searchHistoryDao.delete(searchHistory);
    }

    /** 查询全部搜索历史关键字 */
    public ArrayList<SearchHistory> getSearchHistories() {
        List<SearchHistory> histories = searchHistoryDao.loadAll();
        // The DAO's List is passed through ArrayUtils.getCloneList to give callers the ArrayList
        // type this method returns.
        return ArrayUtils.getCloneList(histories);
    }

    /** 搜索历史关键字 */
    public ArrayList<SearchHistory> SearchByKeyword(String keyword) {
        // Results come newest first because they are sorted by Time descending, and they match the
        // whole keyword exactly.
        List<SearchHistory> histories = searchHistoryDao.queryBuilder()
                .orderDesc(SearchHistoryDao.Properties.Time)
                .where(SearchHistoryDao.Properties.Keyword.eq(keyword))
                .list();
        return ArrayUtils.getCloneList(histories);
    }
}
