/*
 * Shows an order's summary and price and lets the user pick WeChat, Alipay or offline
 * bank-transfer payment, with an optional red packet deduction. On create it inflates the subclass
 * layouts, binds views, reads the order number from the intent and requests the order details,
 * which become a BaseOrderInfo passed to showOrderInfo before the user's red packet balance is
 * fetched. The selected channel and the chosen deduction live in fields that the confirm button
 * reads to start an online payment through Pay or an offline payment request. Results arrive
 * through onActivityResult or the offline callback and lead to success, waiting or failure
 * screens; an event with code 17 reloads the order.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pingplusplus.android.Pingpp;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.model.Response;
import com.yg.library_net.core.request.PostRequest;
import com.yg.library_net.core.request.base.Request;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.ContractHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.MineInfoModel;
import com.brasaro.yunhulu.cloudgourd.mvp.model.PayModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.pay.Pay;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ContractInfoActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PayFailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PaySuccessActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SignElectContractActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WaitPayActivity;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.widget.pop.PopCopyOpenACInfoPop;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must supply the info layout and render the order in showOrderInfo. They may override
 * getOrderType, getEditLayoutResId, getEditApplier and getEditName, whose defaults pick the "A0"
 * endpoints, no edit area and no extra pay parameters.
 */
public abstract class BaseOrderPayActivity extends BaseActivity {


    @BindView(R.id.cb_red_package)
    CheckBox cbRedPackage;
    @BindView(R.id.tv_red_package_describe)
    TextView tvRedPackageDescribe;
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;
    @BindView(R.id.rl_red_package)
    public RelativeLayout rlRedPackage;
    /**
     * Hidden when the contract status is 2; otherwise tapping it runs contractAction.
     */
    @BindView(R.id.rl_line_contract)
    public RelativeLayout rlLineContract;
    @BindView(R.id.tv_signed)
    public TextView tvSigned;

    @BindView(R.id.tv_order_number)
    public TextView tvOrderNumber;

    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;

    /**
     * Its text is displayed and also read back by payRequest, which strips "￥" and passes the rest
     * to Pay as the amount, so it must show the price after any red packet deduction.
     */
    @BindView(R.id.tv_actual_price)
    public TextView tvActualPrice;

    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_under_line_pay)
    CheckBox cbUnderLinePay;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;

    /**
     * Visible only while channel "3" (offline transfer) is selected.
     */
    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    /**
     * Starts as an empty object so the payment code and the account popup never see null before
     * the first load; each successful detail response replaces it.
     */
    protected BaseOrderInfo orderInfo = new BaseOrderInfo();
    /**
     * Read from the "OrderNumber" intent extra. It is sent as id or orderid when loading details
     * and as orderno or ordernos when paying.
     */
    private String mOrderNumber;
    /**
     * Contract status from ContractHelper: 0 opens signing, 1 opens contract info, 101 shows a
     * "generating" toast, 2 hides the contract row.
     */
    protected int mSignedContract;
    private PopCopyOpenACInfoPop acInfoHelper;
    /**
     * The user's red packet balance, filled only when the redPackage request succeeds.
     */
    protected int mRedPackage = 0;
    //红包金额
    protected int mPackageNum = 0;
    //本订单红包使用上限
    protected int mMaxRedPackage = 0;
    /**
     * Payable amount before any deduction chosen on this screen. It is compared with mAmount to
     * decide whether the red packet is locked.
     */
    protected double mActualAmount = 0.0;
    protected double mAmount = 0.0;
    /**
     * Value sent as packet_num. It starts at the order's packet number, becomes the chosen
     * deduction when the red packet box is checked, and drops to 0 on unchecking or when channel
     * "3" is picked.
     */
    protected int mPacketNum = 0;
    /**
     * "1" leads to Pay.doWXPay, "2" to Pay.doAlipay and "3" to the offline request. Only
     * handleChannelUI sets it.
     */
    private String payChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_order_pay);
        // Subclass layouts are added before ButterKnife.bind so that @BindView fields for views
        // inside them can be found. init and initView must come after bind because they use bound
        // views.
        addView();
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        init();
        initView();
        initData();
    }

    private void init() {
        EventBusHelper.register(this);
        mOrderNumber = getIntent().getStringExtra("OrderNumber");
        // Shows "-" when the intent carried no order number.
        tvOrderNumber.setText(getString(R.string.order_number_colon) + (TextUtils.isEmpty(mOrderNumber) ? "-" : mOrderNumber));
        StringChangeColorUtils smartStr = new StringChangeColorUtils(BaseOrderPayActivity.this,
                tvTip.getText().toString(), "*", R.color.ts_txt).fillColor();
        tvTip.setText(smartStr.getResult());
    }

    private void initView() {
        showBack();
        setMiddleTitle(getString(R.string.confirm_and_pay));
        // Preselects channel "2" so the confirm button works without the user picking a channel
        // first.
        handleChannelUI("2");
    }


    private void addView() {
        LinearLayout infoView = findViewById(R.id.ll_container);
        // -1 means no info layout. Otherwise the view is inserted at index 0, above the
        // container's existing children.
        if (getInfoLayoutResId() != -1) {
            infoView.addView(LayoutInflater.from(this).inflate(getInfoLayoutResId(), null), 0);
        }

        LinearLayout editView = findViewById(R.id.ll_edit_container);
        if (getEditLayoutResId() != -1) {
            editView.addView(LayoutInflater.from(this).inflate(getEditLayoutResId(), null), 0);
        } else {
            // With no edit layout the whole edit container is hidden rather than left empty.
            editView.setVisibility(View.GONE);
        }
    }

    private void initData() {

        orderInfoRequest();
    }

    private void orderInfoRequest() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Order type "M0" switches to the mall detail endpoint and names the key "orderid" instead
        // of "id".
        OkGo.<DataResult>post("M0".equals(getOrderType()) ? Constant.OrderDetailMallTM : Constant.OrderDetail)
                .params("token", token)
                .params("M0".equals(getOrderType()) ? "orderid" : "id", mOrderNumber)
                .execute(new DialogCallback<DataResult>(BaseOrderPayActivity.this) {
                    @Override
                    protected void onRequestSuccess(DataResult s) {
                        if (s == null || s.getData() == null) {
                            showToast(R.string.get_order_fail);
                            return;
                        }
                        // The raw DataResult carries untyped data, so it is written back to JSON
                        // and parsed again to get a BaseOrderInfo.
                        Gson gson = new Gson();
                        orderInfo = gson.fromJson(gson.toJson(s.getData()), new TypeToken<BaseOrderInfo>() {
                        }.getType());
                        // showOrderInfo runs before redPackage because the red packet logic reads
                        // fields that dispatchCommonInfo sets, and those must already hold this
                        // order's values.
                        showOrderInfo(s);
                        redPackage();
                    }

                    @Override
                    protected void onRequestError(DataResult s) {
                        super.onRequestError(s);
                        showToast(R.string.request_error);
                    }
                });
    }


    @OnClick({R.id.rl_wx_pay, R.id.rl_ali_pay,
            R.id.cb_wx_pay, R.id.cb_ali_pay,
            R.id.cb_under_line_pay, R.id.rl_under_line_pay, R.id.tv_copy_opening_information,
            R.id.tv_confirm_pay, R.id.rl_invoice, R.id.rl_line_contract})
    public void onViewClicked(View view) {
        // Each channel's checkbox and its row lead to the same handler, so a tap on either selects
        // that channel.
        switch (view.getId()) {

            case R.id.cb_wx_pay:
            case R.id.rl_wx_pay:
                handleChannelUI("1");
                break;
            case R.id.rl_line_contract:
                contractAction();
                break;
            case R.id.cb_ali_pay:
            case R.id.rl_ali_pay://阿里
                handleChannelUI("2");
                break;
            case R.id.cb_invoice:
            case R.id.rl_invoice://发票
                cbInvoice.setChecked(!cbInvoice.isChecked());
                break;
            case R.id.rl_under_line_pay:
            case R.id.cb_under_line_pay:
                handleChannelUI("3");
                break;
            case R.id.tv_copy_opening_information:
                copyOpenACInfo();
                break;

            case R.id.tv_confirm_pay:

                confirmPay();
                break;
        }
    }

    private void confirmPay() {
        // Any other payChannel value leaves the button with no effect.
        if ("2".equals(payChannel) || "1".equals(payChannel)) {
            payRequest();
        } else if ("3".equals(payChannel)) {
            payUnderlineRequest();
        }
    }

    private void payRequest() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        String imei = String.valueOf(PreferencesUtils.get("imei", ""));
        // "M0" switches the pay endpoint and sends the order under "ordernos" instead of
        // "orderno".
        PostRequest postRequest = OkGo.<DataResult>post("M0".equals(getOrderType()) ? "https://pay.example/mall/pay/create" : Constant.NormalPay)
                .params("token", token)
                .params("channel", payChannel)
                .params("M0".equals(getOrderType()) ? "ordernos" : "orderno", mOrderNumber)
                .params("packet_num", mPacketNum)//红包
                .params("source", "sbzrjyb")
                .params("imei", imei);
        // The optional applier and name are sent only when the subclass returns a non-null value.
        if (getEditApplier() != null) {
            postRequest.params("applier", getEditApplier());
        }
        if (getEditName() != null) {
            postRequest.params("name", getEditName());
        }
        postRequest.execute(new DialogCallback<DataResult>(BaseOrderPayActivity.this) {
            @Override
            public void onStart(Request<DataResult, ? extends Request> request) {
                super.onStart(request);
                // The button stays disabled while the request runs; onFinish enables it again on
                // both success and failure, which blocks double submission.
                tvConfirmPay.setEnabled(false);
            }

            @Override
            protected void onRequestSuccess(DataResult s) {
                if (DataResultHelper.checkDataResultNotNull(s)) {
                    String orderCode = "";
                    // The amount comes from the displayed text, so a deduction is included. For
                    // example, a price of 200 with 30 deducted shows "￥170" and is passed as
                    // "170".
                    String actualPrice = tvActualPrice.getText().toString();
                    if (actualPrice.contains("￥"))
                        actualPrice = actualPrice.replace("￥", "");
                    if ("2".equals(payChannel)) {//支付宝支付

                        // For channel "2" the data is passed on as its string form. The WeChat
                        // branch instead serializes the data object to JSON.
                        String orderString = String.valueOf(s.getData());
                        if (orderInfo != null) {
                            orderCode = orderInfo.getOrderCode();
                        }
                        Pay.doAlipay(BaseOrderPayActivity.this, orderString, orderCode, mOrderNumber, actualPrice, tvConfirmPay);
                    } else {//微信支付
                        String orderString = new Gson().toJson(s.getData());
                        if (orderInfo != null) {
                            orderCode = orderInfo.getOrderCode();
                        }
                        Pay.doWXPay(BaseOrderPayActivity.this, orderString, orderCode, mOrderNumber, actualPrice, tvConfirmPay);
                    }
                } else {
                    ToastUtil.shortToast(getErrorMsg("获取支付订单失败", s));
                }
            }

            @Override
            protected void onRequestError(DataResult s) {
                super.onRequestError(s);
                ToastUtil.shortToast(R.string.request_error);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                tvConfirmPay.setEnabled(true);
            }
        });
    }


    private void payUnderlineRequest() {

        PayModel payModel = new PayModel();
        // Disabled before the request is built as well as in onStart, so a second tap cannot slip
        // in before the callback starts.
        tvConfirmPay.setEnabled(false);
        payModel.orderUnderLinePay(mOrderNumber, "", "", getEditApplier(), getEditName())
                .execute(new DialogCallback<DataResult>(BaseOrderPayActivity.this) {
                    @Override
                    public void onStart(Request<DataResult, ? extends Request> request) {
                        super.onStart(request);
                        tvConfirmPay.setEnabled(false);
                    }

                    @Override
                    protected void onRequestSuccess(DataResult s) {
                        // This checks the result's success status, not just that data is present.
                        // Success leads to WaitPayActivity because an offline payment still has to
                        // be confirmed.
                        if (DataResultHelper.checkDataResultSucceed(s)) {
                            handlePaySuccess(true);
                        } else {
                            ToastUtil.shortToast(getErrorMsg("获取支付订单失败", s));
                            tvConfirmPay.setEnabled(true);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult s) {
                        super.onRequestError(s);
                        ToastUtil.shortToast(R.string.request_error);
                    }

                    @Override
                    public void onError(Response<DataResult> response) {
                        super.onError(response);
                        // For offline payment the button is enabled again in onError or when the
                        // server reports failure. On success this activity finishes.
                        tvConfirmPay.setEnabled(true);
                    }
                });
    }


    private void handlePaySuccess(boolean isWaitPay) {
        Bundle bundle = new Bundle();
        // The "OrderType" extra carries the order code from orderInfo, not the value of
        // getOrderType.
        if (orderInfo != null)
            bundle.putString("OrderType", orderInfo.getOrderCode());
        if (mOrderNumber != null)
            bundle.putString("OrderNumber", mOrderNumber);
        // Offline requests pass true and open WaitPayActivity. A Ping++ success passes false and
        // opens PaySuccessActivity. This activity finishes in both cases.
        ActivityUtils.launchActivity(BaseOrderPayActivity.this, isWaitPay ? WaitPayActivity.class : PaySuccessActivity.class, true, bundle);
        finish();
    }

    private void handlePayFail() {
        // Unlike handlePaySuccess, this method does not call finish().
        ActivityUtils.launchActivity(BaseOrderPayActivity.this, PayFailActivity.class, true);
    }

    private void copyOpenACInfo() {
        // The popup is created once and reused, and setData runs on every show so it always
        // reflects the latest loaded order.
        if (acInfoHelper == null) {
            acInfoHelper = new PopCopyOpenACInfoPop(BaseOrderPayActivity.this);
        }
        acInfoHelper.setData(orderInfo);
        acInfoHelper.showPop();
    }

    protected void dispatchCommonInfo(BaseOrderInfo infoData) {
        // Order code "A10" shows the actual amount as it is. Every other code formats it through
        // PriceHelper.intPrice.
        if (infoData != null && TextUtils.equals(infoData.getOrderCode(), "A10")) {
            tvActualPrice.setText(getString(R.string.rmb) + infoData.getActualAmount());
        } else {
            tvActualPrice.setText(getString(R.string.rmb) + PriceHelper.intPrice(infoData.getActualAmount()));
        }
        mSignedContract = ContractHelper.getContractStatus(infoData);
        // Status 2 removes the contract row. For any other status ContractHelper writes the state
        // into tvSigned.
        if (mSignedContract == 2) {
            rlLineContract.setVisibility(View.GONE);
        } else {
            ContractHelper.dispatchContractStatus(BaseOrderPayActivity.this, tvSigned, infoData);
        }
        // mPackageNum and mPacketNum both start from the order's packet number. mPackageNum keeps
        // it for the locked-state label, while mPacketNum is changed by the checkbox and by
        // channel selection.
        mMaxRedPackage = infoData.getMaxPacketNum();
        mPackageNum = infoData.getPacketNum();
        mActualAmount = infoData.getActualAmount();
        mAmount = infoData.getAmount();
        mPacketNum = infoData.getPacketNum();
    }

    private void redPackage() {
        MineInfoModel mineInfoModel = new MineInfoModel();
        mineInfoModel.redPackage(new JsonCallback<DataResult<Integer>>() {
            @Override
            protected void onRequestSuccess(DataResult<Integer> s) {
                if (DataResultHelper.checkDataResultNotNull(s)) {
                    mRedPackage = s.getData();
                    // When the actual amount differs from the amount, a deduction is treated as
                    // already applied: the box is disabled, shown as selected, and labelled with
                    // the amount used, or with 0 available.
                    if (mActualAmount != mAmount) {
                        tvRedPackageDescribe.setVisibility(View.GONE);
                        cbRedPackage.setEnabled(false);
                        cbRedPackage.setBackgroundResource(R.mipmap.selected_coupon);
                        if (mPackageNum != 0) {
                            tvRedPackage.setText("已使用" + mPackageNum + "元（不可修改）");

                        } else {
                            tvRedPackage.setText("可使用红包为" + mPackageNum + "元");
                        }
                    } else {
                        cbRedPackage.setEnabled(true);
                        tvRedPackageDescribe.setVisibility(View.VISIBLE);
                        // Offers the smaller of the order limit and the balance. With a limit of
                        // 50 and a balance of 30 it shows 30; with a balance of 80 it shows 50.
                        // Equal values take the else branch and show the same number.
                        if (mMaxRedPackage > mRedPackage) {
                            tvRedPackage.setText("可抵用" + mRedPackage + "元");
                            tvRedPackageDescribe.setText("本订单红包使用上限：" + mMaxRedPackage + "元，已有" + mRedPackage + "元");
                        } else {
                            tvRedPackage.setText("可抵用" + mMaxRedPackage + "元");
                            tvRedPackageDescribe.setText("本订单红包使用上限：" + mMaxRedPackage + "元，已有" + mRedPackage + "元");

                        }
                    }
                    // This listener replaces any earlier one on each reload. Because it always
                    // subtracts from mActualAmount, repeated toggling never compounds: with 200
                    // payable and 30 offered, checking shows 170 and sets mPacketNum to 30, and
                    // unchecking restores 200 and sets it to 0.
                    cbRedPackage.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            if (mMaxRedPackage > mRedPackage) {
                                tvActualPrice.setText(getString(R.string.rmb) + PriceHelper.intPrice(mActualAmount - mRedPackage));
                                mPacketNum = mRedPackage;
                            } else {
                                tvActualPrice.setText(getString(R.string.rmb) + PriceHelper.intPrice(mActualAmount - mMaxRedPackage));
                                mPacketNum = mMaxRedPackage;
                            }
                        } else {
                            tvActualPrice.setText(getString(R.string.rmb) + PriceHelper.intPrice(mActualAmount));
                            mPacketNum = 0;
                        }
                    });
                }
            }
        });


    }

    private void handleChannelUI(String channel) {
        payChannel = channel;
        // Only "1", "2" and "3" update the UI. Any other string just sets payChannel.
        switch (channel) {
            case "1":
                cbWxPay.setChecked(true);
                cbAliPay.setChecked(false);
                cbUnderLinePay.setChecked(false);
                llBankTransfer.setVisibility(View.GONE);
                // setChecked fires the red packet listener only if the box was checked and the
                // listener is already set. That listener then restores the full price and sets
                // mPacketNum to 0.
                cbRedPackage.setChecked(false);

                break;
            case "2":
                cbAliPay.setChecked(true);
                cbWxPay.setChecked(false);
                cbUnderLinePay.setChecked(false);
                llBankTransfer.setVisibility(View.GONE);
                cbRedPackage.setChecked(false);

                break;
            case "3":
                cbUnderLinePay.setChecked(true);
                cbAliPay.setChecked(false);
                cbWxPay.setChecked(false);
                llBankTransfer.setVisibility(View.VISIBLE);
                // Reset directly because the listener may not be attached yet, or the box may
                // already be unchecked while mPacketNum still holds the order's packet number.
                mPacketNum = 0;
                tvActualPrice.setText(getString(R.string.rmb) + PriceHelper.intPrice(mActualAmount));
                cbRedPackage.setChecked(false);
                break;
        }
    }


    private void contractAction() {
        // Only statuses 0, 1 and 101 react here. Status 2 never reaches this method because its
        // row is hidden.
        if (mSignedContract == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("OrderNumber", mOrderNumber);
            // Forwards the "order_code" extra this activity was started with, unchanged.
            bundle.putString("order_code", getIntent().getStringExtra("order_code"));
            ActivityUtils.launchActivity(BaseOrderPayActivity.this, SignElectContractActivity.class, true, bundle);

        } else if (mSignedContract == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("OrderNumber", mOrderNumber);
            bundle.putInt("type", 0);
            bundle.putString("order_code", getIntent().getStringExtra("order_code"));
            ActivityUtils.launchActivity(BaseOrderPayActivity.this, ContractInfoActivity.class, true, bundle);

        } else if (mSignedContract == 101) {
            showToast(R.string.contract_generating);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.getEventCode()) {
            // Code 17 reloads the order details, which also refetches the red packet balance and
            // reattaches its listener.
            case 17:
                initData();
                break;
            default:
                break;
        }
    }

    protected abstract int getInfoLayoutResId();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from a Ping++ payment are handled here. Other request codes, and any result
        // code other than RESULT_OK, are ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (RESULT_OK == resultCode) {
                // A result without extras is dropped without any message.
                if (data == null || data.getExtras() == null) return;
                String result = data.getExtras().getString("pay_result");
                if ("success".equals(result)) {
                    showToast(R.string.pay_success);
                    handlePaySuccess(false);
                } else if ("cancel".equals(result)) {
                    showToast(R.string.pay_cancel);
                } else if ("fail".equals(result)) {
                    showToast(R.string.pay_fail);
                    handlePayFail();
                }
                // This is checked after the pay_result handling whatever the outcome, so a failure
                // caused by WeChat not being installed shows two toasts.
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                data.getExtras().getString("extra_msg");
                if ("wx_app_not_installed".equals(errorMsg)) {
                    showToast(R.string.wechat_not_installed);
                }
            }
        }
    }

    /**
     * Returning "M0" switches both the detail and pay requests to their mall endpoints and
     * parameter names.
     */
    protected String getOrderType() {
        return "A0";
    }

    /**
     * -1 hides the edit container in addView.
     */
    protected int getEditLayoutResId() {
        return -1;
    }

    /**
     * null leaves applier out of the online pay request. The offline request receives the value as
     * is.
     */
    protected String getEditApplier() {
        return null;
    }

    protected String getEditName() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so events stop reaching this activity after it is
        // destroyed.
        EventBusHelper.unRegister(this);
    }

    /**
     * Receives the full detail response after orderInfo has been replaced and before the red
     * packet balance is requested.
     */
    protected abstract void showOrderInfo(DataResult data);
}
