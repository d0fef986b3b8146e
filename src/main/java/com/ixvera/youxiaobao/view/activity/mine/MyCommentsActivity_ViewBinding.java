/*
 * Connects MyCommentsActivity's view fields to the views in its layout by id, and clears them
 * again. The one-argument constructor searches from the window's decor view, so the content view
 * has to be set before it runs. unbind may run only once.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCommentsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are set. It becomes null after unbind, which is how a second unbind is
     * caught.
     */
    private MyCommentsActivity target;

    @UiThread
    public MyCommentsActivity_ViewBinding(MyCommentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCommentsActivity_ViewBinding(MyCommentsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is not under source or the view there
        // has another type, so a layout change shows up at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.idRecvcler = Utils.findRequiredViewAsType(source, R.id.id_recvcler, "field 'idRecvcler'", RecyclerView.class);
        target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
        target.rlLayoutDate = Utils.findRequiredViewAsType(source, R.id.rl_layout_date, "field 'rlLayoutDate'", RelativeLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCommentsActivity target = this.target;
        // A second unbind fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.titleBar = null;
        target.idRecvcler = null;
        target.srlHome = null;
        target.rlLayoutDate = null;
        target.loading = null;
    }
}
