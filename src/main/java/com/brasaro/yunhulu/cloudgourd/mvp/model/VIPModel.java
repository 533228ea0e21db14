/*
 * Fetches membership info by token through OkGo. A caller can either execute the request at once
 * with a callback or take back the unexecuted request and run it later.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.bean.VIPInfo;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;

public class VIPModel {

    public void vipInfo(String token, JsonCallback<DataResult<VIPInfo>> callback){
        OkGo.<DataResult<VIPInfo>> post(Constant.VipInfo)
                .params("token",token)
                .execute(callback);
    }

    public PostRequest<DataResult<VIPInfo>> vipInfo(String token){
        return OkGo.<DataResult<VIPInfo>> post(Constant.VipInfo)
                .params("token",token);
    }

    /**
     * Neither request in this class is tagged with this model, so this cancel finds nothing of its
     * own.
     */
    public void onDestroy(){
        OkGo.getInstance().cancelTag(this);
    }


}
