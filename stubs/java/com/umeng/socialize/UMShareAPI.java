// Stand-in for the Umeng share SDK (com.umeng.socialize), a service not available here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in through a platform. The profile comes from system properties (youxiaobao.wx.openid,
 * .unionid, .name, .avatar), read at each sign-in, with plain defaults.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * onStart at once; onComplete with the profile follows, as when the platform's app returns.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", System.getProperty("youxiaobao.wx.openid", "openid-0001"));
        profile.put("unionid", System.getProperty("youxiaobao.wx.unionid", "unionid-0001"));
        profile.put("name", System.getProperty("youxiaobao.wx.name", "微信用户"));
        profile.put("profile_image_url", System.getProperty("youxiaobao.wx.avatar", ""));
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile));
    }

    /**
     * No authorisation is kept between sign-ins, so there is nothing to remove; it completes at
     * once with no data.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, null);
    }
}
