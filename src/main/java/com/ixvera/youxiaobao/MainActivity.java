/*
 * Hosts four bottom tabs in one container. A check on the RadioGroup is mapped through TAB_IDS to
 * an index, and showTab hides every fragment already added, then adds the chosen tab's fragment on
 * its first selection or shows the kept one later. initView checks the home tab and asks the
 * presenter for the ad switch and the newest version, and onResume refreshes the unread count for
 * a logged-in user. The presenter's callbacks store the ad switch in CommonConfig, set the unread
 * badge, offer an update through offerUpdate, or toast an error.
 */
package com.ixvera.youxiaobao;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.bean.MianBean;
import com.ixvera.youxiaobao.bean.UnReadBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.MainContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.MianPresenter;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.view.activity.msg.MsgActivity;
import com.ixvera.youxiaobao.view.fragment.FindFragment;
import com.ixvera.youxiaobao.view.fragment.HomeFragment;
import com.ixvera.youxiaobao.view.fragment.MineFragment;
import com.ixvera.youxiaobao.view.fragment.TreeFragment;

/**
 * The main screen: the bottom tabs (home, find, tree, me), each tab's fragment created on its first
 * selection.
 */
public class MainActivity extends MVPActivity<MainContract.Presenter> implements MainContract.View {

    /**
     * A radio id's position here is the index used for fragments and for the switch in createTab,
     * so a new tab needs its id here and a matching case there.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_find, R.id.rb_tree, R.id.rb_mine};

    /**
     * One slot per tab, null until the tab is first shown; fragments are kept and hidden rather
     * than replaced, so each tab keeps its state while another is selected.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private RadioGroup rgMain;
    private TextView tvMsgNum;
    /**
     * Starts at -1 so the first check of the home tab is not stopped by the same-tab guard in
     * showTab.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainContract.Presenter initPresenter() {
        return new MianPresenter(mContext);
    }

    @Override
    protected void initView() {
        rgMain = findViewById(R.id.rg_main);
        tvMsgNum = findViewById(R.id.tv_msg_num);
        tvMsgNum.setOnClickListener(v -> MyApplication.openActivity(mContext, MsgActivity.class));
        // Searches TAB_IDS for the checked id; an id not in the array shows nothing.
        rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        // check fires the listener above, so it must come after setOnCheckedChangeListener for the
        // home tab to appear at startup.
        rgMain.check(R.id.rb_home);
        presenter.getIsAdvertising();
        presenter.checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is only requested when logged in; otherwise the badge keeps whatever it
        // last showed.
        if (UserUtils.isLogin()) {
            presenter.getUnreadMessgaeNumber();
        }
    }

    private void showTab(int index) {
        // Reselecting the shown tab commits no transaction.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every created fragment is hidden first, including the target, so only the target is
        // visible after the commit.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // createTab returns null for an index outside 0..3; nothing is added then and no tab is
        // visible, but currentTab is still updated.
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            if (fragments[index] != null) {
                transaction.add(R.id.fl_main, fragments[index]);
            }
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets the switch run even after the activity's state is saved, at
        // the cost of the switch being lost if that state is restored.
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return FindFragment.newInstance();
            case 2:
                return TreeFragment.newInstance();
            case 3:
                return MineFragment.newInstance();
            default:
                return null;
        }
    }

    /**
     * Switches to the home tab.
     */
    public void intentHome() {
        // Goes through the RadioGroup rather than showTab, so the checked button and the shown
        // fragment stay in step.
        rgMain.check(R.id.rb_home);
    }

    @Override
    public void getUnreadMessgaeNumberSuccess(UnReadBean unReadBean) {
        // A null answer counts as zero, which hides the badge; for example, not_read 3 shows "3"
        // and makes the badge visible.
        int count = unReadBean == null ? 0 : unReadBean.getNot_read();
        tvMsgNum.setText(String.valueOf(count));
        tvMsgNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getUnreadMessgaeNumberError(String err) {
        showToast(err);
    }

    @Override
    public void getIsAdvertisingSuccess(AdSwitchBean bean) {
        // A null answer keeps whatever CommonConfig.ADSWITCHBEAN already held.
        if (bean != null) {
            CommonConfig.ADSWITCHBEAN = bean;
        }
    }

    @Override
    public void getcheckUpdateSuc(MianBean data) {
        offerUpdate(this, data);
    }

    /**
     * Offers the server's version for download when it differs from this one; false when there is
     * none to offer.
     */
    public static boolean offerUpdate(Activity activity, MianBean data) {
        // Versions are compared only for string equality, with no ordering. The server sending
        // "0.9.0" while this app is "1.0.0" still offers the download.
        if (data == null || MyApplication.getVersionName().equals(data.getVersion())) {
            return false;
        }
        // "Later" only dismisses. "Now" opens download_url through an ACTION_VIEW intent on the
        // given activity, so other screens can reuse this static method.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.tip_new_version, data.getVersion()))
                .setNegativeButton(R.string.update_later, null)
                .setPositiveButton(R.string.update_now, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownload_url()))))
                .show();
        return true;
    }

    @Override
    public void getcheckUpdateError(String errorMessage) {
        showToast(errorMessage);
    }
}
