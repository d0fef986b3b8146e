/*
 * Subclasses supply the layout and override the empty hooks. The ButterKnife binding and RxBus
 * registration made in onCreate are undone in onDestroy, and an optional mode draws content under
 * a transparent status bar.
 */
package com.ixvera.youxiaobao.base.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hwangjr.rxbus.RxBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base: sets getLayoutId() as the content, binds it with ButterKnife, registers on RxBus,
 * then runs initInjection, initView and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Points at the activity itself, so subclasses and lambdas can pass an activity-typed context.
     */
    protected BaseActivity mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isStatusBarStatus()) {
            // Content is drawn under a transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The layout must be set before ButterKnife.bind looks up views, and before initView uses
        // them.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Registration comes after binding, so RxBus subscribers can use bound views. onDestroy
        // unregisters it.
        RxBus.get().register(this);
        initInjection();
        initView();
        initListener();
    }

    public abstract int getLayoutId();

    /**
     * Subclasses return true to draw under a transparent status bar.
     */
    protected boolean isStatusBarStatus() {
        return false;
    }

    protected void initInjection() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Unbinding clears the view references that ButterKnife set in onCreate.
        unbinder.unbind();
    }
}
