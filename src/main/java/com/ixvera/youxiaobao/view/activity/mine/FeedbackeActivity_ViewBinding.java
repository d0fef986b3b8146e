/*
 * Binds the feedback screen's views to the fields of a FeedbackeActivity and sends debounced taps
 * on the submit view to its onViewClicked. The constructor finds each view by id under the given
 * root, stores it in the matching activity field and keeps the submit view so that unbind can
 * later detach its listener. unbind may run only once; it clears the activity's fields and the
 * listener so the views stop referring to the activity.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.TitleBar;

public class FeedbackeActivity_ViewBinding implements Unbinder {
  private FeedbackeActivity target;

  private View tvSubmitView;

  @UiThread
  public FeedbackeActivity_ViewBinding(FeedbackeActivity target) {
    // Uses the window's decor view as the root, so each id below is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackeActivity_ViewBinding(final FeedbackeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.feedbackeRecyler = Utils.findRequiredViewAsType(source, R.id.feedbacke_recyler, "field 'feedbackeRecyler'", RecyclerView.class);
    target.etFeedbackeContent = Utils.findRequiredViewAsType(source, R.id.et_feedbacke_content, "field 'etFeedbackeContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'recyclerView'", RecyclerView.class);
    target.etContactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'etContactInformation'", EditText.class);
    // One lookup feeds both the tvSubmit field and the click listener, and the description names
    // both for the error raised if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackeActivity target = this.target;
    // Because target is cleared first, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.feedbackeRecyler = null;
    target.etFeedbackeContent = null;
    target.recyclerView = null;
    target.etContactInformation = null;
    target.tvSubmit = null;

    // The anonymous listener holds the activity, so removing it stops the submit view from keeping
    // the activity reachable.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
