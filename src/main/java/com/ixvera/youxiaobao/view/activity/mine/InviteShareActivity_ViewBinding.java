/*
 * Binds the invite screen's views to the activity's fields and routes their clicks to its
 * onViewClicked. The constructor looks up each view by id and writes it into the target. For the
 * five clickable layouts it also keeps the view in a private field and sets a debouncing listener
 * that forwards the clicked view. unbind undoes all of this: it clears the target's fields and
 * each stored listener, and a second call throws because target is already null.
 */
package com.ixvera.youxiaobao.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.widget.TitleBar;

public class InviteShareActivity_ViewBinding implements Unbinder {

  private InviteShareActivity target;

  /**
   * Kept only so unbind can remove the llCopyShareLink listener; the next four fields do the same
   * for the other clickable layouts, in binding order.
   */
  private View view7f080174;

  private View view7f080175;

  private View view7f080188;

  private View view7f080189;

  private View view7f08017a;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public InviteShareActivity_ViewBinding(InviteShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteShareActivity_ViewBinding(final InviteShareActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws with the quoted field description in its
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.idViewPager = Utils.findRequiredViewAsType(source, R.id.idViewPager, "field 'idViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.llCopyShareLink, "field 'llCopyShareLink' and method 'onViewClicked'");
    target.llCopyShareLink = Utils.castView(view, R.id.llCopyShareLink, "field 'llCopyShareLink'", LinearLayout.class);
    view7f080174 = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // post has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareExclusivePosters, "field 'llShareExclusivePosters' and method 'onViewClicked'");
    target.llShareExclusivePosters = Utils.castView(view, R.id.llShareExclusivePosters, "field 'llShareExclusivePosters'", LinearLayout.class);
    view7f080175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    view7f080188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_pic, "field 'llSavePic' and method 'onViewClicked'");
    target.llSavePic = Utils.castView(view, R.id.ll_save_pic, "field 'llSavePic'", LinearLayout.class);
    view7f080189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    view7f08017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteShareActivity target = this.target;
    // Lets unbind run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.idViewPager = null;
    target.llCopyShareLink = null;
    target.llShareExclusivePosters = null;
    target.llQq = null;
    target.llSavePic = null;
    target.llCopy = null;

    view7f080174.setOnClickListener(null);
    view7f080174 = null;
    view7f080175.setOnClickListener(null);
    view7f080175 = null;
    view7f080188.setOnClickListener(null);
    view7f080188 = null;
    view7f080189.setOnClickListener(null);
    view7f080189 = null;
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
  }
}
