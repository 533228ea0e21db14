/*
 * Renders service-type chips in item_sellout_servicetype. Each chip shows the item's description,
 * or "-" when it is empty, and swaps background and text colour by its selected flag. It shares
 * the chip layout and drawables with the service-period adapter but has no sold-out state.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.SellServiceListBean;

/**
 * 服务方式
 */

public class SellOutServiceTypeAdapter extends BaseQuickAdapter<SellServiceListBean,BaseViewHolder> {



    public SellOutServiceTypeAdapter() {
        super(R.layout.item_sellout_servicetype);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellServiceListBean item) {
        TextView textView = helper.getView(R.id.tv_type_1);

        textView.setText(!TextUtils.isEmpty(item.getDescription()) ? item.getDescription() : "-");

        //选中状态
        if(item.isSelected()){
            // Both branches set the background and the colour, so a recycled chip never keeps the
            // prior item's style. The adapter only reads the selected flag from the item.
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_service_check));
            textView.setTextColor(mContext.getResources().getColor(R.color.ts_txt));
        }else{
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_uncheck));
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }
}
