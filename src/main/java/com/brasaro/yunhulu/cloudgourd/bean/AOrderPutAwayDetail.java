/*
 * Order information from BaseOrderInfo plus one ServiceTimeBean detail, kept in a package-visible
 * field that is also reachable without the accessors.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;

public class AOrderPutAwayDetail extends BaseOrderInfo{

    ServiceTimeBean detail;

    public ServiceTimeBean getDetail() {
        return detail;
    }

    public void setDetail(ServiceTimeBean detail) {
        this.detail = detail;
    }
}
