/*
 * Connects SearchActivity's layout to the activity. The constructor fills the search field and
 * both list fields, and puts debounced click listeners on the cancel and delete views that call
 * onViewClick. unbind clears those fields and listeners. Passing only the activity uses its window
 * decor view as the lookup root.
 */
package com.ixvera.youxiaobao.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held so unbind can detach the cancel view's listener; view7f080128 does the same for delete.
   */
  private View view7f08038a;

  private View view7f080128;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when an id is absent or has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlvHistory = Utils.findRequiredViewAsType(source, R.id.rlv_history, "field 'rlvHistory'", RecyclerView.class);
    target.rlvHot = Utils.findRequiredViewAsType(source, R.id.rlv_hot, "field 'rlvHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    view7f08038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClick'");
    view7f080128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second unbind, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlvHistory = null;
    target.rlvHot = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view7f08038a.setOnClickListener(null);
    view7f08038a = null;
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
  }
}
