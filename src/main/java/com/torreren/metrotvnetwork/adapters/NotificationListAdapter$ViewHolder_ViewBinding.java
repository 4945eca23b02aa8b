/*
 * Binds the image, title and duration views of a NotificationListAdapter.ViewHolder from its row
 * layout, then clears them again on request. The constructor looks up each view by id in source
 * and stores it in the holder's fields. unbind undoes this once, and a second call throws because
 * target is already null.
 */
package com.torreren.metrotvnetwork.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torreren.metrotvnetwork.R;

public class NotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private NotificationListAdapter.ViewHolder target;

  @UiThread
  public NotificationListAdapter$ViewHolder_ViewBinding(NotificationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not of the given class, so
    // the row layout must contain all three.
    target.ivHomeAdapterImages = Utils.findRequiredViewAsType(source, R.id.ivHomeAdapterImages, "field 'ivHomeAdapterImages'", ImageView.class);
    target.tvHomeAdapterTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterTitle, "field 'tvHomeAdapterTitle'", TextView.class);
    target.tvHomeAdapterDuration = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterDuration, "field 'tvHomeAdapterDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind reaches the check above instead of
    // clearing twice.
    this.target = null;

    target.ivHomeAdapterImages = null;
    target.tvHomeAdapterTitle = null;
    target.tvHomeAdapterDuration = null;
  }
}
