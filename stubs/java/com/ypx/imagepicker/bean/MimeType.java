// Stand-in for YImagePicker (com.ypx.imagepicker), which is not served.
package com.ypx.imagepicker.bean;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png");

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    public String getMimeTypeName() {
        return mMimeTypeName;
    }
}
