/*
 * Holds the result of a password login: the token and its lifetime in seconds.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 密码登录结果：time 为 token 有效期（秒）
 */
public class TokenInfo extends BaseBean {
    private String token;
    private long time;

    public String getToken() {
        return token;
    }

    public long getTime() {
        return time;
    }
}
