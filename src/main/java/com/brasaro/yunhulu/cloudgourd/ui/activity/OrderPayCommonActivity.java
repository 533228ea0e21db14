/*
 * Fills the order-information block of the shared pay screen for one kind of order. The base pay
 * activity asks for the layout through getInfoLayoutResId and passes its DataResult to
 * showOrderInfo. That method re-reads the payload as an AOrderPutAwayDetail through a Gson round
 * trip and hands it to showInfo. showInfo writes the business name and creation date, and for
 * order code A10 it also writes the service type label and service time. It then decides whether
 * the inherited red-package row stays visible.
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
import com.brasaro.yunhulu.cloudgourd.ui.activity.base.BaseOrderPayActivity;
import com.brasaro.yunhulu.framework.utils.DateUtils;

public class OrderPayCommonActivity extends BaseOrderPayActivity {
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.rv_servicetype_name)
    TextView rv_servicetype_name;
    @BindView(R.id.tv_during_time)
    TextView tv_service_time;
    @BindView(R.id.ll_service_time)
    LinearLayout ll_service_time;

    @Override
    protected int getInfoLayoutResId()
    {
        return R.layout.layout_a_order_pay_tm_service;
    }

    @Override
    protected void showOrderInfo(DataResult data)
    {
        //转换成AOrderPutAwayDetail类型
        Gson gson = new Gson();
        // Serialising and then re-parsing turns whatever object getData holds into the typed
        // detail. A null payload becomes the JSON text null, which parses back to null, and
        // showInfo then returns without touching any view.
        String json = gson.toJson(data.getData());
        AOrderPutAwayDetail orderPutAway = gson.fromJson(json, new TypeToken<AOrderPutAwayDetail>() {
        }.getType());
        showInfo(orderPutAway);
    }

    private void showInfo(AOrderPutAwayDetail data)
    {
        if (data == null)
        {
            return;
        }

        ServiceTimeBean serviceTime = data.getDetail();
        // Common fields are filled from the inherited orderInfo before the fields that depend on
        // the order code.
        dispatchCommonInfo(orderInfo);

        // When the detail has no service-time part, neither branch runs and none of these views
        // change; only the amount check below still applies.
        if (data != null && serviceTime != null) {
            // Only code A10 shows the service-time row. For example, code A10 with a time
            // description fills the tv_during_time view and makes the row visible, while any other
            // code hides the row.
            if (TextUtils.equals(data.getOrderCode(), "A10")) {
                rv_servicetype_name.setText("服务类型");
                //设置商标名和服务类型
                tvBusinessName.setText(data.getBody());
                tv_service_time.setText(serviceTime.getTimeDescription());
                tvOrderDate.setText(DateUtils.formatPhpTime("yyyy-MM-dd", data.getCreateAt()));
                ll_service_time.setVisibility(View.VISIBLE);
            } else {
                // A null or empty body is shown as a dash.
                tvBusinessName.setText(TextUtils.isEmpty(data.getBody()) ? "-" : data.getBody());
                tvOrderDate.setText(DateUtils.formatPhpTime("yyyy-MM-dd", data.getCreateAt()));
                ll_service_time.setVisibility(View.GONE);
                if (data.getActualAmount() != data.getAmount()) {
                    rlRedPackage.setVisibility(View.GONE);
                }
            }
        }
        //实付金额与订单金额不同时隐藏红包
        if (data.getActualAmount() != data.getAmount()) {
            rlRedPackage.setVisibility(View.GONE);
        }

    }

}
