/*
 * Binds trademark records to cards of the hot list using item_tm_hot. For each row the
 * BaseQuickAdapter base calls convert. convert loads the picture with Glide, sets the name, price
 * and class text, then derives three tags and two labels from the item's flags. Because view
 * holders are reused, each bind resets every tag's visibility and left margin.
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

public class HotTMAdapter extends BaseQuickAdapter<TM, BaseViewHolder> {

    public HotTMAdapter() {
        super(R.layout.item_tm_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, TM item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // The design picture under IMAGE_URL is used when present, otherwise the trademark picture
        // under TRADE_MARK_URL. The placeholder covers both loading and failure.
        Glide.with(mContext).load(TextUtils.isEmpty(item.getDesignPic())
                ? Constant.TRADE_MARK_URL + item.getPicUrl()
                : Constant.IMAGE_URL + item.getDesignPic())
                .placeholder(R.drawable.img_holder_item)
                .error(R.drawable.img_holder_item)
                .into(imageView);
        // A null or empty show name displays as a dash.
        helper.setText(R.id.tv_trade_mark_name,
                TextUtils.isEmpty(item.getShowName())?"-":item.getShowName());
        helper.setText(R.id.tv_trade_mark_price,
                PriceHelper.containsOfflinePrice(mContext, item.getPrice()));
        // For example, type 25 and name 服装 render as [25]服装.
        helper.setText(R.id.tv_trade_mark_classify,
                "[" + item.getGroupType() + "]" + item.getGroupName());

        LinearLayout llTag = helper.getView(R.id.ll_tag);
        TextView vDiscount = helper.getView(R.id.v_discount);
        TextView vHot = helper.getView(R.id.v_hot);
        TextView vMulti = helper.getView(R.id.v_multi);
        // INVISIBLE rather than GONE keeps the strip's space when no tag applies.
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
                // The gap is 5dp only when the discount tag sits before this one. Otherwise it is
                // 0, so the first tag starts flush.
                layoutParams.leftMargin = ViewUtils.dp2px(mContext, item.getSpecialOffer() == 1 ? 5 : 0);
                vHot.setLayoutParams(layoutParams);
            } else {
                vHot.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getOtherGroup())) {
                vMulti.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vMulti.getLayoutParams();
                layoutParams.leftMargin = ViewUtils.dp2px(mContext, item.getSpecialOffer() == 1 || item.getIsHot() == 1 ? 5 : 0);
                vMulti.setLayoutParams(layoutParams);
            } else {
                // Unlike the other two tags, this one goes INVISIBLE and keeps its width.
                vMulti.setVisibility(View.INVISIBLE);
            }
        }

        // The design label shows only for items with a design picture, and the entrust label only
        // when getEntrust() is 1.
        helper.setGone(R.id.tv_tm_design, !TextUtils.isEmpty(item.getDesignPic()));
        helper.setGone(R.id.tv_entrust, item.getEntrust() == 1);
    }
}
