/*
 * Holds one order progress step for list display, with snake_case fields and setters, so code can
 * fill it in one field at a time. OrderProChildNormal carries the same six values in camelCase but
 * is read-only. OrderProTMInListList uses this type for its grouped process lists.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 订单进度（列表展示用）：create_at 为秒
 */
public class OrderProChild extends BaseBean {
    private int id;
    /**
     * In seconds, like createAt in OrderProChildNormal; multiply by 1000 before using it with
     * millisecond time APIs.
     */
    private long create_at;
    private int detail_id;
    private int order_id;
    private String status_name;
    private String img_url;

    public void setId(int id) {
        this.id = id;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public void setDetail_id(int detail_id) {
        this.detail_id = detail_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
