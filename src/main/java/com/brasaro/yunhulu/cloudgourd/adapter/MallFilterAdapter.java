/*
 * Renders FilterBean entries as filter chips whose text color and background follow each bean's
 * select flag. Taps on the chip container go to the adapter's child click listener rather than
 * being handled here. Changing a selection therefore means updating the beans and refreshing the
 * list.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.widget.alpha.AlphaRelativeLayout;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.FilterBean;

public class MallFilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {
    public MallFilterAdapter() {
        super(R.layout.item_tm_mall_filter);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterBean bean) {
        TextView tvName = holder.getView(R.id.tv_filter_name);
        // A null or empty name shows as a dash.
        tvName.setText(TextUtils.isEmpty(bean.getGroupTypeName()) ? "-" : bean.getGroupTypeName());
        AlphaRelativeLayout alphaLayout = holder.getView(R.id.rl_filter_layout);
        // Selected chips use ts_txt text on shape_check; the others use black text on
        // shape_uncheck.
        if (bean.isSelect()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.ts_txt));
            alphaLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_check));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
            alphaLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_uncheck));

        }


        // A non-empty size is wrapped in parentheses; for example, 12 shows as (12).
        if (!TextUtils.isEmpty(bean.getGroupTypeSize())) {
            holder.setText(R.id.tv_filter_size, "(" + bean.getGroupTypeSize() + ")");
        }

        holder.addOnClickListener(R.id.rl_filter_layout);
    }
}
