/*
 * Declares the request and callback interfaces for the double-gold-coin card screen. Each of the
 * seven Presenter requests returns void, and the View pairs a success callback and an error
 * callback with each of them. Every error callback takes a String message. Several successes carry
 * typed beans or lists, while activation, help and chouqu hand back a bare Object.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.DoubleGoldCoinBean;
import com.ixvera.youxiaobao.bean.DoubleShaidanBean;
import com.ixvera.youxiaobao.bean.HelpListBean;
import com.ixvera.youxiaobao.bean.ShareInfoBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

import java.util.List;

public interface DoubleGoldCoinsCardContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getJIhuoDoubleCard();  //激活金币卡
        void getDoubleGold(String inviteStr);   //获取双倍金币信息
        void help(String inviteStr);   //助力
        /**
         * Page and page size go as Strings after the invite string; getShaidanList takes the same
         * page pair but no invite string.
         */
        void getHelpList(String inviteStr,String page,String pageSize ); //获取助力列表
        void getShaidanList(String page,String pageSize);  //获取抽取列表
        void getChouquInfo();   //获取抽取信息
        void getShareInfo();    //视频分享
    }

    interface View extends MVPContract.View, PageView {
        void getJihuoDoubleCardSuc(Object object);
        void getJihuoDoubleCardEror(String erroMessage);

        void getDoubleGoldSuc(DoubleGoldCoinBean data);
        void getDoubleGoldErro(String errorMessage);

        void getHelpSuc(Object object);
        void getHelpError(String erroMessage);

        void getHelpListSuc(List< HelpListBean> data);
        void getHelpListError(String erroMessage);

        void getShaidanListSuc(List< DoubleShaidanBean > data);
        void getShaidanListErro(String erroMessage);

        void getChouquSuc(Object object);
        void getChouquError(String erroMessage);

        void getShareInfoSunc(ShareInfoBean data);
        void getShareInfoError(String errorMessage);

    }

}
