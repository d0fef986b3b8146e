/*
 * The user's own tab. View setup wires each entry so that a logged-out tap opens login instead,
 * and requests the banner once. Whenever the fragment is resumed while shown, or is unhidden,
 * refresh does one of two things. For a logged-in user it asks the presenter for the profile
 * summary; otherwise it resets the header to placeholders and zero gold. The summary callback
 * fills the avatar, nickname, sign line and three gold figures. The banner callback hides the
 * banner when the list is empty or the request fails.
 */
package com.ixvera.youxiaobao.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.youxiaobao.MyApplication;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.MeFragmentBean;
import com.ixvera.youxiaobao.bean.MineBannerBean;
import com.ixvera.youxiaobao.contract.MeFragmentContract;
import com.ixvera.youxiaobao.mvp.view.MVPFragment;
import com.ixvera.youxiaobao.presenter.MineMeFragmentPresenter;
import com.ixvera.youxiaobao.utils.MineBannerImagerLoaders;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.view.activity.login.LoginOtherActivity;
import com.ixvera.youxiaobao.view.activity.mine.InviteFriendsActivity;
import com.ixvera.youxiaobao.view.activity.mine.MyCollectActivity;
import com.ixvera.youxiaobao.view.activity.mine.MyCommentsActivity;
import com.ixvera.youxiaobao.view.activity.mine.MyLikesActivity;
import com.ixvera.youxiaobao.view.activity.mine.MySignActivity;
import com.ixvera.youxiaobao.view.activity.mine.PersonalDataActivity;
import com.ixvera.youxiaobao.view.activity.mine.SettingActivity;
import com.ixvera.youxiaobao.view.activity.mine.WalletActivity;
import com.ixvera.youxiaobao.view.activity.msg.MsgActivity;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 我的: gold summary, sign state and banner, and the way into the user's own screens. Reloaded
 * each time it is shown, so a sign-in or an edit elsewhere shows on return.
 */
public class MineFragment extends MVPFragment<MeFragmentContract.Presenter> implements MeFragmentContract.View {

    private ImageView civAvatar;
    private TextView tvNickname;
    private TextView tvSign;
    private TextView tvAvailableTotal;
    private TextView tvTodayGold;
    private TextView tvAccountTotal;
    private Banner banner;

    /**
     * Plain factory; no arguments bundle is set.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MeFragmentContract.Presenter initPresenter() {
        return new MineMeFragmentPresenter(mContext);
    }

    @Override
    protected void initView() {
        civAvatar = rootView.findViewById(R.id.civ_avatar);
        tvNickname = rootView.findViewById(R.id.tv_nickname);
        tvSign = rootView.findViewById(R.id.tv_sign);
        tvAvailableTotal = rootView.findViewById(R.id.tv_available_total);
        tvTodayGold = rootView.findViewById(R.id.tv_today_gold);
        tvAccountTotal = rootView.findViewById(R.id.tv_account_total);
        banner = rootView.findViewById(R.id.banner);
        // The login check runs at tap time, not at wiring time, so logging in later makes these
        // same listeners open their screens.
        open(R.id.ll_user, PersonalDataActivity.class);
        open(R.id.tv_sign, MySignActivity.class);
        open(R.id.tv_wallet, WalletActivity.class);
        open(R.id.tv_invite, InviteFriendsActivity.class);
        open(R.id.tv_collect, MyCollectActivity.class);
        open(R.id.tv_comment, MyCommentsActivity.class);
        open(R.id.tv_like, MyLikesActivity.class);
        open(R.id.tv_message, MsgActivity.class);
        // Settings is the only entry wired here that opens without a login check.
        rootView.findViewById(R.id.tv_setting).setOnClickListener(v -> MyApplication.openActivity(mContext, SettingActivity.class));
        // The banner is requested once per view setup, unlike the summary, which is reloaded on
        // every show.
        presenter.getMeBanner();
    }

    /** The entry opens its screen for a logged-in user, else the login. */
    private void open(int id, Class<?> screen) {
        // The screen class is captured per listener, so one helper serves every entry.
        rootView.findViewById(id).setOnClickListener(v -> {
            if (UserUtils.isLogin()) {
                MyApplication.openActivity(mContext, screen);
            } else {
                LoginOtherActivity.start(mContext);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run while this fragment is hidden behind another tab. The isHidden check
        // stops that reload, and onHiddenChanged handles the switch back.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        if (UserUtils.isLogin()) {
            presenter.getMeFragment();
        } else {
            // When logged out, placeholders overwrite any data left from an earlier login, since
            // the views keep what they last showed.
            civAvatar.setImageResource(R.color.color_ddd);
            tvNickname.setText(R.string.me_login);
            // me_sign is formatted with an empty amount when there is no user.
            tvSign.setText(getString(R.string.me_sign, ""));
            showGold("0", "0", "0");
        }
    }

    private void showGold(String available, String today, String total) {
        tvAvailableTotal.setText(getString(R.string.me_available_total, available));
        tvTodayGold.setText(getString(R.string.me_today_gold, today));
        tvAccountTotal.setText(getString(R.string.me_account_total, total));
    }

    @Override
    public void getMeFragmentSuc(MeFragmentBean data) {
        GlideUtils.loadImage(mContext, data.getAvatar(), civAvatar);
        tvNickname.setText(data.getNikename());
        // An is_sign of "1" shows the signed text; any other value, null included, shows the sign
        // prompt with sign_gold filled in.
        tvSign.setText("1".equals(data.getIs_sign()) ? getString(R.string.me_signed)
                : getString(R.string.me_sign, data.getSign_gold()));
        showGold(data.getAvailable_total(), data.getToday_gold(), data.getAccount_total());
    }

    @Override
    public void getMeFragmentError() {
        showToast(R.string.tip_load_failed);
    }

    @Override
    public void getMeBannerSuc(List<MineBannerBean> data) {
        // Visibility follows the list: an empty list hides the banner. The loader and images are
        // set on every success before starting.
        banner.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        banner.setImageLoader(new MineBannerImagerLoaders());
        banner.setImages(data);
        banner.start();
    }

    @Override
    public void getMeBannerError() {
        banner.setVisibility(View.GONE);
    }
}
