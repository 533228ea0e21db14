/*
 * Holds unread message counts for three message types, with each field name carrying the type
 * number after TYPE_.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 各类消息的未读数，键为 TYPE_消息类型
 */
public class MsgCount extends BaseBean {
    /**
     * Primitive ints, so a type the server leaves out reads as 0 unread.
     */
    private int TYPE_4;
    private int TYPE_10;
    private int TYPE_12;

    public int getTYPE_4() {
        return TYPE_4;
    }

    public int getTYPE_10() {
        return TYPE_10;
    }

    public int getTYPE_12() {
        return TYPE_12;
    }
}
