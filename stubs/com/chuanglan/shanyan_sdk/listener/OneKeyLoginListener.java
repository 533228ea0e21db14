// Stands in for the ShanYan one-key login SDK's listener.OneKeyLoginListener: a status code and its message.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
