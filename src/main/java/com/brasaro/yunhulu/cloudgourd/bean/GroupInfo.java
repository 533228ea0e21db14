/*
 * Reads the entry keyed all through the inherited get.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 检索结果的类别分布：all 为总数，其余同 TMGroupNum
 */
public class GroupInfo extends TMGroupNum {

    public String getAll() {
        return get("all");
    }
}
