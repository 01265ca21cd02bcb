package com.bramevan.macro_ic.eventbus;

/**
 * EventBus event posted when an evaluation has been submitted, so the evaluation list reloads. It
 * carries the state, topic, position, flag and institution type of the evaluated entry.
 */
public class MessageIntent {

    private String evaluatState;
    private String topicId;
    private String topicName;
    private String position;
    private String flag;
    private String institutionType;

    public MessageIntent(String evaluatState, String topicId, String topicName, String position,
                         String flag, String institutionType) {
        this.evaluatState = evaluatState;
        this.topicId = topicId;
        this.topicName = topicName;
        this.position = position;
        this.flag = flag;
        this.institutionType = institutionType;
    }
}
