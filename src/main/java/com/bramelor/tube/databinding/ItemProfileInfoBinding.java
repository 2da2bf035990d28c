/*
 * Binds the item_profile_info layout to one ExpandableChild item and exposes the layout's two text
 * views, a name view and a value view. The item lives in mItem, which getItem reads. The abstract
 * setItem must be supplied by a subclass that writes mItem and pushes it into the views. The
 * static inflate overloads build the views from R.layout.item_profile_info through
 * ViewDataBinding.inflateInternal, and bind wraps a view that was already inflated. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent().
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
import com.bramelor.tube.data.model.profile.ExpandableChild;

public abstract class ItemProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvProfileInfoName;

  @NonNull
  public final AppCompatTextView tvProfileInfoValue;

  @Bindable
  protected ExpandableChild mItem;

  protected ItemProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvProfileInfoName, AppCompatTextView tvProfileInfoValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProfileInfoName = tvProfileInfoName;
    this.tvProfileInfoValue = tvProfileInfoValue;
  }

  /**
   * Implementations must store the item in mItem so getItem returns it; a null item is allowed.
   */
  public abstract void setItem(@Nullable ExpandableChild item);

  @Nullable
  public ExpandableChild getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout to item_profile_info; whether the view joins root follows attachToRoot.
    return ViewDataBinding.<ItemProfileInfoBinding>inflateInternal(inflater, R.layout.item_profile_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ItemProfileInfoBinding>inflateInternal(inflater, R.layout.item_profile_info, null, false, component);
  }

  public static ItemProfileInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_profile_info, since the base bind
    // looks the binding up by that layout id.
    return (ItemProfileInfoBinding)bind(component, view, R.layout.item_profile_info);
  }
}
