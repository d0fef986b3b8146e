package com.ixvera.youxiaobao.view.activity.msg;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.view.adapter.CommentMsgAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 点评列表
 */
public class CommentListActivity extends BaseActivity {

    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;
    @BindView(R.id.rlv_msg)
    RecyclerView rlvMsg;

    private CommentMsgAdapter mAdapter;

    /**
     * This takes no extras because the screen needs no parameters to open.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CommentListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        // initListener dereferences mAdapter, so the adapter must be created before initListener
        // runs.
        mAdapter = new CommentMsgAdapter();
        rlvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        rlvMsg.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

        srlMsg.setOnRefreshListener(refreshLayout -> {

        });

        srlMsg.setOnLoadMoreListener(refreshLayout -> {

        });

        // The adapter shows this layout whenever its data list is empty.
        mAdapter.setEmptyView(R.layout.view_overall_empty);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_comment;
    }

}
