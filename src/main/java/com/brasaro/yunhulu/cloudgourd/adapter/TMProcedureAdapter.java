/*
 * Draws a vertical timeline of trademark procedure steps in item_application_procedure, with each
 * row's look chosen by its position. The first row gets a 20 dp finished icon, highlighted text
 * and no line above. The last row gets a small gray dot and no line below, and middle rows get
 * small gray dots with process-coloured lines on both sides. Position comes from the holder and is
 * compared with getItemCount, so each row's look depends on the list size when it is bound.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.utils.ViewUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.QueryTMFlow;

/**
 * 商标申请相关流程
 */

public class TMProcedureAdapter extends BaseQuickAdapter<QueryTMFlow, BaseViewHolder> {

    public TMProcedureAdapter() {
        super(R.layout.item_application_procedure);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryTMFlow item) {
        TextView textSpot = helper.getView(R.id.iv_spot);
        TextView textLineTop = helper.getView(R.id.tv_line_top);
        TextView textLineBottom = helper.getView(R.id.tv_line_bottom);
        TextView textDate = helper.getView(R.id.tv_application_date);
        TextView textProcedure = helper.getView(R.id.tv_application_procedure);
        // The spot's existing LinearLayout params are edited in place and reapplied after the
        // branches; the cast requires the spot's parent to be a LinearLayout.
        LinearLayout.LayoutParams frameLayout = (LinearLayout.LayoutParams) textSpot.getLayoutParams();
        int locationPosition = helper.getLayoutPosition();
        // Position 0 is checked before the last-row case, so a single-item list is drawn as the
        // first row with its bottom line hidden.
        if (locationPosition == 0) {
            textSpot.setBackground(ContextCompat.getDrawable(mContext,R.drawable.detail_flow_ico_finishi));
            textLineTop.setVisibility(View.INVISIBLE);
            textLineBottom.setBackgroundColor(mContext.getResources().getColor(R.color.ts_txt));
            if (getItemCount() == 1) {
                textLineBottom.setVisibility(View.INVISIBLE);
            } else {
                textLineBottom.setVisibility(View.VISIBLE);
            }
            textDate.setTextColor(mContext.getResources().getColor(R.color.ts_txt));
            textProcedure.setTextColor(mContext.getResources().getColor(R.color.ts_txt));
            //重置图标大小
            frameLayout.width = ViewUtils.dp2px(mContext, 20);
            frameLayout.height = ViewUtils.dp2px(mContext, 20);
        } else if (helper.getLayoutPosition() + 1 == getItemCount()) {
            // This is the last row when position + 1 equals the count, for example position 4 of 5
            // items. This branch does not set top-line visibility or text colours.
            frameLayout.height = ViewUtils.dp2px(mContext, 8);
            frameLayout.width = ViewUtils.dp2px(mContext, 8);
            textLineBottom.setVisibility(View.INVISIBLE);
            textSpot.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_gray_dot));
            textLineTop.setBackgroundColor(mContext.getResources().getColor(R.color.tm_detail_process));


        } else {
            frameLayout.height = ViewUtils.dp2px(mContext, 8);
            frameLayout.width = ViewUtils.dp2px(mContext, 8);
            textSpot.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_gray_dot));
            textLineTop.setVisibility(View.VISIBLE);
            textLineTop.setBackgroundColor(mContext.getResources().getColor(R.color.tm_detail_process));
            textLineBottom.setBackgroundColor(mContext.getResources().getColor(R.color.tm_detail_process));

            textDate.setTextColor(mContext.getResources().getColor(R.color.tm_detail));
            textProcedure.setTextColor(mContext.getResources().getColor(R.color.tm_detail));
        }
        //重置尺寸
        frameLayout.gravity = Gravity.CENTER_HORIZONTAL;
        // Reapplying the params is what makes the changed size and gravity take effect on the
        // view.
        textSpot.setLayoutParams(frameLayout);

        // Date and step name come straight from fztrq and fztdm with no empty check.
        textDate.setText(item.getFztrq());
        textProcedure.setText(item.getFztdm());
    }
}
