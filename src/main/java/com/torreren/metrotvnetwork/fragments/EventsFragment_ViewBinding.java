/*
 * Connects EventsFragment's three bound view fields to the views of an inflated layout and clears
 * them again. The constructor looks up each id in source with findRequiredViewAsType, which
 * requires the view to exist with the given type, and assigns it to the target. unbind nulls those
 * fields and the stored target, so calling it twice throws IllegalStateException. EventsFragment
 * gets this object from ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.torreren.metrotvnetwork.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torreren.metrotvnetwork.R;
import com.torreren.metrotvnetwork.views.viewpagers.InfiniteViewPager;
import com.rd.PageIndicatorView;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  @UiThread
  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    this.target = target;

    target.homeFragmentViewPager = Utils.findRequiredViewAsType(source, R.id.homeFragmentViewPager, "field 'homeFragmentViewPager'", InfiniteViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.homeFragmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeFragmentRecyclerView, "field 'homeFragmentRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeFragmentViewPager = null;
    target.pageIndicatorView = null;
    target.homeFragmentRecyclerView = null;
  }
}
