/*
 * Shows the detail page of one trade mark listed in the mall and runs the buy, bid, favourite,
 * share and consult actions for it. The trade mark arrives as a serialized TM in the launching
 * intent. onCreate binds the views, reads the TM and starts the offered-price check, sets up the
 * title bar according to the "flag" extra and fills the views from the TM. Only when a TM arrived
 * does it then query the favourite state, record the view and load recent bids into the marquee.
 * Each request sends the token stored in preferences together with the TM id, and its callback
 * updates views when the answer returns. The price chooses the purchase flow: a non-positive price
 * leads to the bid popup, a positive one to order creation and payment.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.business.utils.LogUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.business.widget.marquee.MarqueeView;
import com.brasaro.yunhulu.business.widget.round_img.RoundedImageView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.bean.TMBuyer;
import com.brasaro.yunhulu.cloudgourd.bean.TMBuyerData;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.cloudgourd.helper.ShareHelper;
import com.brasaro.yunhulu.cloudgourd.helper.TrackHelper;
import com.brasaro.yunhulu.cloudgourd.helper.UMengHelper;
import com.brasaro.yunhulu.cloudgourd.mvp.model.TMMallModel;
import com.brasaro.yunhulu.cloudgourd.mvp.model.TMModel;
import com.brasaro.yunhulu.cloudgourd.network.callback.DialogCallback;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.cloudgourd.utils.DateHelper;
import com.brasaro.yunhulu.cloudgourd.utils.OrderRouter;
import com.brasaro.yunhulu.cloudgourd.widget.pop.CreateOrderPop;
import com.brasaro.yunhulu.cloudgourd.widget.pop.MallTMOfferPop;
import com.brasaro.yunhulu.cloudgourd.widget.pop.TMDetailKFPop;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MallTMDetailActivity extends BaseActivity {
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.mv_msg)
    MarqueeView mvMsg;
    @BindView(R.id.tv_trade_mark_name)
    TextView tvTradeMarkName;
    @BindView(R.id.tv_trade_mark_price)
    TextView tvTradeMarkPrice;
    @BindView(R.id.tv_registration_number)
    TextView tvRegistrationNumber;
    @BindView(R.id.tv_product_service)
    TextView tvProductService;
    @BindView(R.id.tv_trade_mark_classify)
    TextView tvTradeMarkClassify;
    @BindView(R.id.tv_application_date)
    TextView tvApplicationDate;
    @BindView(R.id.tv_registration_date)
    TextView tvRegistrationDate;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.tv_add_collection)
    TextView tvAddCollection;
    @BindView(R.id.ll_bottom_layout)
    RelativeLayout llBottomLayout;
    @BindView(R.id.tv_other)
    TextView tvOther;

    @BindView(R.id.v_discount)
    TextView tvDiscount;
    @BindView(R.id.v_hot)
    TextView tvHot;
    @BindView(R.id.v_multi)
    TextView tvMulti;
    @BindView(R.id.tv_tm_design)
    TextView tvTmDesign;
    @BindView(R.id.tv_entrust)
    TextView tvEntrust;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.tv_already_offer)
    TextView tvAlreadyOffer;
    @BindView(R.id.ll_newpricemodel)
    LinearLayout llNewpricemodel;
    @BindView(R.id.tv_floorAmount)
    TextView tvFloorAmount;
    @BindView(R.id.tv_officialAmount)
    TextView tvOfficialAmount;
    @BindView(R.id.tv_coverAmount)
    TextView tvCoverAmount;

    @BindView(R.id.iv_img_pro)
    ImageView ivImgPro;
    @BindView(R.id.tv_custom_service)
    AlphaTextView atvCustomService;
    @BindView(R.id.ll_latest_offer)
    LinearLayout llLatestOffer;
    @BindView(R.id.ll_tm_service)
    LinearLayout llTMService;
    @BindView(R.id.tv_view_certificate)
    TextView tvViewCertificate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Mirrors the server's favourite state for this TM. hasCollection overwrites it when its query
     * succeeds, and addCollection and deleteCollection overwrite it after a successful request.
     * The click handler reads it to decide whether a tap sends a delete or an add.
     */
    private boolean isCollection = true;
    /**
     * Serves the favourite, bid and favourite-state requests. onDestroy cancels it.
     */
    private TMModel tmModel;
    private TMDetailKFPop tmDetailKFPop;
    private ShareHelper shareHelper;
    /**
     * The initializer is replaced in init by the intent extra, so the field is null when the extra
     * is missing.
     */
    private TM tm = new TM();
    /**
     * Created on the first tap in bid mode and reused afterwards. The bid callback dismisses it
     * once the bid is accepted.
     */
    private MallTMOfferPop offerPop;

    /**
     * Values of the "flag" intent extra read in initView. A missing extra counts as FLAG_NORMAL,
     * which keeps the bottom bar.
     */
    public static final int FLAG_NORMAL = 1;
    public static final int FLAG_ALREADY_BUY = 2;
    public static final int FLAG_ON_SELL = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_mark_mall_detail);
        ButterKnife.bind(this);
        FullScreenUtils.fullScreen(this);
        init();
        initView();
        initData();
        // With no TM in the intent, init skipped the offered-price check and initData returned
        // early. This return also skips the three calls below, each of which reads tm.getId().
        if (tm == null) {
            return;
        }
        hasCollection();
        addView();
        latestBuyMsg();
    }

    private void init() {
        tmModel = new TMModel();
        // The TM must implement Serializable for getSerializableExtra to return it. The cast fails
        // if the extra holds another type.
        tm = (TM) getIntent().getSerializableExtra("tm");
        if (tm != null) {
            checkAlreadyOfferPrice();
        }
    }

    private void initView() {
        showBack();
        setMiddleTitle(R.string.trade_mark_detail);
        getRlTitle().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // The title bar is pushed below the status bar because the page is drawn full screen. For
        // example, when the reported height is 0 the padding falls back to 25dp converted to
        // pixels.
        int statusBarHeight = FullScreenUtils.getStatusBarHeight(this);
        int paddingTop = 0;
        if (statusBarHeight > 0) {
            paddingTop = statusBarHeight;
        } else {
            paddingTop = ViewUtils.dp2px(this, 25f);
        }
        getRlTitle().setPadding(0, paddingTop, 0, 0);
        hideBottomLine();
        showEndBtn(R.drawable.detail_ico_share, view -> this.share());
        // FLAG_ALREADY_BUY and FLAG_ON_SELL hide the related-search link, the certificate link and
        // the bottom action bar. initData runs after this and sets tvOther and tvViewCertificate
        // visibility again from the TM's fields.
        final int flag = getIntent().getIntExtra("flag", FLAG_NORMAL);
        switch (flag) {
            case FLAG_ALREADY_BUY:
            case FLAG_ON_SELL:
                tvOther.setVisibility(View.GONE);
                tvViewCertificate.setVisibility(View.INVISIBLE);
                llBottomLayout.setVisibility(View.GONE);
                break;
        }
        Glide.with(this)
                .load("http://img03.tmmall.example/uploads/android/sbzrjyb/detail_sb_flow.png")
                .fitCenter()
                .into(ivImgPro);
    }

    private void addView() {
        // Two requests record the view of this TM, one through TMMallModel and one posted
        // directly. Their results are ignored, so a failure has no effect on the page.
        new TMMallModel().tmInfoAddMonitor(tm.getId(), new JsonCallback<DataResult>() {
            @Override
            protected void onRequestSuccess(DataResult result) {

            }
        });
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        OkGo.<DataResult>post("https://api.tmmall.example/mall/trademark/addRecord").params("token", token)
                .params("id", tm.getId()).execute(new JsonCallback<DataResult>() {
            @Override
            protected void onRequestSuccess(DataResult result) {

            }
        });
    }

    private void hasCollection() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        tmModel.isCollect(token, tm.getId(), new JsonCallback<DataResult<String>>() {

            @Override
            protected void onRequestSuccess(DataResult<String> result) {
                // The state changes only when the answer is successful and carries data. Any
                // string other than "true" counts as not favourited. On error the current state is
                // kept and the error is only logged.
                if (result != null && result.isSucc() && result.getData() != null) {
                    String s = result.getData();
                    isCollection = "true".equals(s);
                    updateCollectUI("true".equals(s));
                }
            }

            @Override
            protected void onRequestError(DataResult<String> result) {
                super.onRequestError(result);
                LogUtils.d("Mall tm is collection error");
            }
        });
    }

    /**
     * A design picture, when present, takes priority over the plain picture URL. Each uses its own
     * base constant. The same choice feeds the large-image viewer opened from the header image.
     */
    private String getImgUrl() {
        if (TextUtils.isEmpty(tm.getDesignPic())) {
            return Constant.TRADE_MARK_URL + tm.getPicUrl();
        } else {
            return Constant.IMAGE_URL + tm.getDesignPic();
        }
    }

    private void initData() {
        if (tm == null) {
            return;
        }
        Glide.with(this)
                .asBitmap()
                .load(getImgUrl())
                .placeholder(R.drawable.img_holder_item)
                .error(R.drawable.img_holder_item)
                .into(rivImg);
        tvTradeMarkName.setText(TextUtils.isEmpty(tm.getShowName()) ? "-" : tm.getShowName());
        // With price status 1, a positive floor amount shows the three-amount price block. A null
        // or non-positive floor amount hides that block and forces the price to 0. That forced 0
        // is what later puts the buy button and buyTM into bid mode, so this step must run before
        // those checks.
        if (tm.getPriceStatus() == 1) {
            if (tm.getFloorAmount() == null || tm.getFloorAmount() <= 0) {// 无新模式
                llNewpricemodel.setVisibility(View.GONE);
                tm.setPrice(0d);
                tvTradeMarkPrice.setText(getString(R.string.discuss_personally));
            } else {
                llNewpricemodel.setVisibility(View.VISIBLE);
                // The floor amount is rounded up from its double value, so 1999.2 is shown as
                // 2000. The official and cover amounts go through longValue first, so they are
                // shown as their whole-number part.
                tvFloorAmount.setText(getString(R.string.rmb) + Double.valueOf(Math.ceil(tm.getFloorAmount().doubleValue())).longValue());
                tvOfficialAmount.setText(getString(R.string.rmb) + Double.valueOf(Math.ceil(tm.getOfficialAmount().longValue())).longValue());
                tvCoverAmount.setText(getString(R.string.rmb) + Double.valueOf(Math.ceil(tm.getCoverAmount().longValue())).longValue());
                tvTradeMarkPrice.setText(PriceHelper.containsOfflinePrice(this, tm.getPrice()));
            }
        } else {
            llNewpricemodel.setVisibility(View.GONE);
            tvTradeMarkPrice.setText(PriceHelper.containsOfflinePrice(this, tm.getPrice()));
        }

        // A non-empty other-group value makes the related-search link visible and, further down,
        // the multi-class tag.
        final String otherGroup = tm.getOtherGroup();
        if (!TextUtils.isEmpty(otherGroup)) {
            tvOther.setVisibility(View.VISIBLE);
        }
        // A non-positive price switches both button labels to the bid and consult pair. A positive
        // price uses the buy and bargain pair. buyTM applies the same test when the button is
        // tapped.
        if (tm.getPrice() <= 0) {
            tvBuy.setText("我要出价");
            atvCustomService.setText("在线咨询");
        } else {
            tvBuy.setText("我要购买");
            atvCustomService.setText("立即议价");
        }
        tvRegistrationNumber.setText(TextUtils.isEmpty(tm.getTrademarkNo()) ? "-" : tm.getTrademarkNo());
        // The sub-class entries are joined with line breaks and no trailing break, so ["A", "B"]
        // becomes "A\nB". A null or empty list hides the whole service row.
        String serviceStr = "";
        if (tm.getSmallClass() != null) {
            for (int i = 0; i < tm.getSmallClass().size(); i++) {
                serviceStr += tm.getSmallClass().get(i);
                if (i != tm.getSmallClass().size() - 1) {
                    serviceStr += "\n";
                }
            }
        }
        if (TextUtils.isEmpty(serviceStr)) {
            llTMService.setVisibility(View.GONE);
        } else {
            tvProductService.setText("".equals(serviceStr) ? "-" : serviceStr);
        }
        // The header tag shows the group type in brackets before the group name, while the info
        // row joins the same two values directly.
        tvType.setText(getString(R.string.trade_mark_classify) + "[" + tm.getGroupType() + "]" + tm.getGroupName());
        tvTradeMarkClassify.setText((tm.getGroupType() + tm.getGroupName()));
        tvApplicationDate.setText(DateHelper.formatData(tm.getFsqdate()));
        tvRegistrationDate.setText(DateHelper.formatData(tm.getFzcdate()));
        // The tag row stays laid out but invisible when none of the discount, hot or multi-class
        // conditions hold. Otherwise each tag is shown on its own.
        if (tm.getSpecialOffer() == 0 && tm.getIsHot() == 0 && TextUtils.isEmpty(tm.getOtherGroup())) {
            llTag.setVisibility(View.INVISIBLE);
        } else {
            llTag.setVisibility(View.VISIBLE);
            if (tm.getSpecialOffer() == 1) {
                tvDiscount.setVisibility(View.VISIBLE);
            } else {
                tvDiscount.setVisibility(View.GONE);
            }
            if (tm.getIsHot() == 1) {
                tvHot.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvHot.getLayoutParams();
                // A tag gets a 5dp left margin only when a tag before it is visible. For example,
                // with both special offer and hot set to 1, the hot tag gets 5dp, and the
                // multi-class tag also gets 5dp if it shows.
                layoutParams.leftMargin = ViewUtils.dp2px(this, tm.getSpecialOffer() == 1 ? 5 : 0);
                tvHot.setLayoutParams(layoutParams);
            } else {
                tvHot.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(otherGroup)) {
                tvMulti.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvMulti.getLayoutParams();
                layoutParams.leftMargin = ViewUtils.dp2px(this, tm.getSpecialOffer() == 1 || tm.getIsHot() == 1 ? 5 : 0);
                tvMulti.setLayoutParams(layoutParams);
            } else {
                tvMulti.setVisibility(View.GONE);
            }
        }
        // The design badge follows the design picture, the entrust badge shows only when entrust
        // equals 1, and the certificate link shows only when a certificate picture exists.
        tvTmDesign.setVisibility(TextUtils.isEmpty(tm.getDesignPic()) ? View.GONE : View.VISIBLE);
        tvEntrust.setVisibility(tm.getEntrust() == 1 ? View.VISIBLE : View.GONE);
        tvViewCertificate.setVisibility(TextUtils.isEmpty(tm.getCertificatePic()) ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * A single ButterKnife handler dispatches on the tapped view's id. The ids listed in the
     * annotation must match the cases below.
     */
    @OnClick({R.id.riv_img, R.id.tv_add_collection, R.id.rll_customer, R.id.tv_buy, R.id.tv_other,
            R.id.tv_view_certificate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_img:
                // The large-image viewer opens only if at least one of the two picture fields is
                // non-empty. It receives the same URL choice used for the header.
                if (!(TextUtils.isEmpty(tm.getPicUrl()) && TextUtils.isEmpty(tm.getDesignPic()))) {
                    ActivityUtils.launchActivity(this, LargeImgActivity.class, true, "img_url", getImgUrl());
                }
                break;
            case R.id.tv_add_collection:
                // The action depends on isCollection, so before the state query returns, a tap
                // acts on that field's current value.
                if (isCollection) {
                    deleteCollection();
                } else {
                    addCollection();
                }
                break;
            case R.id.rll_customer:
                chatKF();
                break;
            case R.id.tv_buy:
                buyTM();
                break;
            case R.id.tv_view_certificate:
                String mImgUrl = Constant.IMAGE_URL + tm.getCertificatePic();
                ActivityUtils.launchActivity(this, PictureDetailActivity.class, true, "ImageUrl", mImgUrl);
                break;
            case R.id.tv_other:
                // The search is seeded with the displayed name, which is "-" when the TM has no
                // show name.
                ActivityUtils.launchActivity(this, TMMallSearchActivity.class, true,
                        "content", tvTradeMarkName.getText().toString());
                break;
        }
    }

    /**
     * 在线咨询
     */
    private void chatKF() {
        // The popup is created once and given the TM on creation. The bargain listener is set
        // again on every tap and opens customer service with the message built by
        // generateAppendMsg.
        if (tmDetailKFPop == null) {
            tmDetailKFPop = new TMDetailKFPop(this);
            tmDetailKFPop.setData(tm);
        }
        tmDetailKFPop.setOnBargainClickListener(() -> KFHelper.startKF(this, getString(R.string.mall_tm_detail), generateAppendMsg()));
        tmDetailKFPop.showPop();
    }

    /**
     * Builds the text passed to customer service: name, class, registration number and price, with
     * "-" standing in for an empty name or number. The currency unit is appended only for a
     * positive price.
     */
    private String generateAppendMsg() {
        StringBuilder sbDetail = new StringBuilder();
        sbDetail.append("正在咨询: ").append("商标名")
                .append(TextUtils.isEmpty(tm.getShowName()) ? "-" : tm.getShowName()).append(",")
                .append("商标分类").append("[" + tm.getGroupType() + "]" + tm.getGroupName()).append(",")
                .append("注册号").append(TextUtils.isEmpty(tm.getTrademarkNo()) ? "-" : tm.getTrademarkNo()).append(",")
                .append("商标价格").append(PriceHelper.intPrice(this, tm.getPrice()));
        if (tm.getPrice() > 0) {
            sbDetail.append("元");
        }
        return sbDetail.toString();
    }

    private void buyTM() {
        // The same non-positive price test as the button labels. The bid popup is reused, and its
        // submit hands the entered price to butTMReq. The order confirmation popup is built fresh
        // on each tap and calls orderRequest when confirmed.
        if (tm.getPrice() <= 0) {
            if (offerPop == null) {
                offerPop = new MallTMOfferPop(this);
                offerPop.setOnSubmitListener(this::butTMReq);
            }
            offerPop.showPop();
        } else {
            CreateOrderPop createOrderPop = new CreateOrderPop(this);
            createOrderPop.setOnConfirmClickListener(this::orderRequest);
            createOrderPop.showPop();
        }
    }

    private void orderRequest() {
        String token = String.valueOf(PreferencesUtils.get("token",""));
        // Creates an order of type "M0" for this TM. The same type is passed to the payment router
        // when the order succeeds.
        PostRequest<DataResult<String>> request = OkGo.<DataResult<String>>post(Constant.CreateOrderMallTM)
                .params("token", token)
                .params("mall_trademark_id", tm.getId())
                .params("ordertype", "M0")
                .params("trademark_no", tm.getTrademarkNo());
        // The name is sent only when the screen is not showing the "-" placeholder set by
        // initData, so an unnamed TM sends no name.
        if (!"-".equals(tvTradeMarkName.getText().toString())) {
            request.params("name", tvTradeMarkName.getText().toString());
        }
        request.execute(new DialogCallback<DataResult<String>>(this) {
            @Override
            protected void onRequestSuccess(DataResult<String> result) {
                onCreateOrderResult(result);
            }

            @Override
            protected void onRequestError(DataResult<String> result) {
                super.onRequestError(result);
                showToast(R.string.request_error);
            }
        });
    }

    protected void onCreateOrderResult(DataResult<String> result) {
        // On success, the price goes to the analytics begin-pay event together with the returned
        // data. The returned data then opens payment. Any failed check shows the create-order
        // failure text built from the result.
        if (DataResultHelper.checkDataResultSucceed(result)) {
            String data = result.getData();
            String price = String.valueOf(tm.getPrice());
            if (price.contains("￥")) {
                price = price.replace("￥", "");
            }
            UMengHelper.sendBeginPayEvent("商标商城订单", data, price);
            OrderRouter.IntentPay(this, "M0", result.getData());
        } else {
            showToast(getErrorMsg(R.string.create_order_fail, result));
        }
    }

    private void butTMReq(String price) {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Sends the entered price as the bid with a fixed argument of 1.
        tmModel.buyTMReq(token, tm.getId(), price, 1, new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult result) {
                TrackHelper.dyTrackEvent(Constant.TRACK_COREOPT);
                // This toast is shown for every successful response, before the business check
                // below.
                ToastUtil.shortToast(getErrorMsg("出价成功", result));
                // The already-offered label appears and the bid popup is dismissed only when the
                // result passes the success check, so a rejected bid keeps the popup open.
                if (DataResultHelper.checkDataResultSucceed(result)) {
                    tvAlreadyOffer.setVisibility(View.VISIBLE);
                    if (offerPop != null && offerPop.isPopShowing()) {
                        offerPop.dismissPop();
                    }
                }
            }

            @Override
            protected void onRequestError(DataResult result) {
                super.onRequestError(result);
                ToastUtil.shortToast(getErrorMsg("出价错误", result));
            }
        });
    }

    private void share() {
        // The share helper is built on the first tap and reused, so the link and image are fixed
        // at that moment. The link carries the TM id, the invite code and the consumer id from
        // preferences.
        if (shareHelper == null) {
            String consumerId = String.valueOf(PreferencesUtils.get("consumer_id", ""));
            String inviteCode = String.valueOf(PreferencesUtils.get("invite_code", ""));
            String shareUrl = "https://join.tmshare.example/share/sbjyb/mall_trademark/index.html?id=" + tm.getId() + "&inviteCode=" + inviteCode
                    + "&temporaryInviteCode=" + consumerId + "&source=sbzrjyb";
            String imgUrl;
            // The image choice falls back in order: design picture, then plain picture, then a
            // fixed default image.
            if (TextUtils.isEmpty(tm.getDesignPic())) {
                if (TextUtils.isEmpty(tm.getPicUrl())) {
                    imgUrl = "https://img03.tmmall.example/uploads/shangbiaozhuanrangjiaoyi.png";
                } else {
                    imgUrl = Constant.TRADE_MARK_URL + tm.getPicUrl();
                }
            } else {
                imgUrl = Constant.IMAGE_URL + tm.getDesignPic();
            }
            // The displayed name becomes the share title, the applicant (or "-") the description,
            // and the share link is passed twice.
            shareHelper = new ShareHelper(
                    this,
                    tvTradeMarkName.getText().toString(),
                    shareUrl,
                    "申请人：" + (TextUtils.isEmpty(tm.getSqr()) ? "-" : tm.getSqr()),
                    shareUrl,
                    imgUrl
            );
        }
        shareHelper.show();
    }


    /**
     * 添加收藏
     */
    private void addCollection() {
        // A DialogCallback is used here, unlike the background favourite query. On success,
        // isCollection and the UI are updated together and an event with code 24 is posted. Both
        // the failure and error toasts use getErrorMsg with the result.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        tmModel.collect(token, tm.getId(), new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult result) {
                String msg;
                if (result != null && result.isSucc()) {
                    isCollection = true;
                    updateCollectUI(true);
                    msg = "收藏成功";
                    EventBusHelper.post(new Event(24));
                } else {
                    msg = "收藏失败";
                }
                ToastUtil.shortToast(getErrorMsg(msg, result));
            }

            @Override
            protected void onRequestError(DataResult result) {
                super.onRequestError(result);
                ToastUtil.shortToast(getErrorMsg("收藏错误", result));
            }
        });
    }

    /**
     * 删除收藏
     */
    private void deleteCollection() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // The mirror of addCollection. A successful delete clears isCollection, resets the UI and
        // posts an event with code 23.
        tmModel.deleteCollect(token, tm.getId(), new DialogCallback<DataResult>(this) {
            @Override
            protected void onRequestSuccess(DataResult result) {
                if (result != null && result.isSucc()) {
                    isCollection = false;
                    updateCollectUI(false);
                    EventBusHelper.post(new Event(23));
                    ToastUtil.shortToast("已取消收藏");
                } else {
                    ToastUtil.shortToast(getErrorMsg("取消收藏失败", result));
                }
            }

            @Override
            protected void onRequestError(DataResult result) {
                ToastUtil.shortToast(getErrorMsg("取消收藏错误", result));
            }
        });
    }

    /**
     * 根据当前收藏状态更新界面
     *
     * @param isCollected 是否已收藏
     */
    private void updateCollectUI(boolean isCollected) {
        // Only the background drawable and the label change. isCollection has to be set separately
        // by the caller, as every caller here does.
        if (isCollected) {
            rlCollect.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_collect_checked));
            tvAddCollection.setText("已收藏");
        } else {
            rlCollect.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_collect_normal));
            tvAddCollection.setText("收藏");
        }
    }

    /**
     * 查询该商标是否已经出价
     */
    private void checkAlreadyOfferPrice() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Sent from init while the TM is known. The already-offered label follows the returned
        // boolean. A successful bid in butTMReq also reveals the label.
        OkGo.<DataResult<Boolean>>post("https://api.tmmall.example/mall/trademark/hasBuyer")
                .params("token", token)
                .params("id", tm.getId())
                .execute(new JsonCallback<DataResult<Boolean>>() {

                    @Override
                    protected void onRequestSuccess(DataResult<Boolean> result) {
                        if (DataResultHelper.checkDataResultNotNull(result)) {
                            tvAlreadyOffer.setVisibility(result.getData() ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    private void latestBuyMsg() {
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        // Loads the recent bidders for this TM. The latest-offer block shows only when the page
        // list is non-null and non-empty, and it is hidden on an empty answer or an error.
        OkGo.<DataResult<TMBuyerData>>post("https://api.tmmall.example/mall/trademark/listBuyer/json")
                .params("token", token)
                .params("id", tm.getId())
                .execute(new JsonCallback<DataResult<TMBuyerData>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<TMBuyerData> result) {
                        if (DataResultHelper.checkDataResultNotNull(result)
                                && result.getData().getPage() != null
                                && !result.getData().getPage().isEmpty()) {
                            llLatestOffer.setVisibility(View.VISIBLE);
                            showNotices(result.getData().getPage());
                        } else {
                            llLatestOffer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onRequestError(DataResult<TMBuyerData> result) {
                        super.onRequestError(result);
                        llLatestOffer.setVisibility(View.GONE);
                    }
                });
    }

    private void showNotices(List<TMBuyer> page) {
        // Each bidder becomes one marquee line made of the consumer name and the expected price
        // formatted by PriceHelper. The marquee cycles through them in list order.
        List<String> infos = new ArrayList<>();
        for (TMBuyer tmBuyer : page) {
            String s = "用户 " + tmBuyer.getConsumername() + " 出价 " + PriceHelper.containsOfflinePrice(this, tmBuyer.getExpectPrice());
            infos.add(s);
        }
        mvMsg.startWithList(infos);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests issued through tmModel when the page goes away.
        if (tmModel != null) {
            tmModel.cancel();
        }
    }
}
