/*
 * Base for presenters, giving a shared error-message rule and a destroy hook for cancelling
 * requests.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.presenter;

import com.brasaro.yunhulu.business.model.DataResult;

/**
 * Presenter 基类
 */
public class BaseQuickPresenter {

    /**
     * 服务端返回的 msg 优先，没有时用默认提示
     */
    protected String getErrorMsg(String defaultMsg, DataResult dataResult) {
        // E.g. a result whose msg is null, or no result at all, yields defaultMsg; any non-null
        // msg, even empty, is returned as is.
        if (dataResult == null || dataResult.getMsg() == null) {
            return defaultMsg;
        }
        return dataResult.getMsg();
    }

    /**
     * 页面销毁时调用；子类在此取消自己的请求
     */
    protected void onDestroy() {
    }
}
