/*
 * Drives the listing review for one trademark order. Intent extras identify the order, and two
 * chained requests fill the service-duration list and preselect the first item that is not sold
 * out. The user then adds a certificate photo and ticks the contract. Every submit button goes
 * through submit(), which uploads the certificate and the chosen duration to the order and then
 * runs a follow-up: a toast, a payment through the selected channel, or a share that records the
 * share count and then settles the order. The submitted flag lets a repeated tap skip the upload
 * until the photo or the duration changes.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.DataResult2;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.SellOutServiceTimeAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.SellServiceListBean;
import com.brasaro.yunhulu.cloudgourd.bean.ServiceTimeBean;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.ShareHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.PayModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.pay.Pay;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.NetworkUtils;
import com.brasaro.yunhulu.cloudgourd.widget.flow.FlowLayoutManager;
import com.brasaro.yunhulu.cloudgourd.widget.pop.TakePhotoPop;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.brasaro.yunhulu.framework.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 商标上架审核：上传注册证、选择上架服务，支付或分享后提交审核
 */
public class TMSaleExamineActivity extends BaseActivity {

    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.iv_tip_close)
    ImageView ivTipClose;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.rv_expect_price)
    RecyclerView rvExpectPrice;
    @BindView(R.id.tv_register_cert)
    TextView tvRegisterCert;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.ab_submit)
    TextView abSubmit;
    @BindView(R.id.tv_pay_submit)
    TextView tvPaySubmit;
    @BindView(R.id.tv_share_submit)
    TextView tvShareSubmit;
    @BindView(R.id.tv_share_count)
    TextView tvShareCount;
    @BindView(R.id.rl_line_contract)
    RelativeLayout rlLineContract;
    @BindView(R.id.rl_kftip)
    RelativeLayout rlKftip;

    /**
     * Read from the launching intent in getBundle(). orderId goes into every order request,
     * orderCode is passed to payment and to the success screen, and id, number and type go into
     * the order update.
     */
    private String orderId;
    private String orderCode;
    private String number;
    private String id;
    private String type;

    /**
     * Starts as Alipay. handleChannel keeps it in step with the two checkboxes, and pay() reads it
     * only when the payment response arrives.
     */
    private String payChannel = Constant.PAY_CHANNEL_ZFB;
    /**
     * Both are taken from the first configuration entry in loadExpectPrice and reused by the price
     * lookup and the order update. They stay null until that request succeeds.
     */
    private String isSy;
    private String nameIds;
    /**
     * Set only by a successful photo pick, and submit() refuses to go on while it is null.
     */
    private File certFile;
    /**
     * Becomes true when the contract row is tapped and is never cleared.
     */
    private boolean signed;
    /**
     * True once the server has accepted the current photo and duration. selectPrice and
     * onCertSelected reset it, so a changed choice is uploaded again.
     */
    private boolean submitted;
    private SellOutServiceTimeAdapter priceAdapter;
    private TakePhotoPop takePhotoPop;
    /**
     * Built on the first share and then reused, so the share link keeps the id and invite code it
     * had at that moment.
     */
    private ShareHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tm_sale_examine);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        // The extras must be read before initView, which formats number and type into the reminder
        // text.
        getBundle();
        initView();
        // Starts the configuration request; the price list fills in only after both chained
        // responses have arrived.
        loadExpectPrice();
    }

    private void getBundle() {
        orderId = getIntent().getStringExtra("orderid");
        orderCode = getIntent().getStringExtra("orderCode");
        number = getIntent().getStringExtra("number");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
    }

    private void initView() {
        showBack();
        setMiddleTitle(R.string.sale_examine_title);
        tvRemind.setText(getString(R.string.sale_examine_remind, number, type));
        priceAdapter = new SellOutServiceTimeAdapter();
        priceAdapter.setSourceFrom("timePrice");
        rvExpectPrice.setLayoutManager(new FlowLayoutManager());
        rvExpectPrice.setAdapter(priceAdapter);
        // Taps on sold-out items (isSellOut other than 0) or on empty positions are ignored, so a
        // sold-out duration can never become the selection.
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            ServiceTimeBean item = priceAdapter.getItem(position);
            if (item != null && item.getIsSellOut() == 0) {
                selectPrice(item);
            }
        });
        // Checks the Alipay box to match the default channel on first display.
        handleChannel(payChannel);
    }

    /**
     * 上架服务：先取投放配置，再按其服务类型取时长价格
     */
    private void loadExpectPrice() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", String.valueOf(PreferencesUtils.get("token", "")));
        NetworkUtils.POST(Constant.LIST_NEW_CONFIGURATION, params, new SuccessCallBack<DataResult2<SellServiceListBean>>() {
            @Override
            public void onSuccess(DataResult2<SellServiceListBean> result) {
                // A null or empty result returns quietly, with no toast and no price request, so
                // the list stays empty.
                if (result == null || result.getData() == null || result.getData().isEmpty()) {
                    return;
                }
                // Only the first configuration entry is used; any later entries are ignored.
                SellServiceListBean config = result.getData().get(0);
                isSy = config.getIsSy();
                StringBuilder ids = new StringBuilder();
                if (config.getList() != null) {
                    for (ServiceTimeBean item : config.getList()) {
                        // Adds a comma only after something has been written, so ids 3 and 7
                        // become "3,7", and a null or empty list gives "".
                        ids.append(ids.length() == 0 ? "" : ",").append(item.getDictServiceNameId());
                    }
                }
                nameIds = ids.toString();
                // Chained here because the price request needs the nameIds and isSy taken from
                // this response.
                loadTimePrice();
            }

            @Override
            public void onFailure(RespondBean bean) {
                ToastUtil.shortToast(getString(R.string.request_error));
            }
        });
    }

    private void loadTimePrice() {
        HashMap<String, String> params = new HashMap<>();
        params.put("dictServiceNameIds", nameIds);
        params.put("isSy", isSy);
        NetworkUtils.POST(Constant.LIST_NEW_TIMEPRICE, params, new SuccessCallBack<DataResult2<ServiceTimeBean>>() {
            @Override
            public void onSuccess(DataResult2<ServiceTimeBean> result) {
                // Replaces the list, then preselects the first item that is not sold out. If every
                // item is sold out, nothing is selected and submit() stops with the no-price
                // toast.
                priceAdapter.setNewData(result == null ? null : result.getData());
                for (ServiceTimeBean item : priceAdapter.getData()) {
                    if (item.getIsSellOut() == 0) {
                        selectPrice(item);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(RespondBean bean) {
                ToastUtil.shortToast(getString(R.string.request_error));
            }
        });
    }

    private void selectPrice(ServiceTimeBean selected) {
        for (ServiceTimeBean item : priceAdapter.getData()) {
            // The reference comparison marks exactly one item as selected and clears all the
            // others.
            item.setSelected(item == selected);
        }
        priceAdapter.notifyDataSetChanged();
        // The button label shows the chosen amount through formatPrice, so 199.0 is shown as 199.
        tvPaySubmit.setText(getString(R.string.sale_examine_pay, formatPrice(selected.getServiceAmount())));
        // A new duration must be uploaded again before the next follow-up runs.
        submitted = false;
    }

    /**
     * Returns the first selected item, or null when nothing is selected or the list is empty.
     */
    private ServiceTimeBean getSelectedPrice() {
        for (ServiceTimeBean item : priceAdapter.getData()) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    private static String formatPrice(double price) {
        // Whole amounts lose the decimal part: 299.0 equals (long) 299 and gives "299", while
        // 299.5 stays "299.5".
        return price == (long) price ? String.valueOf((long) price) : String.valueOf(price);
    }

    @OnClick({R.id.rl_ali_pay, R.id.rl_wx_pay, R.id.cb_ali_pay, R.id.cb_wx_pay, R.id.iv_tip_close, R.id.iv_img,
            R.id.ab_submit, R.id.tv_pay_submit, R.id.tv_share_submit, R.id.rl_line_contract, R.id.aib_kf,
            R.id.tv_kftip_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ali_pay:
            case R.id.cb_ali_pay:
                // Both the row and its checkbox set the channel outright, so tapping a box that is
                // already checked leaves it checked instead of toggling it off.
                handleChannel(Constant.PAY_CHANNEL_ZFB);
                break;
            case R.id.rl_wx_pay:
            case R.id.cb_wx_pay:
                handleChannel(Constant.PAY_CHANNEL_WX);
                break;
            case R.id.iv_tip_close:
                rlTip.setVisibility(View.GONE);
                break;
            case R.id.tv_kftip_close:
                rlKftip.setVisibility(View.GONE);
                break;
            case R.id.aib_kf:
                KFHelper.startKF(this, getString(R.string.sale_examine_title));
                break;
            case R.id.iv_img:
                // A new popup is made on each tap and kept in the field, so the permission and
                // activity results below reach it.
                takePhotoPop = new TakePhotoPop(this);
                takePhotoPop.setOnTakePhotoListener(this::onCertSelected);
                takePhotoPop.showPop();
                break;
            case R.id.rl_line_contract:
                // Signing is recorded as soon as the row is tapped, and the contract page then
                // opens in WebActivity.
                signed = true;
                tvSigned.setText(R.string.sale_examine_signed);
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.sale_examine_contract));
                bundle.putString("url", Constant.PUTAWAY_POLICY);
                ActivityUtils.launchActivity(this, WebActivity.class, true, bundle);
                break;
            case R.id.ab_submit:
                // Submits only, ending in a success toast.
                submit(() -> ToastUtil.shortToast(getString(R.string.sale_examine_success)));
                break;
            case R.id.tv_pay_submit:
                // Paying and sharing both require a successful submit first.
                submit(this::pay);
                break;
            case R.id.tv_share_submit:
                submit(this::share);
                break;
            default:
                break;
        }
    }

    private void handleChannel(String channel) {
        payChannel = channel;
        // Checks exactly the box that matches; any other channel value would leave both boxes
        // unchecked.
        cbAliPay.setChecked(Constant.PAY_CHANNEL_ZFB.equals(channel));
        cbWxPay.setChecked(Constant.PAY_CHANNEL_WX.equals(channel));
    }

    private void onCertSelected(File file) {
        // A null file means the capture or pick failed, and any earlier photo stays in place.
        if (file == null) {
            ToastUtil.shortToast(getString(R.string.take_photo_fail));
            return;
        }
        certFile = file;
        // A new photo makes the earlier upload stale, so the next submit sends it again.
        submitted = false;
        Glide.with(this).load(file).into(ivImg);
        tvRegisterCert.setText(R.string.sale_examine_cert_done);
    }

    /**
     * 提交上架资料（注册证与所选服务）到订单，成功后执行 next；资料未变时不再重复提交
     */
    private void submit(Runnable next) {
        // Checks run in the order photo, duration, contract; the first one that fails shows its
        // own toast and stops.
        if (certFile == null) {
            ToastUtil.shortToast(getString(R.string.tm_register_cent_null_tip));
            return;
        }
        ServiceTimeBean price = getSelectedPrice();
        if (price == null) {
            ToastUtil.shortToast(getString(R.string.sale_examine_price_null));
            return;
        }
        if (!signed) {
            ToastUtil.shortToast(getString(R.string.agree_protocol));
            return;
        }
        // The same data was already accepted, so the upload is skipped and the follow-up runs
        // directly.
        if (submitted) {
            next.run();
            return;
        }
        // Multipart update that carries the certificate file, the order and trademark ids, the
        // configuration values and the chosen duration id. It is tagged with this activity so
        // onDestroy can cancel it.
        OkGo.<DataResult>post(Constant.ORDERS_UPDATEORDER)
                .tag(this)
                .params("token", String.valueOf(PreferencesUtils.get("token", "")))
                .params("orderid", orderId)
                .params("certificate_pic", certFile)
                .params("id", id)
                .params("number", number)
                .params("group_type", type)
                .params("is_sy", isSy)
                .params("name_id", nameIds)
                .params("time_id", String.valueOf(price.getDictServiceTimeId()))
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult data) {
                        if (DataResultHelper.checkDataResultSucceed(data)) {
                            // Set before next runs, so a later tap skips the upload even if the
                            // follow-up fails.
                            submitted = true;
                            next.run();
                        } else {
                            // A rejection leaves submitted false, so the next tap uploads again.
                            ToastUtil.shortToast(getErrorMsg(getString(R.string.sale_examine_fail), data));
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult data) {
                        super.onRequestError(data);
                        ToastUtil.shortToast(getErrorMsg(getString(R.string.request_error), data));
                    }
                });
    }

    private void pay() {
        // Worked out before the request, so the callback uses the amount selected at call time.
        // submit() has already made sure a duration is selected.
        String price = formatPrice(getSelectedPrice().getServiceAmount());
        new PayModel().orderPay(payChannel, orderId, 0)
                .params("imei", String.valueOf(PreferencesUtils.get("imei", "")))
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult data) {
                        // A response without data means no payment order was made. Otherwise the
                        // channel decides the format: Alipay gets the data as a string, and WeChat
                        // gets it turned back into JSON.
                        if (!DataResultHelper.checkDataResultNotNull(data)) {
                            ToastUtil.shortToast(getErrorMsg("获取支付订单失败", data));
                        } else if (Constant.PAY_CHANNEL_ZFB.equals(payChannel)) {
                            // Both payment paths pass the price, the pay button and the success
                            // screen class to Pay.
                            Pay.doAlipay(TMSaleExamineActivity.this, String.valueOf(data.getData()), orderCode, orderId,
                                    price, tvPaySubmit, PayExpectpriceSuccessActivity.class);
                        } else {
                            Pay.doWXPay(TMSaleExamineActivity.this, new Gson().toJson(data.getData()), orderCode, orderId,
                                    price, tvPaySubmit, PayExpectpriceSuccessActivity.class);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult data) {
                        super.onRequestError(data);
                        ToastUtil.shortToast(getString(R.string.request_error));
                    }
                });
    }

    private void share() {
        // Created only once; later taps show the same share sheet again.
        if (shareHelper == null) {
            // The link carries the trademark id and the stored invite code.
            String url = "https://share.example/share/sbjyb/trademark/index.html?id=" + id
                    + "&inviteCode=" + PreferencesUtils.get("invite_code", "")
                    + "&source=sbzrjyb";
            shareHelper = new ShareHelper(this, getString(R.string.share_title),
                    url, getString(R.string.sale_examine_share_text, number), url, Constant.SHARE_IMG_LOGO,
                    new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            // Each callback is wrapped in runOnUiThread, so the count label, the
                            // toasts and the follow-up requests start on the main thread whatever
                            // thread delivers them.
                            runOnUiThread(() -> addShareNum());
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            runOnUiThread(() -> ToastUtil.shortToast("分享失败"));
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            runOnUiThread(() -> ToastUtil.shortToast("取消分享"));
                        }
                    });
        }
        shareHelper.show();
    }

    /**
     * 记录一次分享，再请求以分享完成上架订单
     */
    private void addShareNum() {
        // The same token is reused for the payOrder call that follows.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.ORDERS_ADDFXNUM)
                .tag(this)
                .params("token", token)
                .params("orderid", orderId)
                .execute(new JsonCallback<DataResult>() {
                    @Override
                    protected void onRequestSuccess(DataResult data) {
                        // A failure stops the chain here, so payOrder never runs for a share that
                        // was not recorded.
                        if (!DataResultHelper.checkDataResultSucceed(data)) {
                            ToastUtil.shortToast(getErrorMsg(getString(R.string.request_error), data));
                            return;
                        }
                        if (data.getData() != null) {
                            // A count rendered as "3.0" is trimmed to "3"; any other text is shown
                            // unchanged.
                            String count = String.valueOf(data.getData());
                            tvShareCount.setText(getString(R.string.sale_examine_share_count,
                                    count.endsWith(".0") ? count.substring(0, count.length() - 2) : count));
                        }
                        // Runs even when the response carried no count.
                        payOrder(token);
                    }
                });
    }

    private void payOrder(String token) {
        // Settles the order without any payment channel. On success it opens the success screen
        // with sourceFrom "upSell" and closes this activity.
        OkGo.<DataResult>post(Constant.PayOrder)
                .tag(this)
                .params("token", token)
                .params("orderid", orderId)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult data) {
                        if (DataResultHelper.checkDataResultSucceed(data)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("OrderType", orderCode);
                            bundle.putString("OrderNumber", orderId);
                            bundle.putString("sourceFrom", "upSell");
                            ActivityUtils.launchActivity(TMSaleExamineActivity.this, PayExpectpriceSuccessActivity.class, true, bundle);
                            finish();
                        } else {
                            ToastUtil.shortToast(getErrorMsg(getString(R.string.sale_examine_fail), data));
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the photo popup can finish its permission or capture flow; the field is
        // null until the image is first tapped.
        if (takePhotoPop != null) {
            takePhotoPop.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (takePhotoPop != null) {
            takePhotoPop.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, so any pending submit, pay,
        // share-count or settle request is dropped along with the screen.
        OkGo.getInstance().cancelTag(this);
    }
}
