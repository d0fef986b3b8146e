/*
 * Base fragment that inflates its layout once from getLayoutId and binds it with ButterKnife. It
 * then runs initView and initListener after the activity is created. It also implements the MVP
 * view's toast methods using the host activity as context.
 */
package com.ixvera.youxiaobao.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixvera.youxiaobao.mvp.contract.MVPContract;

public abstract class BaseFragment extends Fragment implements MVPContract.View {

    protected View rootView = null;
    public BaseActivity mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        mContext = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so when the fragment's view is recreated the
        // same view and its ButterKnife bindings are returned instead of being inflated again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
            //绑定到butterknife
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
    }

    /**
     * 当前布局
     */
    public abstract int getLayoutId();

    @Override
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    protected void initView() {
    }

    protected void initListener() {
    }

}
