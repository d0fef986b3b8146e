/*
 * Runs the money-tree screen. It shows the user's tree, gold, water drops and shake countdown, and
 * turns taps into presenter requests to water the tree, shake out gold, open a treasure box, swap
 * gold for drops or watch reward videos. Each gated action first asks the presenter for the user's
 * state, passing a code kept in the type field, and getTreeUserInfoSuccess branches on that code
 * to start the real request. Success callbacks play Lottie animations or show dialogs and popups,
 * some holding ads from the ad SDK, and then reload the tree info, which redraws every label
 * through getTreeInfoSuccess. Shared fields carry data between these steps: mTreeBean for reward
 * differences, mTreeAddShakeBean for the shake dialog and advertisingType for the video task.
 */
package com.ixvera.youxiaobao.view.fragment;

import android.animation.Animator;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvera.youxiaobao.MainActivity;
import com.ixvera.youxiaobao.MyApplication;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.AdvertisingStatusBean;
import com.ixvera.youxiaobao.bean.OpenAdvertisementBean;
import com.ixvera.youxiaobao.bean.OpenBoxBean;
import com.ixvera.youxiaobao.bean.TreeAddShakeBean;
import com.ixvera.youxiaobao.bean.TreeAddWaterBean;
import com.ixvera.youxiaobao.bean.TreeBean;
import com.ixvera.youxiaobao.bean.TreeDripTaskBean;
import com.ixvera.youxiaobao.bean.TreeExchangeDripInfoBean;
import com.ixvera.youxiaobao.bean.TreeIsUseBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.TreeFragmentContract;
import com.ixvera.youxiaobao.custom.MyButtonAnimator;
import com.ixvera.youxiaobao.custom.MyLayoutAnimator;
import com.ixvera.youxiaobao.listener.TreeButtonListener;
import com.ixvera.youxiaobao.mvp.view.MVPLazyFragment;
import com.ixvera.youxiaobao.presenter.TreePresenter;
import com.ixvera.youxiaobao.utils.DensityUtil;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.view.activity.home.DoubleGoldCoinsCardActivity;
import com.ixvera.youxiaobao.view.activity.login.LoginOtherActivity;
import com.ixvera.youxiaobao.view.activity.mine.ProtocolClassActivity;
import com.ixvera.youxiaobao.view.pop.ExchangeDripTypePopupWindow;
import com.ixvera.youxiaobao.widget.CircleImageView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TreeFragment extends MVPLazyFragment<TreeFragmentContract.Presenter> implements TreeFragmentContract.View, TreeButtonListener {
    @BindView(R.id.lottieView)
    LottieAnimationView lottieView;
    @BindView(R.id.lottieDripView)
    LottieAnimationView lottieDripView;
    @BindView(R.id.layout_animator)
    MyLayoutAnimator layoutAnimator;
    @BindView(R.id.btn_treasure)
    MyButtonAnimator btnTreasure;
    @BindView(R.id.iv_tree_treasure)
    ImageView ivTreeTreasure;
    @BindView(R.id.tv_tree_treasure)
    TextView tvTreeTreasure;
    @BindView(R.id.tv_drop_number)
    TextView tvDropNumber;
    @BindView(R.id.civ_user_avatar)
    CircleImageView circleImageView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.iv_video_advertisement)
    ImageView ivVideoAdvertisement;
    @BindView(R.id.tv_user_gold)
    TextView tvUserGold;
    @BindView(R.id.tv_drip_total)
    TextView tvDripTotal;
    @BindView(R.id.tv_level_up_next)
    TextView tvLevelUpNext;
    @BindView(R.id.tv_drip_proportion)
    TextView tvDripProportion;
    @BindView(R.id.tv_tree_countdown)
    TextView tvTreeCountdown;
    @BindView(R.id.tv_next_tree_name)
    TextView tvNextTreeName;
    @BindView(R.id.progressbar_level)
    ProgressBar pbarLevel;
    @BindView(R.id.progressbar_user)
    ProgressBar pbarUser;
    /**
     * Holds the most recently loaded express ad. The interstitial in the shake dialog and the
     * banner in the box popup both assign it, so a later load replaces the earlier reference.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Created in initView, and every ad load below goes through it, so no ad code may run before
     * initView.
     */
    private TTAdNative mTTAdNative;
    MainActivity mainActivity;
    /**
     * Last tree info received, or null until the first getTreeInfoSuccess. The shake dialog and
     * box popup subtract its gold and drop totals from the new values to show what was gained, and
     * the next-tree dialog reads its names and shake count from it.
     */
    private TreeBean mTreeBean;
    /**
     * Action code sent with getTreeUserInfo and read back in getTreeUserInfoSuccess: "1" waters,
     * "2" opens the box, "3" shakes gold. Only the value set last counts, so two overlapping
     * checks both act on the later code.
     */
    private String type = "";
    /**
     * Task code passed to addAdvertisingInfo: "1" is set when the user picks the watch-video
     * option, "2" when a box has just been opened. It keeps its last value until one of those
     * paths sets it again.
     */
    private String advertisingType = "1";
    /**
     * Kept so a second shake result does not open another dialog while the first is still showing.
     */
    private AlertDialog shakeDialog = null;
    /**
     * Countdown to the next allowed shake. It is replaced on every tree-info reload and cancelled
     * in onDestroy.
     */
    CountDownTimer treeTimer;
    /**
     * Amount typed into the exchange dialog, kept so addExchangeDripInfoSuccess can name it in its
     * toast.
     */
    private String exchangeDripNum = "";
    /**
     * Reward video shared by the box flow and the ad-task flow. onRewardVideoCached shows
     * whichever video was assigned last in onRewardVideoAdLoad.
     */
    private TTRewardVideoAd mttFullVideoAd;
    /**
     * Result of the last shake, set in addShakeTreeSuccess before the tree animation starts and
     * read when that animation ends.
     */
    private TreeAddShakeBean mTreeAddShakeBean;

    public static TreeFragment newInstance() {
        return new TreeFragment();
    }

    @Override
    protected void initView() {
        // The cast assumes the fragment is always hosted by MainActivity; mainActivity is later
        // used to show the box popup and to switch to the home tab.
        mainActivity = (MainActivity) getActivity();
        // First load of the tree info; every label and the tree animation are filled in when it
        // arrives.
        presenter.getTreeInfo();
        TTAdManager adManager = TTAdSdk.getAdManager();
        //申请部分权限，如read_phone_state,防止获取不了imei时候，下载类广告没有填充的问题。
        adManager.requestPermissionIfNecessary(MyApplication.mContext);
        // The ad loader is bound to the fragment's context, while the permission request above
        // uses the application context and the one below uses mContext.
        mTTAdNative = adManager.createAdNative(mContext);
        adManager.requestPermissionIfNecessary(mContext);
        layoutAnimator.setTreeButtonListener(this);
        // With tree ads switched off, the video entry icon is hidden, so the video-for-drops
        // dialog can only be reached through the drop-task popup.
        if (CommonConfig.ADSWITCHBEAN.getAd_tree() == CommonConfig.ADCLOSE) {
            ivVideoAdvertisement.setVisibility(View.GONE);
        }
        //控制树的高度
        if (DensityUtil.getScreenHeight(mContext) > 3000) {
            // Screens taller than 3000 px get a top margin of 4 % of the height and others get 2
            // %. For example, 3200 px gives (int) 128.0 = 128 and 2340 px gives (int) 46.8 = 46.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lottieView.getLayoutParams();
            layoutParams.topMargin = (int) (DensityUtil.getScreenHeight(mContext) * 0.04);
            lottieView.setLayoutParams(layoutParams);
            // Both animation views get the same LayoutParams object, so the watering overlay
            // always sits exactly over the tree.
            lottieDripView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lottieView.getLayoutParams();
            layoutParams.topMargin = (int) (DensityUtil.getScreenHeight(mContext) * 0.02);
            lottieView.setLayoutParams(layoutParams);
            lottieDripView.setLayoutParams(layoutParams);
        }
        // The end of the tree animation is the moment a shake result is revealed:
        // addShakeTreeSuccess stores the result and then plays this animation, and the listener
        // builds the reward dialog.
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A new view is inflated for every shake, so any ad loaded below is placed into
                // this view's own container.
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_shake_gold_dialog, null);
                LottieAnimationView lottieView = view.findViewById(R.id.lottieView_shake_success);
                lottieView.setAnimation("ribbon.json");
                lottieView.setImageAssetsFolder("ribbonimages/");
                lottieView.playAnimation();
                TextView tvGetGold = view.findViewById(R.id.tv_get_gold);
                TextView tvMyGold = view.findViewById(R.id.tv_my_gold);
                // The gain is the new gold total minus the truncated total from the last tree
                // info. For example, new_gold 1200 and available_total "1000.0" give "恭喜摇出200金币".
                // It relies on mTreeBean still holding the pre-shake values, which stays true
                // until the refresh further down returns.
                tvGetGold.setText("恭喜摇出" + (mTreeAddShakeBean.getNew_gold() - (int) Double.parseDouble(mTreeBean.getTree_info().getAvailable_total())) + "金币");
                // Shows the new total together with its cash value as computed by
                // StringUtils.gold2RMB.
                tvMyGold.setText(mTreeAddShakeBean.getNew_gold() + "≈" + StringUtils.gold2RMB(mTreeAddShakeBean.getNew_gold()));
                FrameLayout frameLayout = view.findViewById(R.id.fragment_container);
                // Only when tree ads are on is an interstitial loaded into the dialog's container;
                // otherwise the container stays empty.
                if (CommonConfig.ADSWITCHBEAN.getAd_tree() == CommonConfig.ADOPEN) {
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId(CommonConfig.ADS_HOME_ID)
                            .setSupportDeepLink(true)
                            .setAdCount(1)
                            .setExpressViewAcceptedSize(300, 200)
                            .build();
                    // The load finishes after the dialog is already on screen, so the ad view
                    // appears inside it once rendered.
                    mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                        @Override
                        public void onError(int code, String message) {

                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            // An empty or null result leaves the container blank and is not
                            // reported.
                            if (ads == null || ads.size() == 0) {
                                return;
                            }
                            mTTAd = ads.get(0);
                            // 30 * 1000 = 30000 ms between carousel slides.
                            mTTAd.setSlideIntervalTime(30 * 1000);
                            mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int type) {

                                }

                                @Override
                                public void onAdShow(View view, int type) {

                                }

                                @Override
                                public void onRenderFail(View view, String msg, int code) {

                                }

                                // Clearing first means a repeated render success replaces the ad
                                // view instead of stacking a second one.
                                @Override
                                public void onRenderSuccess(View view, float width, float height) {
                                    //返回view的宽高 单位 dp
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(view);
                                }
                            });
                            //调用render开始渲染广告
                            mTTAd.render();
                        }
                    });
                }
                // A dialog is created and shown only when none exists yet or the previous one is
                // no longer showing. If one is still visible, this shake shows nothing and does
                // not reload the tree info.
                if (shakeDialog == null) {
                    shakeDialog = new AlertDialog.Builder(mContext, R.style.TransparentDialog)
                            .setView(view)
                            .create();
                    Objects.requireNonNull(shakeDialog.getWindow()).setWindowAnimations(R.style.dialog);
                    shakeDialog.show();
                    // Reloading after the gain text has been built keeps mTreeBean on the old
                    // totals for that subtraction, then brings the labels up to date.
                    presenter.getTreeInfo();
                } else if (shakeDialog != null && !shakeDialog.isShowing()) {
                    shakeDialog = new AlertDialog.Builder(mContext, R.style.TransparentDialog)
                            .setView(view)
                            .create();
                    Objects.requireNonNull(shakeDialog.getWindow()).setWindowAnimations(R.style.dialog);
                    shakeDialog.show();
                    presenter.getTreeInfo();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The watering overlay is made visible and played by addWateringSuccess. When it ends, the
        // reload arrives in getTreeInfoSuccess, which hides the overlay again.
        lottieDripView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                presenter.getTreeInfo();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //点击树的中心区域摇金币
        lottieView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the press is examined, and only a logged-in user's press near the screen
                // centre starts a shake check with code "3".
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!UserUtils.isLogin()) {
                        LoginOtherActivity.start(mContext);
                    } else {
                        int centerHeight = DensityUtil.getScreenHeight(mContext) / 2;
                        int centerWidth = DensityUtil.getScreenWidth(mContext) / 2;
                        // The hit box is 200 px above or below the vertical centre and 100 px left
                        // or right of the horizontal centre, in raw screen pixels. On a 1080×2340
                        // screen that is y in (970, 1370) and x in (440, 640). Because every
                        // comparison is strict, a touch exactly on row 1170 or column 540 does not
                        // match.
                        if ((motionEvent.getRawY() < centerHeight && motionEvent.getRawY() > centerHeight - 200) || (motionEvent.getRawY() > centerHeight && motionEvent.getRawY() < centerHeight + 200)) {
                            if ((motionEvent.getRawX() < centerWidth && motionEvent.getRawX() > centerWidth - 100) || (motionEvent.getRawX() > centerWidth && motionEvent.getRawX() < centerWidth + 100)) {
                                type = "3";
                                presenter.getTreeUserInfo(type);

                            }
                        }
                    }
                }
                // Returning false leaves the touch unconsumed, so the view's other touch handling
                // still receives it.
                return false;
            }
        });
    }

    //点击宝箱
    @Override
    public void TreasureClick() {
        // The code is set before the login check, so a logged-out tap still changes type even
        // though no request is sent.
        type = "2";
        if (!UserUtils.isLogin()) {
            LoginOtherActivity.start(mContext);
        } else {
            presenter.getTreeUserInfo(type);
        }
    }

    //点击水滴按钮
    @Override
    public void WaterdropClick() {
        // The drop-task list opens as a popup in getDripTaskListSuccess, and that popup can in
        // turn start an exchange, a video task or a box opening.
        if (!UserUtils.isLogin()) {
            LoginOtherActivity.start(mContext);
        } else {
            presenter.getDripTaskList();
        }
    }

    //点击浇水按钮
    @Override
    public void WateringClick() {
        if (!UserUtils.isLogin()) {
            LoginOtherActivity.start(mContext);
        } else {
            // Code "1" makes getTreeUserInfoSuccess call addWatering when the server allows it.
            type = "1";
            presenter.getTreeUserInfo(type);
        }
    }

    /**
     * Every id bound here, the rules button included, requires a login first.
     */
    @OnClick({R.id.btn_rule, R.id.tv_next_tree_name, R.id.btn_waterdrop, R.id.iv_video_advertisement, R.id.iv_double_card, R.id.btn_shake_gold})
    public void click(View view) {
        if (!UserUtils.isLogin()) {
            LoginOtherActivity.start(mContext);
        } else {
            switch (view.getId()) {
                case R.id.btn_rule:
                    Bundle bundle = new Bundle();
                    // ProtocolClassActivity picks which text to show from this "type" extra.
                    bundle.putString("type", "gold_rule_description");
                    MyApplication.openActivity(mContext, ProtocolClassActivity.class, bundle);
                    break;
                case R.id.btn_shake_gold:
                    type = "3";
                    presenter.getTreeUserInfo(type);
                    break;
                case R.id.iv_double_card:
                    MyApplication.openActivity(mContext, DoubleGoldCoinsCardActivity.class);
                    break;
                case R.id.iv_video_advertisement:
                    // Offers a video in exchange for drops. Confirming sets task code "1" and asks
                    // for the ad-task state, and getUserAdvertisingTypeSuccess then decides
                    // whether to start the video.
                    View viewGetDoubleWater = LayoutInflater.from(mContext)
                            .inflate(R.layout.layout_video_get_drip, null);
                    RelativeLayout rltParent = viewGetDoubleWater.findViewById(R.id.rlt_parent);
                    LinearLayout lnGetDoubleWater = viewGetDoubleWater.findViewById(R.id.ln_get_double_water);
                    AlertDialog lnGetDoubleDialog = new AlertDialog.Builder(mContext, R.style.TransparentDialog)
                            .setView(viewGetDoubleWater)
                            .create();
                    Objects.requireNonNull(lnGetDoubleDialog.getWindow()).setWindowAnimations(R.style.dialog);
                    lnGetDoubleWater.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lnGetDoubleDialog.dismiss();
                            advertisingType = "1";
                            //获取用户广告任务状态
                            presenter.getUserAdvertisingType();
                        }
                    });
                    // Tapping anywhere on the dialog's root layout closes it without starting
                    // anything.
                    rltParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lnGetDoubleDialog.dismiss();
                        }
                    });
                    lnGetDoubleDialog.show();
                    break;
                case R.id.btn_waterdrop:
                    //兑换水滴
                    presenter.getExchangeDripInfo();
                    break;
                case R.id.tv_next_tree_name:
                    // Preview of the next tree level, built entirely from mTreeBean, so it needs a
                    // tree-info load to have arrived first.
                    View viewExchange = LayoutInflater.from(mContext)
                            .inflate(R.layout.layout_level_up_dialog, null);
                    ImageView imageTree = viewExchange.findViewById(R.id.image_tree);
                    ImageView dialogdismiss = viewExchange.findViewById(R.id.iv_dismiss);
                    TextView tvLevelCurrent = viewExchange.findViewById(R.id.tv_level_current);
                    TextView tvShakeCountDay = viewExchange.findViewById(R.id.tv_shake_count_day);
                    tvLevelCurrent.setText(mTreeBean.getTree_info().getNext_tree_name());
                    // The shake count shown is the current tree's gold_frequency, not a value of
                    // the next tree.
                    tvShakeCountDay.setText("每天可以摇" + mTreeBean.getTree_info().getTreeinfo().getGold_frequency() + "次金币哦");
                    // The next tree's Chinese name picks its image. Any other name leaves whatever
                    // image the layout sets.
                    if (mTreeBean.getTree_info().getNext_tree_name().equals("青铜树")) {
                        imageTree.setImageResource(R.mipmap.bronze_tree);
                    } else if (mTreeBean.getTree_info().getNext_tree_name().equals("白银树")) {
                        imageTree.setImageResource(R.mipmap.silver_tree);
                    } else if (mTreeBean.getTree_info().getNext_tree_name().equals("黄金树")) {
                        imageTree.setImageResource(R.mipmap.gold_tree);
                    } else if (mTreeBean.getTree_info().getNext_tree_name().equals("钻石树")) {
                        imageTree.setImageResource(R.mipmap.diamonds_tree);
                    } else if (mTreeBean.getTree_info().getNext_tree_name().equals("发财树")) {
                        imageTree.setImageResource(R.mipmap.rich_tree);
                    }
                    // The dialog can be closed with back or with the close icon wired below.
                    AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.TransparentDialog)
                            .setView(viewExchange).setCancelable(true)
                            .create();
                    Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.dialog);
                    dialogdismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    break;
            }
        }
    }


    /**
     * Required by the contract; the configuration string is ignored here.
     */
    @Override
    public void getSystemConfigurationSuccess(String configuration) {

    }


    //获取树信息
    @Override
    public void getTreeInfoSuccess(TreeBean treeBean) {
        // Stored so later dialogs can compare new totals against these values.
        this.mTreeBean = treeBean;
        // Every reload hides the watering overlay, which ends the overlay shown after a watering.
        lottieDripView.setVisibility(View.GONE);
        //头像
        GlideUtils.loadCircleImage(mContext, treeBean.getTree_info().getAvatar(), circleImageView);
        tvUserName.setText(treeBean.getTree_info().getNickname());  //昵称
        tvUserLevel.setText(treeBean.getTree_info().getTreeinfo().getTree_name()); //树等级
        // The gold amount is parsed as a double and truncated, so "1234.56" shows as 1234.
        tvUserGold.setText((int) Double.parseDouble(treeBean.getTree_info().getAvailable_total()) + ""); //金币
        tvDripTotal.setText("成长值" + (int) Double.parseDouble(treeBean.getTree_info().getTree_drip_total()));//累计成长值
        tvLevelUpNext.setText("再浇水" + treeBean.getTree_info().getRemaining_frequency() + "次就长成"); //升级剩余浇水次数
        tvNextTreeName.setText(Html.fromHtml("<u>" + treeBean.getTree_info().getNext_tree_name() + "</u>"));//下一颗树
        // Watered count over the count needed to level up, for example "3/10"; both progress bars
        // use the same pair.
        tvDripProportion.setText(treeBean.getTree_info().getDrip_frequency() + "/" + treeBean.getTree_info().getTreeinfo().getLevel_up_total());//已浇水次数 / 升级总次数
        pbarLevel.setProgress(treeBean.getTree_info().getDrip_frequency());
        pbarLevel.setMax(treeBean.getTree_info().getTreeinfo().getLevel_up_total());
        pbarUser.setProgress(treeBean.getTree_info().getDrip_frequency());
        pbarUser.setMax(treeBean.getTree_info().getTreeinfo().getLevel_up_total());
        // The available drops are passed through StringUtils.g2kg before being shown.
        tvDropNumber.setText(StringUtils.g2kg(treeBean.getTree_info().getAvailable_drip()));//水滴
        //摇到金币
        // A reload replaces the running countdown, so an old timer cannot overwrite the new text.
        if (treeTimer != null) {
            treeTimer.cancel();
        }
        // Type 1 means a shake is allowed now. Otherwise a remaining count of "0" means the daily
        // limit is reached, and any other value starts a countdown.
        if (treeBean.getIs_gold().getType() == 1) {
            tvTreeCountdown.setText("可摇金币");
        } else {
            if (treeBean.getIs_gold().getRemaining().equals("0")) {
                tvTreeCountdown.setText("已达上限");
            } else {
                // coding_time is in seconds and is turned into milliseconds, with a tick every
                // second. When the timer finishes, the label returns to the shake-ready text
                // without reloading.
                treeTimer = new CountDownTimer((treeBean.getIs_gold().getCoding_time()) * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Hours, minutes and seconds all come from the remaining time, whatever the
                        // time zone. For example, 125 s left is 125000 ms, shown as "00:02:05".
                        long seconds = millisUntilFinished / 1000;
                        tvTreeCountdown.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
                    }

                    public void onFinish() {
                        tvTreeCountdown.setText("可摇金币");
                    }
                }.start();
            }
        }
        // Tree level ids 1 to 6 each pick an animation file and its image folder. Any other id
        // keeps the animation already loaded, and the animation is only set here, not started.
        if (treeBean.getTree_info().getTreeinfo().getId() == 1) {
            lottieView.setAnimation("blackiron.json");
            lottieView.setImageAssetsFolder("blackironimages/");
        } else if (treeBean.getTree_info().getTreeinfo().getId() == 2) {
            lottieView.setAnimation("bronze.json");
            lottieView.setImageAssetsFolder("bronzeimages/");
        } else if (treeBean.getTree_info().getTreeinfo().getId() == 3) {
            lottieView.setAnimation("silver.json");
            lottieView.setImageAssetsFolder("silverimages/");
        } else if (treeBean.getTree_info().getTreeinfo().getId() == 4) {
            lottieView.setAnimation("gold.json");
            lottieView.setImageAssetsFolder("goldimages/");
        } else if (treeBean.getTree_info().getTreeinfo().getId() == 5) {
            lottieView.setAnimation("diamonds.json");
            lottieView.setImageAssetsFolder("diamondsimages/");
        } else if (treeBean.getTree_info().getTreeinfo().getId() == 6) {
            lottieView.setAnimation("rich.json");
            lottieView.setImageAssetsFolder("richimages/");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer writes to the label once the fragment is destroyed.
        if (treeTimer != null) {
            treeTimer.cancel();
        }
    }

    @Override
    public void getTreeInfoError(String msg) {
        showToast(msg);
    }

    //判断用户状态
    @Override
    public void getTreeUserInfoSuccess(TreeIsUseBean treeIsUseBean) {
        // Branches on the code stored when the check was sent. Type 1 means the action is allowed
        // now; otherwise a remaining count of 0 means today's uses are gone, and any other value
        // is shown as a wait in seconds from coding_time.
        if (type.equals("1")) {
            //判断浇水状态
            if (treeIsUseBean.getIs_use().getType() == 1) {
                //调用浇水接口
                presenter.addWatering();
            } else {
                if (treeIsUseBean.getIs_use().getRemaining() == 0) {
                    showToast("今日次数已用完");
                } else {
                    showToast(treeIsUseBean.getIs_use().getCoding_time() + "秒后可以浇水");
                }
            }
        } else if (type.equals("2")) {
            //判断开宝箱状态
            if (treeIsUseBean.getIs_use().getType() == 1) {
                //调用开宝箱
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_treasure_dialog, null);
                // The box dialog's button either opens the box directly or, with tree ads on,
                // plays a reward video first.
                TextView tvOpenBox = view.findViewById(R.id.tv_open_box);
                AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.TransparentDialog)
                        .setView(view)
                        .create();
                // With ads off, the button reads "开启宝箱" and no video is involved.
                if (CommonConfig.ADSWITCHBEAN.getAd_tree() == CommonConfig.ADCLOSE) {
                    tvOpenBox.setText("开启宝箱");
                }
                Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.dialog);
                tvOpenBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (CommonConfig.ADSWITCHBEAN.getAd_tree() == CommonConfig.ADCLOSE) {
                            presenter.openBox();
                        } else {
                            // Portrait reward video with one ad requested; the box opens only from
                            // onVideoComplete below, so closing or skipping the video leaves it
                            // closed.
                            AdSlot adSlot = new AdSlot.Builder()
                                    .setCodeId(CommonConfig.ADS_FULLSCREEN_ID) //广告位id
                                    .setSupportDeepLink(true)
                                    .setOrientation(1) //期望视频的播放方向：竖屏
                                    .setAdCount(1)
                                    .setUserID("")//用户id,必传参数
                                    .build();
                            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                                @Override
                                public void onError(int code, String message) {
                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                }

                                //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，会有更好的体验。
                                @Override
                                public void onRewardVideoCached() {
                                    // Playback waits for the cached callback, and it uses the
                                    // field assigned in onRewardVideoAdLoad.
                                    mttFullVideoAd.showRewardVideoAd(mContext);
                                }

                                @Override
                                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                                    mttFullVideoAd = ttRewardVideoAd;
                                    mttFullVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                        @Override
                                        public void onAdShow() {

                                        }

                                        @Override
                                        public void onAdVideoBarClick() {

                                        }

                                        @Override
                                        public void onAdClose() {

                                        }

                                        @Override
                                        public void onVideoComplete() {
                                            // A completed video is the only path to openBox while
                                            // ads are on.
                                            presenter.openBox();
                                        }

                                        @Override
                                        public void onVideoError() {

                                        }

                                        @Override
                                        public void onRewardVerify(boolean verify, int rewardAmount, String rewardName) {

                                        }

                                        @Override
                                        public void onSkippedVideo() {

                                        }
                                    });

                                }
                            });
                        }
                    }
                });
                dialog.show();
            } else {
                if (treeIsUseBean.getIs_use().getRemaining() == 0) {
                    showToast("今日次数已用完");
                } else {
                    showToast(treeIsUseBean.getIs_use().getCoding_time() + "秒后可以开启宝箱");
                }
            }
        } else if (type.equals("3")) {
            //判断重摇状态
            if (treeIsUseBean.getIs_use().getType() == 1) {
                //调用重摇
                presenter.addShakeTree();
            } else {
                if (treeIsUseBean.getIs_use().getRemaining() == 0) {
                    showToast("今日次数已用完");
                } else {
                    showToast(treeIsUseBean.getIs_use().getCoding_time() + "秒后可以重摇");
                }
            }
        }

    }

    @Override
    public void getTreeUserInfoError(String msg) {
        showToast(msg);
    }

    //获取兑换水滴弹窗数据
    @Override
    public void getExchangeDripInfoSuccess(TreeExchangeDripInfoBean exchangeDripInfoBean) {
        // Both amounts arrive as decimal strings and are truncated before the integer division.
        // For example, 250 gold at 100 gold per gram gives 250 / 100 = 2 g as the most that can be
        // exchanged.
        int userGold = (int) Double.parseDouble(exchangeDripInfoBean.getUser_gold());
        int exchangeGold = (int) Double.parseDouble(exchangeDripInfoBean.getExchange_gold());
        final int userCanExchange = userGold / exchangeGold;
        View viewExchange = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_exchage_water_dialog, null);
        ImageView dialogdismiss = viewExchange.findViewById(R.id.iv_dismiss);
        final EditText etInputNumber = viewExchange.findViewById(R.id.et_input_number);
        TextView tvExchangeAll = viewExchange.findViewById(R.id.tv_exchange_all);
        TextView tvCurrentGold = viewExchange.findViewById(R.id.tv_current_gold);
        tvCurrentGold.setText("当前" + userGold + "金币，可兑换" + userCanExchange + "g水滴！");
        TextView tvExchange = viewExchange.findViewById(R.id.tv_exchange);
        final AlertDialog exchangeWaterDialog = new AlertDialog.Builder(mContext, R.style.TransparentDialog)
                .setView(viewExchange)
                .create();
        Objects.requireNonNull(exchangeWaterDialog.getWindow()).setWindowAnimations(R.style.dialog);
        dialogdismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeWaterDialog.dismiss();
            }
        });
        //全兑换按钮
        tvExchangeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zero test is also covered by userGold < exchangeGold whenever exchangeGold
                // is positive; either way no amount is filled in.
                if (userGold == 0 || userGold < exchangeGold) {
                    showToast("金币不足，无法兑换水滴");
                } else {
                    // Fills the field with the maximum, for example "2" in the case above.
                    etInputNumber.setText(userCanExchange + "");
                }
            }
        });
        //立即兑换
        tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGold == 0 || userGold < exchangeGold) {
                    showToast("金币不足，无法兑换水滴");
                } else {
                    int inputNumber;
                    try {
                        // Empty or non-numeric input falls into the catch and closes nothing.
                        inputNumber = Integer.parseInt(etInputNumber.getText().toString());
                    } catch (NumberFormatException e) {
                        //输入为空或不是数字时不兑换
                        return;
                    }
                    // Amounts up to userCanExchange are sent, including zero or negative numbers
                    // typed by the user; larger ones only show the warning.
                    if (inputNumber > userCanExchange) {
                        showToast("输入水滴数大于当前可兑换的最大水滴数");
                    } else {
                        exchangeWaterDialog.dismiss();
                        // The typed text is sent as entered and kept for the success toast.
                        exchangeDripNum = etInputNumber.getText().toString();
                        presenter.addExchangeDripInfo(exchangeDripNum);
                    }
                }
            }
        });
        exchangeWaterDialog.show();
    }

    @Override
    public void getExchangeDripInfoError(String msg) {
        showToast(msg);
    }

    //兑换水滴
    @Override
    public void addExchangeDripInfoSuccess(TreeExchangeDripInfoBean exchangeDripInfoBean) {
        // The toast names the amount the user typed, not a value from the response, then the
        // reload refreshes gold and drop counts.
        showToast("成功兑换了" + exchangeDripNum + "g水滴");
        presenter.getTreeInfo();
    }

    @Override
    public void addExchangeDripInfoError(String msg) {
        showToast(msg);
    }

    //浇水
    @Override
    public void addWateringSuccess(TreeAddWaterBean treeAddWaterBean) {
        // Shows the watering overlay and plays it. Its end listener in initView reloads the tree,
        // and that reload hides the overlay again.
        lottieDripView.setVisibility(View.VISIBLE);
        lottieDripView.setAnimation("drip.json");
        lottieDripView.setImageAssetsFolder("dripimages/");
        lottieDripView.playAnimation();
    }

    @Override
    public void addWateringError(String msg) {
        showToast(msg);
    }

    //重摇
    @Override
    public void addShakeTreeSuccess(TreeAddShakeBean treeAddShakeBean) {
        // Must be stored before the animation starts, because the end listener reads it to build
        // the reward dialog.
        mTreeAddShakeBean = treeAddShakeBean;
        lottieView.playAnimation();
    }

    @Override
    public void addShakeError(String msg) {
        showToast(msg);
    }

    //开宝箱
    @Override
    public void openBoxSuccess(OpenBoxBean openBoxBean) {
        // Marks the next ad task as the box's double-drops offer, so the popup's button below
        // records task "2".
        advertisingType = "2";
        View viewGetDoubleWater = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_get_doublewater_dialog, null);
        RelativeLayout rltParent = viewGetDoubleWater.findViewById(R.id.rlt_parent);
        TextView tvGetWater = viewGetDoubleWater.findViewById(R.id.tv_get_water);
        // The drops gained are the new total minus the previous available_drip from mTreeBean,
        // truncated. For example, new_drip 1500 and "1200" give 300, passed as "300" to g2kg. The
        // reload at the end runs after this text is built.
        tvGetWater.setText(StringUtils.g2kg((int) (openBoxBean.getNew_drip() - Double.parseDouble(mTreeBean.getTree_info().getAvailable_drip())) + ""));
        LinearLayout lnGetDoubleWater = viewGetDoubleWater.findViewById(R.id.ln_get_double_water);
        FrameLayout frameLayout = viewGetDoubleWater.findViewById(R.id.fragment_container);
        // With tree ads off, the double-drops offer is hidden and no banner is loaded, leaving
        // only the reward amount.
        if (CommonConfig.ADSWITCHBEAN.getAd_tree() == CommonConfig.ADCLOSE) {
            lnGetDoubleWater.setVisibility(View.GONE);
        } else {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(CommonConfig.ADS_BANNER_ID)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(DensityUtil.px2dip((DensityUtil.getScreenWidth(mContext))), 100)
                    .build();
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {

                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    mTTAd = ads.get(0);
                    mTTAd.setSlideIntervalTime(30 * 1000);
                    mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {

                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {

                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            //返回view的宽高 单位 dp
                            frameLayout.removeAllViews();
                            frameLayout.addView(view);
                        }
                    });
                    //调用render开始渲染广告
                    mTTAd.render();
                }
            });
        }
        // Full-screen focusable popup on a dimmed background, anchored to the host activity's
        // decor view at the bottom.
        final PopupWindow getDoubleWaterPop = new PopupWindow(viewGetDoubleWater, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        getDoubleWaterPop.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        getDoubleWaterPop.setAnimationStyle(R.style.dialogInBottom);
        getDoubleWaterPop.setOutsideTouchable(true);
        getDoubleWaterPop.setClippingEnabled(false);
        getDoubleWaterPop.showAtLocation(mainActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        lnGetDoubleWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDoubleWaterPop.dismiss();
                // Starts the ad-task record with the current advertisingType, which was set to "2"
                // at the top of this method; addAdvertisingInfoSuccess then plays the reward
                // video.
                presenter.addAdvertisingInfo(advertisingType);
            }
        });
        rltParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDoubleWaterPop.dismiss();
            }
        });
        // Reloads the tree info while the popup is showing, so the screen totals already include
        // the box reward.
        presenter.getTreeInfo();
    }

    @Override
    public void openBoxError(String msg) {
        showToast(msg);
    }

    //获取水滴兑换任务列表
    @Override
    public void getDripTaskListSuccess(TreeDripTaskBean treeDripTaskBean) {
        // The popup is built from the task list, and its four callbacks below send each choice
        // back into this fragment's flows.
        ExchangeDripTypePopupWindow popupWindow = new ExchangeDripTypePopupWindow(mainActivity,
                treeDripTaskBean);
        popupWindow.setAnimationStyle(R.style.dialogInBottom);
        // Anchored through mContext's window, while the box popup uses mainActivity's, so mContext
        // is assumed to be an Activity here.
        popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnRightClickListener(new ExchangeDripTypePopupWindow.OnRightClickListener() {


            @Override
            public void onExchange() {
                presenter.getExchangeDripInfo();
            }

            @Override
            public void onRead() {
                // The reading task is handled by switching the host activity to its home content.
                mainActivity.intentHome();
            }

            @Override
            public void onVideo() {
                View viewGetDoubleWater = LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_video_get_drip, null);
                RelativeLayout rltParent = viewGetDoubleWater.findViewById(R.id.rlt_parent);
                LinearLayout lnGetDoubleWater = viewGetDoubleWater.findViewById(R.id.ln_get_double_water);
                AlertDialog lnGetDoubleDialog = new AlertDialog.Builder(mContext, R.style.TransparentDialog)
                        .setView(viewGetDoubleWater)
                        .create();
                Objects.requireNonNull(lnGetDoubleDialog.getWindow()).setWindowAnimations(R.style.dialog);
                lnGetDoubleWater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lnGetDoubleDialog.dismiss();
                        // Same flow as the video icon in click(): task code "1", then an ad-task
                        // state check.
                        advertisingType = "1";
                        //获取用户广告任务状态
                        presenter.getUserAdvertisingType();
                    }
                });
                rltParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lnGetDoubleDialog.dismiss();
                    }
                });
                lnGetDoubleDialog.show();
            }

            @Override
            public void onOpenBox() {
                // Runs the same box check as TreasureClick.
                type = "2";
                presenter.getTreeUserInfo(type);
            }
        });
    }

    @Override
    public void getDripTaskListError(String msg) {
        showToast(msg);
    }

    //创建用户广告观看记录
    @Override
    public void addAdvertisingInfoSuccess(OpenAdvertisementBean openAdvertisementBean) {
        // A new task record has been created on the server, and its result id is used when the
        // outcome is saved below.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CommonConfig.ADS_FULLSCREEN_ID) //广告位id
                .setSupportDeepLink(true)
                .setOrientation(1) //期望视频的播放方向：竖屏
                .setAdCount(1)
                .setUserID("")//用户id,必传参数
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            //视频资源缓存到本地的回调，在此回调后，播放本地视频，会有更好的体验。
            @Override
            public void onRewardVideoCached() {
                // Plays whichever reward video was assigned last in onRewardVideoAdLoad.
                mttFullVideoAd.showRewardVideoAd(mContext);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                mttFullVideoAd = ttRewardVideoAd;
                mttFullVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        // Saved with "2" when the video is watched to the end and with "1" when it
                        // is skipped. Closing without either saves nothing.
                        saveAdversingInfo(openAdvertisementBean.getResult_id(), "2");
                    }

                    @Override
                    public void onVideoError() {

                    }

                    //获取视频奖励
                    @Override
                    public void onRewardVerify(boolean verify, int rewardAmount, String rewardName) {

                    }

                    //跳过视频播放
                    @Override
                    public void onSkippedVideo() {
                        saveAdversingInfo(openAdvertisementBean.getResult_id(), "1");
                    }
                });
            }
        });
    }

    @Override
    public void addAdvertisingInfoError(String msg) {
        showToast(msg);
    }

    @Override
    public void saveAdvertisingInfoSuccess(OpenAdvertisementBean openAdvertisementBean) {
        // Reward dialog for a finished video task, reusing the double-drops layout with the double
        // offer hidden.
        View viewGetDoubleWater = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_get_doublewater_dialog, null);
        RelativeLayout rltParent = viewGetDoubleWater.findViewById(R.id.rlt_parent);
        TextView tvGetWater = viewGetDoubleWater.findViewById(R.id.tv_get_water);
        // Shows the drops granted in the save response through g2kg.
        tvGetWater.setText(StringUtils.g2kg(openAdvertisementBean.getDrip_number()));
        LinearLayout lnGetDoubleWater = viewGetDoubleWater.findViewById(R.id.ln_get_double_water);
        lnGetDoubleWater.setVisibility(View.GONE);
        AlertDialog getDoubleWaterDialog = new AlertDialog.Builder(mContext, R.style.TransparentDialog)
                .setView(viewGetDoubleWater)
                .create();
        Objects.requireNonNull(getDoubleWaterDialog.getWindow()).setWindowAnimations(R.style.dialog);
        getDoubleWaterDialog.show();
        rltParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDoubleWaterDialog.dismiss();
            }
        });
        // Reloads the tree info so the drop counter includes the reward.
        presenter.getTreeInfo();
    }

    @Override
    public void saveAdvertisingInfoError(String msg) {
        showToast(msg);
    }

    //获取用户广告任务状态
    @Override
    public void getUserAdvertisingTypeSuccess(AdvertisingStatusBean advertisingStatusBean) {
        //判断广告任务状态
        if (advertisingStatusBean.getAdvertising_task().getType() == 1) {
            //调用广告
            presenter.addAdvertisingInfo(advertisingType);
        } else {
            // When the task is not available but uses remain, nothing is shown to the user.
            if (advertisingStatusBean.getAdvertising_task().getRemaining_frequency() == 0) {
                showToast("今日次数已用完");
            }
        }
    }

    @Override
    public void getUserAdvertisingTypeError(String msg) {
        showToast(msg);
    }

    @Override
    protected TreeFragmentContract.Presenter initPresenter() {
        // The presenter gets the fragment's context; the base class is expected to keep it in the
        // presenter field used throughout.
        return new TreePresenter(mContext);
    }


    @Override
    public int getLayoutId() {
        // Layout holding every view bound with @BindView above.
        return R.layout.fragment_tree;
    }

    /**
     * Sends the video outcome code for the given task record to the presenter;
     * saveAdvertisingInfoSuccess handles the reply.
     */
    private void saveAdversingInfo(String result_id, String type) {
        presenter.saveAdvertisingInfo(result_id, type);


    }
}
