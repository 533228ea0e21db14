/*
 * Builds the trademark requests for favourites, purchase, detail and category listing, each
 * posting form fields through OkGo. The favourite and purchase calls are tagged with this model,
 * so cancel() drops any that are still in flight. tmDetail is not tagged, and tmType returns a
 * request that is not yet executed, which the caller must run itself.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.bean.MyTM;
import com.brasaro.yunhulu.cloudgourd.bean.TMTypeData;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;

public class TMModel {

    /**
     * 是否已收藏
     * @param token
     * @param cid
     * @param callback
     */
    public void isCollect(String token, int cid, JsonCallback callback){
        // Unlike the other calls here, this request carries no explicit result type. It is tagged
        // so cancel() reaches it.
        OkGo.post(Constant.HasCollection)
                .tag(this)
                .params("token", token)
                .params("id", cid)
                .execute(callback);
    }

    /**
     * 收藏
     * @param token
     * @param id
     * @param callback
     */
    public void collect(String token,int id,DialogCallback<DataResult> callback){
        OkGo.<DataResult>post(Constant.NewAddCollection)
                .tag(this)
                .params("token",token)
                .params("id",id)
                .execute(callback);
    }

    public void deleteCollect(String token,int id,DialogCallback<DataResult> callback){
        // The single id is sent under the plural field name ids.
        OkGo.<DataResult>post(Constant.DeleteTmCollection)
                .tag(this)
                .params("token",token)
                .params("ids",id)
                .execute(callback);
    }

    /**
     * expectPrice is sent as text and month as an integer.
     */
    public void buyTMReq(String token,int id,String expectPrice,int month,DialogCallback<DataResult> callback){
        OkGo.<DataResult>post(Constant.NewBuyTradeMark)
                .tag(this)
                .params("token", token)
                .params("id", id)
                .params("expectPrice", expectPrice)
                .params("month", month)
                .execute(callback);
    }

    /**
     * 商标详情
     * @param token
     * @param id
     * @param callback
     */
    public void tmDetail(String token,String id,JsonCallback<DataResult<MyTM>> callback){
        OkGo.<DataResult<MyTM>>post(Constant.MallTradeMarkDetail)
                .params("token",token)
                .params("id",id)
                .execute(callback);
    }

    /**
     * 商标类别
     * @param page 页
     * @param rows 条
     */
    public PostRequest<DataResult<TMTypeData>> tmType(String isHot, int page, int rows){
        // The paging fields are always set. The request is built here but not executed.
        PostRequest<DataResult<TMTypeData>> request = OkGo.<DataResult<TMTypeData>>post("https://api.tmservice.example/mall/mallTrademarkType/list")
                .params("page",page)
                .params("rows",rows);
        // is_hot is added only when isHot is exactly "1". For example, "0", null or "true" all
        // produce a request with only page and rows.
        if("1".equals(isHot)){
            request.params("is_hot",isHot);
        }

        return request;
    }

    public void cancel() {
        // Cancels every request tagged with this model, which leaves out tmDetail and tmType.
        OkGo.getInstance().cancelTag(this);
    }


}
