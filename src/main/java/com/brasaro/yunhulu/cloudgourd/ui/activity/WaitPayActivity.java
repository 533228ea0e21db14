/*
 * Shows the waiting page for an order paid by offline transfer. onCreate reads the order number
 * and type from the launching intent into fields, and initView prints them. The two buttons then
 * either return to MainActivity or open that order's detail page through OrderRouter. The fields
 * are filled before initView runs and are read again by the click handler, so the labels and the
 * navigation always use the same extras.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.OrderRouter;

/**
 * 线下转账，等待付款确认，extras: OrderType, OrderNumber
 */
public class WaitPayActivity extends BaseActivity {

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;

    private String mOrderType;
    private String mOrderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_pay);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        mOrderType = getIntent().getStringExtra("OrderType");
        initView();
    }

    private void initView() {
        // The usual back arrow is hidden, so the user leaves this page through one of the two
        // buttons.
        hideBack();
        setMiddleTitle(R.string.wait_pay_title);
        tvOrderNumber.setText("订单号：" + (TextUtils.isEmpty(mOrderNumber) ? "-" : mOrderNumber));
        // A null or unrecognised type falls through OrderRouter to the generic service-order name.
        tvOrderType.setText("订单类型：" + OrderRouter.getOrderTypeName(mOrderType));
    }

    @OnClick({R.id.tv_back, R.id.tv_go_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                ActivityUtils.launchActivity(this, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, true);
                break;
            case R.id.tv_go_order:
                // Opens the detail page as the user's own order ("mine"), then finishes so that
                // going back from the detail page does not return here.
                OrderRouter.IntentOrderDetail(this, mOrderType, mOrderNumber);
                finish();
                break;
            default:
                break;
        }
    }
}
