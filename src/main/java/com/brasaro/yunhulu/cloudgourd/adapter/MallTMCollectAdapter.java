/*
 * Binds trademark records to cards of item_tm_collect. Two flags set from outside, editMode and
 * showDelete, are read in convert to show the checkbox and the delete view. Neither setter
 * refreshes rows, so the caller has to rebind after changing them. Each bind loads the picture,
 * fills the name, price and class, copies the item's selected flag into the checkbox and derives
 * the tag strip. It also shows the design and entrust labels from the item's data.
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

/**
 * Trademark card for the collection list, with a selection checkbox that is visible only in edit
 * mode, and a row delete that only the collection screens show.
 */
public class MallTMCollectAdapter extends BaseQuickAdapter<TM, BaseViewHolder> {
    /**
     * Decides checkbox visibility: VISIBLE when true, GONE otherwise.
     */
    private boolean editMode;
    /**
     * Passed to setGone, so true shows the delete view and false removes it from the layout.
     */
    private boolean showDelete;

    public MallTMCollectAdapter() {
        super(R.layout.item_tm_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, TM item) {
        RoundedImageView imageView = helper.getView(R.id.iv_img);
        // Loads a bitmap of the design picture when it is non-empty, otherwise of the trademark
        // picture. The placeholder remains if the load fails.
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
        // Set on every bind because the checkbox of a reused row still holds the previous item's
        // state.
        checkBox.setChecked(item.isSelected());
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        helper.setGone(R.id.tv_delete, showDelete);

        LinearLayout llTag = helper.getView(R.id.ll_tag);
        TextView vDiscount = helper.getView(R.id.v_discount);
        TextView vHot = helper.getView(R.id.v_hot);
        TextView vMulti = helper.getView(R.id.v_multi);
        // When all three flags are off, the strip turns INVISIBLE. Otherwise the else branch
        // shows, hides and spaces each tag.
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
                // The hot tag is spaced 5dp from a visible discount tag, and 0dp otherwise.
                layoutParams.leftMargin = ViewUtils.dp2px(mContext, item.getSpecialOffer() == 1 ? 5 : 0);
                vHot.setLayoutParams(layoutParams);
            } else {
                vHot.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getOtherGroup())) {
                vMulti.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vMulti.getLayoutParams();
                // For example, offer 0, hot 0 and a non-empty other group give this tag 0dp, so it
                // starts the strip.
                layoutParams.leftMargin = ViewUtils.dp2px(mContext, item.getSpecialOffer() == 1 || item.getIsHot() == 1 ? 5 : 0);
                vMulti.setLayoutParams(layoutParams);
            } else {
                vMulti.setVisibility(View.INVISIBLE);
            }
        }
        // True shows the design label, so it appears only when a design picture exists.
        helper.setGone(R.id.tv_tm_design, !TextUtils.isEmpty(item.getDesignPic()));
        // The entrust label is shown only when getEntrust() returns 1.
        helper.setGone(R.id.tv_entrust, item.getEntrust() == 1);
        // Row, checkbox and delete taps go to the child click listener. Selection is not toggled here.
        helper.addOnClickListener(R.id.ll_layout)
                .addOnClickListener(R.id.cb_choice)
                .addOnClickListener(R.id.tv_delete);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Set by the collection screens, which handle the row's delete tap.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
