/*
 * Turns local file paths into multipart parts for an upload request, one part per path, in list
 * order.
 */
package com.ixvera.youxiaobao.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtils {

    /**
     * One multipart part per local file, each under the form field "file".
     */
    public static List<MultipartBody.Part> getUploadParams(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // The body opens the file only when the request is written, so a missing path fails at
            // send time, not here.
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }
}
