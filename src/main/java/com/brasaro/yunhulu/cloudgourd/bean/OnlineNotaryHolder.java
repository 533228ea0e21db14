/*
 * Describes the holder of a trademark in an online notary order, read-only through getters. The
 * type field separates a person (1) from a company (2). Identity fields (card number, sex, issue,
 * validity start and end, ID card image URLs) sit next to company fields (license image URL,
 * company name, credit code) in one flat object. Nothing in the class ties a field group to the
 * type value, so readers must check type themselves before they trust either group.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 公证商标持有人：type 1 个人，2 企业
 */
public class OnlineNotaryHolder extends BaseBean {
    /**
     * A boxed Long, so it can be null when unset, unlike the primitive type field below, which
     * defaults to 0.
     */
    private Long id;
    private int type;
    private String name;
    private String cardNo;
    private String phone;
    private String email;
    private String sex;
    private String address;
    private String issue;
    /**
     * Start and end of validity are kept as raw strings; nothing here parses or checks their
     * format.
     */
    private String startTime;
    private String endTime;
    /**
     * The three *Url fields hold image addresses as strings; nothing here loads them.
     */
    private String sfzHeadUrl;
    private String sfzGhUrl;
    private String licenseUrl;
    private String companyName;
    private String unifySociologyCreditCode;

    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    public String getIssue() {
        return issue;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSfzHeadUrl() {
        return sfzHeadUrl;
    }

    public String getSfzGhUrl() {
        return sfzGhUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getUnifySociologyCreditCode() {
        return unifySociologyCreditCode;
    }
}
