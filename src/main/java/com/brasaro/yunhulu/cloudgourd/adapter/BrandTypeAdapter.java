/*
 * Binds TMType items into item_brand_type rows, choosing text and background colours from each
 * item's selected flag.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.TMType;

/**
 * Side list of trademark categories; the selected one is drawn on white in the accent colour.
 */
public class BrandTypeAdapter extends BaseQuickAdapter<TMType, BaseViewHolder> {

    public BrandTypeAdapter() {
        super(R.layout.item_brand_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, TMType item) {
        TextView tvName = helper.getView(R.id.tv_type_name);
        // Null or empty names show a dash.
        tvName.setText(TextUtils.isEmpty(item.getName()) ? "-" : item.getName());
        // Both colours are set on every bind because rows are recycled. Selection is only read
        // here, so whoever changes isSelected must refresh the list for the highlight to move.
        tvName.setTextColor(ContextCompat.getColor(mContext, item.isSelected() ? R.color.colorPrimary : R.color.black));
        tvName.setBackgroundColor(ContextCompat.getColor(mContext, item.isSelected() ? R.color.white : R.color.gray_bg));
    }
}
