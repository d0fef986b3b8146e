/*
 * Fragment holding a reply text box that raises the soft keyboard as soon as its view is set up.
 * When the close icon is tapped, it hides the keyboard and asks FragmentUtils to remove the
 * fragment.
 */
package com.ixvera.youxiaobao.view.fragment.msg;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.base.view.BaseFragment;
import com.ixvera.youxiaobao.utils.FragmentUtils;
import com.ixvera.youxiaobao.utils.SoftKeyboardUtils;

public class CommentReplyFragment extends BaseFragment {
    @BindView(R.id.et_reply)
    EditText etReply;

    public static CommentReplyFragment newInstance() {
        return new CommentReplyFragment();
    }

    @Override
    protected void initView() {
        //显示软键盘
        SoftKeyboardUtils.showSoftInputMethod(etReply);
    }

    /**
     * Hides the keyboard before removal, while etReply is still bound, so the keyboard is not left
     * open over the screen underneath.
     */
    private void close() {
        SoftKeyboardUtils.closeSoftInputMethod(etReply);
        FragmentUtils.remove(this);
    }

    @OnClick({R.id.iv_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                close();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_reply;
    }
}
