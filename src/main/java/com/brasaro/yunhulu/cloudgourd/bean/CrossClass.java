/*
 * Mutable holder for code, name and file URL strings. TMServiceItemAdapter shows the code in
 * brackets, followed by the name.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 商标公告：code 公告日期，name 公告名称，fileUrl 公告图片
 */
public class CrossClass extends BaseBean {
    private String code;
    private String name;
    private String fileUrl;

    public String getCode() {
        return code;
    }

    /**
     * Setters make every field writable after construction.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
