package com.ixvera.youxiaobao.repository.exception;

/**
 * A response whose code is not NET_SUCCESS, with the server's code and message.
 */
public class ApiException extends Exception {

    private int code;
    private String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
