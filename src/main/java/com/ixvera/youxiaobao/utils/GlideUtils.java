/*
 * Glide helpers for loading images into ImageViews. Circle loaders apply one shared
 * center-crop-then-circle transform, and plain loaders center-crop. Every loader except
 * loadRoundImage uses R.color.color_ddd as placeholder and error unless a resource id is passed.
 * String loaders other than loadRoundImage replace a null URL with an empty string before loading.
 * view2Bitmap draws a laid-out view onto a new bitmap.
 */
package com.ixvera.youxiaobao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.youxiaobao.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * One static instance is reused by every circle request. CenterCrop runs first to fill the
     * target size, then CircleCrop cuts the circle from that result.
     */
    private static MultiTransformation<Bitmap> commonTrans = new MultiTransformation<>(new CenterCrop(), new CircleCrop());

    /**
     * 加载圆形图片
     *
     * @param context
     * @param object
     * @param imageView
     */
    public static void loadCircleImage(Context context, String object, ImageView imageView) {
        if(object == null){
            object = "";
        }
        Glide.with(context)
                .load(object)
                .apply(RequestOptions.bitmapTransform(commonTrans))
                .placeholder(R.color.color_ddd)
                .error(R.color.color_ddd)
                .into(imageView);
    }


    /**
     * 加载普通图片
     *
     * @param context
     * @param object
     * @param imageView
     */
    public static void loadImage(Context context, Uri object, ImageView imageView) {
        Glide.with(context)
                .load(object)
                .centerCrop()
                .placeholder(R.color.color_ddd)
                .error(R.color.color_ddd)
                .into(imageView);
    }

    /**
     * 加载普通图片
     *
     * @param context
     * @param object
     * @param imageView
     */
    public static void loadImage(Context context, String object, ImageView imageView) {
        if(object == null){
            object = "";
        }
        Glide.with(context)
                .load(object)
                .centerCrop()
                .placeholder(R.color.color_ddd)
                .error(R.color.color_ddd)
                .into(imageView);
    }

    /**
     * resId serves as both placeholder and error image.
     */
    public static void loadImage(Context context, String object, ImageView imageView,int resId) {
        if(object == null){
            object = "";
        }
        Glide.with(context)
                .load(object)
                .centerCrop()
                .placeholder(resId)
                .error(resId)
                .into(imageView);
    }


    /**
     * Loads a drawable or other resource id instead of a URL.
     */
    public static void loadCircleImage(Context context, int drawable, ImageView imageView) {
        Glide.with(context)
                .load(drawable)
                .apply(RequestOptions.bitmapTransform(commonTrans))
                .placeholder(R.color.color_ddd)
                .error(R.color.color_ddd)
                .into(imageView);
    }

    /**
     * A null ImageView returns without loading. The URL is passed as is, without null replacement.
     * Only an error image is set, so nothing shows while loading, and roundDp goes straight to
     * CenterCropRoundCornerTransform.
     */
    public static void loadRoundImage(Context context, ImageView imageView, String url, int roundDp, int defaultImgId) {
        if (imageView == null) {
            return;
        }

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(roundDp));
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(defaultImgId)
                .into(imageView);
    }


    /**
     * view转bitmap
     *
     * @param view 要转成bitmap的view
     * @return bitmap
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        // The view must already have a non-zero width and height, since createBitmap rejects zero
        // sizes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        // When the view has no background, white fills the areas it leaves transparent.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }
}
