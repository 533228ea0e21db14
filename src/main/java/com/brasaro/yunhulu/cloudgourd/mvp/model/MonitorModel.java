/*
 * Reports this device to a monitoring endpoint, identifying it by the MD5 of the given uuid rather
 * than the raw value.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.MD5Utils;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;

public class MonitorModel {

    /**
     * The method is static and untagged, so nothing here can cancel it; the platform is fixed to
     * Android.
     */
    public static void deviceMonitor(String uuid, JsonCallback<DataResult> jsonCallback) {
        OkGo.<DataResult>post("https://api.provider.example/spread/deviceMonitoring/new")
                .params("platform", "Android")
                .params("source", "sbzrjyb")
                .params("uuid", MD5Utils.getMd5Value(uuid))
                .execute(jsonCallback);
    }


}
