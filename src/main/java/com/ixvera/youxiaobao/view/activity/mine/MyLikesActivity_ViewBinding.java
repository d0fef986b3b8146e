/*
 * Connects MyLikesActivity's seven view fields to their views by id, and clears them on unbind.
 * The one-argument constructor searches from the window's decor view, so the activity's content
 * view must already be set. Once unbind has run, this object cannot be used again.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.LoadingView;
import com.ixvera.youxiaobao.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyLikesActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MyLikesActivity target;

    @UiThread
    public MyLikesActivity_ViewBinding(MyLikesActivity target) {
        // Uses the whole window as the search root, so the ids only need to exist somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLikesActivity_ViewBinding(MyLikesActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing under source or the view has
        // a different class; a layout that drops one of these ids fails as soon as it is bound.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.idRecvcler = Utils.findRequiredViewAsType(source, R.id.id_recvcler, "field 'idRecvcler'", RecyclerView.class);
        target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
        target.emptyRetryView = Utils.findRequiredViewAsType(source, R.id.empty_retry_view, "field 'emptyRetryView'", ImageView.class);
        target.statusHintContent = Utils.findRequiredViewAsType(source, R.id.status_hint_content, "field 'statusHintContent'", TextView.class);
        target.rlLayoutDate = Utils.findRequiredViewAsType(source, R.id.rl_layout_date, "field 'rlLayoutDate'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLikesActivity target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the activity's hold on its views, including the two status
        // views.
        target.loading = null;
        target.titleBar = null;
        target.idRecvcler = null;
        target.srlHome = null;
        target.emptyRetryView = null;
        target.statusHintContent = null;
        target.rlLayoutDate = null;
    }
}
