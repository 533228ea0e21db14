/*
 * Posts trademark-mall requests through OkGo and hands each result to the caller's callback. Only
 * the monitor request is tagged with this model, so onDestroy cancels that one, while the list
 * request runs until its callback fires.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.bean.MallTM;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;

public class TMMallModel {

    /**
     * 商标监控
     * @param tmId 商标id 必须
     */
    public void tmInfoAddMonitor(int tmId, JsonCallback callback){
        // Tagged with this instance so onDestroy can cancel it. No token is sent, only the id.
        OkGo.<DataResult>post(Constant.TradeMarkAddView)
                .tag(this)
                .params("id",tmId)
                .execute(callback);
    }

    /**
     * 商标商城-我委托的商标
     * @param name 商标名
     * @param callback
     */
    public void mineBuyerTM(String token,String name,int page,int row,JsonCallback<DataResult<MallTM>> callback){
        // Not tagged, so onDestroy has no effect on it. page and row go out as the page and rows
        // fields.
        OkGo.<DataResult<MallTM>>post(Constant.NewBuyerTrademarkList)
                .params("token",token)
                .params("name",name)
                .params("page",page)
                .params("rows",row)
                .execute(callback);
    }

    public void onDestroy(){
        OkGo.getInstance().cancelTag(this);
    }
}
