/*
 * Stores two string flags, "isFirst" and "agree", in the app's default SharedPreferences. Each
 * setter fetches the preferences through the stored context and writes with commit. Each getter
 * reads back with an empty-string default.
 */
package com.ixvera.youxiaobao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceProvider {
    private SharedPreferences sp;
    public final String SP_NAME = "config";
    public final int SP_MODE = Context.MODE_PRIVATE;
    private static SharedPreferences.Editor editor;
    private Context context;

    /**
     * The context is kept for every later read and write, so it must outlive this object's use.
     */
    public PreferenceProvider(Context context) {
        this.context = context;
    }

    /**
     * 是否第一次
     * @param isFirst
     */
    public void setIsFirst(String isFirst) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("isFirst", isFirst);
        // commit writes synchronously on the calling thread, and its success result is ignored.
        edit.commit();
    }

    public String getIsFirst() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The empty default means an unset flag and a stored empty string read the same.
        return sharedPreferences.getString("isFirst", "");
    }

    /**
     * 是否同意隐私协议
     * @param isAgree
     */
    public void setIsAgree(String isAgree) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("agree", isAgree);
        // Same synchronous write as setIsFirst, under the "agree" key.
        edit.commit();
    }

    public String getIsAgree() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns "" until setIsAgree has stored a value.
        return sharedPreferences.getString("agree", "");
    }



}
