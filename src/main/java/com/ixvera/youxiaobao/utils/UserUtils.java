/*
 * Keeps the token, and the user as JSON, in the private "user" preferences, reached through the
 * application context so no caller needs a Context.
 */
package com.ixvera.youxiaobao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.youxiaobao.MyApplication;
import com.ixvera.youxiaobao.bean.UserBean;

/**
 * The logged-in user and the token, kept in the "user" preferences. Logged in means a token is
 * stored.
 */
public class UserUtils {

    private static final String SP_NAME = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "userinfo";

    private static SharedPreferences sp() {
        return MyApplication.mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isLogin() {
        // A missing key reads as "", so no stored token means logged out.
        return !StringUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public static void saveToken(String token) {
        // commit writes synchronously, so the token is stored before the caller goes on, for
        // example before a login screen finishes.
        sp().edit().putString(KEY_TOKEN, token).commit();
    }

    public static void saveUserInfo(UserBean userBean) {
        sp().edit().putString(KEY_USER, GsonUtils.getInstance().toJson(userBean)).commit();
    }
}
