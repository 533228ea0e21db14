/*
 * Shows browsed trademarks (TM) grouped into sections: convertHead fills each header row from
 * getHeader, and convert fills each trademark row. A row loads the design image when one exists,
 * otherwise the trademark picture, then shows name, price, class, a strip of up to three badges
 * (discount, hot, multi-class) and an entrust tag. The selection checkbox is bound to isSelected
 * but hidden on every bind.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;

import java.util.List;

public class MineBrowseAdapter extends BaseSectionQuickAdapter<TM, BaseViewHolder> {

    public MineBrowseAdapter(int layoutResId, int sectionHeadResId, List<TM> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, TM tm) {
        holder.setText(R.id.tv_browse_date, TextUtils.isEmpty(tm.getHeader()) ? "-" : tm.getHeader());
    }

    @Override
    protected void convert(BaseViewHolder holder, TM tm) {
        // 加载商标图片
        ImageView ivImg = holder.getView(R.id.iv_img);
        // An empty designPic selects TRADE_MARK_URL plus picUrl; otherwise the design image under
        // IMAGE_URL is used. The same placeholder shows while loading and on error.
        Glide.with(mContext).load(TextUtils.isEmpty(tm.getDesignPic()) ?
                Constant.TRADE_MARK_URL + tm.getPicUrl() : Constant.IMAGE_URL + tm.getDesignPic())
                .placeholder(R.drawable.img_holder_item)
                .error(R.drawable.img_holder_item).into(ivImg);

        // 商标名称
        holder.setText(R.id.tv_trade_mark_name, TextUtils.isEmpty(tm.getShowName()) ? "-" : tm.getShowName());
        holder.setText(R.id.tv_trade_mark_price, PriceHelper.containsOfflinePrice(mContext, tm.getPrice()));
        // Group type 25 with group name "Clothing" renders as "[25]Clothing".
        holder.setText(R.id.tv_trade_mark_classify, "[" + tm.getGroupType() + "]" + tm.getGroupName());
        CheckBox cbChoice = holder.getView(R.id.cb_choice);
        cbChoice.setChecked(tm.isSelected());
        cbChoice.setVisibility(View.GONE);

        LinearLayout llTag = holder.getView(R.id.ll_tag);
        TextView vDiscount = holder.getView(R.id.v_discount);
        TextView vHot = holder.getView(R.id.v_hot);
        TextView vMulti = holder.getView(R.id.v_multi);

        // With no badge at all the strip is INVISIBLE, so it keeps its height and rows stay
        // aligned.
        if (tm.getSpecialOffer() == 0 && tm.getIsHot() == 0 && TextUtils.isEmpty(tm.getOtherGroup())) {
            llTag.setVisibility(View.INVISIBLE);
        } else {
            llTag.setVisibility(View.VISIBLE);
            if (tm.getSpecialOffer() == 1) {
                vDiscount.setVisibility(View.VISIBLE);
            } else {
                vDiscount.setVisibility(View.GONE);
            }
            if (tm.getIsHot() == 1) {
                vHot.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vHot.getLayoutParams();
                // The 5dp left gap is added only when a badge precedes this one, so the first
                // visible badge sits flush. For example, hot alone gets 0dp, and discount plus hot
                // gives hot 5dp.
                layoutParams.leftMargin = ViewUtils.dp2px(mContext, tm.getSpecialOffer() == 1 ? 5 : 0);
                vHot.setLayoutParams(layoutParams);
            } else {
                vHot.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(tm.getOtherGroup())) {
                vMulti.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vMulti.getLayoutParams();
                // Multi-class gets the gap when either discount or hot is shown before it.
                layoutParams.leftMargin = ViewUtils.dp2px(mContext, (tm.getSpecialOffer() == 1 || tm.getIsHot() == 1) ? 5 : 0);
                vMulti.setLayoutParams(layoutParams);
            } else {
                vMulti.setVisibility(View.INVISIBLE);
            }
        }
        // setGone with true makes tv_entrust VISIBLE, so the entrust tag shows only when entrust
        // is 1.
        holder.setGone(R.id.tv_entrust, tm.getEntrust() == 1);
    }
}
