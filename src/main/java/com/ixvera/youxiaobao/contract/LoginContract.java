/*
 * Declares SMS login: request a code, then log in with mobile, code, cid, type and a boolean
 * protocol flag. Both View callbacks are empty defaults, and this View declares no error callback
 * and does not extend PageView.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.UserWrapperBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;

public interface LoginContract {

    interface Presenter extends MVPContract.Presenter<View> {
        // 发送短信验证码
        void getSmsCode(String mobile, String smsType);

        // 短信验证码登录
        void loginBySms(String mobile, String smsCode, String cid, String type, boolean isProtocol);
    }

    interface View extends MVPContract.View {
        // 发送短信验证码
        default void getSmsCodeSuccess(){

        }

        // 短信验证码登录
        default void loginBySmsSuccess(UserWrapperBean userWrapperBean){

        }
    }

}
