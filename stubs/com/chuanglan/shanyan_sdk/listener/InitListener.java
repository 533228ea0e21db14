// Stands in for the ShanYan one-key login SDK's listener.InitListener: a status code and its message.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
