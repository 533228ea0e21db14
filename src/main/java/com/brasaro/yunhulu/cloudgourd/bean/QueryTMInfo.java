/*
 * Describes one trademark search hit in a flat, read-only form. Display fields (picture, shown
 * name, status name, registration number, class code and name) come first. The date fields that
 * follow use two forms: fsqdate, fcsdate, fzcdate and fjzdate are strings, while gjzcrq and yxqrq
 * are epoch seconds as longs. Three nested lists carry the flow records and two sets of goods and
 * services items, both held as CrossClass with a code and a name.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * 商标检索条目。fsqdate/fcsdate/fzcdate/fjzdate 为日期字符串；gjzcrq/yxqrq 为秒；
 * classes/wxclasses 为商品服务项（code 类似群，name 名称）
 */
public class QueryTMInfo extends BaseBean {
    private int id;
    private String uid;
    private String picUrl;
    private String showName;
    private String statusName;
    private String sqr;
    private String trademarkNo;
    private String groupType;
    private String groupName;
    /**
     * Kept as strings with no parsing, so an empty or badly formatted value goes through unchanged
     * to whoever shows it.
     */
    private String fsqdate;
    private String fcsdate;
    private String fzcdate;
    private String fjzdate;
    /**
     * Seconds, not milliseconds: multiply by 1000 before formatting. A missing value reads as 0,
     * which would format as the epoch start.
     */
    private long gjzcrq;
    private long yxqrq;
    private String fsblx;
    private String fsfgy;
    /**
     * Primitive int, so an absent value reads as 0.
     */
    private int fggq;
    private String faddr;
    private String fdlzz;
    /**
     * All three lists may be null when the server leaves them out; callers should check before
     * iterating.
     */
    private List<QueryTMFlow> flows;
    /**
     * classes and wxclasses share the CrossClass type, so the same item rendering can serve both
     * lists.
     */
    private List<CrossClass> classes;
    private List<CrossClass> wxclasses;

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getShowName() {
        return showName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSqr() {
        return sqr;
    }

    public String getTrademarkNo() {
        return trademarkNo;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFsqdate() {
        return fsqdate;
    }

    public String getFcsdate() {
        return fcsdate;
    }

    public String getFzcdate() {
        return fzcdate;
    }

    public String getFjzdate() {
        return fjzdate;
    }

    public long getGjzcrq() {
        return gjzcrq;
    }

    public long getYxqrq() {
        return yxqrq;
    }

    public String getFsblx() {
        return fsblx;
    }

    public String getFsfgy() {
        return fsfgy;
    }

    public int getFggq() {
        return fggq;
    }

    public String getFaddr() {
        return faddr;
    }

    public String getFdlzz() {
        return fdlzz;
    }

    public List<QueryTMFlow> getFlows() {
        return flows;
    }

    public List<CrossClass> getClasses() {
        return classes;
    }

    public List<CrossClass> getWxclasses() {
        return wxclasses;
    }
}
