/*
 * Holds one feedback entry as six strings: the question with its author and time, and the answer
 * with its author and time. Only content and create_time can be rewritten; the answer fields stay
 * as received and are null until set.
 */
package com.bramevan.macro_ic.bean;

/**
 * A feedback entry with its answer.
 */
public class MessageDetialInfo {
    private String content;
    private String user_name;
    private String create_time;
    private String answer_content;
    private String answer_man_name;
    private String answer_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public String getAnswer_man_name() {
        return answer_man_name;
    }

    public String getAnswer_time() {
        return answer_time;
    }
}
