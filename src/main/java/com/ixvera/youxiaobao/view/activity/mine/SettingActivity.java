/*
 * Settings screen. Clicks are routed by view id: open feedback; open the protocol screen with a
 * type key; empty the internal and external cache directories; ask the presenter for an update
 * check; or log out by clearing the stored user and token. It uses MainContract, so only the
 * update callbacks do work here and the unread and ad callbacks are empty. The cache label is
 * recomputed from the files on disk when the view is built and after each clear.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvera.youxiaobao.MainActivity;
import com.ixvera.youxiaobao.MyApplication;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.MianBean;
import com.ixvera.youxiaobao.bean.UnReadBean;
import com.ixvera.youxiaobao.contract.MainContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.MianPresenter;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.widget.TitleBar;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 设置: feedback, agreement, about, clear cache, version check, log out.
 */
public class SettingActivity extends MVPActivity<MainContract.Presenter> implements MainContract.View {

    TitleBar titleBar;
    TextView tvFeedbacke;
    TextView tvAgreement;
    TextView tvAbout;
    TextView tvClearCache;
    TextView tvVersionUpdate;
    TextView tvExsistLogin;
    TextView tvCache;
    TextView tvVersionCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected MainContract.Presenter initPresenter() {
        return new MianPresenter(mContext);
    }

    @Override
    protected void initView() {
        titleBar.ivHeaderLeft.setOnClickListener(v -> finish());
        tvVersionCode.setText(getString(R.string.version_name, MyApplication.getVersionName()));
        showCacheSize();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_feedbacke:
                MyApplication.openActivity(mContext, FeedbackeActivity.class);
                break;
            case R.id.tv_agreement:
                // These keys become the "type" extra that ProtocolClassActivity hands to its
                // presenter.
                openProtocol("user_agreement");
                break;
            case R.id.tv_about:
                openProtocol("about_us");
                break;
            case R.id.tv_clear_cache:
                // Both cache directories are emptied but kept. The size is then recounted, not set
                // to zero, so files that failed to delete still show.
                deleteContents(getCacheDir());
                deleteContents(getExternalCacheDir());
                showCacheSize();
                showToast(R.string.tip_cache_cleared);
                break;
            case R.id.tv_version_update:
                presenter.checkUpdate();
                break;
            case R.id.tv_exsist_login:
                // Logging out stores a null user and an empty token, then closes only this screen.
                UserUtils.saveUserInfo(null);
                UserUtils.saveToken("");
                finish();
                break;
        }
    }

    private void openProtocol(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        MyApplication.openActivity(mContext, ProtocolClassActivity.class, bundle);
    }

    private void showCacheSize() {
        // Bytes from both caches are summed. The total is shown in KB below 1024 KB and in MB from
        // there on, with up to two decimals. Example: 1536 bytes is 1.5 KB, shown as "1.5KB";
        // 3145728 bytes is 3072 KB, which is not below 1024, so it is divided again and shown as
        // "3MB".
        double kb = (sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir())) / 1024.0;
        DecimalFormat format = new DecimalFormat("0.##");
        tvCache.setText(kb < 1024 ? format.format(kb) + "KB" : format.format(kb / 1024) + "MB");
    }

    /**
     * Recursive byte count. A null file counts 0. A plain file, for which listFiles gives null,
     * counts its length. A directory counts the sum of its children, and its own entry adds
     * nothing.
     */
    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Depth first: each child directory is emptied before its own delete is tried. The directory
     * passed in is never deleted, and a null directory or a plain file does nothing.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }

    @Override
    public void getcheckUpdateSuc(MianBean data) {
        // A false result from offerUpdate is taken as "no newer version", and a toast says so.
        if (!MainActivity.offerUpdate(this, data)) {
            showToast(R.string.tip_latest_version);
        }
    }

    @Override
    public void getcheckUpdateError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void getUnreadMessgaeNumberSuccess(UnReadBean unReadBean) {
    }

    @Override
    public void getUnreadMessgaeNumberError(String err) {
    }

    @Override
    public void getIsAdvertisingSuccess(AdSwitchBean bean) {
    }
}
