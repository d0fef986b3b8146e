package com.ixvera.youxiaobao.utils;

import java.util.Map;

/**
 * The result map of AuthTask.authV2. Its "result" is a query string such as
 * success="true"&result_code="200"&auth_code="…"; resultStatus "9000" with result_code "200" means
 * authorised.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;

    /**
     * @param removeBrackets strip the quotes around each value of the result string
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        for (String pair : result.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("result_code")) {
                resultCode = removeBrackets ? kv[1].replace("\"", "") : kv[1];
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResult() {
        return result;
    }
}
