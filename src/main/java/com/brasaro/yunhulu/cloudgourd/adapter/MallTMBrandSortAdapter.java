/*
 * Binds trademark records to cards of item_tm_brandsort_collect, with a checkbox that appears only
 * in edit mode. convert loads the picture as a bitmap with Glide, fills the name, price and class
 * text, copies the item's selected flag into the checkbox and derives the tag strip from the
 * item's flags. Taps on the row and on the checkbox are routed to the child click listener. The
 * adapter never changes selection itself.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.business.widget.round_img.RoundedImageView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;

public class MallTMBrandSortAdapter extends BaseQuickAdapter<TM, BaseViewHolder> {
    /**
     * Read only during convert and changed through setEditMode.
     */
    private boolean editMode;

    public MallTMBrandSortAdapter() {
        super(R.layout.item_tm_brandsort_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, TM item) {
        RoundedImageView imageView = helper.getView(R.id.iv_img);
        // asBitmap decodes a static bitmap for the rounded image view. A non-empty design picture
        // takes priority over the trademark picture.
        Glide.with(mContext).asBitmap().load(TextUtils.isEmpty(item.getDesignPic())
                ? Constant.TRADE_MARK_URL + item.getPicUrl()
                : Constant.IMAGE_URL + item.getDesignPic())
                .placeholder(R.drawable.img_holder_item)
                .error(R.drawable.img_holder_item)
                .into(imageView);
        helper.setText(R.id.tv_trade_mark_name,
                TextUtils.isEmpty(item.getShowName()) ? "-" : item.getShowName());
        helper.setText(R.id.tv_trade_mark_price,
                PriceHelper.containsOfflinePrice(mContext, item.getPrice()));
        helper.setText(R.id.tv_trade_mark_classify,
                "[" + item.getGroupType() + "]" + item.getGroupName());
        CheckBox checkBox = helper.getView(R.id.cb_choice);
        // setChecked runs on every bind, so a reused row shows this item's selection and not the
        // last one's.
        checkBox.setChecked(item.isSelected());
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);

        LinearLayout llTag = helper.getView(R.id.ll_tag);
        TextView vDiscount = helper.getView(R.id.v_discount);
        TextView vHot = helper.getView(R.id.v_hot);
        TextView vMulti = helper.getView(R.id.v_multi);
        // With no offer, no hot flag and no other group, the strip is INVISIBLE and keeps its
        // space.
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
                // The gap is 5dp when the discount or hot tag comes before this tag. For example,
                // offer 1 and hot 0 give 5dp here.
                layoutParams.leftMargin = ViewUtils.dp2px(mContext, item.getSpecialOffer() == 1 || item.getIsHot() == 1 ? 5 : 0);
                vMulti.setLayoutParams(layoutParams);
            } else {
                vMulti.setVisibility(View.INVISIBLE);
            }
        }

        helper.addOnClickListener(R.id.ll_layout)
                .addOnClickListener(R.id.cb_choice);
    }

    /**
     * Changes only the field, so rows already on screen keep their old checkbox visibility until
     * the caller rebinds them, for example with notifyDataSetChanged.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
