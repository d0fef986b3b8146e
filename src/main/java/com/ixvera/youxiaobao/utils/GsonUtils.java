package com.ixvera.youxiaobao.utils;

import com.google.gson.Gson;

/**
 * One Gson for the whole app.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
