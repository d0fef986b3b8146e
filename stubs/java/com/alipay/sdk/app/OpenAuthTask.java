// Stand-in for the Alipay SDK (com.alipay.sdk.app), a service not available here.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Account authorisation through the Alipay app. It is granted: the callback gets result code
 * 9000 and the auth code under "auth_code", on the main thread, as when Alipay returns.
 */
public class OpenAuthTask {
    public static final int OK = 9000;

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback,
                        boolean isShowLoading) {
        Bundle extras = new Bundle();
        extras.putString("auth_code", AuthCodes.next());
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(OK, "授权成功", extras));
    }
}
