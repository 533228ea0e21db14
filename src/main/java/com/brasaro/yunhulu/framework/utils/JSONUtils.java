/*
 * Routes all serializing and parsing through one shared Gson instance.
 */
package com.brasaro.yunhulu.framework.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 序列化
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Taking a Type rather than a Class allows generic targets, such as a list type built with
     * TypeToken.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
