/*
 * Declares the views and two bindable variables of the azure_fragment layout, and leaves the
 * setters and binding logic to a concrete subclass. The constructor stores each view it is given,
 * and the getters return whatever the subclass setters last stored. The static inflate and bind
 * overloads all lead to ViewDataBinding.inflateInternal or bind with the azure_fragment layout.
 * The non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.login.azure.AzureFragment;
import com.bramelor.tube.ui.login.azure.AzureViewModel;

public abstract class AzureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView azureFragmentCnCheckImageView;

  @NonNull
  public final AppCompatImageView azureFragmentCnIconImageView;

  @NonNull
  public final AppCompatTextView azureFragmentCnTextView;

  @NonNull
  public final AppCompatImageView azureFragmentComCheckImageView;

  @NonNull
  public final AppCompatImageView azureFragmentComIconImageView;

  @NonNull
  public final AppCompatTextView azureFragmentComTextView;

  @NonNull
  public final AppCompatButton azureFragmentNextButton;

  @NonNull
  public final ConstraintLayout azureRootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Stays null until a subclass's setViewModel stores a model, so getViewModel can return null.
   */
  @Bindable
  protected AzureViewModel mViewModel;

  /**
   * Stays null until setAzure stores a fragment, so getAzure can return null.
   */
  @Bindable
  protected AzureFragment mAzure;

  protected AzureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView azureFragmentCnCheckImageView,
      AppCompatImageView azureFragmentCnIconImageView, AppCompatTextView azureFragmentCnTextView,
      AppCompatImageView azureFragmentComCheckImageView,
      AppCompatImageView azureFragmentComIconImageView,
      AppCompatTextView azureFragmentComTextView, AppCompatButton azureFragmentNextButton,
      ConstraintLayout azureRootView, Guideline guideline2, Guideline guideline4,
      AppCompatImageView imageView, AppCompatTextView textView) {
    // The local field count goes to the base class, which uses it to size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.azureFragmentCnCheckImageView = azureFragmentCnCheckImageView;
    this.azureFragmentCnIconImageView = azureFragmentCnIconImageView;
    this.azureFragmentCnTextView = azureFragmentCnTextView;
    this.azureFragmentComCheckImageView = azureFragmentComCheckImageView;
    this.azureFragmentComIconImageView = azureFragmentComIconImageView;
    this.azureFragmentComTextView = azureFragmentComTextView;
    this.azureFragmentNextButton = azureFragmentNextButton;
    this.azureRootView = azureRootView;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Abstract: storing the new model and applying it to the views is left to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable AzureViewModel viewModel);

  @Nullable
  public AzureViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAzure(@Nullable AzureFragment azure);

  @Nullable
  public AzureFragment getAzure() {
    return mAzure;
  }

  @NonNull
  public static AzureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one; the four-argument form does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AzureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates azure_fragment into the given parent and returns the binding built for that layout;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<AzureFragmentBinding>inflateInternal(inflater, R.layout.azure_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AzureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AzureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view unattached, with no parent layout params.
    return ViewDataBinding.<AzureFragmentBinding>inflateInternal(inflater, R.layout.azure_fragment, null, false, component);
  }

  /**
   * For a view already inflated from azure_fragment; this overload only adds the default
   * component.
   */
  public static AzureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AzureFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind choose the binding for azure_fragment, and the cast narrows
    // its result to this type.
    return (AzureFragmentBinding)bind(component, view, R.layout.azure_fragment);
  }
}
