/*
 * Runs the "my check-in" screen: a row of seven check-in steps joined by six lines, an
 * available-total label, an HTML description and a check-in button. initView sets the spacer
 * height and asks the presenter for the current state. The presenter answers through
 * getSignSuccess or getSignError. getSignSuccess resets the row with clearState, highlights the
 * first sign_day steps, loads the description and sets the button from is_sign. Tapping the button
 * calls presenter.goToSign; on success the state is fetched again, so the row and the button
 * repaint.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.MySignBean;
import com.ixvera.youxiaobao.bean.SignResultBean;
import com.ixvera.youxiaobao.contract.MineSignContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.MineSignPresenter;
import com.ixvera.youxiaobao.utils.StatusBarUtil;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.ixvera.youxiaobao.widget.NoScrollWebView;

public class MySignActivity extends MVPActivity<MineSignContract.Presenter>implements MineSignContract.View {
    /**
     * Back icon; a click on it runs finish() in onViewClicked.
     */
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_sign_money)
    TextView tvSignMoney;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Steps ivSignOne to ivSignSeven alternate with lines ivLineOne to ivLineSix. Line N sits
     * between step N and step N+1, and it is colored only when step N+1 is also reached.
     */
    @BindView(R.id.iv_sign_one)
    ImageView ivSignOne;
    @BindView(R.id.iv_line_one)
    ImageView ivLineOne;
    @BindView(R.id.iv_sign_two)
    ImageView ivSignTwo;
    @BindView(R.id.iv_line_two)
    ImageView ivLineTwo;
    @BindView(R.id.iv_sign_three)
    ImageView ivSignThree;
    @BindView(R.id.iv_line_three)
    ImageView ivLineThree;
    @BindView(R.id.iv_sign_foure)
    ImageView ivSignFoure;
    @BindView(R.id.iv_line_foure)
    ImageView ivLineFoure;
    @BindView(R.id.iv_sign_five)
    ImageView ivSignFive;
    @BindView(R.id.iv_line_five)
    ImageView ivLineFive;
    @BindView(R.id.iv_sign_six)
    ImageView ivSignSix;
    @BindView(R.id.iv_line_six)
    ImageView ivLineSix;
    @BindView(R.id.iv_sign_seven)
    ImageView ivSignSeven;
    @BindView(R.id.tv_sign_one)
    TextView tvSignOne;
    @BindView(R.id.tv_sign_two)
    TextView tvSignTwo;
    @BindView(R.id.tv_sign_three)
    TextView tvSignThree;
    @BindView(R.id.tv_sign_foure)
    TextView tvSignFoure;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    /**
     * Check-in button; its text and enabled state come from is_sign on each refresh.
     */
    @BindView(R.id.tv_go_sign)
    TextView tvGoSign;
    /**
     * Shows sign_content as HTML, and is hidden when that content is empty.
     */
    @BindView(R.id.web_view)
    NoScrollWebView webView;
    /**
     * Spacer whose height is set to the status bar height in initView.
     */
    @BindView(R.id.view_hieght)
    View viewHieght;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_sign;
    }

    /**
     * Sizes the spacer before the first request. The presenter then reports back through
     * getSignSuccess or getSignError.
     */
    @Override
    protected void initView() {
        viewHieght.getLayoutParams().height= StatusBarUtil.getStatusBarHeight(mContext);
        presenter.getSign();
    }

    @Override
    protected boolean isStatusBarStatus() {
        return true;
    }

    /**
     * The returned presenter is the `presenter` used by initView, goToSignSuccess and the button
     * click.
     */
    @Override
    protected MineSignContract.Presenter initPresenter() {
        return new MineSignPresenter(mContext);
    }

    /**
     * Paints the row from sign_day. For example, 3 gives steps one to three the sign_select icon
     * and lines one and two color_23, while the rest keep the clearState look. A value of 0, a
     * negative value or one above 7 matches no branch, so every step stays reset. A null bean only
     * resets the row and leaves the total, the description and the button unchanged.
     */
    @Override
    public void getSignSuccess(MySignBean mySignBean) {
        // Reset first, so a refresh with a smaller sign_day (say 5, then 2) leaves no stale
        // highlights. Each branch below then only has to add color.
        clearState();
        if (mySignBean != null) {
            // Concatenating "" builds a String whatever the getter returns, so the CharSequence
            // overload of setText is used.
            tvSignMoney.setText(mySignBean.getAvailable_total()+"");
            initWebviewText(mySignBean.getSign_content());
            if (mySignBean.getSign_day() == 1) {//签到一次
                ivSignOne.setImageResource(R.mipmap.sign_select);
            } else if (mySignBean.getSign_day() == 2) {//连续签到二次
                ivSignOne.setImageResource(R.mipmap.sign_select);
                ivLineOne.setBackgroundResource(R.color.color_23);
                ivSignTwo.setImageResource(R.mipmap.sign_select);
            } else if (mySignBean.getSign_day() == 3) {//连续签到三次
                ivSignOne.setImageResource(R.mipmap.sign_select);
                ivLineOne.setBackgroundResource(R.color.color_23);
                ivSignTwo.setImageResource(R.mipmap.sign_select);
                ivLineTwo.setBackgroundResource(R.color.color_23);
                ivSignThree.setImageResource(R.mipmap.sign_select);
            } else if (mySignBean.getSign_day() == 4) {//连续签到四次
                ivSignOne.setImageResource(R.mipmap.sign_select);
                ivLineOne.setBackgroundResource(R.color.color_23);
                ivSignTwo.setImageResource(R.mipmap.sign_select);
                ivLineTwo.setBackgroundResource(R.color.color_23);
                ivSignThree.setImageResource(R.mipmap.sign_select);
                ivLineThree.setBackgroundResource(R.color.color_23);
                ivSignFoure.setImageResource(R.mipmap.sign_select);
            } else if (mySignBean.getSign_day() == 5) {//连续签到五次
                ivSignOne.setImageResource(R.mipmap.sign_select);
                ivLineOne.setBackgroundResource(R.color.color_23);
                ivSignTwo.setImageResource(R.mipmap.sign_select);
                ivLineTwo.setBackgroundResource(R.color.color_23);
                ivSignThree.setImageResource(R.mipmap.sign_select);
                ivLineThree.setBackgroundResource(R.color.color_23);
                ivSignFoure.setImageResource(R.mipmap.sign_select);
                ivLineFoure.setBackgroundResource(R.color.color_23);
                ivSignFive.setImageResource(R.mipmap.sign_select);
            } else if (mySignBean.getSign_day() == 6) {//连续签到六次
                ivSignOne.setImageResource(R.mipmap.sign_select);
                ivLineOne.setBackgroundResource(R.color.color_23);
                ivSignTwo.setImageResource(R.mipmap.sign_select);
                ivLineTwo.setBackgroundResource(R.color.color_23);
                ivSignThree.setImageResource(R.mipmap.sign_select);
                ivLineThree.setBackgroundResource(R.color.color_23);
                ivSignFoure.setImageResource(R.mipmap.sign_select);
                ivLineFoure.setBackgroundResource(R.color.color_23);
                ivSignFive.setImageResource(R.mipmap.sign_select);
                ivLineFive.setBackgroundResource(R.color.color_23);
                ivSignSix.setImageResource(R.mipmap.sign_select);
            } else if (mySignBean.getSign_day() == 7) {//连续签到七次
                ivSignOne.setImageResource(R.mipmap.sign_select);
                ivLineOne.setBackgroundResource(R.color.color_23);
                ivSignTwo.setImageResource(R.mipmap.sign_select);
                ivLineTwo.setBackgroundResource(R.color.color_23);
                ivSignThree.setImageResource(R.mipmap.sign_select);
                ivLineThree.setBackgroundResource(R.color.color_23);
                ivSignFoure.setImageResource(R.mipmap.sign_select);
                ivLineFoure.setBackgroundResource(R.color.color_23);
                ivSignFive.setImageResource(R.mipmap.sign_select);
                ivLineFive.setBackgroundResource(R.color.color_23);
                ivSignSix.setImageResource(R.mipmap.sign_select);
                ivLineSix.setBackgroundResource(R.color.color_23);
                ivSignSeven.setImageResource(R.mipmap.sign_select);
            }
            // is_sign of 1 disables the button so it can't be tapped twice. Any other value
            // re-enables it, which matters because the same view is reused across refreshes.
            if (mySignBean.getIs_sign() == 1) {//已签到
                tvGoSign.setText("已签到");
                tvGoSign.setEnabled(false);
            } else {
                tvGoSign.setText("立即签到");
                tvGoSign.setEnabled(true);
            }
        }
    }

    /**
     * Only shows the message; the row and the button keep whatever they showed before.
     */
    @Override
    public void getSignError(String msg) {
        showToast(msg);
    }

    /**
     * Fetches the state again after a successful check-in, so getSignSuccess repaints the streak
     * and switches the button to its disabled state.
     */
    @Override
    public void goToSignSuccess(SignResultBean signResultBean) {
        showToast("已成功签到,本次签到获得"+signResultBean.getGet_total()+"金币");
        presenter.getSign();
    }

    @Override
    public void goToSignError(String msg) {
        showToast(msg);
    }

    /**
     * Binds the fields to views of this activity's window, the same root that the one-argument
     * MySignActivity_ViewBinding constructor searches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Empty content hides the web view and returns before any settings are touched. Otherwise the
     * content is wrapped by getHtmlData and loaded as inline text/html in utf-8.
     */
    private void initWebviewText(String content) {
        if (StringUtils.isEmpty(content)) {
            webView.setVisibility(View.GONE);
            return;
        }
        webView.setVisibility(View.VISIBLE);
        String htmlData = getHtmlData("" + content);
        WebSettings settings = webView.getSettings();
        // Overview mode together with the wide viewport below makes the page fit the view width at
        // load time.
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);//是否可以缩放，默认true
        settings.setBuiltInZoomControls(true);//是否显示缩放按钮，默认false
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        settings.setJavaScriptEnabled(true);
        // A null base URL and a null history URL mean the markup is loaded as a standalone page.
        webView.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
    }

    /**
     * Wraps a body fragment in a full page whose viewport matches device width with scaling off.
     * The CSS caps images at 100% width, so large pictures shrink to the view instead of
     * overflowing. For example, "<p>hi</p>" becomes the head, then "<p>hi</p>", then
     * "</body></html>". The fragment is inserted as given, without escaping.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
    /**
     * Baseline look: every step gets small_sign_icon and every line is white. getSignSuccess
     * relies on this before it highlights steps.
     */
    public void clearState() {
        ivSignOne.setImageResource(R.mipmap.small_sign_icon);
        ivLineOne.setBackgroundResource(R.color.white);
        ivSignTwo.setImageResource(R.mipmap.small_sign_icon);
        ivLineTwo.setBackgroundResource(R.color.white);
        ivSignThree.setImageResource(R.mipmap.small_sign_icon);
        ivLineThree.setBackgroundResource(R.color.white);
        ivSignFoure.setImageResource(R.mipmap.small_sign_icon);
        ivLineFoure.setBackgroundResource(R.color.white);
        ivSignFive.setImageResource(R.mipmap.small_sign_icon);
        ivLineFive.setBackgroundResource(R.color.white);
        ivSignSix.setImageResource(R.mipmap.small_sign_icon);
        ivLineSix.setBackgroundResource(R.color.white);
        ivSignSeven.setImageResource(R.mipmap.small_sign_icon);
    }

    /**
     * Both clickable views route here through the binding class. An id not listed does nothing.
     */
    @OnClick({R.id.iv_header_left, R.id.tv_go_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.tv_go_sign://签到
                // The outcome comes back through goToSignSuccess or goToSignError.
                presenter.goToSign();
                break;
        }
    }
}
