package com.ixvera.youxiaobao.bean;

/**
 * 提现选项 (declared by WithdrawalActivity, never filled)
 */
public class WithdrawaBean {
}
