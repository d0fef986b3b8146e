/*
 * Message hub. On each resume, for a logged-in user, it asks the presenter for all messages and
 * fills two unread badges and the comment list from that single reply. Each of the four header
 * rows starts its own list screen. A tap on a comment row, or on any of its child views, opens a
 * reply popup for that item.
 */
package com.ixvera.youxiaobao.view.activity.msg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.MsgAllBean;
import com.ixvera.youxiaobao.bean.MsgNumBean;
import com.ixvera.youxiaobao.contract.MsgContract;
import com.ixvera.youxiaobao.mvp.view.MVPActivity;
import com.ixvera.youxiaobao.presenter.MsgPresenter;
import com.ixvera.youxiaobao.utils.UserUtils;
import com.ixvera.youxiaobao.view.adapter.CommentMsgAdapter;
import com.ixvera.youxiaobao.view.pop.CommentReplyPop;

/**
 * The message centre: unread counts of system messages and announcements, entries to them and to
 * the comments and likes on me, and the notices about my comments, each opening its reply thread.
 */
public class MsgActivity extends MVPActivity<MsgContract.Presenter> implements MsgContract.View {

    private TextView tvSystemNum;
    private TextView tvOfficeNum;
    /**
     * Holds the comment notices and shows the shared empty layout when the list has no items.
     */
    private CommentMsgAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected MsgContract.Presenter initPresenter() {
        return new MsgPresenter(mContext);
    }

    @Override
    protected void initView() {
        tvSystemNum = findViewById(R.id.tv_system_num);
        tvOfficeNum = findViewById(R.id.tv_office_num);
        RecyclerView rlvMsg = findViewById(R.id.rlv_msg);
        mAdapter = new CommentMsgAdapter();
        rlvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        rlvMsg.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_header_left).setOnClickListener(v -> finish());
        findViewById(R.id.ll_system).setOnClickListener(v -> SystemMsgActivity.start(mContext));
        findViewById(R.id.ll_office).setOnClickListener(v -> OfficeMsgActivity.start(mContext));
        findViewById(R.id.ll_comment).setOnClickListener(v -> CommentListActivity.start(mContext));
        findViewById(R.id.ll_like).setOnClickListener(v -> LikeListActivity.start(mContext));
        mAdapter.setEmptyView(R.layout.view_overall_empty);
        // Row taps and child-view taps do the same thing: they open a CommentReplyPop for the item
        // at that position.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                new CommentReplyPop(mContext, mAdapter.getItem(position)).showPopupWindow());
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                new CommentReplyPop(mContext, mAdapter.getItem(position)).showPopupWindow());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on resume instead of once at start refreshes the counts after returning from a
        // list screen. A logged-out user sends no request, and the views keep whatever they last
        // showed.
        if (UserUtils.isLogin()) {
            presenter.getAllMessage("1", "20");
        }
    }

    @Override
    public void getAllMessageSuccess(MsgAllBean msgAllBean) {
        showNum(tvSystemNum, msgAllBean.getSystem_msg());
        showNum(tvOfficeNum, msgAllBean.getSystem_bulletin());
        mAdapter.setNewInstance(msgAllBean.getComment_list());
    }

    private void showNum(TextView textView, MsgNumBean numBean) {
        // A null count bean shows as zero, and the badge is hidden unless the count is above zero.
        // For example, 3 unread shows "3"; 0 sets the text "0" and hides it.
        int count = numBean == null ? 0 : numBean.getNot_read();
        textView.setText(String.valueOf(count));
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
