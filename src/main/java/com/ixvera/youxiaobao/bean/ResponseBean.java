package com.ixvera.youxiaobao.bean;

/**
 * Envelope of every API answer: code 1 is success (CommonConfig.NET_SUCCESS), 0 failure.
 */
public class ResponseBean<T> {

    /**
     * code : 1
     * msg : 操作成功
     * data : {}
     */

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
