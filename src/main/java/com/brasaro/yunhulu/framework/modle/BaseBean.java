package com.brasaro.yunhulu.framework.modle;

import java.io.Serializable;

/**
 * 实体基类
 */
public class BaseBean implements Serializable {
}
