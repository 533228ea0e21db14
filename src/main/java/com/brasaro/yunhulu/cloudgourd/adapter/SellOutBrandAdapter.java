/*
 * Binds the user's trademarks offered for sale to item_sellout_brand rows. Each row chooses its
 * image source and shows the name and registration date. It toggles the discount and hot badges
 * from flags where only 1 means set, maps saleStatus 1 to 5 to a status label, and formats both
 * the listing price and the expected price through PriceHelper.containsOfflinePrice.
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

/**
 * 卖出商标adapter
 */

public class SellOutBrandAdapter extends BaseQuickAdapter<TM, BaseViewHolder> {

    public SellOutBrandAdapter() {
        super(R.layout.item_sellout_brand);
    }

    @Override
    protected void convert(BaseViewHolder helper, TM item) {

        //展示商标logo图
        ImageView imageView = helper.getView(R.id.iv_img);

        // A non-empty designPic wins and loads from IMAGE_URL; otherwise picUrl is appended to
        // TRADE_MARK_URL. For example, an empty designPic and picUrl "a.png" load TRADE_MARK_URL +
        // "a.png".
        Glide.with(mContext).
                load(TextUtils.isEmpty(item.getDesignPic())?  Constant.TRADE_MARK_URL+item.getPicUrl() : Constant.IMAGE_URL + item.getDesignPic())
                .placeholder(R.drawable.img_holder_item)
                .error(R.drawable.img_holder_item)
                .into(imageView);

        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getShowName()) ? "-" : item.getShowName());
        // When fzcdate is empty the whole label "注册时间：--" is shown; otherwise only the raw date
        // appears, with no prefix.
        helper.setText(R.id.tv_zcsj, TextUtils.isEmpty(item.getFzcdate()) ? "注册时间：--" : item.getFzcdate());
        TextView discountTextView = helper.getView(R.id.v_discount);
        TextView hotTextView = helper.getView(R.id.v_hot);
        // Each badge is set to VISIBLE or GONE on every bind, so a recycled row does not keep a
        // previous item's badge; only the value 1 shows it.
        if(item.getSpecialOffer()==1){
                discountTextView.setVisibility(View.VISIBLE);
        }else{
                discountTextView.setVisibility(View.GONE);
        }
        if(item.getIsHot()==1){
                hotTextView.setVisibility(View.VISIBLE);
        }else{
                hotTextView.setVisibility(View.GONE);
        }

            //设置商标状态1:审核中2:上架中3:交易中4：已下架 5已售出
            switch (item.getSaleStatus()){
                // A saleStatus outside 1 to 5 matches no case and leaves tv_sellout_status
                // unchanged.
                case 1:
                    helper.setText(R.id.tv_sellout_status,"审核中");
                    break;
                case 2:
                    helper.setText(R.id.tv_sellout_status,"上架中");
                    break;
                case 3:
                    helper.setText(R.id.tv_sellout_status,"交易中");
                    break;
                case 4:
                    helper.setText(R.id.tv_sellout_status,"已下架");
                    break;
                case 5:
                    helper.setText(R.id.tv_sellout_status,"已售出");
                    break;
            }


        // The listing price and the expected price two lines below are formatted by the same
        // helper with the row's context.
        helper.setText(R.id.tv_trade_mark_price,PriceHelper.containsOfflinePrice(mContext,item.getPrice()));

        // Joins group type and group name with a hyphen, for example 25 and a name give
        // "商标分类：25-name". There is no empty check, so a null field prints as "null".
        helper.setText(R.id.tv_classify,"商标分类："+item.getGroupType() + "-" + item.getGroupName());
        helper.setText(R.id.tv_entrust_price,PriceHelper.containsOfflinePrice(mContext,item.getMyExpectPrice()));

    }
}
