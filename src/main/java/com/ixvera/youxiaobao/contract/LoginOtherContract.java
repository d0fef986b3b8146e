package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.LoginOtherBeanInfoBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface LoginOtherContract {

    interface Presenter extends MVPContract.Presenter<View> {
        /**
         * All fields are Strings; binding passes only the two WeChat ids, the nickname and the
         * avatar.
         */
        void loginByWechat(String cid,String type,String promotionCode,String nickName,String unionId,String openId,String avatar); //微信授权登陆
        void bindingWeCaht(String unionId,String openId,String nickName,String avatar);   //绑定微信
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
