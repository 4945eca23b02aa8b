package com.torreren.metrotvnetwork.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torreren.metrotvnetwork.R;

/**
 * Wires a HomeHorizontalAdapter.ViewHolder to its item view by finding the image, title and
 * duration views by id and assigning them to the holder's fields. Each lookup is required and
 * typed, so a layout lacking one of these ids fails at construction. unbind nulls the same three
 * fields.
 */
public class HomeHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeHorizontalAdapter.ViewHolder target;

  @UiThread
  public HomeHorizontalAdapter$ViewHolder_ViewBinding(HomeHorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHomeAdapterImages = Utils.findRequiredViewAsType(source, R.id.ivHomeAdapterImages, "field 'ivHomeAdapterImages'", ImageView.class);
    target.tvHomeAdapterTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterTitle, "field 'tvHomeAdapterTitle'", TextView.class);
    target.tvHomeAdapterDuration = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterDuration, "field 'tvHomeAdapterDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHorizontalAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so any later unbind call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeAdapterImages = null;
    target.tvHomeAdapterTitle = null;
    target.tvHomeAdapterDuration = null;
  }
}
