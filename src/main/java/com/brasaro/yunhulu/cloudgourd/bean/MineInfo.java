/*
 * Carries the signed-in user's profile as returned by the server, read-only through getters:
 * account name, nickname, phone, address, email, avatar image, company, and the inviting user with
 * an invite code.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 用户信息
 */
public class MineInfo extends BaseBean {
    /**
     * A primitive int, so it reads as 0 rather than null when the value was never filled in.
     */
    private int id;
    private String consumername;
    private String nickname;
    private String cellphone;
    private String address;
    private String email;
    private String headimage;
    private String companyName;
    /**
     * This field and the next describe the inviting consumer; both are plain strings, and nothing
     * here checks that they are present together.
     */
    private String inviteConsumer;
    private String inviteConsumerCode;

    public int getId() {
        return id;
    }

    public String getConsumername() {
        return consumername;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getInviteConsumer() {
        return inviteConsumer;
    }

    public String getInviteConsumerCode() {
        return inviteConsumerCode;
    }
}
