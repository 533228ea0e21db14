/*
 * Shows the payment-failed page with the back arrow hidden and a fixed title, and handles one
 * button, ab_back.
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

/**
 * 支付失败
 */
public class PayFailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        hideBack();
        setMiddleTitle("付款失败");
    }

    @OnClick(R.id.ab_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ab_back:
                // FLAG_ACTIVITY_CLEAR_TOP finishes the pages above an existing MainActivity, so
                // the payment pages are removed from the task.
                ActivityUtils.launchActivity(this, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, true);
                break;
            default:
                break;
        }
    }
}
