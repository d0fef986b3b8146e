// Stand-in for YImagePicker (com.ypx.imagepicker), which is not served.
package com.ypx.imagepicker.bean;

/**
 * Why a pick ended without images.
 */
public enum PickerError {
    CANCEL,
    MEDIA_NOT_FOUND,
    TAKE_PHOTO_FAILED,
    CROP_FAILED
}
