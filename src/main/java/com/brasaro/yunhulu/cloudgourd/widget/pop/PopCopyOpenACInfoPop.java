/*
 * Shows an order's date, number and name in a centered popup and, in the same step, copies the
 * order's payment details to the clipboard. Because setData both fills the views and performs the
 * copy, every call to it overwrites the clipboard and shows a toast. The tv_known view only closes
 * the popup.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.framework.utils.DateUtils;

public class PopCopyOpenACInfoPop extends BasePop {
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;

    public PopCopyOpenACInfoPop(Activity context) {
        super(context);
    }

    public void setData(BaseOrderInfo bean){
        // A null order shows a toast and leaves both the views and the clipboard unchanged.
        if(bean == null){
            ToastUtil.shortToast("无订单信息");
            return;
        }
        tvOrderDate.setText(DateUtils.formatPhpTime("yyyy年MM月dd日",bean.getCreateAt()));
        // An empty or null order number or subject is shown as a dash.
        tvOrderNumber.setText(TextUtils.isEmpty(bean.getOrderid())?"-":bean.getOrderid());
        tvOrderName.setText(!TextUtils.isEmpty(bean.getSubject())?bean.getSubject():"-");
        copy(bean);
    }

    private void copy(BaseOrderInfo bean){
        ClipboardManager mClipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text has one line per field: the date in year-month-day form, the order
        // number, the subject, the amount formatted by PriceHelper with the currency unit
        // appended, the payee, the bank and account from string resources, and a reminder to put
        // the last six digits of the order number in the transfer note. The order number and
        // subject are inserted as they are, without the dash used in the views.
        ClipData mClipData = ClipData.newPlainText("Label",
                "订单日期：" + DateUtils.formatPhpTime("yyyy年MM月dd日",bean.getCreateAt()) + "\n" +
                "订单号：" + bean.getOrderid() + "\n" +
                "业务名称：" + bean.getSubject() + "\n" +
                "合计费用：" + PriceHelper.formatPrice(bean.getAmount()) + "元"+ "\n" +
                "收款方：" +"示例科技有限公司\n" +
                "开户行："+activity.getString(R.string.zhonghe_bank)+"\n" +
                "账号："+activity.getString(R.string.zhonghe_bank_number)+ "\n" +
                "提醒："+"转账请备注订单编号后六位");
        mClipboardManager.setPrimaryClip(mClipData);
        ToastUtil.shortToast("已复制开户信息至剪切板");
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_copy;
    }

    @Override
    public void showPop() {
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                PopupWindowUtils.showPopupWindowCenter(contentView,popupWindow,activity);
            }
        }
    }

    @OnClick(R.id.tv_known)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_known:
                dismissPop();
                break;
        }
    }
}
