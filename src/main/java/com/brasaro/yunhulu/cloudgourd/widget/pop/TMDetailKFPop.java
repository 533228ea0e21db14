/*
 * Shows a centered popup summarising one trademark: its image, name, class, registration number
 * and price, with a bargain button and a cancel button. Callers fill it through setData and may
 * register an OnBargainClickListener. TMDetailKFPop_ViewBinding injects the views and sends button
 * taps to onViewClicked. Both buttons dismiss the popup, and the bargain button then notifies the
 * listener.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.business.widget.round_img.RoundedImageView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;

public class TMDetailKFPop extends BasePop {
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.tv_tm_name)
    TextView tvTmName;
    @BindView(R.id.tv_tm_type)
    TextView tvTmType;
    @BindView(R.id.tv_tm_reg_no)
    TextView tvTmRegNo;
    @BindView(R.id.tv_tm_price)
    TextView tvTmPrice;
    @BindView(R.id.atv_bargain)
    AlphaTextView atvBargain;

    /**
     * Optional. When it is null, the bargain button only closes the popup.
     */
    private OnBargainClickListener onBargainClickListener;

    public TMDetailKFPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pop_tm_detail_kf;
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick({R.id.atv_bargain, R.id.atv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.atv_bargain:
                // The popup is dismissed before the listener runs, so anything the listener opens
                // appears with this popup already closed.
                dismissPop();
                if (onBargainClickListener != null) {
                    onBargainClickListener.onBargainClick();
                }
                break;

            case R.id.atv_cancel:
                dismissPop();
                break;

            default:
                break;
        }
    }

    /**
     * A blank name or registration number is shown as "-". The class line is the label, then "[" +
     * groupType + "]", then groupName; for example, group 25 named X gives label[25]X. A price of
     * zero or less labels the button 立即咨询, and any positive price labels it 立即议价.
     */
    public void setData(TM data) {
        // Glide loads the image in the background. img_holder_item is shown while it loads and
        // again if the load fails.
        Glide.with(activity)
                .asBitmap()
                .load(getImgUrl(data))
                .placeholder(R.drawable.img_holder_item)
                .error(R.drawable.img_holder_item)
                .into(rivImg);
        tvTmName.setText(TextUtils.isEmpty(data.getShowName()) ? "-" : data.getShowName());
        tvTmType.setText(activity.getString(R.string.trade_mark_classify) + "[" + data.getGroupType() + "]" + data.getGroupName());
        tvTmRegNo.setText(activity.getString(R.string.registration_number) + "[" + (TextUtils.isEmpty(data.getTrademarkNo()) ? "-" : data.getTrademarkNo()) + "]");
        tvTmPrice.setText(PriceHelper.containsOfflinePrice(activity, data.getPrice()));
        if (data.getPrice() <= 0) {
            atvBargain.setText("立即咨询");
        } else {
            atvBargain.setText("立即议价");
        }
    }

    /**
     * Prefers the design picture. A designPic of "a.png" gives Constant.IMAGE_URL + "a.png", and
     * an empty designPic falls back to Constant.TRADE_MARK_URL + picUrl.
     */
    private String getImgUrl(TM tm) {
        return TextUtils.isEmpty(tm.getDesignPic()) ? Constant.TRADE_MARK_URL + tm.getPicUrl() : Constant.IMAGE_URL + tm.getDesignPic();
    }

    /**
     * Centered on screen, and shown only when the window exists and is not already visible.
     */
    @Override
    public void showPop() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            PopupWindowUtils.showPopupWindowCenter(contentView, popupWindow, activity);
        }
    }

    public void setOnBargainClickListener(OnBargainClickListener onBargainClickListener) {
        this.onBargainClickListener = onBargainClickListener;
    }

    public interface OnBargainClickListener {
        void onBargainClick();
    }
}
