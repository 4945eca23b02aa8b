/*
 * Fills the three view fields of a CategoryAdapter.ViewHolder from its item view and later clears
 * them. The constructor looks up each required id in the source view and casts it to the expected
 * widget type. unbind may run once per binding, since the first call drops the target reference.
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

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  @UiThread
  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHomeAdapterImages = Utils.findRequiredViewAsType(source, R.id.ivHomeAdapterImages, "field 'ivHomeAdapterImages'", ImageView.class);
    target.tvHomeAdapterTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterTitle, "field 'tvHomeAdapterTitle'", TextView.class);
    target.tvHomeAdapterDuration = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterDuration, "field 'tvHomeAdapterDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and fails here instead of clearing nothing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeAdapterImages = null;
    target.tvHomeAdapterTitle = null;
    target.tvHomeAdapterDuration = null;
  }
}
