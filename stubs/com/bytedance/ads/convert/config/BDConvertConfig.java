// Stands in for the ByteDance ads convert SDK's BDConvertConfig: holds the log flag only.
package com.bytedance.ads.convert.config;

public class BDConvertConfig {
    private boolean enableLog;

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }
}
