/*
 * Builds, but does not send, the POST request that fetches the DictInfo list for a dictionary
 * code.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;

import java.util.List;

public class DictInfoModel {

    /**
     * The request is neither executed nor tagged, so the caller must add a callback and call
     * execute, and may add more params first.
     */
    public static PostRequest<DataResult<List<DictInfo>>> dictInfo(String code) {
        return OkGo.<DataResult<List<DictInfo>>>post(Constant.DictValue)
                .params("code", code);
    }
}
