/*
 * Turns JSON text into objects through one shared Gson, which is thread-safe. A null text also
 * gives null.
 */
package com.renvalor.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    /**
     * Maps a JSON text onto cls by field name. Throws com.google.gson.JsonSyntaxException for
     * malformed JSON; an empty text gives null.
     */
    public static <T> T parseJSON(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
