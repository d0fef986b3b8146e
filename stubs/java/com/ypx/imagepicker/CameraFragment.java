// Stand-in for YImagePicker (com.ypx.imagepicker), which is not served.
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A fragment with no view that asks the camera app for a photo and saves it as a file. With no
 * output file given, the camera app returns the photo as a bitmap, so no file provider is needed.
 */
public class CameraFragment extends Fragment {
    private static final String TAG = "ypx_camera";
    private static final int REQUEST_CAMERA = 0x1201;

    interface Callback {
        void onPhoto(ImageItem item);

        void onFailed(PickerError error);
    }

    private Callback mCallback;

    static void takePhoto(Activity activity, Callback callback) {
        CameraFragment fragment = new CameraFragment();
        fragment.mCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across a rotation, so the callback is still there when the photo comes back.
        setRetainInstance(true);
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                finish();
                mCallback.onFailed(PickerError.TAKE_PHOTO_FAILED);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        File dir = getActivity().getCacheDir();
        finish();
        if (resultCode != Activity.RESULT_OK) {
            mCallback.onFailed(PickerError.CANCEL);
            return;
        }
        Bitmap photo = data == null ? null : data.getParcelableExtra("data");
        if (photo == null) {
            mCallback.onFailed(PickerError.TAKE_PHOTO_FAILED);
            return;
        }
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            mCallback.onFailed(PickerError.TAKE_PHOTO_FAILED);
            return;
        }
        ImageItem item = new ImageItem();
        item.setPath(file.getAbsolutePath());
        mCallback.onPhoto(item);
    }

    private void finish() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
