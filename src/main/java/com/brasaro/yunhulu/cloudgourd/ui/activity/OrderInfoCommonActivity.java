/*
 * Fills the order-detail screen for a plain order by converting the generic result data into an
 * AOrderPutAwayDetail and writing its fields into the bound views. showOrderInfo and
 * getInfoLayoutResId override hooks of BaseOrderInfoActivity. showInfo picks one of two header
 * layouts by order code, then fills number, date and pay channel, and finally hands the order to
 * dispatchCommonInfo.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.AOrderPutAwayDetail;
import com.brasaro.yunhulu.cloudgourd.bean.ServiceTimeBean;
import com.brasaro.yunhulu.cloudgourd.ui.activity.base.BaseOrderInfoActivity;
import com.brasaro.yunhulu.framework.utils.DateUtils;

/**
 * 普通的
 */
public class OrderInfoCommonActivity extends BaseOrderInfoActivity {
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_block)
    LinearLayout ll_block;

    @BindView(R.id.tv_sj_sbh)
    TextView tv_sj_sbh;
    @BindView(R.id.tv_sj_sbmc)
    TextView tv_sj_sbmc;
    @BindView(R.id.tv_sj_fwlx)
    TextView tv_sj_fwlx;
    @BindView(R.id.tv_sj_fwsc)
    TextView tv_sj_fwsc;

    @Override
    protected void showOrderInfo(DataResult dataResult) {
        // getData() has no fixed type, so it is written to JSON and read back as
        // AOrderPutAwayDetail by matching field names; null data yields null, which showInfo
        // ignores.
        Gson gson = new Gson();
        String json = gson.toJson(dataResult.getData());

        AOrderPutAwayDetail orderPutAwayDetail = gson.fromJson(json, new TypeToken<AOrderPutAwayDetail>() {
        }.getType());
        showInfo(orderPutAwayDetail);
    }


    @Override
    protected int getInfoLayoutResId() {
        return R.layout.layout_order_info_common;
    }

    private void showInfo(AOrderPutAwayDetail order) {
        if (order == null) {
            return;
        }
        ServiceTimeBean detail = order.getDetail();


        // Apart from the block, the title source also differs: orderName is used for "A10" and
        // body for every other code, and either falls back to "-" when empty.
        if (TextUtils.equals(order.getOrderCode(), "A10")) {
            // A10 orders show the extra service block
            tv_sj_sbh.setText(order.getExtendColumn1());
            tv_sj_sbmc.setText(order.getExtendColumn2());
            // A missing detail shows "-" in both service fields, so getDescription is never called
            // on null.
            tv_sj_fwlx.setText(detail == null ? "-" : detail.getDescription());
            tv_sj_fwsc.setText(detail == null ? "-" : detail.getTimeDescription());
            ll_block.setVisibility(View.VISIBLE);
            tvTitleName.setText(TextUtils.isEmpty(order.getOrderName())? "-" : order.getOrderName());
        }
        else {
            ll_block.setVisibility(View.GONE);
            tvTitleName.setText(TextUtils.isEmpty(order.getBody()) ? "-" : order.getBody());
        }

        // These three fields are filled for every order code.
        tvOrderNumber.setText(TextUtils.isEmpty(order.getOrderid()) ? "-" : order.getOrderid());
        tvOrderTime.setText(DateUtils.formatPhpTime("yyyy-MM-dd", order.getCreateAt()));
        tvPayType.setText(getPayChannel(order));
        dispatchCommonInfo(order);
    }

}
