/*
 * Read-only holder for one piece of contract content text.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

public class ContractInfoContent extends BaseBean {
    private String contractContent;

    public String getContractContent() {
        return contractContent;
    }
}
