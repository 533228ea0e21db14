/*
 * Shows the success page after an expected-price order is paid, or after a trademark is listed
 * when sourceFrom is upSell. onCreate reads the order number, order type and source from the
 * intent, then sets the title, text and button for that case. The back button returns to
 * MainActivity with clear-top. The go-order button opens the order detail through OrderRouter with
 * the stored type and number, then closes this page.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasaro.yunhulu.business.widget.alpha.AlphaButton;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.OrderRouter;

/**
 * 期望价格订单支付成功
 */
public class PayExpectpriceSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_success_title)
    TextView tvSuccessTitle;
    @BindView(R.id.tv_success_content)
    TextView tvSuccessContent;
    @BindView(R.id.tv_go_order)
    AlphaButton tvGoOrder;

    private String mOrderType = "";
    private String mOrderNumber = "";
    private PayExpectpriceSuccessActivity mActivity;
    private String sourceFrom="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expectprice_pay_success);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        getBundle();
        initView();
        // mActivity is read only in the click handler, which cannot run before onCreate finishes,
        // so setting it last is enough.
        mActivity = this;

    }

    private void getBundle() {
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        mOrderType = getIntent().getStringExtra("OrderType");
        // getStringExtra returns null for a missing key, which replaces the empty-string defaults.
        sourceFrom=getIntent().getStringExtra("sourceFrom");
    }

    private void initView() {
        hideBack();
        setMiddleTitle("支付成功");
        // A null or any other source keeps the payment wording. upSell also hides the go-order
        // button, so the tv_go_order case of onViewClicked cannot be reached from this page.
        if("upSell".equals(sourceFrom)){
            setMiddleTitle("上架成功");
            tvSuccessTitle.setText("上架成功");
            tvSuccessContent.setText("商标上架成功，可至商标商城查看您的商标");
            tvGoOrder.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_go_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                ActivityUtils.launchActivity(this, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, true);
                break;
            case R.id.tv_go_order:
                OrderRouter.IntentOrderDetail(mActivity, mOrderType, mOrderNumber);
                finish();
                break;
            default:
                break;
        }
    }
}
