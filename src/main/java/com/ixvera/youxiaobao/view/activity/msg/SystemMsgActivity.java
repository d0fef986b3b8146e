/*
 * Shows the system-message list that the presenter returns for the argument 1, without paging. The
 * list reloads each time the screen resumes while a user is logged in. A tap on a row opens
 * SystemMsgDetailActivity with that message's id, and the header back icon closes the screen. The
 * presenter comes from initPresenter, through the MVPActivity base.
 */
package com.ixvera.youxiaobao.view.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.MsgSystemBean;
import com.ixvera.youxiaobao.contract.MsgContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.MsgPresenter;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.view.adapter.SystemMsgAdapter;

import java.util.List;

public class SystemMsgActivity extends MVPActivity<MsgContract.Presenter> implements MsgContract.View {

    @BindView(R.id.rlv_msg)
    RecyclerView rlvMsg;

    private SystemMsgAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, SystemMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mAdapter = new SystemMsgAdapter();
        rlvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        rlvMsg.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume reloads the list on each return, for example from the detail
        // page. When no user is logged in, the request is skipped and the current rows stay.
        if (UserUtils.isLogin()) {
            presenter.getSystemMessageList(1);
        }
    }

    @Override
    protected void initListener() {
        // Shown while the adapter holds no rows.
        mAdapter.setEmptyView(R.layout.view_overall_empty);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgSystemBean itemBean = mAdapter.getItem(position);
            SystemMsgDetailActivity.start(mContext, itemBean.getId());
        });
    }

    @Override
    protected MsgContract.Presenter initPresenter() {
        return new MsgPresenter(mContext);
    }

    @Override
    public void getSystemMessageListSuccess(List<MsgSystemBean> list) {
        // Each reply replaces every row.
        mAdapter.setNewInstance(list);
    }


    @OnClick({R.id.iv_header_left})
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_header_left) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_system;
    }

}
