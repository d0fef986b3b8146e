// Stand-in for YImagePicker (com.ypx.imagepicker), which is not served.
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.Set;

/**
 * Options for the album dialog. Options of the original full-screen picker that the dialog has
 * no place for (preview, original-size toggle, video, crop-frame layout) are taken and left out.
 */
public class MultiPickerBuilder {
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    final IPickerPresenter presenter;
    final CropConfig cropConfig = new CropConfig();
    int maxCount = 9;
    int columnCount = 4;
    int selectMode = MODE_MULTI;
    boolean showCamera = true;
    Set<MimeType> mimeTypes;

    MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    /** MODE_SINGLE ends the pick at the first tap; MODE_MULTI toggles until "完成". */
    public MultiPickerBuilder setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        cropConfig.setCropRatio(x, y);
        return this;
    }

    public MultiPickerBuilder cropStyle(int cropStyle) {
        cropConfig.setCropStyle(cropStyle);
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        cropConfig.setCropGapBackgroundColor(color);
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean saveInDCIM) {
        cropConfig.saveInDCIM(saveInDCIM);
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        cropConfig.setCropRectMargin(margin);
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean imageOrVideo) {
        return this;
    }

    public MultiPickerBuilder setSingleCropCutNeedTop(boolean needTop) {
        return this;
    }

    /** Lets the user choose up to maxCount images. */
    public void pick(Activity activity, OnImagePickCompleteListener2 listener) {
        new PickerDialog(activity, this, null, listener).show();
    }

    /** Lets the user choose one image and hands it on cropped. */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        selectMode = MODE_SINGLE;
        new PickerDialog(activity, this, cropConfig, listener).show();
    }
}
