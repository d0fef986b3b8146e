/*
 * Wraps the image picker library with a WeChatPresenter for three flows: take a photo and crop it,
 * pick one album image and crop it, or pick several album images. Both crop flows use a square 1:1
 * crop with zero margin and a gap background coloured from R.color.textcolor333333. Both album
 * flows accept only JPEG and PNG and show four columns. Results come back through the caller's
 * listener.
 */
package com.ixvera.youxiaobao.utils;

import android.app.Activity;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.WeChatPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.HashSet;
import java.util.Set;

public class AlbumUtils {
    /**
     * Camera flow: the photo is cropped to a square, not a circle, before the listener gets it.
     */
    public static void chooseCameraAndCrop(Activity context, OnImagePickCompleteListener onImagePickCompleteListener) {
        CropConfig cropOption = new CropConfig();
        cropOption.setCropRatio(1, 1);
        cropOption.setCropRectMargin(0);
        cropOption.setCircle(false);
        // The colour of this resource is the gap background behind the crop area.
        cropOption.setCropGapBackgroundColor(context.getResources().getColor(R.color.textcolor333333));
        ImagePicker.takePhotoAndCrop(context, new WeChatPresenter(), cropOption, onImagePickCompleteListener);
    }

    /**
     * The camera tile is hidden here, so only existing images can be chosen. The crop uses the gap
     * style, and the result is not saved into DCIM.
     */
    public static void chooseAlbumAndCrop(Activity context, OnImagePickCompleteListener onImagePickCompleteListener) {
        Set<MimeType> myMimeType = new HashSet<>();
        myMimeType.add(MimeType.JPEG);
        myMimeType.add(MimeType.PNG);
        ImagePicker
                .withMulti(new WeChatPresenter())
                .setColumnCount(4)
                .mimeTypes(myMimeType)
                .setSingleCropCutNeedTop(true)
                .showCamera(false)
                .cropSaveInDCIM(false)
                .cropRectMinMargin(0)
                .cropStyle(CropConfig.STYLE_GAP)
                .cropGapBackgroundColor(context.getResources().getColor(R.color.textcolor333333))
                .setCropRatio(1, 1)
                .crop(context, onImagePickCompleteListener);
    }

    /**
     * pickNumber caps the selection. The camera tile and preview are on, while original-size
     * output and video preview are off. No crop is applied.
     */
    public static void chooseAlbum(Activity context, int pickNumber, OnImagePickCompleteListener2 onImagePickCompleteListener) {
        Set<MimeType> myMimeType = new HashSet<>();
        myMimeType.add(MimeType.JPEG);
        myMimeType.add(MimeType.PNG);
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(pickNumber)//最大选择图片数量
                .setColumnCount(4)//每行显示个数
                .setOriginal(false)
                .mimeTypes(myMimeType)//限制条件 自动进行过滤
                .setSelectMode(1)//single or multi
                .setDefaultOriginal(false)//默认原图 false
                .setPreviewVideo(false)
                .showCamera(true)//显示拍照
                .setPreview(true)
                .setSinglePickWithAutoComplete(false)
                .setSinglePickImageOrVideoType(true)
                .setSingleCropCutNeedTop(true)
                .pick(context, onImagePickCompleteListener);
    }

    /**
     * Defaults the selection limit to 9 images.
     */
    public static void chooseAlbum(Activity context, OnImagePickCompleteListener2 onImagePickCompleteListener) {
        chooseAlbum(context, 9, onImagePickCompleteListener);
    }
}
