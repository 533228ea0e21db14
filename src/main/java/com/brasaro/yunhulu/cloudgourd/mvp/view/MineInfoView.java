/*
 * Implemented by pages that show the user's info or a message.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.view;

import com.brasaro.yunhulu.cloudgourd.bean.MineInfo;

/**
 * 展示用户信息
 */
public interface MineInfoView {
    void showMineInfo(MineInfo mineInfo);

    void showMsg(String msg);
}
