/*
 * Fragment for writing a comment on an article, or a reply to another comment. The factory stores
 * the article id, parent id and reply name in the arguments; initView reads them back, sets the
 * hint and raises the keyboard; and the send button passes the text to the presenter. When
 * addArticleCommentSuccess is called, the host is told through CommentCallback if it implements
 * that interface, and the fragment closes. onAttach must have run before that success call for the
 * host to hear about it.
 */
package com.ixvera.youxiaobao.view.fragment.msg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.bean.AdSwitchBean;
import com.ixvera.youxiaobao.common.CommonConfig;
import com.ixvera.youxiaobao.contract.HomeFragmentContract;
import com.ixvera.youxiaobao.mvp.view.MVPFragment;
import com.ixvera.youxiaobao.presenter.HomePresenter;
import com.ixvera.youxiaobao.utils.FragmentUtils;
import com.ixvera.youxiaobao.utils.SoftKeyboardUtils;
import com.ixvera.youxiaobao.utils.StringUtils;
import com.ixvera.youxiaobao.widget.CommentCallback;

public class CommentReplySimpleFragment extends MVPFragment<HomeFragmentContract.Presenter>
        implements HomeFragmentContract.View {
    @BindView(R.id.et_reply)
    EditText etReply;

    private int mArticleId;
    private int mParentId;
    private String mReplyName;

    /**
     * Set only when the attaching context implements CommentCallback, and cleared on detach; while
     * it is null, a success just closes the fragment.
     */
    private CommentCallback mCallback;

    public static CommentReplySimpleFragment newInstance(final int articleId, final int parentId, String name) {
        CommentReplySimpleFragment fragment = new CommentReplySimpleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CommonConfig.EXTRA_KEY_COMMON_VALUE, articleId);
        bundle.putInt(CommonConfig.EXTRA_KEY_COMMON_VALUE_2, parentId);
        bundle.putString(CommonConfig.EXTRA_KEY_NAME, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Plain comment on the article: parent id 0 and an empty name, so initView falls back to the
     * generic hint.
     */
    public static CommentReplySimpleFragment newInstance(final int articleId) {
        return newInstance(articleId, 0, "");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CommentCallback) {
            mCallback = (CommentCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mCallback != null) {
            mCallback = null;
        }
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Without arguments the ids stay 0, the hint stays as laid out and the keyboard is not
        // raised.
        if(bundle == null){
            return;
        }
        mArticleId = bundle.getInt(CommonConfig.EXTRA_KEY_COMMON_VALUE, 0);
        mParentId = bundle.getInt(CommonConfig.EXTRA_KEY_COMMON_VALUE_2, 0);
        mReplyName = bundle.getString(CommonConfig.EXTRA_KEY_NAME);
        // Example: the name "abc" gives the hint "回复：abc"; an empty name gives the generic prompt.
        if (StringUtils.isEmpty(mReplyName)) {
            etReply.setHint("我来说两句...");
        } else {
            etReply.setHint(String.format("回复：%s", mReplyName));
        }
        //显示软键盘
        SoftKeyboardUtils.showSoftInputMethod(etReply);
    }

    @Override
    protected HomeFragmentContract.Presenter initPresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    public void getArticleDripLogSuccess(String data) {

    }

    @Override
    public void getIsAdvertisingSuccess(AdSwitchBean bean) {

    }

    @Override
    public void addArticleCommentSuccess() {
        if (mCallback != null) {
            mCallback.commentSuccess();
        }
        close();
    }

    private void close() {
        SoftKeyboardUtils.closeSoftInputMethod(etReply);
        FragmentUtils.remove(this);
    }

    /**
     * Tapping the root layout closes the fragment the same way as a finished send. The send button
     * posts the current text to the stored article with the stored parent id.
     */
    @OnClick({R.id.csl_root, R.id.tv_send})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.csl_root:
                close();
                break;
            case R.id.tv_send:
                presenter.addArticleComment(mArticleId, mParentId, etReply.getText().toString());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_reply_simple;
    }
}
