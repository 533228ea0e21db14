/*
 * Binds trademark records to cards in the home hot list. The BaseQuickAdapter base inflates
 * item_tm_hot_home and calls convert for each row. convert loads the picture with Glide, fills the
 * name, price and class text, then derives the tag strip and two labels from the item's flags.
 * Rows are recycled, so every tag's visibility and margin is set again on each bind.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;

public class HomeHotTMAdapter extends BaseQuickAdapter<TM, BaseViewHolder> {

    public HomeHotTMAdapter() {
        super(R.layout.item_tm_hot_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, TM item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // A non-empty design picture wins over the trademark picture, and each is joined to its
        // own base URL. The placeholder shows while loading and stays if the load fails.
        Glide.with(mContext).load(TextUtils.isEmpty(item.getDesignPic())
                ? Constant.TRADE_MARK_URL + item.getPicUrl()
                : Constant.IMAGE_URL + item.getDesignPic())
                .placeholder(R.drawable.img_holder_item)
                .error(R.drawable.img_holder_item)
                .into(imageView);
        helper.setText(R.id.tv_trade_mark_name,
                TextUtils.isEmpty(item.getShowName()) ? "-" : item.getShowName());
        // Uses the int variant of the price helper, unlike the other trademark adapters here,
        // which call containsOfflinePrice.
        helper.setText(R.id.tv_trade_mark_price,
                PriceHelper.containsOfflineIntPrice(mContext, item.getPrice()));
        helper.setText(R.id.tv_trade_mark_classify,
                "[" + item.getGroupType() + "]" + item.getGroupName());

        LinearLayout llTag = helper.getView(R.id.ll_tag);
        TextView vDiscount = helper.getView(R.id.v_discount);
        TextView vHot = helper.getView(R.id.v_hot);
        TextView vMulti = helper.getView(R.id.v_multi);
        // When there is no offer, no hot flag and no other group, the strip goes INVISIBLE, so it
        // still takes its space in the layout.
        if (item.getSpecialOffer() == 0 && item.getIsHot() == 0 && TextUtils.isEmpty(item.getOtherGroup())) {
            llTag.setVisibility(View.INVISIBLE);
        } else {
            llTag.setVisibility(View.VISIBLE);
            if (item.getSpecialOffer() == 1) {
                vDiscount.setVisibility(View.VISIBLE);
            } else {
                vDiscount.setVisibility(View.GONE);
            }
            if (item.getIsHot() == 1) {
                vHot.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vHot.getLayoutParams();
                layoutParams.leftMargin = ViewUtils.dp2px(mContext, item.getSpecialOffer() == 1 ? 5 : 0);
                vHot.setLayoutParams(layoutParams);
            } else {
                vHot.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getOtherGroup())) {
                vMulti.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vMulti.getLayoutParams();
                // A tag gets a 5dp left gap only when a visible tag comes before it. For example,
                // offer 0 and hot 1 give the hot tag 0dp and this tag 5dp.
                layoutParams.leftMargin = ViewUtils.dp2px(mContext, item.getSpecialOffer() == 1 || item.getIsHot() == 1 ? 5 : 0);
                vMulti.setLayoutParams(layoutParams);
            } else {
                vMulti.setVisibility(View.INVISIBLE);
            }
        }

        // setGone shows the view when the flag is true and sets it GONE otherwise. Here the design
        // label appears only for items with a design picture.
        helper.setGone(R.id.tv_tm_design, !TextUtils.isEmpty(item.getDesignPic()));
        helper.setGone(R.id.tv_entrust, item.getEntrust() == 1);
    }
}
