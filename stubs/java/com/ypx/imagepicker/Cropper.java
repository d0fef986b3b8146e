// Stand-in for YImagePicker (com.ypx.imagepicker), which is not served.
package com.ypx.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Environment;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops without a crop screen: the crop frame has the config's ratio and is as large as the image
 * allows, centred.
 */
final class Cropper {
    private static final int MAX_SIDE = 2048;

    private Cropper() {
    }

    /** Returns the cropped file's path, or null when the image can't be read or written. */
    static String crop(Context context, ImageItem item, CropConfig config) {
        Bitmap source = decode(context, item);
        if (source == null) {
            return null;
        }
        float ratio = (float) config.getCropRatioX() / config.getCropRatioY();
        int width;
        int height;
        Rect from;
        RectF to;
        if (config.getCropStyle() == CropConfig.STYLE_GAP) {
            // The whole image inside the ratio's frame, the rest in the gap colour.
            width = Math.max(source.getWidth(), Math.round(source.getHeight() * ratio));
            height = Math.round(width / ratio);
            from = new Rect(0, 0, source.getWidth(), source.getHeight());
            float left = (width - source.getWidth()) / 2f;
            float top = (height - source.getHeight()) / 2f;
            to = new RectF(left, top, left + source.getWidth(), top + source.getHeight());
        } else {
            width = Math.min(source.getWidth(), Math.round(source.getHeight() * ratio));
            height = Math.round(width / ratio);
            int left = (source.getWidth() - width) / 2;
            int top = (source.getHeight() - height) / 2;
            from = new Rect(left, top, left + width, top + height);
            to = new RectF(0, 0, width, height);
        }
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        if (config.getCropStyle() == CropConfig.STYLE_GAP) {
            canvas.drawColor(config.getCropGapBackgroundColor());
        }
        canvas.drawBitmap(source, from, to, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (config.isCircle()) {
            Bitmap round = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(round).drawOval(new RectF(0, 0, width, height), paint);
            cropped = round;
        }

        File dir = config.isSaveInDCIM() ? context.getExternalFilesDir(Environment.DIRECTORY_DCIM) : context.getCacheDir();
        // A circle needs the transparent corners that only PNG keeps.
        boolean png = config.isCircle();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /** Reads the image at most MAX_SIDE pixels on its longer side. */
    private static Bitmap decode(Context context, ImageItem item) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        readBitmap(context, item, options);
        if (options.outWidth <= 0) {
            return null;
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return readBitmap(context, item, options);
    }

    private static Bitmap readBitmap(Context context, ImageItem item, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(item.getUri())) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
