/*
 * Renders selectable service-period chips in item_sellout_servicetype. The sourceFrom value stored
 * by setSourceFrom decides which text field is shown and whether sold-out greying applies.
 * Otherwise each chip takes a checked or unchecked style from the item's selected flag.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.ServiceTimeBean;

/**
 * 服务时限选择
 */

public class SellOutServiceTimeAdapter extends BaseQuickAdapter<ServiceTimeBean,BaseViewHolder> {



    public SellOutServiceTimeAdapter() {
        super(R.layout.item_sellout_servicetype);
    }

    /**
     * Mode string: only "timePrice" changes behaviour, and null acts like any other value.
     */
    private String sourceFrom;


    public void setSourceFrom(String type){
        this.sourceFrom=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceTimeBean item) {
        TextView textView = helper.getView(R.id.tv_type_1);

        // In timePrice mode the time description is shown, otherwise the plain description; empty
        // text becomes "-".
        if("timePrice".equals(sourceFrom)){
            textView.setText(!TextUtils.isEmpty(item.getTimeDescription()) ? item.getTimeDescription() : "-");
        }else{
            textView.setText(!TextUtils.isEmpty(item.getDescription()) ? item.getDescription() : "-");
        }

        //置灰
        if("timePrice".equals(sourceFrom)&&item.getIsSellOut() == 1){
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_uncheck));
            textView.setTextColor(mContext.getResources().getColor(R.color.gray));
        }else{
            if(item.isSelected()){
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_service_check));
                textView.setTextColor(mContext.getResources().getColor(R.color.ts_txt));
            }else{
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_uncheck));
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }

    }
}
