/*
 * Shows the payment-success page for an order whose number and type arrive as intent extras. The
 * back button returns to MainActivity with clear-top. The go-order button hands the stored type
 * and number to OrderRouter to open the order detail, then finishes this page.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.OrderRouter;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity {

    private String mOrderType = "";
    private String mOrderNumber = "";
    private PaySuccessActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        getBundle();
        initView();
        mActivity = this;
    }

    private void getBundle() {
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        // Absent extras come back as null, so OrderRouter may receive nulls instead of the empty
        // defaults.
        mOrderType = getIntent().getStringExtra("OrderType");
    }

    private void initView() {
        hideBack();
        setMiddleTitle("付款成功");
    }

    @OnClick({R.id.tv_back, R.id.tv_go_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                ActivityUtils.launchActivity(this, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, true);
                break;
            case R.id.tv_go_order:
                // Finishing after routing keeps the success page out of the back stack.
                OrderRouter.IntentOrderDetail(mActivity, mOrderType, mOrderNumber);
                finish();
                break;
            default:
                break;
        }
    }
}
