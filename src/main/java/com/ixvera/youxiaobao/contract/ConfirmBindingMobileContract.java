package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface ConfirmBindingMobileContract {

    interface Presenter extends MVPContract.Presenter<View> {
        /**
         * Here smsType comes first and mobile second, the reverse of the other getCode methods;
         * both are Strings, so the compiler will not catch a swap.
         */
        void getCode(String smsType,String mobile);
        /**
         * Takes only the new number and its code.
         */
        void bindingNewMobile(String newMobile,String smsCode);
    }

    interface View extends MVPContract.View, PageView {
        void getGetCodeSuc(Object data);

        void getGetCodeError();

        void getBindingNewMobileSuc(Object object );

        void getBindingNewMobileError();
    }

}
