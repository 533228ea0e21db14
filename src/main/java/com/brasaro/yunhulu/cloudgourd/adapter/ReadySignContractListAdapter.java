/*
 * Binds ReadySignElectronic items into contract rows with labelled fields, falling back to a dash
 * for missing values.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.ReadySignElectronic;
import com.brasaro.yunhulu.framework.utils.DateUtils;

/**
 * Signed e-contracts: name, order number and signing date; the status column can be hidden.
 */
public class ReadySignContractListAdapter extends BaseQuickAdapter<ReadySignElectronic, BaseViewHolder> {
    /**
     * Applies to every row. It is false by default, so the status shows until this is set.
     */
    private boolean hideStatus;

    public ReadySignContractListAdapter() {
        super(R.layout.item_ready_sign_contract);
    }

    public void setHideStatus(boolean hideStatus) {
        this.hideStatus = hideStatus;
        // Rebinds all rows so the change reaches views already on screen.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadySignElectronic item) {
        // A createAt of zero or less shows a dash; otherwise DateUtils.formatPhpTime formats it
        // with the yyyy-MM-dd HH:mm pattern.
        helper.setText(R.id.tv_contract_name, TextUtils.isEmpty(item.getName()) ? "-" : item.getName())
                .setText(R.id.tv_order_number, "订单号：" + (TextUtils.isEmpty(item.getOrderno()) ? "-" : item.getOrderno()))
                .setText(R.id.tv_sign_date, "签署时间：" + (item.getCreateAt() > 0 ? DateUtils.formatPhpTime("yyyy-MM-dd HH:mm", item.getCreateAt()) : "-"))
                .setText(R.id.tv_status, TextUtils.isEmpty(item.getStatusName()) ? "-" : item.getStatusName());
        // setGone takes a visible flag, so hideStatus true gives visible false and the status view
        // is gone.
        helper.setGone(R.id.tv_status, !hideStatus);
    }
}
