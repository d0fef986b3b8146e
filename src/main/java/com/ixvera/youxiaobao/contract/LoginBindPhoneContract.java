/*
 * Declares binding a phone at login: a code request by mobile and SMS type, then a binding request
 * by mobile and code. A successful binding returns a BingdingInfoBean, and a failed one returns a
 * String message.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.BingdingInfoBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface LoginBindPhoneContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getCode(String mobile,String smsType);
        void bindingMobile(String mobile,String smsCode);

    }

    interface View extends MVPContract.View, PageView {
        void getGetCodeSuc(Object data);

        void getGetCodeError();

        void getBindingMobileSmsSuc(BingdingInfoBean bingdingInfoBean );

        void getBindingMobileError(String msg);

    }

}
