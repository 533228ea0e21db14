// Stands in for the ShanYan one-key login SDK's listener.GetPhoneInfoListener: a status code and its message.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
