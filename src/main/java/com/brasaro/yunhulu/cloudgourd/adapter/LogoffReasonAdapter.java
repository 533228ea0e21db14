/*
 * Renders each DictInfo description as a list row whose text color and tick mark follow the item's
 * selected flag. The selection itself lives on the items, so callers change it there and then
 * refresh the row.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfo;

public class LogoffReasonAdapter extends BaseQuickAdapter<DictInfo, BaseViewHolder> {
    public LogoffReasonAdapter() {
        super(R.layout.item_log_off_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictInfo item) {
        TextView atvReason = helper.getView(R.id.atv_reason);
        atvReason.setText(TextUtils.isEmpty(item.getDescription()) ? "-" : item.getDescription());
        ImageView iv_check = helper.getView(R.id.iv_check);
        // Both branches set the color and the tick, so a recycled row never keeps the previous
        // item's state.
        if (item.isSelected()) {
            atvReason.setTextColor(mContext.getResources().getColor(R.color.ts_txt));
            iv_check.setVisibility(View.VISIBLE);
        } else {
            atvReason.setTextColor(mContext.getResources().getColor(R.color.black));
            iv_check.setVisibility(View.GONE);
        }
    }
}
