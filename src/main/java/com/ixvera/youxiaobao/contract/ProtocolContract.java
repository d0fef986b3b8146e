/*
 * Declares a protocol-content request by String id, answered by an untyped Object on success or by
 * an error callback that takes no argument.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface ProtocolContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getProtocol(String potocolId);  //获取协议内容
    }

    interface View extends MVPContract.View, PageView {
        void getProtocolSuccess(Object  data);
        void getProtocolError();
    }

}
