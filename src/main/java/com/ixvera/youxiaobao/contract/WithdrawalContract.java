/*
 * Declares the withdrawal screen's requests: loading withdrawal info, setting an Alipay account,
 * submitting a withdrawal and binding WeChat. Each has a success callback and an error callback.
 * The Alipay and WeChat successes carry an untyped Object, and only the Alipay error carries no
 * message.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.WalletTixianBean;
import com.ixvera.youxiaobao.bean.WithdralBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface WithdrawalContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getWithDrawalInfo();   //提现信息
        void settingAlipay(String account); //设置支付流
        /**
         * The extract type and the withdrawal option id are both Strings.
         */
        void submissionOfWithdrawal(String extractType,String withdrawId); //提交提现信息
        /**
         * Takes the same four Strings in the same order as LoginOtherContract.bindingWeCaht, and
         * its View callbacks have the same names and parameter types.
         */
        void bindingWeCaht(String unionId,String openId,String nickname,String avatar);
    }

    interface View extends MVPContract.View, PageView {
        void getWithDrawalInfoSuccess(WalletTixianBean walletTixianBean);
        void getWithDrawalInfoError(String errorMessage);

        void getSettingAlipaySuccess(Object o);
        void getSettingAlipayError();

        void getSubmissionOfWithdrawalSuccess(WithdralBean bean);
        void getSubmissionOfWithdrawaError(String errorMessage);

        void getBindingWeCahtSuccess(Object object);
        void getBindingWeCahtError(String errorMessage);
    }

}
