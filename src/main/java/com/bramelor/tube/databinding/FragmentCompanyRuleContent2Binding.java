/*
 * Holds typed references to the eight views of fragment_company_rule_content2: seven text views
 * and the llAttachment linear layout. The binding declares no bindable values, so nothing in it
 * writes text or adds children. Whatever owns the binding fills those views. The factories inflate
 * or bind only this layout and return this type.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

/**
 * Binding for fragment_company_rule_content2 (the regulation's details and attachments). It has no
 * variables; the views are fixed at construction.
 */
public abstract class FragmentCompanyRuleContent2Binding extends ViewDataBinding {
  /**
   * This is a container only, and the binding itself adds no children to it.
   */
  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDocId;

  @NonNull
  public final TextView txtPerson;

  @NonNull
  public final TextView txtRevision;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUnit;

  @NonNull
  public final TextView txtVersion;

  /**
   * The arguments are in alphabetical order of field name, which differs from the slot order that
   * the subclass reads them in.
   */
  protected FragmentCompanyRuleContent2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAttachment, TextView txtDate, TextView txtDocId,
      TextView txtPerson, TextView txtRevision, TextView txtTitle, TextView txtUnit,
      TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAttachment = llAttachment;
    this.txtDate = txtDate;
    this.txtDocId = txtDocId;
    this.txtPerson = txtPerson;
    this.txtRevision = txtRevision;
    this.txtTitle = txtTitle;
    this.txtUnit = txtUnit;
    this.txtVersion = txtVersion;
  }

  @NonNull
  public static FragmentCompanyRuleContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyRuleContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentCompanyRuleContent2Binding>inflateInternal(inflater, R.layout.fragment_company_rule_content2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyRuleContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyRuleContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no container layout parameters are applied.
    return ViewDataBinding.<FragmentCompanyRuleContent2Binding>inflateInternal(inflater, R.layout.fragment_company_rule_content2, null, false, component);
  }

  public static FragmentCompanyRuleContent2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyRuleContent2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the bound result to this type, for a view that was inflated from
    // fragment_company_rule_content2.
    return (FragmentCompanyRuleContent2Binding)bind(component, view, R.layout.fragment_company_rule_content2);
  }
}
