/*
 * Parses JSON from a reader into any given Type through one shared Gson instance; a Type argument
 * lets callers ask for generic types such as a DataResult of a bean.
 */
package com.brasaro.yunhulu.cloudgourd.network.callback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * 用 Gson 把响应流解析为指定类型
 */
public class Convert {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }
}
