/*
 * Binds trademark records to selling-list rows of item_mall_tm_selling. Each bind loads the
 * picture with Glide and shows the name, the discount and hot tags, the price, a class line and
 * the expected price. Both money values are formatted through the price helper.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;

public class MallTMSellingAdapter extends BaseQuickAdapter<TM, BaseViewHolder> {


    public MallTMSellingAdapter() {
        super(R.layout.item_mall_tm_selling);
    }

    @Override
    protected void convert(BaseViewHolder helper, TM item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // Uses the design picture first, and the trademark picture otherwise.
        Glide.with(mContext).load(TextUtils.isEmpty(item.getDesignPic())
                ? Constant.TRADE_MARK_URL + item.getPicUrl()
                : Constant.IMAGE_URL + item.getDesignPic())
                .placeholder(R.drawable.img_holder_item)
                .error(R.drawable.img_holder_item)
                .into(imageView);
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getShowName()) ? "-" : item.getShowName());
        TextView vDiscount = helper.getView(R.id.v_discount);
        TextView vHot = helper.getView(R.id.v_hot);
        // Only these two tags appear here, and neither gets a margin adjustment. Each is set on
        // every bind because rows are recycled.
        if (item.getSpecialOffer() == 1) {
            vDiscount.setVisibility(View.VISIBLE);
        } else {
            vDiscount.setVisibility(View.GONE);
        }
        if (item.getIsHot() == 1) {
            vHot.setVisibility(View.VISIBLE);
        } else {
            vHot.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_trade_mark_price,
                PriceHelper.containsOfflinePrice(mContext, item.getPrice()));

        // For example, type 25 and name 服装 give 商标分类：25-服装.
        helper.setText(R.id.tv_classify, "商标分类：" + item.getGroupType() + "-" + item.getGroupName());
        // The expected price goes through the same formatter as the listed price.
        helper.setText(R.id.tv_entrust_price,
                PriceHelper.containsOfflinePrice(mContext, item.getMyExpectPrice()));
    }
}
