/*
 * Shows an online notary order's trademark and buyer details for confirmation, sends them back,
 * then opens the order's link. onCreate inflates the layout, binds the views, reads orderId from
 * the launching intent and only then calls showDetail. showDetail posts the token and order id,
 * fills the text views from the reply, and keeps url, buy type and trademark status in fields.
 * submit reads those fields and the shown texts and posts them as the edit; on success it closes
 * the screen and opens url in a viewer. The share button offers the same url, and each request is
 * tagged with the activity so onDestroy can cancel any still running.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotaryOrders;
import com.brasaro.yunhulu.cloudgourd.helper.ShareHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class OnlineNotaryOtherContentActivity extends BaseActivity {
    @BindView(R.id.tv_srrTypeName)
    TextView tvSrrTypeName;
    @BindView(R.id.tv_srrName)
    TextView tvSrrName;
    @BindView(R.id.tv_cardType)
    TextView tvCardType;
    @BindView(R.id.tv_cardNo)
    TextView tvCardNo;
    @BindView(R.id.tv_tradeInfoName)
    TextView tvTradeInfoName;
    @BindView(R.id.tv_tradeNo)
    TextView tvTradeNo;
    @BindView(R.id.tv_tradeType)
    TextView tvTradeType;
    @BindView(R.id.tv_submit)
    AlphaTextView tvSubmit;
    AlphaTextView tvBtnShare;
    private String url;
    private String orderId;
    /**
     * Boxed so that a reply without a value stays null; submit then sends an empty string instead
     * of a number.
     */
    private Integer nBuyType = null;
    private Integer nTrademarkStatus = null;
    /**
     * Created on the first share and reused afterwards, so it keeps the url it was built with.
     */
    private ShareHelper shareHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinenotary_othercontentmodify);
        // Binding must come before initView and showDetail, which write to the bound views.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        initView();
        // Must run before showDetail, because that request posts orderId.
        getBundle();
        showDetail();
    }
    private void initView() {
        showBack();
        hideBottomLine();
        setMiddleTitle("确认修改信息");
    }
    private void getBundle() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
    }

    @OnClick({R.id.tv_submit,R.id.tv_btnShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_btnShare:
                share(url);
                break;
        }
    }
    /**
     * 获取订单待修改信息
     */
    public void showDetail() {
        // The token is read from preferences on each call and defaults to an empty string when
        // none is stored.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest<DataResult<OnlineNotaryOrders>> request = OkGo.<DataResult<OnlineNotaryOrders>>post(Constant.GZ_ORDER_SHOWEDIT)
                .tag(this)
                .params("token", token)
                .params("orderid", orderId);
        request.execute(new DialogCallback<DataResult<OnlineNotaryOrders>>(this) {
            @Override
            protected void onRequestSuccess(DataResult<OnlineNotaryOrders> result) {
                if (result != null && result.isSucc()) {
                    OnlineNotaryOrders onlineNotaryOrders = result.getData();
                    url = onlineNotaryOrders.getUrl();
                    nBuyType = onlineNotaryOrders.getBuyType();
                    nTrademarkStatus = onlineNotaryOrders.getTrademarkStatus();
                    // Only a buy type of 1 shows 个人; 2, any other number or null shows 企业.
                    tvSrrTypeName.setText( nBuyType !=null && nBuyType==1 ? "个人" : "企业");
                    tvSrrName.setText(onlineNotaryOrders.getBuyName());
                    tvCardType.setText(onlineNotaryOrders.getBuyCardType());
                    tvCardNo.setText(onlineNotaryOrders.getBuyCardNo());
                    // Trademark status works the same way: 1 shows 已下证, and any other value or
                    // null shows 未下证.
                    tvTradeInfoName.setText(nTrademarkStatus !=null &&  nTrademarkStatus==1 ? "已下证" : "未下证");
                    tvTradeNo.setText(onlineNotaryOrders.getSbzch());
                    tvTradeType.setText(onlineNotaryOrders.getSbdjl());
                }
            }

            @Override
            protected void onRequestError(DataResult result) {
                super.onRequestError(result);
                ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
            }
        });
    }
    /**
     * 提交修改
     */
    public void submit() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Values are taken from the text views as currently shown, so the server receives what
        // showDetail put there. The buyer type and trademark status are sent as the stored
        // numbers, not as their label text.
        PostRequest<DataResult> request = OkGo.<DataResult>post(Constant.GZ_ORDER_EDIT)
                .tag(this)
                .params("token", token)
                .params("orderid", orderId)
                .params("buyType", nBuyType!=null ? nBuyType.toString() : "")
                .params("buyName", tvSrrName.getText().toString())
                .params("buyCardType", tvCardType.getText().toString())
                .params("buyCardNo", tvCardNo.getText().toString())
                .params("trademarkStatus", nTrademarkStatus!=null ? nTrademarkStatus.toString() : "")
                .params("sbzch", tvTradeNo.getText().toString())
                .params("sbdjl", tvTradeType.getText().toString());
        request.execute(new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult result) {
                if (result != null && result.isSucc()) {
                    // The screen is closed first and the link is then opened with a standard VIEW
                    // intent; an empty url only closes the screen.
                    finish();
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                } else {
                    // A reply that fails shows the server's message instead of closing, so the
                    // user can retry.
                    ToastUtil.shortToast(result.getMsg());
                }
            }

            @Override
            protected void onRequestError(DataResult result) {
                super.onRequestError(result);
                ToastUtil.shortToast(getErrorMsg(R.string.request_error, result));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback tries to update views
        // after destroy.
        OkGo.getInstance().cancelTag(this);
    }
    private void share(String url) {
        // Nothing happens until showDetail has supplied a non-empty url.
        if (TextUtils.isEmpty(url)) return;

        if (shareHelper == null) {
            shareHelper = new ShareHelper(this, "商标公证", url, "商标在线公证", url);
        }
        shareHelper.show();
    }
}
