/*
 * Declares the binding type for item_home_first_title, which exposes a hint text view, a title
 * text view and one bindable DragModuleData. Subclasses implement setModuleData to store the value
 * and refresh the texts, and getModuleData returns whatever was stored last. The static inflate
 * and bind overloads work like those of the other binding types: each form without a component
 * forwards the default component, and the layout id selects the concrete subclass.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.home.DragModuleData;

public abstract class ItemHomeFirstTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemHomeHintTextView;

  @NonNull
  public final AppCompatTextView itemHomeTitleTextView;

  @Bindable
  protected DragModuleData mModuleData;

  /**
   * The title and hint views are fixed here and stay non-null.
   */
  protected ItemHomeFirstTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemHomeHintTextView, AppCompatTextView itemHomeTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeHintTextView = itemHomeHintTextView;
    this.itemHomeTitleTextView = itemHomeTitleTextView;
  }

  /**
   * Implementations store the value and schedule a rebind that updates both texts.
   */
  public abstract void setModuleData(@Nullable DragModuleData moduleData);

  @Nullable
  public DragModuleData getModuleData() {
    // Null until a value is set, or after null has been set.
    return mModuleData;
  }

  @NonNull
  public static ItemHomeFirstTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFirstTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent may be null; attachToRoot decides whether the inflated root is added to it.
    return ViewDataBinding.<ItemHomeFirstTitleBinding>inflateInternal(inflater, R.layout.item_home_first_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFirstTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFirstTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ItemHomeFirstTitleBinding>inflateInternal(inflater, R.layout.item_home_first_title, null, false, component);
  }

  @NonNull
  public static ItemHomeFirstTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFirstTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base lookup for this layout id is cast to this type.
    return (ItemHomeFirstTitleBinding)bind(component, view, R.layout.item_home_first_title);
  }
}
