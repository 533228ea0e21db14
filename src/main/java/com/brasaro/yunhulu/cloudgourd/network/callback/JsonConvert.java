/*
 * Reads an OkHttp response body into T, using Gson's JsonReader and Convert.fromJson.
 * convertResponse takes the target from an explicit Type first, then an explicit Class, then the
 * generic superclass. A ParameterizedType goes to parseParameterizedType, a plain Class to
 * parseClass and any other Type to parseType. String, JSONObject and JSONArray targets are read as
 * whole text, not streamed, and each parse method returns null when the target or body is null.
 */
package com.brasaro.yunhulu.cloudgourd.network.callback;

import com.google.gson.stream.JsonReader;
import com.yg.library_net.core.convert.Converter;
import com.brasaro.yunhulu.business.model.DataResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {
    private Type type;
    private Class<T> clazz;


    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }


    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // A Type wins over clazz; clazz is used only when no Type was given, and is not cached
        // into type.
        if (type == null) {
            if (clazz == null) {
                // 解析数据
                Type genType = getClass().getGenericSuperclass();
                // Requires a subclass that fixes T, such as new JsonConvert<DataResult<Foo>>(){};
                // a plain instance has a non-parameterized superclass and the cast throws.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }

        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }

    }

    /**
     * 解析class
     */
    private T parseClass(okhttp3.Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // These three targets read the whole body as one string; every other class is streamed
        // through jsonReader.
        if (rawType == String.class) {
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        } else {
            T t = (T) Convert.fromJson(jsonReader, rawType);
            response.close();
            return t;
        }

    }

    /**
     * 默认解析
     */
    private T parseType(okhttp3.Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = (T) Convert.fromJson(jsonReader, type);
        response.close();
        return t;
    }

    /**
     * 解析泛型
     */
    private T parseParameterizedType(okhttp3.Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;

        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();                     // 泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0]; // 泛型的参数

        // Example: List<Foo> has raw type List, so it is parsed in one step with the full type.
        if (rawType != DataResult.class) {
            //非标准数据类型
            T t = (T) Convert.fromJson(jsonReader, type);
            response.close();
            return t;
        } else {
            // DataResult<Void> is read with the raw DataResult class, so no type argument is
            // passed to Convert.
            if (typeArgument == Void.class) {
                //无数据类型,需要转换成DataResult类型
                DataResult simpleResponse = (DataResult) Convert.fromJson(jsonReader, DataResult.class);
                response.close();
                return (T) simpleResponse;
            } else {
                //有数据类型，需要判断数据类型
                DataResult compatResponse = (DataResult) Convert.fromJson(jsonReader, type);
                response.close();
                return (T) compatResponse;
            }
        }
    }
}
