/*
 * Saves a bitmap as a JPEG at quality 80 in a "qrcode" folder under external storage. It then
 * broadcasts a media-scanner intent so the gallery lists the file. It returns the result of
 * compress, or false when any IOException occurs.
 */
package com.ixvera.youxiaobao.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    public static boolean saveImageToGallery(Context context, Bitmap bmp,String path) {
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qrcode";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // mkdir creates only this one folder. If it is missing, opening the stream below
            // throws and the method returns false.
            appDir.mkdir();
        }
        // 生成图片文件
        File file = new File(appDir, path);
        // 获得输出流; try closes it also when writing or flushing fails
        try (FileOutputStream fos = new FileOutputStream(file)) {
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
             Uri uri = Uri.fromFile(file);
            // 发送广播，通知刷新图库的显示
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            return isSuccess;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;

    }
}
