/*
 * Shows a coin-doubling card screen whose content comes from a DoubleGoldCoinBean loaded through
 * the presenter. initView sends four requests: card state, the shaidan list, the help list and
 * share info. Each result comes back in a matching Suc or Erro callback on this view. The bean's
 * type field decides both how getDoubleGoldSuc draws the card and what the single operation button
 * does in onViewClicked. Draw, activate and help each reload the card with getDoubleGold on
 * success, so the screen is redrawn from fresh server data. doubleGoldCoinBean and shareInfoBean
 * are the shared state, and the button and share options do nothing until they arrive.
 */
package com.ixvera.youxiaobao.view.activity.home;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.DoubleGoldCoinBean;
import com.ixvera.youxiaobao.bean.DoubleShaidanBean;
import com.ixvera.youxiaobao.bean.HelpListBean;
import com.ixvera.youxiaobao.bean.ShareInfoBean;
import com.ixvera.youxiaobao.contract.DoubleGoldCoinsCardContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.DoubleGoldCoinCardPresenter;
import com.ixvera.youxiaobao.utils.GlideUtils;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.ixvera.youxiaobao.view.adapter.DoubleGoldCoinsCardAdapter;
import com.ixvera.youxiaobao.view.adapter.DoubleGoldCoinsCardAdapter01;
import com.ixvera.youxiaobao.view.pop.ShareDoubleGoldPopupWindow;
import com.ixvera.youxiaobao.widget.CircleImageView;
import com.ixvera.youxiaobao.widget.HorizontalProgressBar;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.NoScrollWebView;
import com.ixvera.youxiaobao.widget.NumberAnimTextView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 金币翻倍卡
 */
public class DoubleGoldCoinsCardActivity extends MVPActivity<DoubleGoldCoinsCardContract.Presenter> implements DoubleGoldCoinsCardContract.View {

    /**
     * Injected by ButterKnife from the layout returned by getLayoutId; each id below must exist in
     * that layout, because required bindings fail when a view is missing.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.civ_user_avatar)
    CircleImageView civUserAvatar;
    /**
     * Shows "?" while the card is undrawn (type 0), animates up to zoom_num for types 1, 5 and 6,
     * and is set directly to zoom_num for the activated types.
     */
    @BindView(R.id.tv_multiple)
    NumberAnimTextView tvMultiple;
    @BindView(R.id.tv_tips_value)
    TextView tvTipsValue;
    @BindView(R.id.progressBar)
    HorizontalProgressBar progressBar;
    @BindView(R.id.tv_star_pepo)
    TextView tvStarPepo;
    @BindView(R.id.tv_end_person)
    TextView tvEndPerson;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minite)
    TextView tvMinite;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.rl_layout_date)
    RelativeLayout rlLayoutDate;
    @BindView(R.id.rlv_double_list)
    RecyclerView rlvDoubleList;
    /**
     * Made visible only in the activated branch of getDoubleGoldSuc, together with rlSecondLayout
     * and llDaojishi.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_second_view_layout)
    RelativeLayout rlSecondViewLayout;
    @BindView(R.id.ll_daojishi)
    LinearLayout llDaojishi;
    @BindView(R.id.rl_tips_value)
    RelativeLayout rlTipsValue;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_beishu_num)
    TextView tvBeishuNum;
    @BindView(R.id.tv_beishu)
    TextView tvBeishu;
    @BindView(R.id.ll_double_card)
    LinearLayout llDoubleCard;
    @BindView(R.id.tv_once_progress)
    TextView tvOnceProgress;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;
    /**
     * Hidden in the activated branch; nothing in this class shows it again.
     */
    @BindView(R.id.ll_weijihuo)
    LinearLayout llWeijihuo;
    /**
     * Hidden at the end of each getDoubleGoldSuc; a failed card request leaves it showing.
     */
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.rl_one_layout)
    RelativeLayout rlOneLayout;
    @BindView(R.id.rl_second_layout)
    RelativeLayout rlSecondLayout;
    @BindView(R.id.rlv_double_list01)
    RecyclerView rlvDoubleList01;
    /**
     * Renders the bean's activity_synopsis HTML through initWebviewText.
     */
    @BindView(R.id.web_view)
    NoScrollWebView webView;
    @BindView(R.id.empty_retry_view)
    ImageView emptyRetryView;
    @BindView(R.id.status_hint_content)
    TextView statusHintContent;

    /**
     * Replaced in initView by the intent extra, which is null when the caller did not supply it;
     * the same value is passed to getDoubleGold, getHelpList and help.
     */
    private String invite_str = "";
    /**
     * Latest card state; null until the first getDoubleGoldSuc, and onViewClicked ignores clicks
     * until then.
     */
    private DoubleGoldCoinBean doubleGoldCoinBean;
    /**
     * Sent as the page-size string so each list comes back as a single large page; there is no
     * paging in this screen.
     */
    private int pageSize = 10000;
    /**
     * Fed by getHelpListSuc, while coinsCardAdapter01 below is fed by getShaidanListSuc.
     */
    private DoubleGoldCoinsCardAdapter coinsCardAdapter;
    private DoubleGoldCoinsCardAdapter01 coinsCardAdapter01;
    /**
     * A new popup is built on each type-2 click, so the field holds only the most recent one.
     */
    private ShareDoubleGoldPopupWindow sharePopup;
    /**
     * Null until getShareInfoSunc; getShareInfoError leaves it unchanged, so the share options
     * stay inert after a failed request.
     */
    private ShareInfoBean shareInfoBean;


    @Override
    protected void initView() {
        initTitle();
        invite_str = getIntent().getStringExtra("invite_str");
        // Both adapters are attached before the requests go out, because the list callbacks call
        // setNewInstance on them.
        rlvDoubleList.setLayoutManager(new LinearLayoutManager(mContext));
        coinsCardAdapter = new DoubleGoldCoinsCardAdapter();
        rlvDoubleList.setAdapter(coinsCardAdapter);

        rlvDoubleList01.setLayoutManager(new LinearLayoutManager(mContext));
        coinsCardAdapter01 = new DoubleGoldCoinsCardAdapter01();
        rlvDoubleList01.setAdapter(coinsCardAdapter01);

        // The four requests are independent. Only the share options depend on another result
        // (shareInfoBean), and they check for it.
        presenter.getDoubleGold(invite_str);
        presenter.getShaidanList("1", pageSize + "");
        // The first help-list request passes "" as the page, while the reload in getHelpSuc passes
        // "1".
        presenter.getHelpList(invite_str, "", pageSize + "");
        presenter.getShareInfo();

    }

    private void initTitle() {
        titleBar.setTitle("金币翻倍卡");
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_double_gold_coins_card;
    }


    /**
     * Dispatches on the bean's type: 0 and 5 draw, 1 activates, 2 opens the share popup, 3 closes
     * and 6 helps. Any other type, such as 7, does nothing.
     */
    @OnClick({R.id.tv_operation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_operation:
                if (doubleGoldCoinBean == null) {
                    return;
                }
                if (doubleGoldCoinBean.getType() == 0) {
                    //抽取 type=0
                    tvOperation.setText("抽取中");
                    // The "抽取中" label stays until getChouquSuc triggers a refresh, which resets
                    // the text from getButtom_msg, or getChouquError puts that text back.
                    presenter.getChouquInfo();
                } else if (doubleGoldCoinBean.getType() == 1) {
                    //激活 type=1
                    presenter.getJIhuoDoubleCard();
                } else if (doubleGoldCoinBean.getType() == 2) {
                    //分享 type=2
                    sharePopup = new ShareDoubleGoldPopupWindow(mContext);
                    // Slides in from the bottom of the window's decor view with the dialogInBottom
                    // animation.
                    sharePopup.setAnimationStyle(R.style.dialogInBottom);
                    sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    // Each share option dismisses the popup before starting the share. Any other
                    // type value leaves it open, and so does any option picked while the share
                    // info from getShareInfo has not arrived.
                    sharePopup.setmOnWornCallback(new ShareDoubleGoldPopupWindow.OnOclickCallback() {
                        @Override
                        public void share(int type) {
                            if (shareInfoBean == null) {
                                return;
                            }
                            switch (type) {//分享类型：1:微信好友 2:微信朋友圈 3:QQ好友
                                case 1:
                                    sharePopup.dismiss();
                                    shareWeChat();
                                    break;
                                case 2:
                                    sharePopup.dismiss();
                                    shareWeChatCircle();
                                    break;
                                case 3:
                                    sharePopup.dismiss();
                                    shareQQ();
                                    break;

                            }
                        }
                    });

                } else if (doubleGoldCoinBean.getType() == 5) {
                    //再来一次 type = 5
                    tvOperation.setText("抽取中");

                    // Same request as type 0; getChouquSuc redraws the card, or getChouquError
                    // restores the button text.
                    presenter.getChouquInfo();
                } else if (doubleGoldCoinBean.getType() == 3) {
                    //type = 3，关闭页面
                    finish();
                } else if (doubleGoldCoinBean.getType() == 6) {
                    //帮助他人 ，type=6 增加进度
                    presenter.help(invite_str);

                }

                break;

        }
    }


    /**
     * Builds a web link from the share info and sends it to SHARE_MEDIA.QQ. shareWeChatCircle and
     * shareWeChat repeat this with WEIXIN_CIRCLE and WEIXIN. The caller has already checked that
     * shareInfoBean is non-null.
     */
    private void shareQQ() {
        UMWeb web = new UMWeb(shareInfoBean.getUrl() + "");
        web.setTitle(shareInfoBean.getTitle());
        web.setDescription(shareInfoBean.getSynopsis());
        new ShareAction(mContext)
                .setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                .setCallback(new UMShareListener() {
                    /**
                     * @descrption 分享开始的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    /**
                     * @descrption 分享成功的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // Each outcome shows a short toast, and onStart does nothing.
                        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();


                    }

                    /**
                     * @descrption 分享失败的回调
                     * @param platform 平台类型
                     * @param t 错误原因
                     */
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();

                    }

                    /**
                     * @descrption 分享取消的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();

                    }
                }).share();
    }

    /**
     * Same flow as shareQQ, targeting SHARE_MEDIA.WEIXIN_CIRCLE.
     */
    private void shareWeChatCircle() {
        UMWeb web = new UMWeb(shareInfoBean.getUrl() + "");
        web.setTitle(shareInfoBean.getTitle());
        web.setDescription(shareInfoBean.getSynopsis());
        new ShareAction(mContext)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                .setCallback(new UMShareListener() {
                    /**
                     * @descrption 分享开始的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    /**
                     * @descrption 分享成功的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();


                    }

                    /**
                     * @descrption 分享失败的回调
                     * @param platform 平台类型
                     * @param t 错误原因
                     */
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();

                    }

                    /**
                     * @descrption 分享取消的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();

                    }
                }).share();
    }

    /**
     * Same flow as shareQQ, targeting SHARE_MEDIA.WEIXIN.
     */
    private void shareWeChat() {
        UMWeb web = new UMWeb(shareInfoBean.getUrl() + "");
        web.setTitle(shareInfoBean.getTitle());
        web.setDescription(shareInfoBean.getSynopsis());
        new ShareAction(mContext)
                .setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                .setCallback(new UMShareListener() {
                    /**
                     * @descrption 分享开始的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    /**
                     * @descrption 分享成功的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();


                    }

                    /**
                     * @descrption 分享失败的回调
                     * @param platform 平台类型
                     * @param t 错误原因
                     */
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();

                    }

                    /**
                     * @descrption 分享取消的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();

                    }
                }).share();
    }

    /**
     * Redraws the card from a fresh bean. A null bean closes the screen. Types 0, 1, 5 and 6 keep
     * the undrawn layout, and every other type shows the activated layout with progress and
     * countdown. Progress, synopsis and the loading view are then handled the same way for every
     * type.
     */
    @Override
    public void getDoubleGoldSuc(DoubleGoldCoinBean doubleGoldCoinBean) {
        if (doubleGoldCoinBean == null) {
            finish();
            return;
        }
        // Stored before drawing so the next button click dispatches on the new type.
        this.doubleGoldCoinBean = doubleGoldCoinBean;

        if (doubleGoldCoinBean.getType() == 0) {
            //抽取 type=0
            tvOperation.setText(doubleGoldCoinBean.getButtom_msg());
            GlideUtils.loadImage(mContext, doubleGoldCoinBean.getAvatar(), civUserAvatar);
            // Type 0 shows the "?" placeholder and hides the last-progress line, since no card has
            // been drawn yet.
            tvMultiple.setText("?");
            tvTipsValue.setText(doubleGoldCoinBean.getZoom_slogan());
            tvOperation.setBackgroundResource(R.mipmap.xb_button_double_card);
            tvOnceProgress.setVisibility(View.GONE);

        } else if (doubleGoldCoinBean.getType() == 1) {
            //激活 type=1
            tvMultiple.setDuration(1000);
            // Counts up to zoom_num, converted to a string, over the duration set just above.
            tvMultiple.setNumberString("0", "10", doubleGoldCoinBean.getZoom_num() + "");
            tvOnceProgress.setVisibility(View.GONE);


            tvOperation.setText(doubleGoldCoinBean.getButtom_msg());
            // The text is filled in although the line stays hidden for type 1; only the type 5
            // branch makes it visible.
            tvOnceProgress.setText("上次翻倍卡进度为" + doubleGoldCoinBean.getSchedule() + "%，再来试试吧~");

            GlideUtils.loadImage(mContext, doubleGoldCoinBean.getAvatar(), civUserAvatar);
            tvTipsValue.setText(doubleGoldCoinBean.getZoom_slogan());
            tvOperation.setBackgroundResource(R.mipmap.xb_button_double_card);
        } else if (doubleGoldCoinBean.getType() == 5) {
            //再来一次 type = 5
            tvMultiple.setDuration(1000);
            tvMultiple.setNumberString("0", "10", doubleGoldCoinBean.getZoom_num() + "");
            if (doubleGoldCoinBean.getType() == 1) {
                tvOnceProgress.setVisibility(View.GONE);
            } else {
                // Type 5 shows the last card's progress next to the retry button.
                tvOnceProgress.setVisibility(View.VISIBLE);

            }

            tvOperation.setText(doubleGoldCoinBean.getButtom_msg());
            tvOnceProgress.setText("上次翻倍卡进度为" + doubleGoldCoinBean.getSchedule() + "%，再来试试吧~");

            GlideUtils.loadImage(mContext, doubleGoldCoinBean.getAvatar(), civUserAvatar);
            tvTipsValue.setText(doubleGoldCoinBean.getZoom_slogan());
            tvOperation.setBackgroundResource(R.mipmap.xb_button_double_card);

        } else if (doubleGoldCoinBean.getType() == 6) {
            //帮助他人 ，type=6 增加进度
            tvOperation.setText(doubleGoldCoinBean.getButtom_msg());
            GlideUtils.loadImage(mContext, doubleGoldCoinBean.getAvatar(), civUserAvatar);
            tvMultiple.setDuration(1000);
            tvMultiple.setNumberString("0", "10", doubleGoldCoinBean.getZoom_num() + "");
            tvTipsValue.setText(doubleGoldCoinBean.getZoom_slogan());
            tvOperation.setBackgroundResource(R.mipmap.xb_button_double_card);
            tvOnceProgress.setVisibility(View.GONE);
        } else {
            //其余类型（如分享 type=2、type=3、type=7）：已激活，显示进度和倒计时
            rlRootview.setVisibility(View.VISIBLE);
            llWeijihuo.setVisibility(View.GONE);

            rlSecondLayout.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            llDaojishi.setVisibility(View.VISIBLE);

            tvOperation.setText(doubleGoldCoinBean.getButtom_msg());
            GlideUtils.loadImage(mContext, doubleGoldCoinBean.getAvatar(), civUserAvatar);
            tvTipsValue.setText(doubleGoldCoinBean.getZoom_slogan());
            tvMultiple.setText(doubleGoldCoinBean.getZoom_num() + "");
            tvBeishuNum.setText(doubleGoldCoinBean.getZoom_num() + "");

            // schedule must parse as a double, or parseDouble throws. Example: schedule "37.5"
            // gives remaining 62.5, so the text reads 当前进度37.5%,还差62.50%.
            double remaining = 100 - Double.parseDouble(doubleGoldCoinBean.getSchedule());
            tvProgress.setText("当前进度" + doubleGoldCoinBean.getSchedule() + "%,还差" + doubleToString(remaining) + "%");
            // End_d, end_h and end_i fill the day, hour and minute fields of the countdown as
            // received; nothing here counts them down.
            tvDay.setText(doubleGoldCoinBean.getEnd_d() + "");
            tvHour.setText(doubleGoldCoinBean.getEnd_h() + "");
            tvMinite.setText(doubleGoldCoinBean.getEnd_i() + "");

            tvOperation.setBackgroundResource(R.mipmap.xb_button_double_card);

            // Type 7 overrides the button background set just above with a gray one, and clicks
            // for type 7 do nothing in onViewClicked.
            if (doubleGoldCoinBean.getType() == 7) {
                tvOperation.setBackgroundResource(R.mipmap.gray_button);
            }
            tvOnceProgress.setVisibility(View.GONE);
        }
        // Truncates toward zero for the bar: "37.9" becomes 37. The same parse rule as above
        // applies for every type.
        progressBar.setProgress((int) Double.parseDouble(doubleGoldCoinBean.getSchedule()));
        // An empty synopsis skips the call, so the web view keeps whatever it showed before.
        if (!StringUtils.isNullOrEmpty(doubleGoldCoinBean.getActivity_synopsis())) {
            initWebviewText(doubleGoldCoinBean.getActivity_synopsis());
        }
        try {
            // Blocks the calling thread for 500 ms before the loading view is hidden.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        loading.setVisibility(View.GONE);


    }

    /**
     * Uses DecimalFormat's default HALF_EVEN rounding and the default locale's decimal separator.
     * Examples: 62.5 becomes "62.50" and 0.333 becomes "0.33".
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }


    @Override
    public void getDoubleGoldErro(String error) {
        showToast(error);
    }

    @Override
    public void getShaidanListSuc(List<DoubleShaidanBean> data) {
        // The list must be non-null, because size() is read right after. An empty list swaps the
        // RecyclerView for the rlLayoutDate placeholder.
        coinsCardAdapter01.setNewInstance(data);
        Log.i("Http", data.size() + "------------");
        if (data.size() == 0) {
            rlLayoutDate.setVisibility(View.VISIBLE);
            rlvDoubleList01.setVisibility(View.GONE);
        } else {
            rlLayoutDate.setVisibility(View.GONE);
            rlvDoubleList01.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void getShaidanListErro(String error) {
        showToast(error);
    }

    /**
     * The returned data is ignored; reloading the card moves the screen to its next type and
     * resets the button text.
     */
    @Override
    public void getChouquSuc(Object data) {
        presenter.getDoubleGold(invite_str);
    }

    @Override
    public void getChouquError(String error) {
        showToast(error);
        // The bean is read here without a check; it was set before the click that started the
        // draw.
        tvOperation.setText(doubleGoldCoinBean.getButtom_msg());
    }

    @Override
    public void getJihuoDoubleCardSuc(Object data) {
        // Activation is shown only through the reloaded card.
        presenter.getDoubleGold(invite_str);
    }

    @Override
    public void getJihuoDoubleCardEror(String error) {
        showToast(error);
    }

    @Override
    public void getShareInfoSunc(ShareInfoBean data) {
        // Only stored; it is read when a share option is picked.
        shareInfoBean = data;
    }

    @Override
    public void getShareInfoError(String error) {

    }

    /**
     * A successful help changes both the card's progress and the helper list, so both are
     * reloaded, with the list starting at page "1".
     */
    @Override
    public void getHelpSuc(Object data) {
        presenter.getDoubleGold(invite_str);
        presenter.getHelpList(invite_str, "1", pageSize + "");
    }

    @Override
    public void getHelpError(String error) {
        showToast(error);
    }

    @Override
    public void getHelpListSuc(List<HelpListBean> data) {
        // An empty list hides the whole rlOneLayout section instead of showing a placeholder.
        coinsCardAdapter.setNewInstance(data);
        if (data.size() == 0) {
            rlOneLayout.setVisibility(View.GONE);
        } else {
            rlOneLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getHelpListError(String error) {
        showToast(error);
    }

    @Override
    protected DoubleGoldCoinsCardContract.Presenter initPresenter() {
        // Returned to the MVP base class, which exposes it as presenter.
        return new DoubleGoldCoinCardPresenter(mContext);
    }


    /**
     * Hides the web view for empty input. Otherwise it wraps the fragment with getHtmlData and
     * loads it as a page sized to the screen width.
     */
    private void initWebviewText(String data) {
        if (StringUtils.isEmpty(data)) {
            webView.setVisibility(View.GONE);
            return;
        } else {
            webView.setVisibility(View.VISIBLE);
        }

        // A transparent background lets the page behind show through. The injected style colors
        // text white for that background.
        webView.setBackgroundColor(Color.TRANSPARENT);

        String html = getHtmlData("" + data);

        WebSettings settings = webView.getSettings();
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);

        // With a null base URL the page loads under about:blank, so relative links and image paths
        // in the synopsis do not resolve.
        webView.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
    }

    /**
     * Wraps a body fragment in a full document without escaping it, so the fragment is inserted as
     * markup. Example: "<p>hi</p>" becomes the head string, then "<p>hi</p>", then
     * "</body></html>". The style caps images at the page width and colors paragraphs and links
     * white.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}p{color:#ffffff;}a{color:#ffffff;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }


}
