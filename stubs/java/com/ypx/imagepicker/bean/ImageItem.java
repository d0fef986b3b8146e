// Stand-in for YImagePicker (com.ypx.imagepicker), which is not served.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.File;

/**
 * A picked image: its uri (a MediaStore content uri, or the file's), its file path, and the path
 * of its cropped copy once cropped.
 */
public class ImageItem {
    private String uriPath;
    private String path;
    private String cropUrl;

    public Uri getUri() {
        return uriPath != null ? Uri.parse(uriPath) : Uri.fromFile(new File(path));
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }
}
