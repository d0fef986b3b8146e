package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.PerSonDataBean;
import com.ixvera.youxiaobao.bean.UploadImageBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface MinePerSonInfoContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getMyPerSonInfo();  //获取我的信息

        void getCityInfo();     //城市选择器

        /**
         * All seven fields are Strings in this fixed order, birthday and region ids included;
         * avatar goes in as a String, while upLoadInfo handles the image itself.
         */
        void UpdateInfo(String avatar, String nickname, String gender, String birthday, String provinceId, String cityId, String areaId); //上传信息

        void upLoadInfo(String path);   //上传图片
    }

    interface View extends MVPContract.View, PageView {
        void getMyPerSonInfoSuccess(PerSonDataBean perSonDataBean);

        void getMyPerSonInfoError(String errorMessage);

        /**
         * The city result is an untyped Object.
         */
        void getCitySuccess(Object o);      //获取城市返回

        void getCityInfoError(String errorMessage);

        void getUpDateInfoSuccess(Object object);

        void getUpDateInfoError();

        void uploadInfoSuccess(UploadImageBean data);

        void uploadInfoError();

    }

}
