/*
 * Binds DictInfo items as text tags whose colour and background follow each item's selected flag.
 * Subclasses change only the layout.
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
 * Checkable dictionary tags. The label is the description, or the name for locally built entries;
 * callers toggle DictInfo.setSelected and refresh.
 */
public class FlowCheckAdapter extends BaseQuickAdapter<DictInfo, BaseViewHolder> {

    public FlowCheckAdapter() {
        this(R.layout.item_flow_check);
    }

    /**
     * For subclasses that supply another layout; any layout used must contain R.id.tv_text.
     */
    protected FlowCheckAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictInfo item) {
        TextView tvText = helper.getView(R.id.tv_text);
        // Description wins when non-empty; otherwise the name is used, and a dash if both are
        // empty.
        String text = TextUtils.isEmpty(item.getDescription()) ? item.getName() : item.getDescription();
        tvText.setText(TextUtils.isEmpty(text) ? "-" : text);
        tvText.setTextColor(ContextCompat.getColor(mContext, item.isSelected() ? R.color.colorPrimary : R.color.black));
        // Unchecked tags use shape_uncheck_r, not the shape_uncheck drawable used by
        // ClassifyFilterAdapter.
        tvText.setBackground(ContextCompat.getDrawable(mContext, item.isSelected() ? R.drawable.shape_check : R.drawable.shape_uncheck_r));
    }
}
