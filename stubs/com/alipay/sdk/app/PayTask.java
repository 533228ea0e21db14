// Billing stand-in for the Alipay SDK PayTask: no payment is made; it answers "user cancelled" (6001) unless a test set it to paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /**
     * Only a test calls this, to make the stand-in answer paid (9000).
     */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Synchronous like the SDK call: run it off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Both arguments are ignored; the real SDK uses them for the order and its loading view.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("memo", answerPaid ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
