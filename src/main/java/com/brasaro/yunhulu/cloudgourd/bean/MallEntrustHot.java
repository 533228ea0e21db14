/*
 * Holds two lists of TM, the entrust list and the hot list; each is null until its setter is
 * called and is returned as the same reference that was set.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

public class MallEntrustHot extends BaseBean {

    private List<TM> entrustList;
    private List<TM> hotList;

    public List<TM> getEntrustList() {
        return entrustList;
    }

    public void setEntrustList(List<TM> entrustList) {
        this.entrustList = entrustList;
    }

    public List<TM> getHotList() {
        return hotList;
    }

    public void setHotList(List<TM> hotList) {
        this.hotList = hotList;
    }
}
