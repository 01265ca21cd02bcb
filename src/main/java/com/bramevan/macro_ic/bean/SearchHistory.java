package com.bramevan.macro_ic.bean;

/**
 * One past search, kept in the local database.
 */
public class SearchHistory {
    /**
     * Row id in the local database.
     */
    private int id;
    private String searchName;
    private String createTime;

    public SearchHistory() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
