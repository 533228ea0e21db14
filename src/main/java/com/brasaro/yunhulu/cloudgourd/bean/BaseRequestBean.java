/*
 * Read-only success flag, false unless the field is filled.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

public class BaseRequestBean extends BaseBean {
    private boolean succ;

    public boolean isSucc() {
        return succ;
    }
}
