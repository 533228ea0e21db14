/*
 * Feeds a paged carousel of boutique trademarks built on BasePageAdapter. convert receives a
 * virtual and a real position and item, but only the real item and realPos are used, so clicks
 * report the underlying data index. getItemCount doubles the count while mIsLooping is set. Item
 * clicks go to a single OnItemClickListener installed through setOnItemClickListener.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.widget.round_img.RoundedImageView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.TM;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.cloudgourd.widget.page_recyclerview.BasePageAdapter;

public class PageBoutiqueAdapter extends BasePageAdapter<TM, PageBoutiqueAdapter.PageHolder> {
    private OnItemClickListener onItemClickListener;

    public PageBoutiqueAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_home_boutique;
    }

    @Override
    protected PageHolder getViewHolder(View view, int viewType) {
        return new PageHolder(view);
    }

    @Override
    protected void convert(PageHolder vh, int virtualPos, TM virtualItem, int realPos, TM item) {
        // A null real item leaves the holder's views exactly as they were last bound.
        if (item != null) {
            // Loading is skipped only when both designPic and picUrl are null. Otherwise an empty
            // designPic falls back to TRADE_MARK_URL plus picUrl, and a present one loads from
            // IMAGE_URL.
            if (item.getDesignPic() != null || item.getPicUrl() != null) {
                String image_url = TextUtils.isEmpty(item.getDesignPic()) ?
                        Constant.TRADE_MARK_URL + item.getPicUrl() : Constant.IMAGE_URL + item.getDesignPic();
                Glide.with(mContext).asBitmap().load(image_url).placeholder(R.drawable.img_holder_item)
                        .error(R.drawable.img_holder_item).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(vh.rivImg);
            }

            vh.tvTmName.setText("[" + item.getGroupType() + "]" + item.getGroupName());
            vh.tvPrice.setText(PriceHelper.containsOfflineIntPrice(mContext, item.getPrice()));
            vh.tvTag.setVisibility(item.getEntrust() == 1 ? View.VISIBLE : View.GONE);
            // The design tag appears exactly when a design picture is present.
            vh.tvTagDesign.setVisibility(TextUtils.isEmpty(item.getDesignPic()) ? View.GONE : View.VISIBLE);

            // The lambda captures realPos at bind time, so a tap reports the position this holder
            // was last bound to. The listener field is read at click time, so it may be set after
            // binding.
            vh.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(realPos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int realCount = super.getItemCount();
        if (mIsLooping) {
            // Looping doubles the count, so 6 real items report 12, and an empty list stays 0.
            // Math.max turns a negative product from int overflow into 0.
            return realCount != 0 ? Math.max(realCount * 2, 0) : 0;
        } else {
            return realCount;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up the five views once in the constructor, so convert does no findViewById on each
     * bind.
     */
    class PageHolder extends RecyclerView.ViewHolder {
        RoundedImageView rivImg;
        TextView tvTmName, tvPrice;
        TextView tvTag;
        TextView tvTagDesign;

        public PageHolder(View itemView) {
            super(itemView);
            rivImg = itemView.findViewById(R.id.riv_tm_img);
            tvTmName = itemView.findViewById(R.id.tv_tm_name);
            tvPrice = itemView.findViewById(R.id.tv_tm_price);
            tvTag = itemView.findViewById(R.id.tv_tm_tag);
            tvTagDesign = itemView.findViewById(R.id.tv_tm_design);
        }
    }
}
