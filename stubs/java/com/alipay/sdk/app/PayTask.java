// Stand-in for the Alipay SDK (com.alipay.sdk.app), a service not available here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Payment. There is no Alipay to pay with, so every payment comes back unpaid: resultStatus 6001,
 * the code for a payment the user did not complete.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call, so callers run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
