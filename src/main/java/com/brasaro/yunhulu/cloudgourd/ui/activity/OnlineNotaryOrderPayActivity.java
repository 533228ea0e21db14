/*
 * Shows a payment confirmation screen for one order. The order id arrives in the launching intent,
 * and the order's details are fetched from Constant.GZ_ORDER_SHOW and displayed. The user picks a
 * pay type, whether Zz applies and, for Zz, an address. Confirming posts to Constant.GZPay for a
 * payment credential, which Pay.doAlipay or Pay.doWXPay receives. The result comes back through
 * onActivityResult under Pingpp.REQUEST_CODE_PAYMENT. mBean and mPayType are the state shared by
 * the click handler, the payment request and the display code.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.yg.library_net.core.request.base.Request;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotaryOrders;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.pay.Pay;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.StringUtil;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 订单支付确认页面
 */

public class OnlineNotaryOrderPayActivity extends BaseActivity {
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.tv_deliveryAmount)
    TextView tvDeliveryAmount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.cb_zz_no)
    CheckBox cbZzNo;
    @BindView(R.id.cb_zz_yes)
    CheckBox cbZzYes;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_sendName)
    TextView tvSendName;
    @BindView(R.id.tv_sendPhone)
    TextView tvSendPhone;
    @BindView(R.id.ll_address_nameandphone)
    LinearLayout llAddressNameandphone;
    @BindView(R.id.tv_sendPlace)
    TextView tvSendPlace;
    @BindView(R.id.tv_address_add)
    TextView tvAddressAdd;
    @BindView(R.id.ll_selectedZz)
    LinearLayout llSelectedZz;
    /**
     * Order id taken from the intent; it is sent as orderid in both requests, shown in
     * tvOrderNumber and passed to the pay call.
     */
    private String mOrderNumber;
    /**
     * Set only from the address picker's result, and sent as recipientId when cbZzYes is checked.
     */
    private String addressId;
    /**
     * Defaults to AliPay to match cbAliPay being checked in initView.
     */
    private String mPayType = AliPay;
    public static String AliPay = "alipay";
    public static String WXPay = "wx";
    /**
     * A default instance until the detail request succeeds; the amount and order code shown and
     * sent later come from whatever it holds then.
     */
    private OnlineNotaryOrders mBean = new OnlineNotaryOrders();
    /**
     * Filled from the order code in showInfo, then passed as OrderType to the success screen.
     */
    private String mOrderType = "";
    private double mActualAmount = 0.0;
    private double mAmount = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinenotary_order_pay);
        // Binding must come after setContentView and before getBundle and initView, because both
        // of them use bound views.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        getBundle();
        initView();
    }

    private void getBundle() {
        // The id is read as a serializable extra and cast to String.
        mOrderNumber = (String) (getIntent().getSerializableExtra("orderId"));
        getOrderDetail();
    }

    private void initView() {
        showBack();
        hideBottomLine();
        setMiddleTitle(getString(R.string.confirm_pay));
        // Pre-checks cbAliPay so that the checkbox state agrees with mPayType's default.
        cbAliPay.setChecked(true);
        tvOrderNumber.setText(mOrderNumber);
    }

    private void getOrderDetail() {
        // The stored token, or an empty string if none is stored, is converted to text by
        // String.valueOf.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<OnlineNotaryOrders>>post(Constant.GZ_ORDER_SHOW)
                .params("token", token)
                .params("orderid", mOrderNumber)
                .execute(new DialogCallback<DataResult<OnlineNotaryOrders>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<OnlineNotaryOrders> response) {
                        // A non-null result replaces mBean and is displayed; otherwise a message
                        // built from R.string.get_order_fail and the response is shown.
                        if (DataResultHelper.checkDataResultNotNull(response)) {
                            mBean = response.getData();
                            showInfo();
                        } else {
                            showToast(getErrorMsg(R.string.get_order_fail, response));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<OnlineNotaryOrders> response) {
                        super.onRequestError(response);
                        showToast(R.string.request_error);
                    }
                });
    }

    private void showInfo() {
        mOrderType = mBean.getOrderCode();
        tvBusinessName.setText(mBean.getOrderName());
        // Each amount is shown as ¥ followed by its double's text after
        // StringUtil.clearDotAndZero. The total starts as the actual amount alone, which matches
        // the no-Zz choice.
        tvDeliveryAmount.setText("¥" + StringUtil.clearDotAndZero(mBean.getDeliveryAmount().doubleValue()+""));
        tvTotalPrice.setText("¥" + StringUtil.clearDotAndZero(mBean.getActualAmount().doubleValue()+""));
    }

    @OnClick({R.id.cb_ali_pay, R.id.cb_wx_pay, R.id.rl_wx_pay, R.id.rl_ali_pay,
            R.id.tv_confirm_pay,R.id.cb_zz_no, R.id.cb_zz_yes, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_wx_pay:
            // Tapping either the checkbox or its surrounding row selects WXPay.
            case R.id.rl_wx_pay:
                mPayType = WXPay;
                cbWxPay.setChecked(true);
                cbAliPay.setChecked(false);
                break;
            case R.id.cb_ali_pay:
            case R.id.rl_ali_pay:
                mPayType = AliPay;
                cbAliPay.setChecked(true);
                cbWxPay.setChecked(false);
                break;
            case R.id.cb_zz_no:
                cbZzNo.setChecked(true);
                cbZzYes.setChecked(false);
                llSelectedZz.setVisibility(View.GONE);
                // Without Zz the total goes back to the actual amount alone, and the address block
                // is hidden.
                tvTotalPrice.setText("¥" + StringUtil.clearDotAndZero(mBean.getActualAmount().doubleValue() + ""));
                break;
            case R.id.cb_zz_yes:
                cbZzNo.setChecked(false);
                cbZzYes.setChecked(true);
                llSelectedZz.setVisibility(View.VISIBLE);
                // With Zz the total is the actual amount plus the delivery amount. For example,
                // 100 and 10 give "110.0" before clearDotAndZero, and this text later becomes the
                // price passed to the pay call.
                tvTotalPrice.setText("¥" + StringUtil.clearDotAndZero(mBean.getActualAmount() + mBean.getDeliveryAmount() + ""));
                break;
            case R.id.rl_address:
                // Request code 1 is matched in onActivityResult, which expects result code 1 with
                // the addressId, sendName, sendPhone and sendPlace extras.
                ActivityUtils.launchActivityForResult(this, OnlineNotaryAddressSeleActivity.class, 1, "sourceFrom", "OnlineNotaryOrderPayActivity");
                break;
            case R.id.tv_confirm_pay:
                // AliPay is sent as channel "2" and WXPay as "1"; for any other mPayType no
                // request is made.
                if (mPayType.equals(AliPay)) {
                    payRequest("2");
                } else if (mPayType.equals(WXPay)) {
                    payRequest("1");
                }
                break;
            default:
                break;
        }
    }

    //获取支付字符串
    private void payRequest(String channel) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        String imei = String.valueOf(PreferencesUtils.get("imei", ""));
        String isZz;
        // isZz follows cbZzYes at the moment of confirming, and it also decides below whether
        // recipientId is added.
        if (cbZzYes.isChecked()) {
            isZz = "1";
        }else{
            isZz = "0";
        }
        PostRequest request =  OkGo.<DataResult>post(Constant.GZPay)
                .params("token", token)
                .params("channel", channel)
                .params("orderid", mOrderNumber)
                .params("imei", imei)
                .params("isZz", isZz)
                .params("type","1")
                .params("source","sbzrjyb");
        //address
        if ("1".equals(isZz)){
            request.params("recipientId",addressId);
        }
        request.execute(new DialogCallback<DataResult>(this) {
            @Override
            public void onStart(Request<DataResult, ? extends Request> request) {
                super.onStart(request);
                // The confirm button stays disabled from request start until onFinish, so repeated
                // taps do not start overlapping payment requests.
                tvConfirmPay.setEnabled(false);
            }

            @Override
            protected void onRequestSuccess(DataResult result) {
                if (DataResultHelper.checkDataResultSucceed(result)){
                    // The price is the displayed total without the ¥ sign, so "¥110" gives "110",
                    // reflecting the Zz choice on screen.
                    String price =  tvTotalPrice.getText().toString();
                    if (price.contains("¥")){
                        price = price.replace("¥","");
                    }
                    // For channel "2" the data is passed as its string form; otherwise it is first
                    // serialized to JSON with Gson. Both calls also receive the confirm button.
                    if ("2".equals(channel)){
                        String strResult = String.valueOf(result.getData());
                        Pay.doAlipay(OnlineNotaryOrderPayActivity.this, strResult, mBean.getOrderCode(), mOrderNumber, price, tvConfirmPay);
                    }else {
                        String strResult = new Gson().toJson(result.getData());
                        Pay.doWXPay(OnlineNotaryOrderPayActivity.this, strResult, mBean.getOrderCode(), mOrderNumber, price, tvConfirmPay);
                    }

                }else {
                    ToastUtil.shortToast(getErrorMsg("获取支付订单失败",result));
                }
            }

            @Override
            protected void onRequestError(DataResult result) {
                super.onRequestError(result);
                ToastUtil.shortToast(R.string.request_error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                tvConfirmPay.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address picker's result stores addressId and swaps the add-address prompt for the
        // chosen name, phone and place.
        if (requestCode == 1 && resultCode == 1) {
            addressId = data.getStringExtra("addressId");
            llAddressNameandphone.setVisibility(View.VISIBLE);
            tvSendPlace.setVisibility(View.VISIBLE);
            tvAddressAdd.setVisibility(View.GONE);
            tvSendName.setText(data.getStringExtra("sendName"));
            tvSendPhone.setText(data.getStringExtra("sendPhone"));
            tvSendPlace.setText(data.getStringExtra("sendPlace"));
        }else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK){
            //支付页面返回处理:字符串result返回状态码，字符串errorMsg返回错误信息，字符串extraMsg返回一些额外的渠道返回附加信息
            String result = data.getExtras().getString("pay_result");
            // pay_result is compared against success, cancel and fail; any other value shows no
            // result message.
            Log.e("Result", result);
            if (result.equals("success")){
                showToast(R.string.pay_success);
                // On success this screen finishes and the success screen opens with the OrderType
                // and OrderNumber extras.
                finish();
                Intent intent = new Intent();
                intent.putExtra("OrderType", mOrderType);
                intent.putExtra("OrderNumber", mOrderNumber);
                intent.setClass(getApplication(), OnlineNotaryPaySuccessActivity.class);
                startActivity(intent);
            }else if(result.equals("cancel")){
                showToast(R.string.pay_cancel);
            }else if(result.equals("fail")){
                showToast(R.string.pay_fail);
                handlePayFail();
            }
            // error_msg is checked apart from the result, so the not-installed message can follow
            // one of the messages above.
            String errorMsg = data.getExtras().getString("error_msg");// 错误信息
            data.getExtras().getString("extra_msg");
            if(errorMsg.equals("wx_app_not_installed")){
                showToast(R.string.wechat_not_installed);
            }
        }
    }

    /**
     * Called only for the fail result; it opens PayFailActivity through ActivityUtils with the
     * flag set to true.
     */
    private void handlePayFail() {
        ActivityUtils.launchActivity(OnlineNotaryOrderPayActivity.this,
                PayFailActivity.class,
                true);
    }

}
