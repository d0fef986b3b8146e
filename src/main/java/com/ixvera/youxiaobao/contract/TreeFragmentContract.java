/*
 * Declares the tree screen's requests: growth info, shaking, watering, drip tasks and exchange,
 * opening a box, seedling info, ad viewing records, a config lookup and the user's ad status.
 * Presenter methods return void, and results come back through View callbacks. All of these are
 * default methods with empty bodies, so a view overrides only what it shows. Most requests have a
 * success callback and a String error callback; getSystemConfiguration has only a success
 * callback.
 */
package com.ixvera.youxiaobao.contract;

import com.ixvera.youxiaobao.bean.AdvertisingStatusBean;
import com.ixvera.youxiaobao.bean.OpenAdvertisementBean;
import com.ixvera.youxiaobao.bean.OpenBoxBean;
import com.ixvera.youxiaobao.bean.TreeAddShakeBean;
import com.ixvera.youxiaobao.bean.TreeAddWaterBean;
import com.ixvera.youxiaobao.bean.TreeBean;
import com.ixvera.youxiaobao.bean.TreeDripTaskBean;
import com.ixvera.youxiaobao.bean.TreeExchangeDripInfoBean;
import com.ixvera.youxiaobao.bean.TreeIsUseBean;
import com.ixvera.youxiaobao.mvp.contract.MVPContract;
import com.ixvera.youxiaobao.mvp.contract.PageView;

public interface TreeFragmentContract {

    interface Presenter extends MVPContract.Presenter<View> {
        void getTreeInfo();//树木成长信息
        void addShakeTree();// 摇一摇
        void addWatering();//浇水
        void getDripTaskList();//获取可用水滴
        void getExchangeDripInfo();//可兑换水滴列表

        /**
         * dripNumber goes as a String, and the success returns the same TreeExchangeDripInfoBean
         * type as getExchangeDripInfo, so both callbacks receive one bean type.
         */
        void addExchangeDripInfo(String dripNumber);   //兑换水滴
        void openBox();    //开宝箱
        void getTreeUserInfo(String type);   //获取树苗数量
        /**
         * Both advertising calls report an OpenAdvertisementBean; save takes a result id plus
         * the type, while add takes only the type.
         */
        void saveAdvertisingInfo(String resultId,String type);  //是否观看广告
        void addAdvertisingInfo(String type); //是否观看广告

        /**
         * The result comes back as a plain String, and no error callback is declared for this
         * call.
         */
        void getSystemConfiguration(String keyWord);

        /**
         * Takes no argument; the status arrives as an AdvertisingStatusBean or as a String error.
         */
        void getUserAdvertisingType();
    }

    interface View extends MVPContract.View, PageView {
        default void getTreeInfoSuccess(TreeBean treeBean){

        }
        default void getTreeInfoError(String msg){

        }
        default void addShakeTreeSuccess(TreeAddShakeBean treeAddShakeBean){

        }
        default void addShakeError(String msg){

        }

        default void addWateringSuccess(TreeAddWaterBean treeAddWaterBean){

        }
        default void addWateringError(String msg){

        }

        default void getDripTaskListSuccess(TreeDripTaskBean treeDripTaskBean){

        }
        default void getDripTaskListError(String msg){

        }

        default void getExchangeDripInfoSuccess(TreeExchangeDripInfoBean bean){

        }
        default void getExchangeDripInfoError(String msg){

        }
        default void addExchangeDripInfoSuccess(TreeExchangeDripInfoBean bean){

        }
        default void addExchangeDripInfoError(String msg){

        }

        //开宝箱
        default void openBoxSuccess(OpenBoxBean openBoxBean){

        }
        default void openBoxError(String msg){

        }
        //获取树苗信息
        default void getTreeUserInfoSuccess(TreeIsUseBean bean){

        }
        default void getTreeUserInfoError(String msg){

        }

        //保存广告信息
        default void saveAdvertisingInfoSuccess(OpenAdvertisementBean advertisementBean){

        }
        default void saveAdvertisingInfoError(String msg){
        }

        //保存广告信息
        default void addAdvertisingInfoSuccess(OpenAdvertisementBean advertisementBean){

        }
        default void addAdvertisingInfoError(String msg){

        }

        default void getSystemConfigurationSuccess(String string){

        }

        default void getUserAdvertisingTypeSuccess(AdvertisingStatusBean bean){

        }
        default void getUserAdvertisingTypeError(String msg){

        }
    }

}
