package com.torreren.metrotvnetwork.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torreren.metrotvnetwork.R;

/**
 * Attaches a HomeVerticalAdapter.ViewHolder to its row layout by resolving the title text, the
 * "more" text and the nested RecyclerView by id. Each view must exist and have the stated type, or
 * construction throws. unbind releases all three references. It can succeed only once per
 * instance.
 */
public class HomeVerticalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeVerticalAdapter.ViewHolder target;

  @UiThread
  public HomeVerticalAdapter$ViewHolder_ViewBinding(HomeVerticalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvVerticalAdapterTitle = Utils.findRequiredViewAsType(source, R.id.tvVerticalAdapterTitle, "field 'tvVerticalAdapterTitle'", TextView.class);
    target.tvVerticalAdapterMore = Utils.findRequiredViewAsType(source, R.id.tvVerticalAdapterMore, "field 'tvVerticalAdapterMore'", TextView.class);
    target.rvVerticalAdapterList = Utils.findRequiredViewAsType(source, R.id.rvVerticalAdapterList, "field 'rvVerticalAdapterList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVerticalAdapter.ViewHolder target = this.target;
    // The saved target doubles as a used flag: once it is null, a repeated unbind throws instead
    // of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVerticalAdapterTitle = null;
    target.tvVerticalAdapterMore = null;
    target.rvVerticalAdapterList = null;
  }
}
