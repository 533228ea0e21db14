/*
 * Callbacks a login page implements for messages and success.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.contract;

/**
 * 登录
 */
public interface LoginContract {

    interface View {
        void showMessage(String message);

        void loginSuccess();
    }
}
