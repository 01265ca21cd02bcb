/*
 * Holds nine String values, from ids and names through work content, suggestion fields and a
 * creation time, with getters and setters and no other behavior.
 */
package com.bramevan.macro_ic.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs.
 */
public class ImmediaEvaluateContenToJson {
    private String forthwith_id;
    private String topic_standard_id;
    private String passive_name;

    private String active_name;
    private String work_content;
    private String suggest_initiate;

    /**
     * suggest_is_answer is text, not boolean, so any yes/no reading of it happens outside this
     * class, and an unset value is null, not false.
     */
    private String suggest_is_answer;
    private String suggest_answer;
    /**
     * create_time is kept unparsed; no format is checked when it is set.
     */
    private String create_time;

    public String getForthwith_id() {
        return forthwith_id;
    }

    public void setForthwith_id(String forthwith_id) {
        this.forthwith_id = forthwith_id;
    }

    public String getTopic_standard_id() {
        return topic_standard_id;
    }

    public void setTopic_standard_id(String topic_standard_id) {
        this.topic_standard_id = topic_standard_id;
    }

    public String getPassive_name() {
        return passive_name;
    }

    public void setPassive_name(String passive_name) {
        this.passive_name = passive_name;
    }

    public String getActive_name() {
        return active_name;
    }

    public void setActive_name(String active_name) {
        this.active_name = active_name;
    }

    public String getWork_content() {
        return work_content;
    }

    public void setWork_content(String work_content) {
        this.work_content = work_content;
    }

    public String getSuggest_initiate() {
        return suggest_initiate;
    }

    public void setSuggest_initiate(String suggest_initiate) {
        this.suggest_initiate = suggest_initiate;
    }

    public String getSuggest_is_answer() {
        return suggest_is_answer;
    }

    public void setSuggest_is_answer(String suggest_is_answer) {
        this.suggest_is_answer = suggest_is_answer;
    }

    public String getSuggest_answer() {
        return suggest_answer;
    }

    public void setSuggest_answer(String suggest_answer) {
        this.suggest_answer = suggest_answer;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
