package com.bramevan.macro_ic.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson parsing of server replies. Gson maps JSON keys to field names. A null or empty string
 * gives null; text that is not valid JSON for the type throws JsonSyntaxException, which the
 * presenters catch.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * The type comes from a TypeToken, e.g. {@code new TypeToken<List<CityInfo>>(){}.getType()}.
     */
    public static <T> List<T> parseJsonToList(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
