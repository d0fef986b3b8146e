// Stand-in for YImagePicker (com.ypx.imagepicker), which is not served.
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The album: a dialog with a grid of the device's images, newest first, and a camera cell first
 * when asked for. In single mode a tap picks; in multi mode taps toggle and "完成" picks.
 */
class PickerDialog {
    private final Activity mActivity;
    private final MultiPickerBuilder mOptions;
    private final CropConfig mCropConfig;
    private final OnImagePickCompleteListener mListener;
    private final List<ImageItem> mImages;
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    private AlertDialog mDialog;

    PickerDialog(Activity activity, MultiPickerBuilder options, CropConfig cropConfig,
                 OnImagePickCompleteListener listener) {
        mActivity = activity;
        mOptions = options;
        mCropConfig = cropConfig;
        mListener = listener;
        mImages = queryImages();
    }

    void show() {
        if (mImages.isEmpty() && !mOptions.showCamera) {
            mOptions.presenter.tip(mActivity, "没有找到图片");
            ImagePicker.fail(mListener, PickerError.MEDIA_NOT_FOUND);
            return;
        }
        int cellSize = mActivity.getResources().getDisplayMetrics().widthPixels / mOptions.columnCount;
        GridView grid = new GridView(mActivity);
        grid.setNumColumns(mOptions.columnCount);
        GridAdapter adapter = new GridAdapter(cellSize);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position, adapter));

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setView(grid)
                .setNegativeButton("取消", (dialog, which) -> ImagePicker.fail(mListener, PickerError.CANCEL))
                .setOnCancelListener(dialog -> ImagePicker.fail(mListener, PickerError.CANCEL));
        if (mOptions.selectMode == MultiPickerBuilder.MODE_MULTI) {
            builder.setPositiveButton("完成", (dialog, which) -> mListener.onImagePickComplete(mSelected));
        }
        mDialog = builder.show();
    }

    private void onCellClick(int position, GridAdapter adapter) {
        if (mOptions.showCamera && position == 0) {
            mDialog.dismiss();
            CameraFragment.takePhoto(mActivity, new CameraFragment.Callback() {
                @Override
                public void onPhoto(ImageItem item) {
                    ImagePicker.complete(mActivity, item, mCropConfig, mListener);
                }

                @Override
                public void onFailed(PickerError error) {
                    if (error == PickerError.TAKE_PHOTO_FAILED) {
                        mOptions.presenter.tip(mActivity, "拍照失败");
                    }
                    ImagePicker.fail(mListener, error);
                }
            });
            return;
        }
        ImageItem item = (ImageItem) adapter.getItem(position);
        if (mOptions.selectMode == MultiPickerBuilder.MODE_SINGLE) {
            mDialog.dismiss();
            // The crop is made straight after the tap, with no screen on which the user moves or
            // zooms the image inside the frame, unlike YImagePicker, which opens its own crop page
            // before handing on the cropped item.
            ImagePicker.complete(mActivity, item, mCropConfig, mListener);
        } else if (mSelected.contains(item)) {
            mSelected.remove(item);
            adapter.notifyDataSetChanged();
        } else if (mSelected.size() >= mOptions.maxCount) {
            mOptions.presenter.overMaxCountTip(mActivity, mOptions.maxCount);
        } else {
            mSelected.add(item);
            adapter.notifyDataSetChanged();
        }
    }

    private List<ImageItem> queryImages() {
        String selection = null;
        String[] selectionArgs = null;
        if (mOptions.mimeTypes != null) {
            StringBuilder placeholders = new StringBuilder();
            selectionArgs = new String[mOptions.mimeTypes.size()];
            int i = 0;
            for (MimeType mimeType : mOptions.mimeTypes) {
                placeholders.append(i == 0 ? "?" : ",?");
                selectionArgs[i++] = mimeType.getMimeTypeName();
            }
            selection = MediaStore.Images.Media.MIME_TYPE + " IN (" + placeholders + ")";
        }
        List<ImageItem> images = new ArrayList<>();
        Cursor cursor = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, selection, selectionArgs,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A device without a media provider answers null.
        if (cursor == null) {
            return images;
        }
        while (cursor.moveToNext()) {
            ImageItem item = new ImageItem();
            item.setUriPath(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    cursor.getLong(0)).toString());
            item.setPath(cursor.getString(1));
            images.add(item);
        }
        cursor.close();
        return images;
    }

    private class GridAdapter extends BaseAdapter {
        private final int mCellSize;

        GridAdapter(int cellSize) {
            mCellSize = cellSize;
        }

        @Override
        public int getCount() {
            return mImages.size() + (mOptions.showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(mOptions.showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (mOptions.showCamera && position == 0) {
                TextView camera = new TextView(mActivity);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setLayoutParams(new AbsListView.LayoutParams(mCellSize, mCellSize));
                return camera;
            }
            ImageItem item = (ImageItem) getItem(position);
            ImageView image = new ImageView(mActivity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new AbsListView.LayoutParams(mCellSize, mCellSize));
            // Chosen images are shown faded.
            image.setAlpha(mSelected.contains(item) ? 0.5f : 1f);
            mOptions.presenter.displayImage(image, item, mCellSize, true);
            return image;
        }
    }
}
