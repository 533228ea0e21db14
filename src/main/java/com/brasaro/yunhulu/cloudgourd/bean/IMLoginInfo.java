/*
 * Read-only holder for a single password string.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

public class IMLoginInfo extends BaseBean {
    private String password;

    public String getPassword() {
        return password;
    }
}
