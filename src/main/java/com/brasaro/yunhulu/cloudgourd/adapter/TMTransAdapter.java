/*
 * Binds trademark transaction records to item_trade_mark_transaction rows. Each row builds a
 * sentence from the buyer name, paid amount, class number and type name. It also shows the mark's
 * name, date, price with the currency prefix, group name, and an image loaded from TRADE_MARK_URL
 * plus pic_url.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.TMTransaction;
import com.brasaro.yunhulu.framework.utils.DateUtils;

public class TMTransAdapter extends BaseQuickAdapter<TMTransaction, BaseViewHolder> {
    public TMTransAdapter() {
        super(R.layout.item_trade_mark_transaction);
    }

    @Override
    protected void convert(BaseViewHolder helper, TMTransaction item) {

        // Fields are concatenated without checks, so a null field prints as "null". For example,
        // amount 100 and group type 9 give "...以100元成功够买9类...商标".
        helper.setText(R.id.tv_title,"用户" + item.getConsumername() + "以" + item.getActual_amount() + "元成功够买" + item.getGroup_type() + "类" + item.getType_name() + "商标");
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? "-" : item.getName());
        // create_at is passed to DateUtils.formatPhpTime with a year-month-day pattern written in
        // Chinese.
        helper.setText(R.id.tv_date, DateUtils.formatPhpTime("yyyy年MM月dd日", item.getCreate_at()));
        // Prefixes the amount with the rmb string resource, with no empty check.
        helper.setText(R.id.tv_price,mContext.getResources().getString(R.string.rmb) + item.getActual_amount());
        helper.setText(R.id.tv_type, !TextUtils.isEmpty(item.getGroup_name()) ? item.getGroup_name() : "-");
        ImageView imageView = helper.getView(R.id.sdv_image);
        Glide.with(mContext)
                .load( Constant.TRADE_MARK_URL+item.getPic_url())
                .placeholder(R.drawable.img_holder_item)
                .error(R.drawable.img_holder_item)
                .into(imageView);
    }
}
