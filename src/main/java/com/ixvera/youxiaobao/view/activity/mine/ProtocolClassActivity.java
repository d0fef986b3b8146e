/*
 * Shows one text document in a web view. The "type" extra from the starting intent goes to the
 * presenter, which answers either with content to render or with an error that shows a load-failed
 * toast.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.contract.ProtocolContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.ProtocolPresenter;
import com.ixvera.youxiaobao.widget.TopProgressWebView;

/**
 * @Description 协议、规则等系统文本, chosen by the "type" extra.
 */
public class ProtocolClassActivity extends MVPActivity<ProtocolContract.Presenter> implements ProtocolContract.View {

    private TopProgressWebView wvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol_class;
    }

    @Override
    protected ProtocolContract.Presenter initPresenter() {
        return new ProtocolPresenter(mContext);
    }

    @Override
    protected void initView() {
        wvContent = findViewById(R.id.wv_content);
        // The document is requested once per view setup. A missing extra passes null as the type.
        presenter.getProtocol(getIntent().getStringExtra("type"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_header_left).setOnClickListener(v -> finish());
    }

    @Override
    public void getProtocolSuccess(Object data) {
        // String.valueOf turns whatever object arrives into text, so a null payload renders as the
        // word "null".
        wvContent.loadTextContent(String.valueOf(data));
    }

    @Override
    public void getProtocolError() {
        showToast(R.string.tip_load_failed);
    }
}
