/*
 * Wires the three buttons of a PersonalImagePop to its onViewClick and unwires them on unbind. No
 * views are stored on the target, so the binding's state is just the target reference and the
 * three kept views.
 */
package com.ixvera.youxiaobao.view.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.youxiaobao.R;

public class PersonalImagePop_ViewBinding implements Unbinder {
  private PersonalImagePop target;

  private View clickableTvPhotoCancel;

  private View clickableTvPhotoCamera;

  private View clickableTvPhotoAlbum;

  public PersonalImagePop_ViewBinding(final PersonalImagePop target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing under source, with a message
    // naming the method that needs the view.
    view = Utils.findRequiredView(source, R.id.tv_photo_cancel, "method 'onViewClick'");
    clickableTvPhotoCancel = view;
    // The listener is debounced, so a second click in the same frame on any bound view does not
    // reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_camera, "method 'onViewClick'");
    clickableTvPhotoCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_album, "method 'onViewClick'");
    clickableTvPhotoAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the target is cleared here before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clickableTvPhotoCancel.setOnClickListener(null);
    clickableTvPhotoCancel = null;
    clickableTvPhotoCamera.setOnClickListener(null);
    clickableTvPhotoCamera = null;
    clickableTvPhotoAlbum.setOnClickListener(null);
    clickableTvPhotoAlbum = null;
  }
}
