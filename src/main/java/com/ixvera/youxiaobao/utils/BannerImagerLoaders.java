/*
 * Banner image loader that expects each banner item to be a HomeBannerBean and loads its image URL
 * through GlideUtils.loadImage.
 */
package com.ixvera.youxiaobao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.ixvera.youxiaobao.bean.HomeBannerBean;
import com.youth.banner.loader.ImageLoader;

public class BannerImagerLoaders extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any other item type throws ClassCastException here, and a null item leaves the view
        // untouched.
        HomeBannerBean bean = (HomeBannerBean) path;
        if (bean != null) {
            GlideUtils.loadImage(context, bean.getImage(), imageView);
        }
    }

}
