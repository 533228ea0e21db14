/*
 * Renders order progress entries as a vertical timeline. Each row shows the year and month-day
 * from create_at, the step's status name, an optional image, and connector lines above and below.
 * The connector lines are hidden at the ends of the list so the timeline does not run past the
 * first or last entry.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.widget.round_img.RoundedImageView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.OrderProChild;
import com.brasaro.yunhulu.framework.utils.DateUtils;

public class OrderInfoPcsAdapter extends BaseQuickAdapter<OrderProChild, BaseViewHolder> {

    public OrderInfoPcsAdapter() {
        super(R.layout.item_order_progress);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderProChild orderProChild) {
        TextView tvYear = holder.getView(R.id.tv_year);
        TextView tvMonth = holder.getView(R.id.tv_month);
        TextView tvTopLine = holder.getView(R.id.tv_top_line);
        TextView tvBottomLine = holder.getView(R.id.tv_bottom_line);
        TextView tvOrderFlow = holder.getView(R.id.tv_order_flow);
        RoundedImageView rivImg = holder.getView(R.id.riv_img);

        // A single entry hides only its bottom line. Otherwise the first row loses its top line
        // and the last row its bottom line; with 3 entries, position 0 hides top, position 2 hides
        // bottom and position 1 keeps both.
        if (getItemCount() == 1) {
            tvBottomLine.setVisibility(View.GONE);
        } else {
            if (holder.getLayoutPosition() == 0) {
                tvTopLine.setVisibility(View.GONE);
            } else if (holder.getLayoutPosition() == getItemCount() - 1) {
                tvBottomLine.setVisibility(View.GONE);
            }
        }

        // The same create_at timestamp is formatted twice: once as the year with a 年 suffix, once
        // as MM-dd.
        tvYear.setText(DateUtils.formatPhpTime("yyyy年", orderProChild.getCreate_at()));
        tvMonth.setText(DateUtils.formatPhpTime("MM-dd", orderProChild.getCreate_at()));

        // An empty status name leaves tv_order_flow with whatever text it already had.
        if (!TextUtils.isEmpty(orderProChild.getStatus_name())) {
            tvOrderFlow.setText(orderProChild.getStatus_name());
        }

        if (!TextUtils.isEmpty(orderProChild.getImg_url())) {
            rivImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).asBitmap().load(Constant.IMAGE_URL + orderProChild.getImg_url())
                    .error(R.drawable.pic_def_small).placeholder(R.drawable.pic_def_small).into(rivImg);
        } else {
            rivImg.setVisibility(View.GONE);
        }
        // The host receives image taps through the item-child click callback.
        holder.addOnClickListener(R.id.riv_img);
    }
}
