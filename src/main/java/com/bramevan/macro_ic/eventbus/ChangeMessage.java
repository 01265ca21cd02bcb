package com.bramevan.macro_ic.eventbus;

/**
 * EventBus event asking the screens that show a list to reload it. The text tells the subscribers
 * what changed ("ischange", "hf", "sound1", ... or "" for any change).
 */
public class ChangeMessage {

    private String isChange;

    public ChangeMessage(String isChange) {
        this.isChange = isChange;
    }

    public String getIsChange() {
        return isChange;
    }
}
