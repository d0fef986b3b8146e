/*
 * Shows the outcome of one withdrawal request. initView wires the back arrow and the finish button
 * to close the screen. It then reads the withdrawal id from the "extract_id" intent extra and asks
 * the presenter for the result. The result comes back through getWithdraReultSuccess, which fills
 * in the amount, the account and the progress steps.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.WithDrawResultBean;
import com.ixvera.youxiaobao.contract.WithdrawalResultContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.WithDrawaResultPresenter;
import com.ixvera.youxiaobao.widget.TitleBar;

public class WithResultActivity extends MVPActivity<WithdrawalResultContract.Presenter> implements WithdrawalResultContract.View {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_faqi)
    ImageView ivFaqi;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv_view)
    ImageView ivView;
    @BindView(R.id.iv_chuli)
    ImageView ivChuli;
    @BindView(R.id.tv_chuli)
    TextView tvChuli;
    @BindView(R.id.iv_view01)
    ImageView ivView01;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tv_chuli_intro)
    TextView tvChuliIntro;
    @BindView(R.id.tv_finishi)
    TextView tvFinishi;
    private String extract_id;

    @Override
    protected void initView() {
        titleBar.setTitle("钱包提现");
        titleBar.setLeftIcon(R.mipmap.back_icon);
        //返回
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //完成 去关闭页面
        tvFinishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        extract_id = getIntent().getStringExtra("extract_id");
        // Without an id no request is made, and the screen keeps its layout defaults.
        if (extract_id == null) {
            return;
        }

        presenter.getWithdraReult(extract_id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_result;
    }

    @Override
    protected WithdrawalResultContract.Presenter initPresenter() {
        return new WithDrawaResultPresenter(mContext);
    }

    @Override
    public void getWithdraReultSuccess(WithDrawResultBean data) {
        if (data == null) {
            return;
        }

        // The amount is shown with a leading ￥ sign.
        tvMoney.setText("￥" + data.getReal_price());
        tvAccount.setText(data.getWithdraw_account());

        // Only types "1", "2" and "3" change the view; any other value leaves the progress steps
        // as laid out.
        switch (data.getType()) {
            // Type 1 tints the first two step icons #2ABC60 and gives the first connector
            // color_green_2b6. The second connector gets color_d8, and the completion icon is
            // tinted #d8d8d8.
            case "1":
                ivFaqi.setColorFilter(Color.parseColor("#2ABC60"));
                ivView.setBackgroundResource(R.color.color_green_2b6);

                ivChuli.setColorFilter(Color.parseColor("#2ABC60"));
                ivView01.setBackgroundResource(R.color.color_d8);

                ivComplete.setColorFilter(Color.parseColor("#d8d8d8"));
                break;
            // Types 2 and 3 only relabel the final step, as withdrawal failed or as credited
            // successfully.
            case "2":
                tvComplete.setText("提现失败");
                break;
            case "3":
                tvComplete.setText("到账成功");
                break;
        }
    }

    @Override
    public void getWithdraReultError() {

    }
}
