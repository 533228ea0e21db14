/*
 * Checks server results before their data is used.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import com.brasaro.yunhulu.business.model.DataResult;

/**
 * 接口结果检查
 */
public class DataResultHelper {

    /**
     * 请求成功（succ 为 true）
     */
    public static boolean checkDataResultSucceed(DataResult<?> result) {
        return result != null && result.isSucc();
    }

    /**
     * 请求成功且带有数据
     */
    public static boolean checkDataResultNotNull(DataResult<?> result) {
        // The && short-circuits, so getData is never called on a null result.
        return checkDataResultSucceed(result) && result.getData() != null;
    }
}
