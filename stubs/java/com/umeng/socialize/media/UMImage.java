// Stand-in for the Umeng share SDK (com.umeng.socialize), a service not available here.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image, given by its url, to share.
 */
public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String url) {
        super(url);
    }
}
