/*
 * Holds a list of Order entries in the rows/total layout inherited from RowsBean, with no fields
 * of its own.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.cloudgourd.bean.base.RowsBean;

public class MyOrder extends RowsBean<Order> {
}
