// Stand-in for the Alipay SDK (com.alipay.sdk.app), a service not available here.
package com.alipay.sdk.app;

import java.util.UUID;

/**
 * The auth code an account authorisation grants: the system property youxiaobao.alipay.auth_code
 * if set, else a new random code.
 */
final class AuthCodes {

    private AuthCodes() {
    }

    static String next() {
        String code = System.getProperty("youxiaobao.alipay.auth_code");
        return code != null ? code : UUID.randomUUID().toString().replace("-", "");
    }
}
