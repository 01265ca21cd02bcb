package com.bramevan.macro_ic.bean;

import com.google.gson.annotations.SerializedName;

/**
 * What the user did with an article, keyed by operation type. Key "2" holds the favourite.
 */
public class SaveState {
    @SerializedName("2")
    private String _$2;

    public String get_$2() {
        return _$2;
    }
}
