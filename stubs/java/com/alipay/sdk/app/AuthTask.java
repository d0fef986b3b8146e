// Stand-in for the Alipay SDK (com.alipay.sdk.app), a service not available here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Account authorisation by auth info string. It is granted: resultStatus 9000, and result holds
 * success, result_code 200 and the auth code as &amp;-joined key="value" pairs.
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Blocks like the real call, so callers run it off the main thread. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=\"true\"&result_code=\"200\"&auth_code=\"" + AuthCodes.next() + "\"");
        result.put("memo", "");
        return result;
    }
}
