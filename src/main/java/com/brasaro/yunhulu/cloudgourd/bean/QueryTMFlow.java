/*
 * Carries one flow record made of a long id, several odd-named String and int fields, two long
 * time values and a String ftmid. Each field is read and written through plain accessors with no
 * checks.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

public class QueryTMFlow extends BaseBean {
    /**
     * A long, unlike the int ids in Order and TM, so values beyond the int range fit here.
     */
    private long id;
    private String fztdm;
    private String fztrq;
    /**
     * These int fields default to 0 when not set.
     */
    private int ftmtypeid;
    private int fggq;
    private int frqzt;

    /**
     * updateTime and utime are separate longs, so setting one leaves the other unchanged, and both
     * start at 0.
     */
    private long updateTime;
    private long utime;
    private String ftmid;

    public String getFtmid() {
        return ftmid;
    }

    public void setFtmid(String ftmid) {
        this.ftmid = ftmid;
    }



    public long getUtime() {
        return utime;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }



    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFztdm() {
        return fztdm;
    }

    public void setFztdm(String fztdm) {
        this.fztdm = fztdm;
    }

    public String getFztrq() {
        return fztrq;
    }

    public void setFztrq(String fztrq) {
        this.fztrq = fztrq;
    }

    public int getFtmtypeid() {
        return ftmtypeid;
    }

    public void setFtmtypeid(int ftmtypeid) {
        this.ftmtypeid = ftmtypeid;
    }

    public int getFggq() {
        return fggq;
    }

    public void setFggq(int fggq) {
        this.fggq = fggq;
    }

    public int getFrqzt() {
        return frqzt;
    }

    public void setFrqzt(int frqzt) {
        this.frqzt = frqzt;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
