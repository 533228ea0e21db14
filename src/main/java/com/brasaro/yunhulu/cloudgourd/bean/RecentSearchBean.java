/*
 * Keeps one recent search as its keyword and search type, both set only through the constructor.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 最近搜索：关键词与检索类型
 */
public class RecentSearchBean extends BaseBean {
    private String text;
    private String type;

    public RecentSearchBean(String text, String type) {
        this.text = text;
        this.type = type;
    }
}
