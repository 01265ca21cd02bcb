package com.bramevan.macro_ic.eventbus;

/**
 * EventBus event carrying the department chosen as the filter of the policy list: its name is
 * shown, its id is sent with the next request ("全部" with "-1" means no filter).
 */
public class ZCFGMessage {

    private String name;
    private String id;

    public ZCFGMessage(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
