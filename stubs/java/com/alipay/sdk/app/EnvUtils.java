// Stand-in for the Alipay SDK (com.alipay.sdk.app), a service not available here.
package com.alipay.sdk.app;

/**
 * Which Alipay environment the tasks talk to. The stand-in has one answer for all, so the choice
 * changes nothing.
 */
public class EnvUtils {
    public enum EnvEnum {
        ONLINE,
        SANDBOX
    }

    public static void setEnv(EnvEnum env) {
    }
}
