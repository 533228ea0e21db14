/*
 * Read-only two-level holder for a value string nested under small_image_url.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 字典扩展信息：{"small_image_url":{"value":"..."}}
 */
public class DictExif extends BaseBean {
    private SmallImageUrl small_image_url;

    public SmallImageUrl getSmall_image_url() {
        return small_image_url;
    }

    /**
     * Nested holder with a single value string.
     */
    public static class SmallImageUrl extends BaseBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
