/*
 * Holds the result of an SMS or one-tap login: the token, how many seconds it stays valid, the
 * account name, and an is_new flag that is 1 when the login created a new account.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 短信/一键登录结果：time 为 token 有效期（秒），is_new 为 1 表示新注册
 */
public class PhoneLogin extends BaseBean {
    private String token;
    private String consumername;
    private long time;
    private int is_new;

    public String getToken() {
        return token;
    }

    public String getConsumername() {
        return consumername;
    }

    /**
     * The only setter in the class, so consumername is the one value that can be overwritten after
     * the result is read.
     */
    public void setConsumername(String consumername) {
        this.consumername = consumername;
    }

    public long getTime() {
        return time;
    }

    public int getIs_new() {
        return is_new;
    }
}
