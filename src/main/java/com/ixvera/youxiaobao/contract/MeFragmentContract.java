/*
 * Declares the "me" page requests for page data and a banner list. Each has a typed success
 * callback and an error callback that takes no argument, so a failure reaches the view without a
 * message.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.MeFragmentBean;
import com.ixvera.youxiaobao.bean.MineBannerBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

import java.util.List;

public interface MeFragmentContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getMeFragment();   //获取我的页面信息
        void getMeBanner();     //获取我的页面BANNER
    }

    interface View extends MVPContract.View, PageView {
        void getMeFragmentSuc(MeFragmentBean data);
        void getMeFragmentError();

        void getMeBannerSuc(List<MineBannerBean> data);
        void getMeBannerError();
    }

}
