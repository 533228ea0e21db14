/*
 * Holds a trademark search result: the matched entries plus GroupInfo that comes with them, both
 * null until filled in.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * 商标检索结果
 */
public class QueryTM extends BaseBean {
    private List<QueryTMInfo> list;
    private GroupInfo groupInfo;

    public List<QueryTMInfo> getList() {
        return list;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }
}
