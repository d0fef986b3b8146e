package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface BindingMobilePhoneContract {

    interface Presenter extends MVPContract.Presenter<View> {
        /**
         * Argument order is mobile then smsType, as in ConfirmBindingMobileContract.getCode; both
         * are Strings, so a swap still compiles.
         */
        void getCode(String mobile,String smsType);
        void checkSms(String mobile,String smsType,String smsCode);
    }

    interface View extends MVPContract.View, PageView {
        void getGetCodeSuc(Object object);

        /**
         * Neither error callback here carries a message.
         */
        void getGetCodeError();

        void getCheckSmsSuc(Object object);

        void getCheckSmsError();

    }

}
