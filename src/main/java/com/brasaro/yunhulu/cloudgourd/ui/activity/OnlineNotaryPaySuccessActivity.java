/*
 * Shows the payment-complete screen for the order whose number arrives in the intent. It offers
 * three actions: view order details, open the online notary page, and share it. Each action
 * fetches the notary URL through startNotary when none is cached yet, and that method stores the
 * result in url so later taps reuse it. The notary action opens the URL in any app that handles
 * ACTION_VIEW, and the share action hands it to ShareHelper.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.ShareHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 支付完成----完善资料
 */
public class OnlineNotaryPaySuccessActivity extends BaseActivity {

    /**
     * Set at the end of onCreate and used as the context for launching the detail screen.
     */
    private OnlineNotaryPaySuccessActivity mActivity;

    private String mOrderType = "";
    private String mOrderNumber = "";
    private ShareHelper shareHelper;
    /**
     * Empty until startNotary succeeds, and after that it holds the URL the server returned.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinenotary_pay_success);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);

        getBundle();
        initView();

        mActivity = this;
    }

    private void getBundle() {
        // Both values are null if the matching extra is missing.
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        mOrderType = getIntent().getStringExtra("OrderType");
    }

    private void initView() {
        // The back arrow is hidden on this screen.
        hideBack();
        setMiddleTitle("付款成功");
    }


    @OnClick({R.id.tv_detail, R.id.tv_realnameAuth, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                //订单详情
                if(TextUtils.isEmpty(url)){
                    startNotary(new SuccessCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {

                        }

                        @Override
                        public void onFailure(RespondBean result) {

                        }
                    });
                }
                // The order number is passed to the detail screen under the key "orderId".
                ActivityUtils.launchActivity(mActivity, OnlineNotaryDetailActivity.class, true, "orderId", mOrderNumber);
                break;
            case R.id.tv_realnameAuth:
                if(TextUtils.isEmpty(url)){
                    startNotary(new SuccessCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            if(!TextUtils.isEmpty(data)){
                                Intent intent= new Intent();
                                // Opens the returned URL in whatever app handles ACTION_VIEW,
                                // usually a browser.
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(data);
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailure(RespondBean result) {

                        }
                    });
                }else{
                    //使用在线公证
                    Intent intent= new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            case R.id.tv_share:
                if(TextUtils.isEmpty(url)){
                    startNotary(new SuccessCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            if(!TextUtils.isEmpty(data)){
                                share(data);
                            }
                        }
                        @Override
                        public void onFailure(RespondBean result) {

                        }
                    });
                }else{
                    share(url);
                }
                break;
        }
    }

    //启动公证
    private void startNotary(SuccessCallBack<String> successCallBack){
        final String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<String>>post(Constant.GZ_ORDER_STARTNOTARY)
                .tag(this)
                .params("token", token)
                .params("orderid", mOrderNumber)//订单号
                .execute(new DialogCallback<DataResult<String>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<String> result) {
                        if (result == null || !result.isSucc()) {
                            ToastUtil.shortToast(result.getMsg());
                            return;
                        }
                        url = result.getData();
                        successCallBack.onSuccess(url);
                    }

                    @Override
                    protected void onRequestError(DataResult result) {
                        super.onRequestError(result);
                        ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
                    }
                });
    }

    private void share(String url){
        if(TextUtils.isEmpty(url)){
            return;
        }
        // The helper is built once with the first URL, and later calls reuse it even if a
        // different url is passed.
        if(shareHelper == null){
            shareHelper = new ShareHelper(this, "商标公证", url, "商标在线公证", url);
        }
        shareHelper.show();
    }
}
