/*
 * Shows registration package images in item_tm_regsiter_meal. Each item's exif string has its
 * backslashes removed, is parsed by Gson into DictExif, and its small_image_url value is loaded
 * into the image. A selected item gets a red stroke background.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.DictExif;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;

/**
 * 商标注册套餐适配器
 */

public class TMRegisterMealAdapter extends BaseQuickAdapter<DictInfo, BaseViewHolder> {

    public TMRegisterMealAdapter() {
        super(R.layout.item_tm_regsiter_meal);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictInfo item) {

        Gson gson = new Gson();
        // Removing every backslash turns escaped JSON such as {\"a\":1} into {"a":1}, but it also
        // strips backslashes inside values. A null exif throws here, and the parse runs again on
        // every bind.
        DictExif dictExif = gson.fromJson(item.getExif().replace("\\", ""),
                new TypeToken<DictExif>() {
                }.getType());

        DictExif.SmallImageUrl  image = dictExif.getSmall_image_url();

        ImageView imageView = helper.getView(R.id.iv_type_1);

        if(item.isSelected()){
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_red_5));
        }else{
            // A null background clears the stroke left on a recycled view.
            imageView.setBackground(null);
        }

        Glide.with(mContext).load(image.getValue()).into(imageView);
    }

}
