/*
 * Runs the payment and auth SDK calls, which block until the user finishes, each on a new thread,
 * and reports the outcome through Back. A null order or auth string, or a null Back, returns
 * silently with no callback. Back's methods run on that worker thread, so callers that touch the
 * UI must switch threads themselves.
 */
package com.ixvera.youxiaobao.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayUtils {

    public static void startPay(final Activity activity, final String orderInfo, Back back) {

        if (orderInfo == null || back == null) return;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Sets the SDK environment to ONLINE before every payment.
                EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                PayResult payResult = new PayResult(result);

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为"9000"则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    back.success(payResult.getResult());
                } else {
                    // Any other status ends here, and the caller gets no status detail.
                    back.failed();
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static void login(final Activity activity, final String authInfo, Back back) {

        if (authInfo == null || back == null) return;

        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                AuthResult authResult = new AuthResult(result, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    back.success(authResult.getResult());
                } else {
                    back.failed();
                }
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    /**
     * Both callbacks are called on the background thread that ran the SDK call.
     */
    public interface Back {
        void success(String resultInfo);

        void failed();
    }
}
