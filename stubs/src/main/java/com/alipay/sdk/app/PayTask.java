// Stands in for the Alipay SDK's com.alipay.sdk.app.PayTask. There is no Alipay client, so no
// payment is ever made: every order comes back unpaid, as cancelled (resultStatus "6001"), unless a
// test sets paid, which answers paid (resultStatus "9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set only by tests: true answers every order paid. */
    public static boolean paid;

    public PayTask(Activity activity) {
    }

    /**
     * Result keys: resultStatus, result, memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "支付未完成");
        return result;
    }
}
