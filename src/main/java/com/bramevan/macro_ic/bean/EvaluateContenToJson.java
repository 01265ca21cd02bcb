/*
 * Holds one flat record of nine string fields, each with a plain getter and setter and no nested
 * lists. Nothing is computed or validated, so every value is returned as stored and reads as null
 * until set.
 */
package com.bramevan.macro_ic.bean;

public class EvaluateContenToJson {
    /**
     * topic_id and topic_standard_id are separate strings; nothing checks one against the other.
     */
    private String topic_id;
    private String topic_standard_id;
    private String suggest_initiate;
    private String work_content;
    private String active_name;
    private String passive_name;
    private String create_time;
    /**
     * suggest_is_answer and suggest_answer are set independently; the class does not clear or
     * require the answer when the flag changes.
     */
    private String suggest_is_answer;
    private String suggest_answer;

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_standard_id() {
        return topic_standard_id;
    }

    public void setTopic_standard_id(String topic_standard_id) {
        this.topic_standard_id = topic_standard_id;
    }

    /**
     * Accessor order differs from field order, which has no effect on behaviour; each getter and
     * setter touches only its own field.
     */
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
