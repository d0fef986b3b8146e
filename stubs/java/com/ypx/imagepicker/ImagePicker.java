// Stand-in for YImagePicker (com.ypx.imagepicker), which is not served.
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;

/**
 * Picks images without a picker activity of its own: the album is a dialog over the caller's
 * activity listing the device's MediaStore images, and a photo is taken with the camera app.
 */
public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /** Takes a photo with the camera app, crops it and hands on the one cropped item. */
    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig,
                                        OnImagePickCompleteListener listener) {
        CameraFragment.takePhoto(activity, new CameraFragment.Callback() {
            @Override
            public void onPhoto(ImageItem item) {
                complete(activity, item, cropConfig, listener);
            }

            @Override
            public void onFailed(PickerError error) {
                if (error == PickerError.TAKE_PHOTO_FAILED) {
                    presenter.tip(activity, "拍照失败");
                }
                fail(listener, error);
            }
        });
    }

    /** Crops the item when a crop is asked for, then hands it on alone. */
    static void complete(Activity activity, ImageItem item, CropConfig cropConfig, OnImagePickCompleteListener listener) {
        if (cropConfig != null) {
            String cropUrl = Cropper.crop(activity, item, cropConfig);
            if (cropUrl == null) {
                fail(listener, PickerError.CROP_FAILED);
                return;
            }
            item.setCropUrl(cropUrl);
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        listener.onImagePickComplete(items);
    }

    /** Only listeners that hear failures are told. */
    static void fail(OnImagePickCompleteListener listener, PickerError error) {
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(error);
        }
    }
}
