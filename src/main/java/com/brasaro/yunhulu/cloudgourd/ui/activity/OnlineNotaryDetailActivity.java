/*
 * Shows the details of one online notarization order, whose id arrives in the launching Intent,
 * and lets the user start the notarization or share its link. onCreate binds the views, reads the
 * id, prepares the certificate-image grid and then posts the detail request. The response fills
 * the holder, order, buyer and extra-info sections and decides which blocks are visible. The url
 * field is shared state: the detail response or the start-notary request fills it, and both button
 * handlers reuse it when present and request it otherwise. Every request is tagged with this
 * activity so onDestroy can cancel any that are still pending.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotaryOrders;
import com.brasaro.yunhulu.cloudgourd.bean.OnlineNotaryOrdersPic;
import com.brasaro.yunhulu.cloudgourd.helper.ShareHelper;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.List;
import java.util.Map;

public class OnlineNotaryDetailActivity extends BaseActivity {

    @BindView(R.id.rv_trademark_cert)
    RecyclerView rvTrademarkCert;
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;
    @BindView(R.id.tv_submit)
    AlphaTextView tvSubmit;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_statusName)
    TextView tvStatusName;

    @BindView(R.id.tv_holder_name)
    TextView tvHolderName;
    @BindView(R.id.tv_holder_cardNo)
    TextView tvHolderCardNo;
    @BindView(R.id.tv_holder_phone)
    TextView tvHolderPhone;
    @BindView(R.id.tv_holder_email)
    TextView tvHolderEmail;

    @BindView(R.id.tv_sb_name)
    TextView tvSbName;
    @BindView(R.id.tv_sb_sbzch)
    TextView tvSbSbzch;
    @BindView(R.id.tv_sb_sbdjl)
    TextView tvSbSbdjl;

    @BindView(R.id.ll_buyertype_enterprise)
    LinearLayout llBuyertypeEnterprise;
    @BindView(R.id.tv_buyName_enterprise)
    TextView tvBuyNameEnterprise;
    @BindView(R.id.iv_license)
    ImageView ivLicense;

    @BindView(R.id.ll_buyertype_person)
    LinearLayout llBuyertypePerson;
    @BindView(R.id.tv_buyName_person)
    TextView tvBuyNamePerson;
    @BindView(R.id.tv_buyCardNo)
    TextView tvBuyCardNo;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.iv_idcard_back)
    ImageView ivIdcardBack;

    @BindView(R.id.ll_other_remark)
    LinearLayout llOtherRemark;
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

    @BindView(R.id.ll_other_pic)
    LinearLayout llOtherPic;
    @BindView(R.id.rv_other_pic)
    RecyclerView rvOtherPic;
    @BindView(R.id.ll_other_title)
    LinearLayout llOtherTitle;
    // 分享按钮
    @BindView(R.id.tv_btnShare)
    AlphaTextView tvBtnShare;

    /**
     * Order id read from the Intent extra "orderId"; it is sent as the "orderid" parameter in
     * every request and shown as the order number.
     */
    private String orderId;
    /**
     * Notarization link, filled from the detail response or by startNotary; an empty value makes
     * both buttons request it first.
     */
    private String url;

    /**
     * Adapter for the main picture grid, created in onCreate before showDetail runs so the
     * response callback can always fill it.
     */
    private BaseQuickAdapter<OnlineNotaryOrdersPic, BaseViewHolder> mListAdapter;
    /**
     * Adapter for the extra pictures; it stays null unless a detail response carries a non-empty
     * other-picture list.
     */
    private BaseQuickAdapter<OnlineNotaryOrdersPic, BaseViewHolder> mOtherListAdapter;

    /**
     * The order matters: views must be bound before any setter runs, orderId must be read before
     * showDetail posts it, and mListAdapter must exist before the detail callback calls setNewData
     * on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinenotary_detail);
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        initView();
        getBundle();
        loadTrademarkCertAdapter();
        showDetail();
    }

    private void initView() {
        showBack();
        hideBottomLine();
        setMiddleTitle("订单详情");
    }

    /**
     * orderId is null when the extra is missing; the requests then carry no usable order id.
     */
    private void getBundle() {
        orderId = getIntent().getStringExtra("orderId");
    }

    /**
     * Both buttons follow the same pattern: use the cached url when it is set, otherwise fetch it
     * with startNotary and act on the returned value.
     */
    @OnClick({R.id.tv_btnShare, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btnShare:
                // startNotary stores the fetched link in url, so a second tap shares directly
                // without another request.
                if (TextUtils.isEmpty(url)) {
                    startNotary(orderId, new SuccessCallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                share(result);
                            }
                        }

                        // startNotary reports its own errors with a toast and only ever calls
                        // onSuccess, so nothing is needed here.
                        @Override
                        public void onFailure(RespondBean respondBean) {

                        }
                    });
                } else {
                    share(url);
                }
                break;
            case R.id.tv_submit:
                //点击发起公证
                // 地址为空时先请求公证地址
                if (TextUtils.isEmpty(url)) {
                    startNotary(orderId, new SuccessCallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                // ACTION_VIEW with the parsed link opens it in whichever installed
                                // app handles that URI, for example a browser for an http link.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(result));
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailure(RespondBean respondBean) {

                        }
                    });
                } else {
                    // Same view intent as above, built from the link that is already cached.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                break;
        }
    }

    private void loadTrademarkCertAdapter() {
        // Three-column image grid; the other-picture grid is set up the same way.
        rvTrademarkCert.setLayoutManager(new GridLayoutManager(this, 3));
        rvTrademarkCert.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.gray_bg)));
        mListAdapter = new BaseQuickAdapter<OnlineNotaryOrdersPic, BaseViewHolder>(R.layout.item_common_image) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, OnlineNotaryOrdersPic bean) {
                ImageView iv_image = baseViewHolder.getView(R.id.iv_image);
                // The server gives relative paths, so each one is prefixed with
                // Constant.IMAGE_URL, e.g. "x/y.jpg" becomes IMAGE_URL + "x/y.jpg". The
                // placeholder shows while loading and again if the load fails.
                Glide.with(mContext).load(Constant.IMAGE_URL + bean.getUrl()).placeholder(R.drawable.img_holder_item).error(R.drawable.img_holder_item).into(iv_image);
            }
        };
        rvTrademarkCert.setAdapter(mListAdapter);
    }

    /**
     * Called only from the detail callback, and only when extra pictures exist, so rvOtherPic has
     * no adapter otherwise.
     */
    private void loadOtherPicAdapter() {
        rvOtherPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvOtherPic.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(R.color.gray_bg)));
        mOtherListAdapter = new BaseQuickAdapter<OnlineNotaryOrdersPic, BaseViewHolder>(R.layout.item_common_image) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, OnlineNotaryOrdersPic bean) {
                ImageView iv_image = baseViewHolder.getView(R.id.iv_image);
                Glide.with(mContext).load(Constant.IMAGE_URL + bean.getUrl()).placeholder(R.drawable.img_holder_item).error(R.drawable.img_holder_item).into(iv_image);
            }
        };
        rvOtherPic.setAdapter(mOtherListAdapter);
    }

    public void showDetail() {
        // The login token is read from preferences with an empty default and posted as a string.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<OnlineNotaryOrders>>post(Constant.GZ_ORDER_SHOW)
                .tag(this)
                .params("token", token)
                .params("orderid", orderId)
                .execute(new DialogCallback<DataResult<OnlineNotaryOrders>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<OnlineNotaryOrders> result) {
                        // A null or unsuccessful result leaves every field at its layout default,
                        // with no message shown.
                        if (result != null && result.isSucc()) {
                            OnlineNotaryOrders onlineNotaryOrders = result.getData();
                            // The order's own link may be empty; the buttons then fetch one
                            // through startNotary.
                            url = onlineNotaryOrders.getUrl();
                            tvOrderNumber.setText(orderId);
                            tvStatusName.setText(onlineNotaryOrders.getStatusName());
                            tvTotalPrice.setText(onlineNotaryOrders.getAmount().toString());

                            tvHolderName.setText(onlineNotaryOrders.getGzHolder().getName());
                            tvHolderCardNo.setText(onlineNotaryOrders.getGzHolder().getCardNo());
                            tvHolderPhone.setText(onlineNotaryOrders.getGzHolder().getPhone());
                            tvHolderEmail.setText(onlineNotaryOrders.getGzHolder().getEmail());

                            tvSbName.setText(onlineNotaryOrders.getSbname());
                            tvSbSbzch.setText(onlineNotaryOrders.getSbzch());
                            tvSbSbdjl.setText(onlineNotaryOrders.getSbdjl());
                            List<OnlineNotaryOrdersPic> list = onlineNotaryOrders.getPicList();
                            // A null or empty picture list leaves the grid with its initial empty
                            // data.
                            if (list != null && list.size() > 0) {
                                mListAdapter.setNewData(list);
                            }

                            // buyType 2 shows the enterprise block with the first buyer picture as
                            // the license image; any other value shows the personal block with the
                            // holder's two ID-card images.
                            if (onlineNotaryOrders.getBuyType() == 2) {
                                llBuyertypeEnterprise.setVisibility(View.VISIBLE);
                                llBuyertypePerson.setVisibility(View.GONE);
                                tvBuyNameEnterprise.setText(onlineNotaryOrders.getBuyName());
                                List<OnlineNotaryOrdersPic> buyPicList = onlineNotaryOrders.getBuyPicList();
                                if (buyPicList != null && buyPicList.size() > 0) {
                                    // Only the first entry of buyPicList is displayed; extra
                                    // entries are ignored.
                                    Glide.with(OnlineNotaryDetailActivity.this).load(Constant.IMAGE_URL + buyPicList.get(0).getUrl()).placeholder(R.drawable.img_holder_item).error(R.drawable.img_holder_item).into(ivLicense);
                                }
                            } else {
                                llBuyertypeEnterprise.setVisibility(View.GONE);
                                llBuyertypePerson.setVisibility(View.VISIBLE);
                                tvBuyNamePerson.setText(onlineNotaryOrders.getBuyName());
                                tvBuyCardNo.setText(onlineNotaryOrders.getBuyCardNo());
                                Glide.with(OnlineNotaryDetailActivity.this).load(Constant.IMAGE_URL + onlineNotaryOrders.getGzHolder().getSfzHeadUrl()).placeholder(R.drawable.img_holder_item).error(R.drawable.img_holder_item).into(ivIdcardFront);
                                Glide.with(OnlineNotaryDetailActivity.this).load(Constant.IMAGE_URL + onlineNotaryOrders.getGzHolder().getSfzGhUrl()).placeholder(R.drawable.img_holder_item).error(R.drawable.img_holder_item).into(ivIdcardBack);
                            }
                            // The button bar appears only for lcStatus 0 together with status 5.
                            // For example, status 5 with lcStatus 1 hides it.
                            if (onlineNotaryOrders.getLcStatus() == 0 && onlineNotaryOrders.getStatus() == 5) {
                                rlBtn.setVisibility(View.VISIBLE);
                            } else {
                                rlBtn.setVisibility(View.GONE);
                            }
                            Map sendMap = onlineNotaryOrders.getSendMap();
                            List<OnlineNotaryOrdersPic> otherPicList = onlineNotaryOrders.getOtherPicList();
                            // The extra-info title shows when either the map or the picture list
                            // is non-empty, and each sub-block below turns visible only for its
                            // own source.
                            if ((sendMap != null && !sendMap.isEmpty()) || (otherPicList != null && otherPicList.size() > 0)) {
                                llOtherTitle.setVisibility(View.VISIBLE);
                                if (sendMap != null && !sendMap.isEmpty()) {
                                    llOtherRemark.setVisibility(View.VISIBLE);
                                    Double srrType = null;
                                    // The value is parsed as a Double so that both "1" and "1.0"
                                    // compare equal to 1. A missing or empty value leaves srrType
                                    // null, which selects the second label.
                                    if (sendMap.get("srrType") != null && !TextUtils.isEmpty(sendMap.get("srrType").toString())) {
                                        srrType = Double.parseDouble(sendMap.get("srrType").toString());
                                    }
                                    tvSrrTypeName.setText(srrType != null && srrType == 1 ? "个人" : "企业");
                                    // A missing key shows empty text rather than the string
                                    // "null".
                                    tvSrrName.setText(sendMap.get("srrName") != null ? sendMap.get("srrName").toString() : "");
                                    tvCardType.setText(sendMap.get("cardType") != null ? sendMap.get("cardType").toString() : "");
                                    tvCardNo.setText(sendMap.get("cardNo") != null ? sendMap.get("cardNo").toString() : "");
                                    // The value is compared as a string. A missing key turns into
                                    // "null" and gets the second label; only exactly "0" gets the
                                    // first.
                                    tvTradeInfoName.setText("0".equals(String.valueOf(sendMap.get("tradeInfo"))) ? "已下证" : "未下证");
                                    tvTradeNo.setText(sendMap.get("tradeNo") != null ? sendMap.get("tradeNo").toString() : "");
                                    tvTradeType.setText(sendMap.get("tradeType") != null ? sendMap.get("tradeType").toString() : "");
                                }
                                if (otherPicList != null && otherPicList.size() > 0) {
                                    llOtherPic.setVisibility(View.VISIBLE);
                                    loadOtherPicAdapter();
                                    mOtherListAdapter.setNewData(otherPicList);
                                }
                            }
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
     * Posts the create request for the same order. On success it opens
     * OnlineNotaryOrderPayActivity with the order id under "orderId"; on error it shows the same
     * toast as the other requests.
     */
    public void submit() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post(Constant.GZ_ORDER_CREATE)
                .tag(this)
                .params("token", token)
                .params("orderid", orderId)
                .execute(new DialogCallback<DataResult>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult result) {
                        if (result != null && result.isSucc()) {
                            ActivityUtils.launchActivity(OnlineNotaryDetailActivity.this, OnlineNotaryOrderPayActivity.class, true, "orderId", orderId);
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
        // Cancels the detail, create and start-notary requests still in flight, since all three
        // are tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    private ShareHelper shareHelper;

    /**
     * Empty links are ignored, so no share sheet opens without a target.
     */
    private void share(String shareUrl) {
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        // The helper is built once, with the first link it receives, and then reused, so a later
        // link passed here does not reach it.
        if (shareHelper == null) {
            shareHelper = new ShareHelper(this, "商标公证", shareUrl, "商标在线公证", shareUrl);
        }
        shareHelper.show();
    }

    /**
     * Posts the start request and, on success, writes the returned link into url before handing it
     * to the callback. Callers can then rely on the cache for their next tap.
     */
    private void startNotary(String orderid, final SuccessCallBack<String> successCallBack) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult<String>>post(Constant.GZ_ORDER_STARTNOTARY)
                .tag(this)
                .params("token", token)
                .params("orderid", orderid)
                .execute(new DialogCallback<DataResult<String>>(this) {
                    @Override
                    protected void onRequestSuccess(DataResult<String> result) {
                        if (result != null && result.isSucc()) {
                            url = result.getData();
                            successCallBack.onSuccess(url);
                        } else {
                            // An unsuccessful result shows the server's message, with no call to
                            // the callback.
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
}
