/*
 * Loads one system message by the id passed in its start intent and shows that message's content
 * in a web view. start stores the int id under EXTRA_KEY_COMMON_VALUE. initView reads the id back
 * and asks the presenter for the detail. getSystemMessageDetailSuccess passes the content to
 * loadTextContent. The header back icon closes the screen.
 */
package com.ixvera.youxiaobao.view.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.MsgSystemBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.MsgContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.MsgPresenter;
import com.ixvera.youxiaobao.widget.TopProgressWebView;

public class SystemMsgDetailActivity extends MVPActivity<MsgContract.Presenter> implements MsgContract.View {

    @BindView(R.id.wv_content)
    TopProgressWebView wvContent;

    public static void start(Context context, int messageId) {
        Intent intent = new Intent(context, SystemMsgDetailActivity.class);
        // The id must be read back with getIntExtra under the same key.
        intent.putExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, messageId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // When the extra is missing, 0 is used and requested as the id.
        int messageId = getIntent().getIntExtra(CommonConfig.EXTRA_KEY_COMMON_VALUE, 0);
        presenter.getSystemMessageDetail(messageId);
    }

    @Override
    protected MsgContract.Presenter initPresenter() {
        return new MsgPresenter(mContext);
    }

    @Override
    public void getSystemMessageDetailSuccess(MsgSystemBean data) {
        // The web view shows the content string directly rather than loading a URL.
        wvContent.loadTextContent(data.getContent());
    }

    @OnClick(R.id.iv_header_left)
    public void onViewClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg_detail;
    }

}
