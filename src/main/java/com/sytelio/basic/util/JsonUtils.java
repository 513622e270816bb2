/*
 * Converts JSON to objects and back through one shared Gson instance.
 */
package com.sytelio.basic.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to objects and back, with Gson.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * A Type keeps the generic target, such as a list's element type, that a Class cannot carry.
     */
    public static <T> T object(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T object(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String string(Object object) {
        return GSON.toJson(object);
    }
}
