/*
 * Lists sale-status choices in item_sale_status. Each row is labelled with the status name, or "-"
 * when empty, and only its text colour follows selection: ts_txt when selected, black otherwise.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.StatusBean;

public class StatusSelectAdapter extends BaseQuickAdapter<StatusBean, BaseViewHolder> {

    public StatusSelectAdapter() {
        super(R.layout.item_sale_status);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatusBean item) {
        TextView tvBrandType = helper.getView(R.id.tv_brand_type);
        tvBrandType.setText(TextUtils.isEmpty(item.getSaleStatusName()) ? "-" : item.getSaleStatusName());
        // Colour is set in both branches, so recycled rows go back to black when unselected.
        if (item.isSelected()) {
            tvBrandType.setTextColor(mContext.getResources().getColor(R.color.ts_txt));
        } else {
            tvBrandType.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
