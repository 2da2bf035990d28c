/*
 * Declares the typed view fields and two bindable variables for the registration form item: form
 * data and a flag for dependent data. The inflate and bind factories hand the layout id and a
 * binding component to ViewDataBinding. The returned concrete subclass implements the two abstract
 * setters. The getters return only whatever those setters have stored in the protected fields.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.bramelor.tube.R;
import com.bramelor.tube.data.model.news.announcement.AnnouncementFormData;

public abstract class ItemNdRegistrationFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etRegistrationFormId;

  @NonNull
  public final TextInputEditText etRegistrationFormName;

  @NonNull
  public final TextInputEditText etRegistrationFormPhone;

  @NonNull
  public final AppCompatImageView imgItemRegistrationDelete;

  @NonNull
  public final LinearLayoutCompat llRegistrationFormDependentData;

  @NonNull
  public final AppCompatSpinner spinnerRegistrationForm;

  @NonNull
  public final AppCompatTextView txtRegistrationFormListBirthday;

  @Bindable
  protected AnnouncementFormData mFormData;

  /**
   * A boxed Boolean, so it has three states. null means the flag has not been set, which differs
   * from false.
   */
  @Bindable
  protected Boolean mIsNeedDependentsData;

  protected ItemNdRegistrationFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText etRegistrationFormId,
      TextInputEditText etRegistrationFormName, TextInputEditText etRegistrationFormPhone,
      AppCompatImageView imgItemRegistrationDelete,
      LinearLayoutCompat llRegistrationFormDependentData, AppCompatSpinner spinnerRegistrationForm,
      AppCompatTextView txtRegistrationFormListBirthday) {
    // The superclass takes the component, the root and the count of observed local fields, and
    // handles binding execution from there.
    super(_bindingComponent, _root, _localFieldCount);
    this.etRegistrationFormId = etRegistrationFormId;
    this.etRegistrationFormName = etRegistrationFormName;
    this.etRegistrationFormPhone = etRegistrationFormPhone;
    this.imgItemRegistrationDelete = imgItemRegistrationDelete;
    this.llRegistrationFormDependentData = llRegistrationFormDependentData;
    this.spinnerRegistrationForm = spinnerRegistrationForm;
    this.txtRegistrationFormListBirthday = txtRegistrationFormListBirthday;
  }

  /**
   * Abstract: the concrete binding decides how the value is stored and applied to the views.
   * getFormData just reads mFormData.
   */
  public abstract void setFormData(@Nullable AnnouncementFormData formData);

  @Nullable
  public AnnouncementFormData getFormData() {
    return mFormData;
  }

  /**
   * As with setFormData, the implementation writes mIsNeedDependentsData. getIsNeedDependentsData
   * returns null until it does.
   */
  public abstract void setIsNeedDependentsData(@Nullable Boolean IsNeedDependentsData);

  @Nullable
  public Boolean getIsNeedDependentsData() {
    return mIsNeedDependentsData;
  }

  @NonNull
  public static ItemNdRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so the deprecated overload is reached with whatever
    // DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNdRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the matching binding. When attachToRoot is
    // true, root must be a container that can take the item.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_nd_registration_form, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNdRegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNdRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the returned view has no parent LayoutParams until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_nd_registration_form, null, false, component);
  }

  public static ItemNdRegistrationFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNdRegistrationFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding registered for this layout id on the
    // view. The cast assumes the view was inflated from item_nd_registration_form.
    return (ItemNdRegistrationFormBinding)bind(component, view, R.layout.item_nd_registration_form);
  }
}
