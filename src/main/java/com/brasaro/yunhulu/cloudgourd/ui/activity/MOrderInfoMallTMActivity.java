/*
 * Shows the details of a trademark order. The base class fetches the order and passes a generic
 * DataResult to showOrderInfo, which turns its data into a MOrderTMMallInfo. showInfo fills the
 * screen's text views, shows "-" for empty text, and then hands the same object to the base for
 * the shared fields. The base inflates the layout returned by getInfoLayoutResId.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.MOrderTMMallInfo;
import com.brasaro.yunhulu.cloudgourd.ui.activity.base.BaseOrderInfoActivity;
import com.brasaro.yunhulu.framework.utils.DateUtils;

/**
 * M-商标订单
 */
public class MOrderInfoMallTMActivity extends BaseOrderInfoActivity {

  @BindView(R.id.tv_tm_name)
  TextView tvTMName;
  @BindView(R.id.tv_reg_no)
  TextView tvRegNo;
  @BindView(R.id.tv_tm_type)
  TextView tvTMType;
  @BindView(R.id.tv_pay_type)
  TextView tvPayType;
  @BindView(R.id.tv_order_number)
  TextView tvOrderNumber;
  @BindView(R.id.tv_order_time)
  TextView tvOrderTime;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Adds nothing to the base setup, which handles layout and loading.
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void showOrderInfo(DataResult result) {
    Gson gson = new Gson();
    // The data is written to JSON and read back to turn an untyped object into the bean. If the
    // data is null, Gson reads back null and showInfo stops.
    MOrderTMMallInfo info = gson.fromJson(gson.toJson(result.getData()), new TypeToken<MOrderTMMallInfo>(){}.getType());
    showInfo(info);
  }

  private void showInfo(MOrderTMMallInfo info) {
    if (info == null) {
      return;
    }

    // tvTitleName is inherited from the base class, and empty or null text shows "-".
    tvTitleName.setText(TextUtils.isEmpty(info.getSubject()) ? "-" : info.getSubject());
    tvTMName.setText(TextUtils.isEmpty(info.getName()) ? "-" : info.getName());
    tvRegNo.setText(TextUtils.isEmpty(info.getTrademarkNo()) ? "-" : info.getTrademarkNo());
    // This line has no empty check: group type A and group name B give "A-B", and a null part
    // prints as "null".
    tvTMType.setText(info.getGroupType() + "-" + info.getGroupName());
    tvOrderNumber.setText(!TextUtils.isEmpty(info.getOrderid()) ? info.getOrderid() : "-");
    tvOrderTime.setText(DateUtils.formatPhpTime("yyyy-MM-dd", info.getCreateAt()));
    tvPayType.setText(getPayChannel(info));
    // Shared fields are filled last, from the same parsed bean.
    dispatchCommonInfo(info);
  }

  @Override
  protected int getInfoLayoutResId() {
    return R.layout.layout_m_order_info_tm_mall;
  }
}
