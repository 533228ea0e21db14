/*
 * Binds OrderTypeBean filter options into item_type cells, showing the key as the label and
 * reflecting isSelected in both the ChoiceTextLayout checked state and the iv_pitch marker.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.widget.choiceLayout.ChoiceTextLayout;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.entity.OrderTypeBean;

public class OrderFilterAdapter extends BaseQuickAdapter<OrderTypeBean, BaseViewHolder> {
    public OrderFilterAdapter() {
        super(R.layout.item_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeBean item) {
        ChoiceTextLayout tvType = helper.getView(R.id.tv_type);
        tvType.setText(item.getKey());
        tvType.setChecked(item.isSelected());
        // setGone with true shows iv_pitch, so the marker appears only on selected items.
        helper.setGone(R.id.iv_pitch,item.isSelected());
    }
}
