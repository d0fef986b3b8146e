/*
 * Declares the home screen's requests for the ad switch, hot searches, banners, tabs, articles,
 * likes, collects, share links, comments, reports and drip data. Presenter methods return void, so
 * results come back through View callbacks. Most of these are default methods with empty bodies,
 * so a view overrides only the ones it uses, and an unoverridden callback drops its result. Only
 * getIsAdvertisingSuccess and getArticleDripLogSuccess are abstract, and only getArticleDripLog
 * has an error callback.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.ArticleDripBean;
import com.ixvera.youxiaobao.bean.CommentBean;
import com.ixvera.youxiaobao.bean.HomeArticleBean;
import com.ixvera.youxiaobao.bean.HomeArticleDetailWrapperBean;
import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.HomeBannerBean;
import com.ixvera.youxiaobao.bean.HomeTabBean;
import com.ixvera.youxiaobao.bean.HomeTabEditBean;
import com.ixvera.youxiaobao.bean.ShareUrlBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

import java.util.List;

public interface HomeFragmentContract {

    interface Presenter extends MVPContract.Presenter<View> {
        // 获取是否广告
        void getIsAdvertising();

        void getArticleDripLog(String articleId);

        // 获取热搜
        void getHotSearchList();

        void getBannerList();

        void getHomeTabList();

        /**
         * The category id and page are ints, while the keyword is a String.
         */
        void getHomeArticleList(int cateId, String keyword, int page);

        void getHomeArticleDetail(int articleId);

        /**
         * Three ints in the order type, id, likeType; swapping any two still compiles.
         */
        void doArticleLikeOrUnlike(int type,int id, int likeType);

        void doArticleCollect(int articleId);

        /**
         * Takes the article id as a String, like getArticleDripLog and getArticleDrip, while the
         * detail, collect, comment and report calls take an int id.
         */
        void getArticalShareUrl(String articleId);

        void getEditHomeTabList();

        /**
         * The tab selection goes as a single String; saveHomeTabListSuccess takes no argument.
         */
        void saveHomeTabList(String ids);

        void getArticleCommentList(int articleId,int page);

        /**
         * replyId is an int beside articleId, so the two can be swapped without a compile error;
         * addArticleCommentSuccess carries no data.
         */
        void addArticleComment(int articleId,int replyId,String content);

        void getArticleReportList();

        void submitArticleReport(int articleId,String reason);

        void getArticleDrip(String articleId);
    }

    interface View extends MVPContract.View , PageView {

        // 是否广告
        void getIsAdvertisingSuccess(AdSwitchBean bean);

        /**
         * Delivers a plain String rather than a bean, unlike getArticleDripSuccess.
         */
        void getArticleDripLogSuccess(String url);

        default void getArticleDripLogError(String message){

        }

        default void getArticleDripSuccess(ArticleDripBean articleDripBean){

        }

        /**
         * Shares its name with Presenter.getHomeArticleDetail(int) but takes the wrapper bean, so
         * a class implementing both interfaces gets two overloads.
         */
        default void getHomeArticleDetail(HomeArticleDetailWrapperBean homeArticleDetailWrapperBean){

        }
        default void getBannerListSuccess(List<HomeBannerBean> list){

        }
        default void getHotSearchListSuccess(List<String> list){

        }
        default void getHomeTabListSuccess(List<HomeTabBean> list){

        }
        default void getHomeArticleListSuccess(List<HomeArticleBean> list){

        }

        default void doArticleLikeOrUnlikeSuccess(HomeArticleLikeBean homeArticleLikeBean){

        }
        default void doArticleCollectSuccess(HomeArticleLikeBean homeArticleLikeBean){

        }

        default void getArticleShareUrlSuccess(ShareUrlBean bean){

        }

        default void getEditHomeTabListSuccess(HomeTabEditBean bean){

        }

        default void saveHomeTabListSuccess(){

        }

        default void getArticleCommentListSuccess(List<CommentBean> list){

        }

        default void addArticleCommentSuccess(){

        }

        /**
         * The reasons arrive as plain Strings, and submitArticleReport takes its reason as one
         * String.
         */
        default void getArticleReportListSuccess(List<String> list){

        }

        default void submitArticleReportSuccess(){

        }
    }

}
