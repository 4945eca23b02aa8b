/*
 * Binds the views of the edit-profile layout to the activity's fields and wires its click
 * handling. Each view is looked up by id in a source view and cast to the field's type. If a view
 * is absent or of another type, the lookup throws, and the quoted description in the call names
 * the field in that error. The profile image, the date-of-birth view and the save button each get
 * a debounced listener that calls target.onViewClicked. Those three views are also kept here so
 * unbind can detach their listeners. unbind nulls every bound field and listener, and it may run
 * only once.
 */
package com.torreren.metrotvnetwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private EditProfileActivity target;

  /**
   * This and the next two fields keep the raw clickable views, so unbind can remove listeners that
   * hold the target.
   */
  private View ivEditProfileImageView;

  private View edtEditProfileDobView;

  private View btnEditProfileSaveView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // The lookups search the whole window, so the layout must already be in the window before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and takes a listener: it is found once, cast,
    // stored and then given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivEditProfileImage, "field 'ivEditProfileImage' and method 'onViewClicked'");
    target.ivEditProfileImage = Utils.castView(view, R.id.ivEditProfileImage, "field 'ivEditProfileImage'", CircleImageView.class);
    ivEditProfileImageView = view;
    // One handler serves three views, so onViewClicked can tell the image, date-of-birth and save
    // clicks apart only by the view passed in; the debouncing drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEditProfileName = Utils.findRequiredViewAsType(source, R.id.tvEditProfileName, "field 'tvEditProfileName'", TextView.class);
    target.tvEditProfileLocation = Utils.findRequiredViewAsType(source, R.id.tvEditProfileLocation, "field 'tvEditProfileLocation'", TextView.class);
    target.edtEditProfileName = Utils.findRequiredViewAsType(source, R.id.edtEditProfileName, "field 'edtEditProfileName'", EditText.class);
    target.edtEditProfileMobile = Utils.findRequiredViewAsType(source, R.id.edtEditProfileMobile, "field 'edtEditProfileMobile'", EditText.class);
    target.edtEditProfileEmail = Utils.findRequiredViewAsType(source, R.id.edtEditProfileEmail, "field 'edtEditProfileEmail'", EditText.class);
    target.edtEditProfilePassword = Utils.findRequiredViewAsType(source, R.id.edtEditProfilePassword, "field 'edtEditProfilePassword'", EditText.class);
    // These three fields are cast to Spinner, so the layout must hold Spinners at these ids or
    // castView throws.
    target.edtEditProfileCountry = Utils.findRequiredViewAsType(source, R.id.edtEditProfileCountry, "field 'edtEditProfileCountry'", Spinner.class);
    target.edtEditProfileState = Utils.findRequiredViewAsType(source, R.id.edtEditProfileState, "field 'edtEditProfileState'", Spinner.class);
    target.edtEditProfileCity = Utils.findRequiredViewAsType(source, R.id.edtEditProfileCity, "field 'edtEditProfileCity'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.edtEditProfileDob, "field 'edtEditProfileDob' and method 'onViewClicked'");
    // Bound as a TextView with a click listener, not as an EditText like the other inputs.
    target.edtEditProfileDob = Utils.castView(view, R.id.edtEditProfileDob, "field 'edtEditProfileDob'", TextView.class);
    edtEditProfileDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtEditProfilePinCode = Utils.findRequiredViewAsType(source, R.id.edtEditProfilePinCode, "field 'edtEditProfilePinCode'", EditText.class);
    target.rbEditProfileFemale = Utils.findRequiredViewAsType(source, R.id.rbEditProfileFemale, "field 'rbEditProfileFemale'", RadioButton.class);
    target.rbEditProfileMale = Utils.findRequiredViewAsType(source, R.id.rbEditProfileMale, "field 'rbEditProfileMale'", RadioButton.class);
    target.rgbEditProfileGender = Utils.findRequiredViewAsType(source, R.id.rgbEditProfileGender, "field 'rgbEditProfileGender'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btnEditProfileSave, "field 'btnEditProfileSave' and method 'onViewClicked'");
    target.btnEditProfileSave = Utils.castView(view, R.id.btnEditProfileSave, "field 'btnEditProfileSave'", Button.class);
    btnEditProfileSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtEditProfileCityA = Utils.findRequiredViewAsType(source, R.id.edtEditProfileCityA, "field 'edtEditProfileCityA'", EditText.class);
    target.edtEditProfileReference = Utils.findRequiredViewAsType(source, R.id.edtEditProfileReference, "field 'edtEditProfileReference'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind call fails here instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, this binding is already marked as unbound.
    this.target = null;

    // Dropping these references keeps the activity from holding on to the views after unbinding.
    target.toolbar = null;
    target.ivEditProfileImage = null;
    target.tvEditProfileName = null;
    target.tvEditProfileLocation = null;
    target.edtEditProfileName = null;
    target.edtEditProfileMobile = null;
    target.edtEditProfileEmail = null;
    target.edtEditProfilePassword = null;
    target.edtEditProfileCountry = null;
    target.edtEditProfileState = null;
    target.edtEditProfileCity = null;
    target.edtEditProfileDob = null;
    target.edtEditProfilePinCode = null;
    target.rbEditProfileFemale = null;
    target.rbEditProfileMale = null;
    target.rgbEditProfileGender = null;
    target.btnEditProfileSave = null;
    target.edtEditProfileCityA = null;
    target.edtEditProfileReference = null;

    // The anonymous listeners capture target, so they are detached before the view references are
    // dropped.
    ivEditProfileImageView.setOnClickListener(null);
    ivEditProfileImageView = null;
    edtEditProfileDobView.setOnClickListener(null);
    edtEditProfileDobView = null;
    btnEditProfileSaveView.setOnClickListener(null);
    btnEditProfileSaveView = null;
  }
}
