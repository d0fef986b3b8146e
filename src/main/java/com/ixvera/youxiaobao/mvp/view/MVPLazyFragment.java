/*
 * Tracks two flags so the first-visible hook runs at most once: isPrepared becomes true after the
 * activity is created, and every visibility callback (user hint, hidden change, resume) re-checks
 * through dispatchFirstVisible. Whichever of these events comes last, once the fragment is ready,
 * hinted visible and not hidden, triggers the hook.
 */
package com.ixvera.youxiaobao.mvp.view;

import android.os.Bundle;

import com.ixvera.youxiaobao.mvp.contract.MVPContract;

/**
 * MVPFragment that calls onFragmentFirstVisible once, the first time it is visible after its views
 * and presenter are ready.
 */
public abstract class MVPLazyFragment<T extends MVPContract.Presenter> extends MVPFragment<T> {

    private boolean isPrepared;
    private boolean isFirstVisible = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        dispatchFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchFirstVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchFirstVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchFirstVisible();
    }

    private void dispatchFirstVisible() {
        // All four conditions must hold; isFirstVisible is cleared before the hook runs, so a
        // callback that re-enters from inside the hook cannot fire it twice.
        if (isPrepared && isFirstVisible && getUserVisibleHint() && !isHidden()) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    protected void onFragmentFirstVisible() {
    }
}
