/*
 * Declares a sign-in status lookup and the sign-in action. The status arrives as a MySignBean, the
 * sign-in result as a SignResultBean, and each error callback carries a String message.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.MySignBean;
import com.ixvera.youxiaobao.bean.SignResultBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface MineSignContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getSign();  //查看是否签到
        void goToSign(); // 签到
    }

    interface View extends MVPContract.View, PageView {
        void getSignSuccess(MySignBean mineSign);
        void getSignError(String errorMessage);
        void goToSignSuccess(SignResultBean data);
        void goToSignError(String errorMessage);
    }

}
