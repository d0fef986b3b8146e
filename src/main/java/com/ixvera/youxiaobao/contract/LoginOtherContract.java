package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.LoginOtherBeanInfoBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface LoginOtherContract {

    interface Presenter extends MVPContract.Presenter<View> {
        /**
         * All profile fields are Strings, gender included; binding passes only the first four of
         * them.
         */
        void loginByWechat(String openId,String unionId,String nickName,String headPortrait,String gender,String city,String country); //微信授权登陆
        void bindingWeCaht(String openId,String unionId,String nickName,String headPortrait);   //绑定微信
    }

    interface View extends MVPContract.View, PageView {
        void getLoginByWechatSuccess(LoginOtherBeanInfoBean bean);
        void getLoginByWechatError(String msg);

        /**
         * Binding success gives a plain Object, so the response has no declared type here.
         */
        void getBindingWeCahtSuccess(Object object);
        void getBindingWeCahtError(String errorMessage);
    }

}
