/*
 * Shares one Gson instance and parses with it against a reflective Type, so generic targets keep
 * their element types.
 */
package com.zennedor.library.gson;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * Parses json into the given type, e.g. a TypeToken's type for generic maps and lists.
     */
    public static <T> T gsonJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
