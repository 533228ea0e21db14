/*
 * Shows trademark-mall category tiles in tm_mall_type, each with an icon, a name and a new badge.
 * The item's id string is parsed as an integer and handed to Glide, which treats an Integer as a
 * resource id, so ids here must be numeric. The badge is made visible only for the name "图形商标".
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;

/**
 * 商标商城
 */

public class TMMallTypeAdapter extends BaseQuickAdapter<DictInfo, BaseViewHolder> {

    public TMMallTypeAdapter() {
        super(R.layout.tm_mall_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictInfo item) {
        ImageView tvTypeLogo = helper.getView(R.id.riv_img);
        TextView tvTypeName = helper.getView(R.id.tv_imgname);
        ImageView tvNameNew = helper.getView(R.id.riv_img_new);
        //类型图标
        Glide.with(mContext).load(Integer.valueOf(item.getId())).into(tvTypeLogo);
        tvTypeName.setText(item.getName());

        //是否显示new图标
        if ("图形商标".equals(item.getName())) {
            tvNameNew.setVisibility(View.VISIBLE);
        }
    }
}
