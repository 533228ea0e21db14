/*
 * Lists price ranges from DictInfo items, showing each description (or "-" when empty). isSelected
 * switches the text colour and background between a checked style (ts_txt on shape_check) and an
 * unchecked style (black on shape_uncheck_r).
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;

/**
 * @description 价格区间adapter
 */
public class PriceRangeAdapter extends BaseQuickAdapter<DictInfo, BaseViewHolder> {
    public PriceRangeAdapter() {
        super(R.layout.item_price_range);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictInfo item) {
        TextView tvText = helper.getView(R.id.tv_text);
        tvText.setText(TextUtils.isEmpty(item.getDescription()) ? "-" : item.getDescription());

        // Both branches set the colour and background, so a recycled cell never keeps the previous
        // item's selected look.
        if (item.isSelected()) {
            tvText.setTextColor(mContext.getResources().getColor(R.color.ts_txt));
            tvText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_check));
        } else {
            tvText.setTextColor(mContext.getResources().getColor(R.color.black));
            tvText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_uncheck_r));
        }
    }
}
