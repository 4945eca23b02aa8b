/*
 * Fills the three view fields of a VideoMoreAdapter.ViewHolder from its row by id, and releases
 * them once through unbind. Calling unbind a second time throws, since target was cleared on the
 * first call.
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

public class VideoMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private VideoMoreAdapter.ViewHolder target;

  @UiThread
  public VideoMoreAdapter$ViewHolder_ViewBinding(VideoMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws if source lacks the id or the found view is not of the named class, so
    // adapter_view_more must define all three ids.
    target.ivHomeAdapterImages = Utils.findRequiredViewAsType(source, R.id.ivHomeAdapterImages, "field 'ivHomeAdapterImages'", ImageView.class);
    target.tvHomeAdapterTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterTitle, "field 'tvHomeAdapterTitle'", TextView.class);
    target.tvHomeAdapterDuration = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterDuration, "field 'tvHomeAdapterDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind meets the null check above and
    // does not run twice.
    this.target = null;

    target.ivHomeAdapterImages = null;
    target.tvHomeAdapterTitle = null;
    target.tvHomeAdapterDuration = null;
  }
}
