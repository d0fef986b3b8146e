/*
 * Retrofit endpoints behind the home and article screens: banners, category tabs and the user's
 * editable tab set, search keys, article lists and details, comments and replies, reports, likes,
 * favourites, drip data, the ad switch and share links. Every call is a POST returning the
 * ResponseBean wrapper, and each call with parameters is form-encoded. Article ids are ints for
 * most calls but strings for the drip, drip-log and share-url calls.
 */
package com.ixvera.youxiaobao.repository.api;

import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.ArticleDripBean;
import com.ixvera.youxiaobao.bean.CommentBean;
import com.ixvera.youxiaobao.bean.HomeArticleBean;
import com.ixvera.youxiaobao.bean.HomeArticleDetailWrapperBean;
import com.ixvera.youxiaobao.bean.HomeArticleLikeBean;
import com.ixvera.youxiaobao.bean.HomeBannerBean;
import com.ixvera.youxiaobao.bean.HomeTabBean;
import com.ixvera.youxiaobao.bean.HomeTabEditBean;
import com.ixvera.youxiaobao.bean.ResponseBean;
import com.ixvera.youxiaobao.bean.ShareUrlBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paged calls send page_start as an int. Only getReplyCommentChildList also sends page_size;
 * getHomeArticleList and getArticleCommentList send none. getReplyCommentChildList lives under the
 * message/message path, not article/. doArticleLikeOrUnlike posts the article id under type_id
 * together with separate type and like_type ints. saveHomeTabList sends all category ids in one
 * cate_ids string, so the caller joins them first.
 */
public interface HomeApi {

    /**
     * 获取Banner列表
     */
    @POST("index/getBannerList")
    Observable<ResponseBean<List<HomeBannerBean>>> getBannerList();

    /**
     * 获取Tab列表
     */
    @POST("article/article_category/getTopCategoryList")
    Observable<ResponseBean<List<HomeTabBean>>> getHomeTabList();

    /**
     * 获取编辑Tab列表
     */
    @POST("article/article_category/getUserCategoryList")
    Observable<ResponseBean<HomeTabEditBean>> getEditHomeTabList();

    /**
     * 保存编辑Tab列表
     */
    @FormUrlEncoded
    @POST("article/article_category/saveUserCategoryList")
    Observable<ResponseBean<Object>> saveHomeTabList(
            @Field("cate_ids") String cateIds
    );

    /**
     * 获取热门搜索列表
     */
    @POST("common/common/getSearchKeyList")
    Observable<ResponseBean<List<String>>> getHotSearchList();

    /**
     * 获取文章详情
     */
    @FormUrlEncoded
    @POST("article/article/getArticleContentInfo")
    Observable<ResponseBean<HomeArticleDetailWrapperBean>> getHomeArticleDetail(
            @Field("article_id") int articleId
    );

    /**
     * 获取首页文章列表
     */
    @FormUrlEncoded
    @POST("article/article/getIndexArticleList")
    Observable<ResponseBean<List<HomeArticleBean>>> getHomeArticleList(
            @Field("cate_id") int typeId,
            @Field("search_key") String title,
            @Field("page_start") int pageIndex
    );

    /**
     * 文章评论列表
     */
    @FormUrlEncoded
    @POST("article/article_comments/getArticleCommentList")
    Observable<ResponseBean<List<CommentBean>>> getArticleCommentList(
            @Field("article_id") int acticleId,
            @Field("page_start") int pageIndex
    );

    /**
     * 文章评论回复
     */
    @FormUrlEncoded
    @POST("article/article_comments/addArticleCommentInfo")
    Observable<ResponseBean<HomeArticleLikeBean>> addArticleComment(
            @Field("article_id") int articleId,
            @Field("pid") int pid,
            @Field("content") String content
    );

    /**
     * 获取评论回复列表
     */
    @FormUrlEncoded
    @POST("message/message/getReplyCommentChildList")
    Observable<ResponseBean<List<CommentBean>>> getReplyCommentChildList(
            @Field("comment_id") int commentId,
            @Field("page_size") int size,
            @Field("page_start") int pageIndex
    );

    /**
     * 文章举报
     */
    @FormUrlEncoded
    @POST("article/article/addArticleComplaintInfo")
    Observable<ResponseBean<Object>> submitArticleReport(
            @Field("article_id") int articleId,
            @Field("attr") String content
    );

    /**
     * 获取文章举报类型
     */
    @POST("common/common/getComplaintCateList")
    Observable<ResponseBean<List<String>>> getArticleReportList();

    /**
     * 文章点赞或取消点赞
     */
    @FormUrlEncoded
    @POST("article/article/saveUserLikeType")
    Observable<ResponseBean<HomeArticleLikeBean>> doArticleLikeOrUnlike(
            @Field("type") int type,
            @Field("type_id") int articleId,
            @Field("like_type") int likeType
    );

    /**
     * 文章收藏
     */
    @FormUrlEncoded
    @POST("article/article/saveUserArticleCollecType")
    Observable<ResponseBean<HomeArticleLikeBean>> doArticleCollect(
            @Field("article_id") int articleId
    );

    /**
     * 获取文章Drip信息
     */
    @FormUrlEncoded
    @POST("article/article/getArticleDrip")
    Observable<ResponseBean<ArticleDripBean>> getArticleDrip(
            @Field("article_id") String articleId
    );

    /**
     * 文章Drip日志
     */
    @FormUrlEncoded
    @POST("article/article/getArticleDripLog")
    Observable<ResponseBean<String>> getArticleDripLog(
            @Field("article_id") String articleId
    );
    /**
     * Same path and payload type as MainApi.getIsAdvertising, posted with no body.
     */
    @POST("common/common/getIsAdvertising")
    Observable<ResponseBean<AdSwitchBean>> getIsAdvertising();

    /**
     * Takes the article id as a string, like the drip calls, not as the int used by the detail and
     * comment calls.
     */
    @FormUrlEncoded
    @POST("article/article/getArticleShareUrl")
    Observable<ResponseBean<ShareUrlBean>> getArticleShareUrl(
            @Field("article_id") String articleId
    );
}
