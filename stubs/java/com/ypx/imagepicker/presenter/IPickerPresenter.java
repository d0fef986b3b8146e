// Stand-in for YImagePicker (com.ypx.imagepicker), which is not served.
package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;

/**
 * What the app supplies to the picker: how images are drawn and how messages are shown.
 */
public interface IPickerPresenter {

    /** Draws the item into view (an ImageView); size is the cell's width in pixels. */
    void displayImage(View view, ImageItem item, int size, boolean isThumbnail);

    void tip(Context context, String msg);

    /** The user tried to pick more than maxCount images. */
    void overMaxCountTip(Context context, int maxCount);
}
