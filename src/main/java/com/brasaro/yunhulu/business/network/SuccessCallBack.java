/*
 * Callback base that records the response type from the subclass's generic declaration, then
 * reports either a parsed result or a RespondBean failure.
 */
package com.brasaro.yunhulu.business.network;

import com.brasaro.yunhulu.business.model.RespondBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求回调；mType 为子类声明的泛型实参，用于解析返回内容
 */
public abstract class SuccessCallBack<T> {

    public Type mType;

    public SuccessCallBack() {
        Type superclass = getClass().getGenericSuperclass();
        // For new SuccessCallBack<DataResult<String>>() {}, mType is DataResult<String>. A
        // subclass that doesn't pass a type argument gets Object.class.
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(RespondBean respondBean);
}
