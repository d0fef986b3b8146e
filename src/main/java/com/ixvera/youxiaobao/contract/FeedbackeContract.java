/*
 * Declares the feedback screen's interfaces: fetching feedback types, uploading a list of image
 * Strings and submitting the form. Each request returns void and is answered by a success callback
 * or by an error callback with a String message.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.ComplainSorBean;
import com.ixvera.youxiaobao.bean.UploadImageBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

import java.util.List;

/**
 * @Description:意见反馈
 */
public interface FeedbackeContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getFeedbacedSort( );  // 获取反馈类型
        void uploadImages(List<String> imgs);   //上传图片
        /**
         * Images are passed as one String, images, not as the list taken by uploadImages.
         */
        void submitFeedback(String content,String attr,String images,String contact);    // 提交意见反馈

    }

    interface View extends MVPContract.View, PageView {
        void getFeedBackedSuc(List<ComplainSorBean> data);
        void getFeedBackedError(String errorMessage);

        /**
         * An upload result arrives as an UploadImageBean, not as a List.
         */
        void uploadImagesSuc(UploadImageBean data);
        void uploadImagesError(String errorMessage);

        void getSubmitFeedbackSuc(Object object );
        void getSubmitFeedbackError( String errorMessage);

    }

}
