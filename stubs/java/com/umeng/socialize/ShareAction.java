// Stand-in for the Umeng share SDK (com.umeng.socialize), a service not available here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares through Android's own share sheet: the text, or the media's title, description and url,
 * as plain text. The listener hears onStart, then onResult once the sheet has been handed over.
 */
public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private BaseMediaObject mMedia;
    private String mText;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        StringBuilder text = new StringBuilder();
        if (mText != null) {
            text.append(mText);
        }
        if (mMedia != null) {
            appendLine(text, mMedia.getTitle());
            appendLine(text, mMedia.getDescription());
            appendLine(text, mMedia.toUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (mMedia != null && mMedia.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, mMedia.getTitle());
        }
        mListener.onStart(mPlatform);
        mActivity.startActivity(Intent.createChooser(send, mPlatform.name()));
        // onResult is posted whether or not anything is shared, and this stub never calls onError
        // or onCancel, unlike the Umeng SDK, which reports the platform's outcome.
        new Handler(Looper.getMainLooper()).post(() -> mListener.onResult(mPlatform));
    }

    private static void appendLine(StringBuilder text, String line) {
        if (line == null || line.isEmpty()) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(line);
    }
}
