// Stands in for the ShanYan one-key login SDK's listener.OpenLoginAuthListener: a status code and its message.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
