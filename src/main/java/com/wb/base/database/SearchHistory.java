package com.wb.base.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

/**
 * 搜索历史：搜索时间（同时为主键）与关键字
 */
@Entity
public class SearchHistory {

    @Id
    private Long Time;
    private String keyword;

    @Generated
    public SearchHistory(Long Time, String keyword) {
        this.Time = Time;
        this.keyword = keyword;
    }

    @Generated
    public SearchHistory() {
    }

    public Long getTime() {
        return this.Time;
    }

    public void setTime(Long Time) {
        this.Time = Time;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
