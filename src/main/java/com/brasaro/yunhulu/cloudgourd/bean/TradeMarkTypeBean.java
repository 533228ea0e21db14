/*
 * Holds the list of trademark registration classes. Each DataBean entry carries a string id, a
 * name and a selectable flag.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import java.util.List;

/**
 * 商标注册类别
 */
public class TradeMarkTypeBean extends BaseBean {
    /**
     * Null until filled in; check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The id is a String, not a number, so compare it with equals. selected starts false and only
     * changes through setSelected, so a picker list keeps its own checked state on these objects.
     */
    public static class DataBean extends BaseBean {
        private String id;
        private String name;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
