package com.pq.zc.core.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A searched keyword kept in the search history; date (epoch millis) is set when the bean is made,
 * so the history lists newest first.
 */
public class SrhTagBean extends RealmObject {
    @PrimaryKey
    private String keyword;
    /**
     * keyword is the primary key, so each keyword is stored once. A new bean for it carries a
     * fresh date.
     */
    private long date = System.currentTimeMillis();

    public SrhTagBean() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
