// Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), a service not available here.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of an app-made dislike dialog, which TTNativeExpressAd shows when its close button is
 * tapped.
 */
public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
