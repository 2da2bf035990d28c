/*
 * Declares the binding type for item_home_second_title, which has a single title text view and one
 * bindable DragModuleData. Subclasses implement setModuleData, and getModuleData returns the
 * stored value. The static inflate and bind overloads forward the default component when none is
 * given and select the concrete class by layout id.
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

public abstract class ItemHomeSecondTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemHomeTitleTextView;

  @Bindable
  protected DragModuleData mModuleData;

  /**
   * The title view is fixed here and stays non-null.
   */
  protected ItemHomeSecondTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemHomeTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeTitleTextView = itemHomeTitleTextView;
  }

  /**
   * Implementations store the value and schedule a rebind of the title.
   */
  public abstract void setModuleData(@Nullable DragModuleData moduleData);

  @Nullable
  public DragModuleData getModuleData() {
    // Null until set, or after null has been set.
    return mModuleData;
  }

  @NonNull
  public static ItemHomeSecondTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSecondTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent may be null; attachToRoot decides whether the inflated root is added to it.
    return ViewDataBinding.<ItemHomeSecondTitleBinding>inflateInternal(inflater, R.layout.item_home_second_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSecondTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSecondTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ItemHomeSecondTitleBinding>inflateInternal(inflater, R.layout.item_home_second_title, null, false, component);
  }

  @NonNull
  public static ItemHomeSecondTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSecondTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base lookup for this layout id is cast to this type.
    return (ItemHomeSecondTitleBinding)bind(component, view, R.layout.item_home_second_title);
  }
}
