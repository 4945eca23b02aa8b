/*
 * Binds the forgot-password screen's toolbar, user-id input and submit button to the activity's
 * fields. A missing view or one of another type makes the lookup throw, naming the field. No click
 * listeners are attached. unbind nulls the three fields and may be called only once.
 */
package com.torreren.metrotvnetwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtLoginUserId = Utils.findRequiredViewAsType(source, R.id.edtLoginUserId, "field 'edtLoginUserId'", EditText.class);
    target.btnLoginSubmit = Utils.findRequiredViewAsType(source, R.id.btnLoginSubmit, "field 'btnLoginSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A repeated call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtLoginUserId = null;
    target.btnLoginSubmit = null;
  }
}
