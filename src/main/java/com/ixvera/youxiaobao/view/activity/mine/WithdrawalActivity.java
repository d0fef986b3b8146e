/*
 * Runs the withdrawal screen. At start it asks the presenter for wallet data, and
 * getWithDrawalInfoSuccess fills in the balance, the estimated cash amount, which payout channels
 * are shown, the bind flags and a two-column grid of amount options. Tapping an option records its
 * id and gold cost, while tapping a channel row selects WeChat or Alipay or, if that channel is
 * unbound, offers to bind it. The submit tap checks balance, channel, option and binding in that
 * order before calling submissionOfWithdrawal. Binding goes through the Umeng WeChat login or the
 * Alipay auth task, and each presenter callback then either reloads the wallet data or submits
 * directly.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.ixvera.youxiaobao.MyApplication;
import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.WalletTixianBean;
import com.ixvera.youxiaobao.bean.WithdralBean;
import com.ixvera.youxiaobao.bean.WithdrawaBean;
import com.ixvera.youxiaobao.contract.WithdrawalContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.WithDrawaPresenter;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.ixvera.youxiaobao.view.adapter.WithdrawalAdapter;
import com.ixvera.youxiaobao.widget.AlertDialog;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalActivity extends MVPActivity<WithdrawalContract.Presenter> implements WithdrawalContract.View {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_current_balance)
    TextView tvCurrentBalance;
    @BindView(R.id.tv_go_look_history)
    TextView tvGoLookHistory;
    @BindView(R.id.id_recvcler)
    RecyclerView idRecvcler;
    @BindView(R.id.iv_select_wechat)
    ImageView ivSelectWechat;
    @BindView(R.id.rl_tixian_wechat)
    RelativeLayout rlTixianWechat;
    @BindView(R.id.iv_select_alipay)
    ImageView ivSelectAlipay;
    @BindView(R.id.rl_tixian_alipay)
    RelativeLayout rlTixianAlipay;
    @BindView(R.id.tv_go_tixian)
    TextView tvGoTixian;
    @BindView(R.id.tv_money)
    TextView tv_money;

    /**
     * Available total from the latest wallet load, which the submit tap compares against
     * withdrawmoney. It stays 0 until a load succeeds.
     */
    private int current_money;
    private List<WithdrawaBean> withdrawaBeans;
    private WithdrawaBean withdrawaBean;
    private WithdrawalAdapter withdrawalAdapter;
    /**
     * Channel code sent to submissionOfWithdrawal: "wx" for WeChat and "1" for Alipay. It starts
     * as WeChat, so submitting without tapping a channel row uses WeChat.
     */
    private String extract_type = "wx";
    /**
     * Server flags held as strings, where "0" means not bound. They are set only in
     * getWithDrawalInfoSuccess and stay null until it succeeds.
     */
    private String is_bind_wechat;
    private String is_bind_alipay;
    /**
     * Id of the amount option last checked in the grid, stored as a string. It stays null until
     * the user taps an option, and the submit tap checks for that.
     */
    private String withdraw_id;
    /**
     * Gold cost of that option. Before any option is chosen it is 0, so with a balance of 200 the
     * balance check passes and the empty withdraw_id check is what stops the submit.
     */
    private int withdrawmoney;
    private String real_amount;
    private String open_wechat;
    private String open_alipay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    /**
     * Sets the title, a back icon that closes the screen and a help link, then starts the first
     * wallet load.
     */
    @Override
    protected void initView() {
        withdrawaBeans = new ArrayList<>();
        titleBar.setTitle("提现");
        titleBar.setLeftIcon(R.mipmap.back_icon);
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightTitle("帮助");
        titleBar.setVisibility(View.VISIBLE);
        titleBar.tvHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.openActivity(mContext, HelpCenterActivity.class);
            }
        });
        onInitData();
    }

    /**
     * The answer comes back in getWithDrawalInfoSuccess or getWithDrawalInfoError.
     */
    private void onInitData() {
        presenter.getWithDrawalInfo();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Starts the Alipay account-auth flow, passing the auth page URL in bizParams under "url". The
     * outcome is delivered to openAuthCallback.
     */
    public void openAuthScheme() {
        Map<String, String> bizParams = new HashMap<String, String>();
        bizParams.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        OpenAuthTask task = new OpenAuthTask(WithdrawalActivity.this);
        task.execute("youxiaobao", OpenAuthTask.BizType.AccountAuth, bizParams, openAuthCallback, true);
    }

    /**
     * Any result other than OK is dropped with no message. On OK, the auth_code from extraData
     * goes to the presenter to bind the Alipay account.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String smsg, Bundle extraData) {
            if (resultCode == OpenAuthTask.OK) { // 9000 为成功返回，其他均为失败。
                String result = extraData.getString("auth_code");  // auth_code
                getAlipayAuth(result);
            }
        }
    };

    /**
     * 支付宝授权
     *
     * @param result
     */
    private void getAlipayAuth(String result) {
        // Hands the auth code to settingAlipay; getSettingAlipaySuccess or getSettingAlipayError
        // reports back.
        presenter.settingAlipay(result);
    }

    /**
     * Reloads the wallet data so is_bind_alipay is refreshed from the server. The withdrawal
     * itself is not sent, so the user taps submit again, unlike the WeChat path in
     * getBindingWeCahtSuccess.
     */
    @Override
    public void getSettingAlipaySuccess(Object object) {
        presenter.getWithDrawalInfo();
    }

    @Override
    public void getSettingAlipayError() {

    }

    /**
     * Receives taps from the four views wired in WithdrawalActivity_ViewBinding.
     */
    @OnClick({R.id.rl_tixian_wechat, R.id.rl_tixian_alipay, R.id.tv_go_look_history, R.id.tv_go_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tixian_wechat:
                // When WeChat is unbound, this offers a login instead of switching the selection.
                // Otherwise the highlight moves, also while the flags have not loaded (null).
                if ("0".equals(is_bind_wechat)) {
                    new AlertDialog(mContext).builder().setGone().setTitle("温馨提示")
                            .setMsg("还未绑定微信")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去绑定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UMShareAPI.get(mContext).getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, authListener);
                                }
                            }).show();
                } else {
                    rlTixianWechat.setBackgroundResource(R.drawable.bg_green_stroke);
                    ivSelectWechat.setVisibility(View.VISIBLE);
                    rlTixianAlipay.setBackgroundResource(R.drawable.shape_rectangle_50_corners_bfbf_stroke);
                    ivSelectAlipay.setVisibility(View.GONE);
                    extract_type = "wx";
                }
                break;
            // Mirrors the WeChat case: when unbound it offers the Alipay auth flow; otherwise it
            // highlights this row, hides the WeChat tick and sets the code "1".
            case R.id.rl_tixian_alipay:
                if ("0".equals(is_bind_alipay)) {
                    new AlertDialog(mContext).builder().setGone().setTitle("温馨提示")
                            .setMsg("还未绑定支付宝")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去绑定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openAuthScheme();
                                }
                            }).show();
                } else {
                    rlTixianAlipay.setBackgroundResource(R.drawable.bg_green_stroke);
                    ivSelectAlipay.setVisibility(View.VISIBLE);
                    rlTixianWechat.setBackgroundResource(R.drawable.shape_rectangle_50_corners_bfbf_stroke);
                    ivSelectWechat.setVisibility(View.GONE);
                    extract_type = "1";
                }
                break;
            case R.id.tv_go_look_history:
                MyApplication.openActivity(mContext, WithdrawalRecordActivity.class);
                break;
            // The checks run in a fixed order, and the first failure shows its message and
            // returns. For example, a balance of 100 against an option costing 300 gives the
            // balance toast before the channel or binding is looked at. The request is sent only
            // when all checks pass.
            case R.id.tv_go_tixian:

                if (current_money < withdrawmoney) {
                    showToast("您的余额不足");
                    return;
                }
                if (StringUtils.isNullOrEmpty(extract_type)) {
                    showToast("请选择提现方式");
                    return;
                }
                if (StringUtils.isNullOrEmpty(withdraw_id)) {
                    showToast("请选择兑换金额");
                    return;
                }
                // Any code other than "wx" is handled as Alipay here.
                if (extract_type.equals("wx")) {
                    if (is_bind_wechat.equals("0")) {
                        new AlertDialog(mContext).builder().setGone().setTitle("温馨提示")
                                .setMsg("还未绑定微信")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("去绑定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UMShareAPI.get(mContext).getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, authListener);
                                    }
                                }).show();
                        return;
                    }
                } else {
                    if (is_bind_alipay.equals("0")) {
                        new AlertDialog(mContext).builder().setGone().setTitle("温馨提示")
                                .setMsg("还未绑定支付宝")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("去绑定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openAuthScheme();
                                    }
                                }).show();
                        return;
                    }
                }
                // The result arrives in getSubmissionOfWithdrawalSuccess or
                // getSubmissionOfWithdrawaError.
                presenter.submissionOfWithdrawal(extract_type, withdraw_id);
                break;
        }
    }

    /**
     * A null bean returns early and keeps all earlier values and views. Channel visibility changes
     * only for 0 (hide) and 1 (show); any other value leaves the row as it was.
     */
    @Override
    public void getWithDrawalInfoSuccess(WalletTixianBean object) {
        if (object == null) {
            return;
        }
        current_money = object.getAvailable_total();
        tvCurrentBalance.setText(current_money + "");
        tv_money.setText("约" + object.getReal_amount() + "元");
        switch (object.getOpen_wechat()) {
            case 0:
                rlTixianWechat.setVisibility(View.GONE);
                break;
            case 1:
                rlTixianWechat.setVisibility(View.VISIBLE);
                break;
        }
        switch (object.getOpen_alipay()) {
            case 0:
                rlTixianAlipay.setVisibility(View.GONE);
                break;
            case 1:
                rlTixianAlipay.setVisibility(View.VISIBLE);
                break;
        }
        // The integer flags become strings, so a server value of 0 reads as "0" in the click
        // checks.
        is_bind_alipay = object.getIs_bind_alipay() + "";
        is_bind_wechat = object.getIs_bind_wechat() + "";
        // A fresh adapter and listener are built on every load, so after a reload the grid shows
        // the new list with the checked states it came with.
        withdrawalAdapter = new WithdrawalAdapter();
        // Two options per row. setHasFixedSize tells RecyclerView that content changes do not
        // alter its own size.
        idRecvcler.setLayoutManager(new GridLayoutManager(mContext, 2));
        idRecvcler.setHasFixedSize(true);
        withdrawalAdapter.setNewInstance(object.getWithdraw_list());
        idRecvcler.setAdapter(withdrawalAdapter);
        // Clears the flag on every option in this load's list before updating the tapped one,
        // stores the tapped option's id and gold cost for the submit tap, and redraws every cell
        // with notifyDataSetChanged.
        withdrawalAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped option is read from the adapter's data by position, not from the
                // captured list.
                WalletTixianBean.WithdrawListBean withdrawListBean = (WalletTixianBean.WithdrawListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_checked:
                        for (int i = 0; i < object.getWithdraw_list().size(); i++) {
                            object.getWithdraw_list().get(i).setChecked(false);
                        }
                        if (withdrawListBean.isChecked()) {
                            withdrawListBean.setChecked(false);
                        } else {
                            withdrawListBean.setChecked(true);
                            withdraw_id = "" + withdrawListBean.getId();
                            withdrawmoney = withdrawListBean.getGold_number();
                        }
                        withdrawalAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    @Override
    public void getWithDrawalInfoError(String msg) {
        showToast(msg);
    }

    /**
     * Reloads wallet data so the balance on this screen is current on return, and opens the result
     * screen with the server's extract_id under the key "extract_id".
     */
    @Override
    public void getSubmissionOfWithdrawalSuccess(WithdralBean object) {
        presenter.getWithDrawalInfo();
        Bundle bundle = new Bundle();
        bundle.putString("extract_id", object.getExtract_id());
        MyApplication.openActivity(mContext, WithResultActivity.class, bundle);
    }

    @Override
    public void getSubmissionOfWithdrawaError(String msg) {
        showToast(msg);
    }

    /**
     * After WeChat binding succeeds, the withdrawal is sent at once with the channel and option
     * already chosen, and the submit checks are not run again.
     */
    @Override
    public void getBindingWeCahtSuccess(Object object) {
        presenter.submissionOfWithdrawal(extract_type, withdraw_id);

    }

    @Override
    public void getBindingWeCahtError(String msg) {
        showToast(msg);
    }

    @Override
    protected WithdrawalContract.Presenter initPresenter() {
        return new WithDrawaPresenter(mContext);
    }

    /**
     * Receives the Umeng WeChat login started from either bind dialog.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Null data is ignored. Otherwise the union id, open id, nickname and avatar URL go to
            // bindingWeCaht, whose result comes back in getBindingWeCahtSuccess or
            // getBindingWeCahtError.
            if (data != null) {
                String unionid = data.get("unionid");
                String openid = data.get("openid");
                String name = data.get("name");
                String iconurl = data.get("profile_image_url");
                presenter.bindingWeCaht(unionid, openid, name, iconurl);
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Shows the SDK's error message for a long duration; no binding call is made.
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Removes the WeChat authorization the Umeng SDK holds for this context when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN, authListener);
    }
}
