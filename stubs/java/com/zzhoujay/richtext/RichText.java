// Stand-in for RichText (com.zzhoujay.richtext), which is not served.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

/**
 * Only the two static calls the app makes. The image cache lives in the app's cache directory.
 */
public class RichText {
    private static File sCacheDir;

    public static void initCacheDir(Context context) {
        sCacheDir = new File(context.getCacheDir(), "richText");
        sCacheDir.mkdirs();
    }

    /**
     * Releases what was rendered for the tag. Rendering (RichText.from) is not part of this
     * stand-in, so nothing is ever held for a tag.
     */
    public static void clear(Object tag) {
    }
}
