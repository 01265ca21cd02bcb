package com.bramevan.macro_ic.bean;

/**
 * The system notice kept in the local database (DBManager).
 */
public class SystemMessage {
    /**
     * Row id in the local database.
     */
    private int id;
    private String content;
    /**
     * "0" unread, "1" read.
     */
    private String isread;

    public SystemMessage() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }
}
