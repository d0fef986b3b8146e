/*
 * Pairs one article's detail (article_info) with a list of recommended articles (recommend_list),
 * as in the sample in the class comment. The detail uses HomeArticleDetailBean while the list
 * items use HomeArticleBean, so the two parts are read through different types.
 */
package com.ixvera.youxiaobao.bean;

import java.util.List;

public class HomeArticleDetailWrapperBean {
    /**
     * article_info : {"id":33,"cate_id":9,"title":"测试","classify":0,"add_time":"12小时前","views_num":"2","show_advertising":0,"user_info":{"avatar":"/storage/20190428/7064a147765fba77a5e8a59464d4d223_300_300.jpg","author":"测试"}}
     * recommend_list : [{"id":25,"cate_id":1,"title":"全球最大PC处理器厂商获美国制裁，禁止采购移动处理器相关零部件","classify":0,"add_time":"3月前","views_num":"34","show_advertising":0,"user_info":{"avatar":"/storage/20190416/1fdca3353f815d92d95c21f3fb270530_300_300.png","author":""}},{"id":27,"cate_id":8,"title":"投资赛道，赚钱计划书","classify":0,"add_time":"4周前","views_num":"12","show_advertising":0,"user_info":{"avatar":"/storage/20190416/1fdca3353f815d92d95c21f3fb270530_300_300.png","author":""}}]
     */

    private HomeArticleDetailBean article_info;
    /**
     * recommend_list is null until set, and the getter returns the stored list itself, so callers
     * check for null and any changes made through it affect this bean.
     */
    private List<HomeArticleBean> recommend_list;

    public HomeArticleDetailBean getArticle_info() {
        return article_info;
    }

    public void setArticle_info(HomeArticleDetailBean article_info) {
        this.article_info = article_info;
    }

    public List<HomeArticleBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<HomeArticleBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

}
