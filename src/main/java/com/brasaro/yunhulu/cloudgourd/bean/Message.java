/*
 * Holds one page of MessageInfo entries in the rows/total layout inherited from RowsBean, with no
 * fields of its own.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.cloudgourd.bean.base.RowsBean;

public class Message extends RowsBean<MessageInfo> {
}
