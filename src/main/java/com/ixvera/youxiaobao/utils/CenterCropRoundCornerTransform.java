/*
 * Glide transformation that centre-crops each image to the requested size and then rounds its
 * corners with one fixed pixel radius. The radius is worked out once, in the constructor, and then
 * feeds transform, equals, hashCode and the disk cache key, so instances with equal radii share
 * cached results and different radii keep separate entries.
 */
package com.ixvera.youxiaobao.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre-crops to the target size, then rounds the corners by a radius given in dp.
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {

    private static final String ID = "com.ixvera.youxiaobao.utils.CenterCropRoundCornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final int radius;

    public CenterCropRoundCornerTransform(int roundDp) {
        // Converted to pixels on the app's display density and rounded to the nearest pixel: 8dp
        // at density 3.0 gives (int)(24 + 0.5) = 24.
        radius = DensityUtil.dip2px(roundDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius follows the id as four big-endian bytes, so each radius produces its own disk
        // cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
