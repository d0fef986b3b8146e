/*
 * Adapts the image picker's display and message hooks. Images load by Uri through GlideUtils into
 * the view the picker hands over. Plain messages and over-limit messages both go out as short
 * toasts.
 */
package com.ixvera.youxiaobao.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixvera.youxiaobao.utils.GlideUtils;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * The image picker's look: images through Glide, messages as toasts.
 */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int size, boolean isThumbnail) {
        // 在安卓10上，外部存储的图片路径只能用Uri加载
        GlideUtils.loadImage(view.getContext(), item.getUri(), (ImageView) view);
    }

    @Override
    public void tip(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        // For a maxCount of 9, the toast text carries the number 9 between its two fixed parts.
        tip(context, "最多只能选择" + maxCount + "张图片");
    }
}
