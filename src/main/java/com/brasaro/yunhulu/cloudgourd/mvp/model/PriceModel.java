/*
 * Asks the server for the price of an order type and dictionary entry, and creates the matching
 * order, both as POSTs tagged with this instance. Results come back through a raw JsonCallback, so
 * the compiler does not check the callback against DataResult<String>.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.model;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.mvp.contract.PriceContract;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;

public class PriceModel implements PriceContract.Model {
    @Override
    public void getPrice(String dictCode, String typeCode, JsonCallback callback) {
        // getPrice needs no token; dictCode is sent as order_type and typeCode as dict_buz_id.
        OkGo.<DataResult<String>>post(Constant.GetAmount)
                .tag(this)
                .params("order_type", dictCode)
                .params("dict_buz_id", typeCode)
                .execute(callback);
    }

    @Override
    public void createOrder(String token, String dictCode, String typeCode, JsonCallback callback) {
        // The token comes from the caller, and dictCode is sent as ordertype here, not as
        // order_type as in getPrice.
        OkGo.<DataResult<String>>post(Constant.CreateOrder)
                .tag(this)
                .params("token", token)
                .params("ordertype", dictCode)
                .params("dict_buz_id", typeCode)
                .execute(callback);
    }

    @Override
    public void onDestroy() {

    }
}
