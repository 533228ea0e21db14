/*
 * Read-only section: a title with its list of ContractInfoContent entries, which is not checked
 * for null here.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

public class ContractInfoTitle extends BaseBean {
    private String title;
    private List<ContractInfoContent> contents;

    public String getTitle() {
        return title;
    }

    public List<ContractInfoContent> getContents() {
        return contents;
    }
}
