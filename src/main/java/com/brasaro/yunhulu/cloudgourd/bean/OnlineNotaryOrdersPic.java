/*
 * Wraps the single image URL of an online notary order.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

public class OnlineNotaryOrdersPic extends BaseBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
