/*
 * Binds the image and title views of a SubCategoryAdapter.ViewHolder by id from its row layout.
 * unbind clears them exactly once, and a second call throws because target is already null.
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

public class SubCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.ViewHolder target;

  @UiThread
  public SubCategoryAdapter$ViewHolder_ViewBinding(SubCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails if the id is missing from source or the view has a different class.
    target.ivCategoryAdapterImage = Utils.findRequiredViewAsType(source, R.id.ivCategoryAdapterImage, "field 'ivCategoryAdapterImage'", ImageView.class);
    target.tvCategoryAdapterTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryAdapterTitle, "field 'tvCategoryAdapterTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so a later unbind reaches the check above. Clearing the
    // fields drops the holder's references to the views.
    this.target = null;

    target.ivCategoryAdapterImage = null;
    target.tvCategoryAdapterTitle = null;
  }
}
