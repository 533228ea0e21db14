package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 接口返回数据（页面未读取其字段）
 */
public class OrderProgress extends BaseBean {
}
