/*
 * Turns an order's contract fields into one display state and paints a label to match.
 * getContractStatus returns 2 for a null order. It returns 101 when the status is 0 but pdfUrl is
 * non-empty, and otherwise returns the raw status. dispatchContractStatus switches on that result
 * to set the label text and a color resource.
 */
package com.brasaro.yunhulu.cloudgourd.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.base.BaseOrderInfo;

/**
 * 订单合同状态: 0未签合同 1已签合同 2无合同 101待生成合同
 */
public class ContractHelper {

    public static int getContractStatus(BaseOrderInfo orderInfo) {
        if (orderInfo == null) {
            return 2;
        }
        // 未签但合同文件已提交生成
        if (orderInfo.getContractStatus() == 0 && !TextUtils.isEmpty(orderInfo.getPdfUrl())) {
            return 101;
        }
        // Example: status 0 with pdfUrl "a.pdf" returns 101 above, status 0 with an empty pdfUrl
        // returns 0 here, and status 1 returns 1 whatever pdfUrl holds.
        return orderInfo.getContractStatus();
    }

    /**
     * activity and tvSigned are used for states 0, 1 and 101, so they must be non-null whenever
     * orderInfo is set.
     */
    public static void dispatchContractStatus(Activity activity, TextView tvSigned, BaseOrderInfo orderInfo) {
        switch (getContractStatus(orderInfo)) {
            case 0:
                tvSigned.setText("未签订");
                tvSigned.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                break;
            case 1:
                tvSigned.setText("已签订");
                tvSigned.setTextColor(ContextCompat.getColor(activity, R.color.gray));
                break;
            case 101:
                tvSigned.setText("合同生成中");
                tvSigned.setTextColor(ContextCompat.getColor(activity, R.color.ts_txt));
                break;
            // State 2, including a null order, and any unknown value leave the label's text and
            // color exactly as they were.
            default:
                break;
        }
    }
}
