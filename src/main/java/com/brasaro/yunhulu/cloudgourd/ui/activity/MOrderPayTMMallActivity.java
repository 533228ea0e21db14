/*
 * Shows a trademark order on the payment screen of BaseOrderPayActivity. The base supplies a
 * DataResult to showOrderInfo, which turns it into a MOrderTMMallInfo. showInfo fills the
 * trademark fields, shows "-" for empty text, and hides the red-package row when the actual amount
 * differs from the amount. getInfoLayoutResId and getOrderType tell the base which layout to
 * inflate and which order type code to use.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MOrderTMMallInfo;
import com.brasaro.yunhulu.cloudgourd.ui.activity.base.BaseOrderPayActivity;

/**
 * M-商标订单
 */
public class MOrderPayTMMallActivity extends BaseOrderPayActivity {
  @BindView(R.id.tv_business_name)
  TextView tvBusinessName;
  @BindView(R.id.tv_tm_name)
  TextView tvTMName;
  @BindView(R.id.tv_reg_no)
  TextView tvRegNo;
  @BindView(R.id.tv_tm_type)
  TextView tvTMType;

  @Override
  protected void showOrderInfo(DataResult result) {
    Gson gson = new Gson();
    // Converting to JSON and back maps the untyped data onto the bean. Null data yields null, and
    // showInfo then returns early.
    MOrderTMMallInfo info = gson.fromJson(gson.toJson(result.getData()), new TypeToken<MOrderTMMallInfo>(){}.getType());
    showInfo(info);
  }

  private void showInfo(MOrderTMMallInfo info) {
    if (info == null) {
      return;
    }

    // Common fields come from the inherited orderInfo, not from the bean parsed here.
    dispatchCommonInfo(orderInfo);

    tvBusinessName.setText(TextUtils.isEmpty(info.getSubject()) ? "-" : info.getSubject());
    tvTMName.setText(TextUtils.isEmpty(info.getName()) ? "-" : info.getName());
    tvRegNo.setText(TextUtils.isEmpty(info.getTrademarkNo()) ? "-" : info.getTrademarkNo());
    tvTMType.setText(info.getGroupType() + "-" + info.getGroupName());

    // Amount 100 with actual amount 80 hides the row. Equal amounts leave the row as the base set
    // it.
    if (info.getActualAmount() != info.getAmount()) {
      rlRedPackage.setVisibility(View.GONE);
    }
  }

  @Override
  protected int getInfoLayoutResId() {
    return R.layout.layout_m_order_pay_tm_mall;
  }

  @Override
  protected String getOrderType() {
    // The base uses the fixed code "M0" as this screen's order type.
    return "M0";
  }
}
