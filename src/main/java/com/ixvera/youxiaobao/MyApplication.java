/*
 * Stores the application context in a static field during onCreate for helpers that have no
 * context, and starts activities by class with optional extras. A static initializer sets the
 * default refresh header and footer before any layout is built.
 */
package com.ixvera.youxiaobao;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Keeps the application context for the context-free helpers and opens screens by class.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate; getVersionName and every other static reader must not run before the
     * Application has been created.
     */
    public static Context mContext;

    static {
        // Every refresh layout pulls to refresh and loads more with the classic header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // With a null bundle the screen starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static String getVersionName() {
        try {
            // Reads versionName from this app's own package info; if the package lookup fails, the
            // catch returns an empty string.
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
