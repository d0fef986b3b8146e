/*
 * Adds a ProgressDialog to RxBaseObserver that is shown on subscription and dismissed before the
 * first item or error is passed on. The dialog exists only when the constructor gets isShow true.
 * Otherwise every dialog step is skipped through the null checks.
 */
package com.ixvera.youxiaobao.repository.observer;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ixvera.youxiaobao.base.view.BaseActivity;

import io.reactivex.disposables.Disposable;

public abstract class RxProgressDialogObserver<T> extends RxBaseObserver<T> {


    private ProgressDialog progressDialog;
   private boolean withDialog = false;
    public RxProgressDialogObserver(final BaseActivity context, boolean isShow) {
        withDialog = isShow;

        if (isShow) {

            progressDialog = new ProgressDialog(context);

            progressDialog.setMessage("Loading......");
            progressDialog.setCancelable(true);

            // Any key event on the dialog, not only back, dismisses it and finishes the hosting
            // activity. Returning false lets the dialog also handle the key.
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    dismissDialog();
                    context.finish();
                    return false;
                }
            });
        }

    }
    /**
     * Defaults to showing the dialog.
     */
    public RxProgressDialogObserver(BaseActivity context) {
      this(context,true);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
    dismissDialog();
    super.onNext(t);

    }






    @Override
    public void onError(Throwable e) {
        dismissDialog();
        super.onError(e);


    }




    private void dismissDialog() {
        if (progressDialog != null) {

            progressDialog.dismiss();

            // Clearing the reference makes later calls no-ops, so the onNext calls after the first
            // one in a multi-item stream do not touch the dialog again.
            progressDialog = null;
        }
    }

}
