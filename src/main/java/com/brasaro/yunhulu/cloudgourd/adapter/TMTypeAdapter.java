/*
 * Binds each TMType to an item_tm_type row for BaseQuickAdapter, loading its picture with Glide
 * and showing its group types and name, with "-" in place of empty text.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.TMType;

public class TMTypeAdapter extends BaseQuickAdapter<TMType, BaseViewHolder> {

    public TMTypeAdapter() {
        super(R.layout.item_tm_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, TMType item) {
        ImageView iv = helper.getView(R.id.iv_img);
        // The image address is Constant.IMAGE_URL followed directly by getPic(), so pic must be a
        // path relative to that base.
        Glide.with(mContext)
                .load(Constant.IMAGE_URL + item.getPic())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv);
        // Non-empty group types get the suffix 类, so "25" becomes "25类".
        helper.setText(R.id.tv_grouptype, TextUtils.isEmpty(item.getGroupTypes()) ? "-" : item.getGroupTypes() + "类");
        helper.setText(R.id.tv_txt, TextUtils.isEmpty(item.getName()) ? "-" : item.getName());
    }
}
