/*
 * Holds one page of entries with no fixed item type (Object), in the PageBean page/totalRecord
 * layout.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.cloudgourd.bean.base.PageBean;

public class MineBrowseData extends PageBean<Object> {
}
