/*
 * Declares the abstract binding for the fragment_nd_registration layout: six views and one
 * bindable NDRegistrationViewModel variable. The protected constructor receives the six views and
 * hands the component, root and local field count to ViewDataBinding. The inflate overloads supply
 * DataBindingUtil's default component when none is passed and forward the layout ID to
 * inflateInternal. The bind overloads wrap a view that is already inflated. Subclasses must
 * implement setViewmodel, while getViewmodel only reads the stored field.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.newsCenter.announcement.registration.NDRegistrationViewModel;

public abstract class FragmentNdRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRegistrationFormAddFamily;

  @NonNull
  public final AppCompatButton btnRegistrationFormCancel;

  @NonNull
  public final AppCompatButton btnRegistrationFormSend;

  @NonNull
  public final AppCompatCheckBox cbRegistrationFormTosAgree;

  @NonNull
  public final RecyclerView recyclerNdRegistrationForm;

  @NonNull
  public final AppCompatTextView txtRegistrationFormTos;

  /**
   * Protected so a subclass's setViewmodel can store the value. It stays null until set, and
   * getViewmodel returns it as is.
   */
  @Bindable
  protected NDRegistrationViewModel mViewmodel;

  /**
   * Protected, so instances come only from subclasses, which must pass the six views in this
   * parameter order. Several parameters share a type, such as the three buttons, so swapping them
   * compiles but binds the wrong view to a field.
   */
  protected FragmentNdRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRegistrationFormAddFamily,
      AppCompatButton btnRegistrationFormCancel, AppCompatButton btnRegistrationFormSend,
      AppCompatCheckBox cbRegistrationFormTosAgree, RecyclerView recyclerNdRegistrationForm,
      AppCompatTextView txtRegistrationFormTos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegistrationFormAddFamily = btnRegistrationFormAddFamily;
    this.btnRegistrationFormCancel = btnRegistrationFormCancel;
    this.btnRegistrationFormSend = btnRegistrationFormSend;
    this.cbRegistrationFormTosAgree = cbRegistrationFormTosAgree;
    this.recyclerNdRegistrationForm = recyclerNdRegistrationForm;
    this.txtRegistrationFormTos = txtRegistrationFormTos;
  }

  /**
   * Abstract, so the implementing class decides how the model is stored in mViewmodel and what
   * rebinding follows.
   */
  public abstract void setViewmodel(@Nullable NDRegistrationViewModel viewmodel);

  @Nullable
  public NDRegistrationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentNdRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Used when the caller has a parent; attachToRoot decides whether inflateInternal adds the new
    // root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNdRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNdRegistrationBinding>inflateInternal(inflater, R.layout.fragment_nd_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNdRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNdRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<FragmentNdRegistrationBinding>inflateInternal(inflater, R.layout.fragment_nd_registration, null, false, component);
  }

  public static FragmentNdRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNdRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows ViewDataBinding.bind's result to this type for the fragment_nd_registration layout
    // ID.
    return (FragmentNdRegistrationBinding)bind(component, view, R.layout.fragment_nd_registration);
  }
}
