/*
 * Declares the interfaces for confirming a new mobile binding: a code request and a binding
 * request. Each is answered by a success callback carrying an untyped Object, or by an error
 * callback that carries nothing.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface ConfirmBindingMobileContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getCode(String mobile,String smsType);
        /**
         * Takes only the new number and the SMS code, with no smsType; newMobile comes first, and
         * a swap still compiles.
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
