/*
 * Exposes the nine views of ac_fragment_verify_account as final fields and holds one bindable
 * value, mIsShowPrivacy. Callers create the binding through the inflate or bind factories, and all
 * of them name that same layout. setIsShowPrivacy is left to the subclass, which stores the value
 * and schedules the visibility update. getIsShowPrivacy returns whatever was stored last.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.bramelor.tube.R;

/**
 * Binding for the verify-account layout: the code input, the privacy checkbox and link, and the
 * confirm and cancel buttons. isShowPrivacy decides whether the privacy checkbox is shown.
 */
public abstract class AcFragmentVerifyAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerifyAccountCancel;

  @NonNull
  public final Button btnVerifyAccountConfirm;

  @NonNull
  public final CheckBox cbVerifyAccountPrivacy;

  @NonNull
  public final ConstraintLayout clLoginVerifyInputContent;

  @NonNull
  public final AppCompatEditText etVerifyAccountCode;

  @NonNull
  public final AppCompatImageView imgTubeLogo;

  @NonNull
  public final TextInputLayout tilVerifyAccountCode;

  @NonNull
  public final TextView txtAccountVerifyHint;

  @NonNull
  public final TextView txtVerifyAccountPrivacyAgreement;

  /**
   * This is a nullable Boolean. When bound, null is read as false, so the checkbox stays hidden
   * until true is set. The subclass setter is the only writer shown.
   */
  @Bindable
  protected Boolean mIsShowPrivacy;

  /**
   * The views arrive already located, so the constructor only stores them. mIsShowPrivacy starts
   * as null.
   */
  protected AcFragmentVerifyAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnVerifyAccountCancel, Button btnVerifyAccountConfirm,
      CheckBox cbVerifyAccountPrivacy, ConstraintLayout clLoginVerifyInputContent,
      AppCompatEditText etVerifyAccountCode, AppCompatImageView imgTubeLogo,
      TextInputLayout tilVerifyAccountCode, TextView txtAccountVerifyHint,
      TextView txtVerifyAccountPrivacyAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyAccountCancel = btnVerifyAccountCancel;
    this.btnVerifyAccountConfirm = btnVerifyAccountConfirm;
    this.cbVerifyAccountPrivacy = cbVerifyAccountPrivacy;
    this.clLoginVerifyInputContent = clLoginVerifyInputContent;
    this.etVerifyAccountCode = etVerifyAccountCode;
    this.imgTubeLogo = imgTubeLogo;
    this.tilVerifyAccountCode = tilVerifyAccountCode;
    this.txtAccountVerifyHint = txtAccountVerifyHint;
    this.txtVerifyAccountPrivacyAgreement = txtVerifyAccountPrivacyAgreement;
  }

  /**
   * An implementation has to store the value in mIsShowPrivacy and request a rebind. Assigning the
   * field directly would leave the views unchanged.
   */
  public abstract void setIsShowPrivacy(@Nullable Boolean isShowPrivacy);

  @Nullable
  public Boolean getIsShowPrivacy() {
    // Returns the last value passed to the setter, or null before any call. It does not read the
    // checkbox's current visibility.
    return mIsShowPrivacy;
  }

  @NonNull
  public static AcFragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters, and the caller has to add
    // the returned root view itself.
    return ViewDataBinding.<AcFragmentVerifyAccountBinding>inflateInternal(inflater, R.layout.ac_fragment_verify_account, root, attachToRoot, component);
  }

  @NonNull
  public static AcFragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcFragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<AcFragmentVerifyAccountBinding>inflateInternal(inflater, R.layout.ac_fragment_verify_account, null, false, component);
  }

  public static AcFragmentVerifyAccountBinding bind(@NonNull View view) {
    // Use this for a view tree that was already inflated from ac_fragment_verify_account.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcFragmentVerifyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcFragmentVerifyAccountBinding)bind(component, view, R.layout.ac_fragment_verify_account);
  }
}
