/*
 * Read-only pair of consumer name and password strings.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 环信账号
 */
public class EasemobConsumerInfo extends BaseBean {
    private String easemobConsumername;
    private String easemobPassword;

    public String getEasemobConsumername() {
        return easemobConsumername;
    }

    public String getEasemobPassword() {
        return easemobPassword;
    }
}
