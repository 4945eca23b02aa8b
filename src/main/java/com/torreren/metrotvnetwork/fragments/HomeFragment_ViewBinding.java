/*
 * Wires HomeFragment's view fields from an inflated view. The constructor looks up each id and
 * casts the view to its field's type. unbind clears this binding's reference and every field, so
 * the fragment stops holding the views. A binding can be unbound only once.
 */
package com.torreren.metrotvnetwork.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torreren.metrotvnetwork.R;
import com.torreren.metrotvnetwork.views.viewpagers.InfiniteViewPager;
import com.rd.PageIndicatorView;

/**
 * View binder for HomeFragment, written as ButterKnife's processor writes them: finds the four
 * views by id and clears them in unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.homeFragmentViewPager = Utils.findRequiredViewAsType(source, R.id.homeFragmentViewPager, "field 'homeFragmentViewPager'", InfiniteViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.progressHomeFragment = Utils.findRequiredViewAsType(source, R.id.progressHomeFragment, "field 'progressHomeFragment'", ProgressBar.class);
    target.homeFragmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeFragmentRecyclerView, "field 'homeFragmentRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so this binding holds no reference to the fragment from here
    // on.
    this.target = null;

    target.homeFragmentViewPager = null;
    target.pageIndicatorView = null;
    target.progressHomeFragment = null;
    target.homeFragmentRecyclerView = null;
  }
}
