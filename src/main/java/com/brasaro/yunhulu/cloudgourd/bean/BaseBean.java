package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 数据实体基类：同框架实体基类，可序列化
 */
public class BaseBean extends com.brasaro.yunhulu.framework.modle.BaseBean {
}
