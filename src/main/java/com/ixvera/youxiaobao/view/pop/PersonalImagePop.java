/*
 * Shows a bottom pop-up with album, camera and cancel choices for a personal image. It reports the
 * pick to an optional OnImageChooseListener and closes itself after any choice. Clicks reach
 * onViewClick through the ButterKnife binding on the content view that onCreateContentView
 * inflates.
 */
package com.ixvera.youxiaobao.view.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;

import razerdp.basepopup.BasePopupWindow;

public class PersonalImagePop extends BasePopupWindow {

    private OnImageChooseListener mListener;

    public PersonalImagePop(Context context) {
        super(context);
        ButterKnife.bind(this, getContentView());

        setPopupGravity(Gravity.BOTTOM);
        // A touch outside the pop-up dismisses it.
        setOutSideDismiss(true);
    }

    public interface OnImageChooseListener {
        void onChooseCamera();

        void onChooseAlbum();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_personal_image);
    }

    @OnClick({R.id.tv_photo_album, R.id.tv_photo_camera, R.id.tv_photo_cancel})
    public void onViewClick(View view) {
        // Album and camera notify the listener only when one is set, then dismiss. Cancel only
        // dismisses.
        switch (view.getId()) {
            case R.id.tv_photo_album:
                if (mListener != null) {
                    mListener.onChooseAlbum();
                }
                dismiss();
                break;

            case R.id.tv_photo_camera:
                if (mListener != null) {
                    mListener.onChooseCamera();
                }

                dismiss();
                break;

            case R.id.tv_photo_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the setter can be chained onto the constructor call.
     */
    public PersonalImagePop setOnImageChooseListener(OnImageChooseListener listener) {
        mListener = listener;
        return this;
    }
}
