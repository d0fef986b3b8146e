/*
 * Loads and shows one express interstitial ad for an activity, driven by lifecycle events when
 * registered as a LifecycleObserver. ON_CREATE creates the ad loader, asks the SDK for permissions
 * and calls showAds. showAds requests one 300×300 ad; when it loads, the first ad is rendered and
 * then shown once rendering succeeds. ON_DESTROY destroys the last ad kept in mTTAd. showAds needs
 * mTTAdNative, which only createAds sets, so it must run after ON_CREATE.
 */
package com.ixvera.youxiaobao.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvera.youxiaobao.common.CommonConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class AdsUtils implements LifecycleObserver {
    Activity mContext;
    TTAdNative mTTAdNative;
    TTNativeExpressAd mTTAd;

    public AdsUtils(Activity context) {
        this.mContext = context;
    }

    /**
     * Runs when the observed lifecycle reaches ON_CREATE, which also sets up the loader that
     * showAds uses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void createAds() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mContext);
        showAds();
    }

    /**
     * Each call starts a new load, and a later successful load replaces mTTAd.
     */
    public void showAds() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CommonConfig.ADS_HOME_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("ADS", "showAds onError" + code + ", " + message);
            }


            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e("ADS", "onNativeExpressAdLoad");
                // An empty result, or one that returns after the activity was destroyed, shows
                // nothing, and mTTAd keeps its previous value.
                if (ads == null || ads.size() == 0 || mContext.isDestroyed()) {
                    return;
                }
                // Only the first ad is used. mTTAd is shared with hideAds, which destroys it on
                // ON_DESTROY.
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e("ADS", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e("ADS", "onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e("ADS", "onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The ad is shown only after rendering succeeds. A render failure is only
                        // logged, so nothing is shown.
                        Log.e("ADS", "onRenderSuccess");
                        //渲染成功后展示插屏
                        mTTAd.showInteractionExpressAd(mContext);
                    }
                });
                //调用render开始渲染广告
                mTTAd.render();
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void hideAds() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
