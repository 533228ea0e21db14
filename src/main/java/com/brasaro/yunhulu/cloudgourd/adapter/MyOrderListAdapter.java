/*
 * Binds Order items into order list rows. Each row has a header (number, name, status, price,
 * date), three content lines whose meaning depends on the order code, a bottom action bar driven
 * by order status, and a contract area driven by contract status. Every row registers child click
 * listeners on the row, the customer-service view, both action buttons and the contract button, so
 * the hosting screen receives these taps through the adapter's item-child click callback.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.Order;
import com.brasaro.yunhulu.framework.utils.DateUtils;

public class MyOrderListAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {


    public MyOrderListAdapter() {
        super(R.layout.item_my_order_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Order o) {
        holder.setText(R.id.tv_order_number, "订单编号：" + (TextUtils.isEmpty(o.getOrderid()) ? "-" : o.getOrderid()));
        holder.setText(R.id.tv_order_name, TextUtils.isEmpty(o.getOrderName()) ? "-" : o.getOrderName());
        holder.setText(R.id.tv_order_status, TextUtils.isEmpty(o.getStatusName()) ? "-" : o.getStatusName());
        // The rmb string is joined directly with actualAmount, with no number formatting.
        holder.setText(R.id.tv_price, mContext.getString(R.string.rmb) + o.getActualAmount());
        // createAt is formatted with formatPhpTime using yyyy-MM-dd, so only the date part is
        // shown.
        holder.setText(R.id.tv_order_date, mContext.getString(R.string.order_date_colon) + DateUtils.formatPhpTime("yyyy-MM-dd", o.getCreateAt()));
        TextView tvCo3 = holder.getView(R.id.tv_co3);
        // Order code "M0" rows show trademark name, registration number and a third line with the
        // class as "groupType-groupName". Any other code hides the third line. The constant sits
        // on the left of equals, so a null order code simply takes the else branch.
        if ("M0".equals(o.getOrderCode())) {
            holder.setText(R.id.tv_co1, "商标名称：" + (TextUtils.isEmpty(o.getName()) ? "-" : o.getName()));
            holder.setText(R.id.tv_co2, "注册号：   " + (TextUtils.isEmpty(o.getTrademarkNo()) ? "-" : o.getTrademarkNo()));
            tvCo3.setVisibility(View.VISIBLE);
            tvCo3.setText("商标分类：" + o.getGroupType() + "-" + o.getGroupName());
        } else {
            // For other orders, extendColumn1 and extendColumn2 take priority, and name and
            // applier are used, with a "-" fallback, only when those columns are empty.
            if (!TextUtils.isEmpty(o.getExtendColumn1())) {
                holder.setText(R.id.tv_co1, "业务信息：" + o.getExtendColumn1());
            } else {
                holder.setText(R.id.tv_co1, "业务信息：" + (TextUtils.isEmpty(o.getName()) ? "-" : o.getName()));
            }
            if (!TextUtils.isEmpty(o.getExtendColumn2())) {
                holder.setText(R.id.tv_co2, "申请主体：" + o.getExtendColumn2());
            } else {
                holder.setText(R.id.tv_co2, "申请主体：" + (TextUtils.isEmpty(o.getApplier()) ? "-" : o.getApplier()));
            }
            tvCo3.setVisibility(View.GONE);
        }
        TextView tvCancelOrder = holder.getView(R.id.tv_cancel_order);
        TextView tvPay = holder.getView(R.id.tv_pay);
        TextView tvCatContract = holder.getView(R.id.tv_cat_contract);
        TextView tvContractStatus = holder.getView(R.id.tv_contract_status);
        RelativeLayout rlBottom = holder.getView(R.id.rl_bottom);
        // Status 3 shows cancel and pay. Status 5 relabels them "发送模板" and "上传资料".
        // Status 6 hides the whole bottom bar.
        if (o.getStatus() == 3) {
            rlBottom.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            tvCancelOrder.setText(mContext.getString(R.string.cancel_order));
            tvPay.setText(mContext.getString(R.string.payment));
        } else if (o.getStatus() == 5) {
            rlBottom.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            tvCancelOrder.setText("发送模板");
            tvPay.setText("上传资料");
        } else if (o.getStatus() == 6) {
            rlBottom.setVisibility(View.GONE);
        } else {
            // Any other status keeps the bar visible but hides both buttons.
            rlBottom.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
        }

        // Contract status 0 splits on pdfUrl. When a URL is present, only the status line shows
        // and it says the contract is being generated. When it is empty, the sign button also
        // shows. Status 1 shows the view-contract button, and any other value hides both contract
        // views.
        if (o.getContractStatus() == 0) {
            if (!TextUtils.isEmpty(o.getPdfUrl())) {
                tvCatContract.setVisibility(View.GONE);
                tvContractStatus.setVisibility(View.VISIBLE);
                tvContractStatus.setText("服务合同：合同生成中");
            } else {
                tvCatContract.setVisibility(View.VISIBLE);
                tvContractStatus.setVisibility(View.VISIBLE);
                tvCatContract.setText("签订合同");
                tvContractStatus.setText("服务合同：未签订");
            }
        } else if (o.getContractStatus() == 1) {
            tvCatContract.setVisibility(View.VISIBLE);
            tvContractStatus.setVisibility(View.VISIBLE);
            tvCatContract.setText("查看合同");
            tvContractStatus.setText("服务合同：已签订");
        } else {
            tvCatContract.setVisibility(View.GONE);
            tvContractStatus.setVisibility(View.GONE);
        }
        // Listeners are registered on every bind, and BaseViewHolder reports each tap to the
        // adapter's child click listener with this row's position.
        holder.addOnClickListener(R.id.rl_order_layout).addOnClickListener(R.id.atv_kf)
                .addOnClickListener(R.id.tv_cancel_order).addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_cat_contract);
    }
}
