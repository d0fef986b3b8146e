/*
 * Shows, as a paged list, the message-centre notices whose is_list is not "1". initView sets up
 * the adapter. initListener creates and attaches its own MsgPresenter, registers refresh and
 * load-more, and requests the first page at once. getAllMessageSuccess filters each returned page,
 * then either replaces or appends the rows. When a non-empty page yields no matching rows, it
 * requests the next page itself. mPage is shared by the listeners and the callback.
 */
package com.ixvera.youxiaobao.view.activity.msg;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.base.view.BaseActivity;
import com.ixvera.youxiaobao.bean.MsgAllBean;
import com.ixvera.youxiaobao.bean.MsgCommentBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.MsgContract;
import com.ixvera.youxiaobao.presenter.MsgPresenter;
import com.ixvera.youxiaobao.view.adapter.CommentMsgAdapter;
import com.ixvera.youxiaobao.view.pop.CommentReplyPop;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评列表
 */
public class CommentListActivity extends BaseActivity implements MsgContract.View {

    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;
    @BindView(R.id.rlv_msg)
    RecyclerView rlvMsg;

    private CommentMsgAdapter mAdapter;
    private MsgPresenter mPresenter;
    /**
     * Starts at PAGE_INIT, so the request made directly in initListener fetches the first page.
     */
    private int mPage = CommonConfig.PAGE_INIT;

    public static void start(Context context) {
        Intent intent = new Intent(context, CommentListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        mAdapter = new CommentMsgAdapter();
        rlvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        rlvMsg.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

        // The presenter is built here, not by a base class. attachView is what routes the
        // presenter's callbacks to this activity.
        mPresenter = new MsgPresenter(mContext);
        mPresenter.attachView(this);
        srlMsg.setOnRefreshListener(refreshLayout -> {
            mPage = CommonConfig.PAGE_INIT;
            // Page size is fixed at "15" in all three requests.
            mPresenter.getAllMessage(String.valueOf(mPage), "15");
        });

        srlMsg.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            mPresenter.getAllMessage(String.valueOf(mPage), "15");
        });
        // First load, requested without going through the refresh listener.
        mPresenter.getAllMessage(String.valueOf(mPage), "15");
        // A tap on a child view of a row opens a CommentReplyPop for that row's notice.
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                new CommentReplyPop(mContext, mAdapter.getItem(position)).showPopupWindow());

        // The adapter shows this layout while it holds no rows.
        mAdapter.setEmptyView(R.layout.view_overall_empty);
    }

    /**
     * The message centre's notices, of which this list shows the reply notices (is_list not "1").
     */
    @Override
    public void getAllMessageSuccess(MsgAllBean msgAllBean) {
        // A null is_list counts as a reply notice here, since "1".equals(null) is false. For
        // example, a page of 15 notices with 10 marked "1" yields 5 rows.
        List<MsgCommentBean> list = new ArrayList<>();
        for (MsgCommentBean bean : msgAllBean.getComment_list()) {
            if (!"1".equals(bean.getIs_list())) {
                list.add(bean);
            }
        }
        if (mPage == CommonConfig.PAGE_INIT) {
            srlMsg.finishRefresh();
            mAdapter.setNewInstance(list);
        } else if (msgAllBean.getComment_list().isEmpty()) {
            srlMsg.finishLoadMoreWithNoMoreData();
        } else {
            srlMsg.finishLoadMore();
            mAdapter.addData(list);
        }
        // A page with none of this list's rows is not the end: the next page may hold some.
        if (list.isEmpty() && !msgAllBean.getComment_list().isEmpty()) {
            // For example, if page 2 holds only like notices, mPage becomes 3 and that page is
            // requested at once. This repeats until a page has a match or the server returns an
            // empty page. A first page with no matches shows the empty view, and any later matches
            // are appended.
            mPage++;
            mPresenter.getAllMessage(String.valueOf(mPage), "15");
        }
    }

    @Override
    public void getCommonListFailed() {
        // Both indicators are ended as failed because the callback does not know which one was
        // running. mPage is not moved back.
        srlMsg.finishRefresh(false);
        srlMsg.finishLoadMore(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_comment;
    }

}
