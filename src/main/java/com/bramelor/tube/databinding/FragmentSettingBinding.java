/*
 * Declares typed fields and factory methods for a data-bound layout holding switches, text views,
 * a button and several container layouts. The class is abstract and extends ViewDataBinding.
 * Instances therefore come from ViewDataBinding.inflateInternal or ViewDataBinding.bind, which
 * pick the concrete binding registered for R.layout.fragment_setting. It carries one bindable
 * String variable. Reads return the stored field, while writes go through the abstract
 * setKeyUpdate, whose implementation decides how the value reaches the views. Each overload
 * without a component argument delegates to its @Deprecated twin and passes
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final View dividerFido;

  @NonNull
  public final LinearLayout linearFIDO2;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llNewVersion;

  @NonNull
  public final LinearLayout llSettingContent;

  @NonNull
  public final RelativeLayout relativeFIDO;

  @NonNull
  public final SwitchCompat switchPushNotification;

  @NonNull
  public final SwitchCompat switchVersionNotification;

  @NonNull
  public final TextView textFIDOstatus;

  @NonNull
  public final AppCompatTextView textVersion;

  @NonNull
  public final AppCompatTextView txtCurrentLanguage;

  @NonNull
  public final AppCompatTextView txtCurrentVersion;

  @NonNull
  public final AppCompatTextView txtFido;

  @NonNull
  public final AppCompatTextView txtLogout;

  @NonNull
  public final AppCompatTextView txtPrivacyPolicy;

  @NonNull
  public final AppCompatButton txtUpdateVersion;

  @NonNull
  public final AppCompatTextView txtUploadLogger;

  /**
   * The one bindable variable. getKeyUpdate only returns what has been stored here, and writes go
   * through setKeyUpdate.
   */
  @Bindable
  protected String mKeyUpdate;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding, which uses
   * _localFieldCount to size its tracking of observable local fields. The view arguments are
   * stored as given, with no checks in this constructor.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerFido, LinearLayout linearFIDO2, LinearLayout llLanguage, LinearLayout llNewVersion,
      LinearLayout llSettingContent, RelativeLayout relativeFIDO,
      SwitchCompat switchPushNotification, SwitchCompat switchVersionNotification,
      TextView textFIDOstatus, AppCompatTextView textVersion, AppCompatTextView txtCurrentLanguage,
      AppCompatTextView txtCurrentVersion, AppCompatTextView txtFido, AppCompatTextView txtLogout,
      AppCompatTextView txtPrivacyPolicy, AppCompatButton txtUpdateVersion,
      AppCompatTextView txtUploadLogger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerFido = dividerFido;
    this.linearFIDO2 = linearFIDO2;
    this.llLanguage = llLanguage;
    this.llNewVersion = llNewVersion;
    this.llSettingContent = llSettingContent;
    this.relativeFIDO = relativeFIDO;
    this.switchPushNotification = switchPushNotification;
    this.switchVersionNotification = switchVersionNotification;
    this.textFIDOstatus = textFIDOstatus;
    this.textVersion = textVersion;
    this.txtCurrentLanguage = txtCurrentLanguage;
    this.txtCurrentVersion = txtCurrentVersion;
    this.txtFido = txtFido;
    this.txtLogout = txtLogout;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtUpdateVersion = txtUpdateVersion;
    this.txtUploadLogger = txtUploadLogger;
  }

  /**
   * Abstract, so each concrete binding supplies how a new value is stored and applied to the
   * views.
   */
  public abstract void setKeyUpdate(String keyUpdate);

  public String getKeyUpdate() {
    return mKeyUpdate;
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal both inflates R.layout.fragment_setting and binds it, and returns the
    // binding typed as FragmentSettingBinding.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater) {
    // Delegates to the overload below with the default component, so the layout is inflated with
    // no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attach. The caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(View view, Object component) {
    // The inherited bind returns a ViewDataBinding, and the cast assumes view was inflated from
    // R.layout.fragment_setting.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
