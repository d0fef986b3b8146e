// Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), a service not available here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The placeholder ads need no permission, so nothing is asked for. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
