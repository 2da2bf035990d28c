/*
 * Declares the typed handle for the profile record row layout. It holds the row's arrow, subtitle
 * and title views, the bindable ExpandableGroup it shows, and static factories that inflate or
 * bind the layout. Overloads without a component fill in the default one and delegate. The
 * component overloads pass the layout id to ViewDataBinding, which supplies the concrete subclass
 * that implements setItem.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bramelor.tube.data.model.profile.ExpandableGroup;

/**
 * Binding for item_profile_group: a record row (title, subtitle and arrow) under a profile section.
 */
public abstract class ItemProfileGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgProfileGroupArrow;

  @NonNull
  public final AppCompatTextView tvProfileGroupSubtitle;

  @NonNull
  public final AppCompatTextView tvProfileGroupTitle;

  /**
   * Uses the same ExpandableGroup type as the section header binding, and is null until setItem
   * runs.
   */
  @Bindable
  protected ExpandableGroup mItem;

  /**
   * The views arrive in arrow, subtitle, title order, so a subclass must pass its mapped views in
   * that same order.
   */
  protected ItemProfileGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgProfileGroupArrow,
      AppCompatTextView tvProfileGroupSubtitle,
      AppCompatTextView tvProfileGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfileGroupArrow = imgProfileGroupArrow;
    this.tvProfileGroupSubtitle = tvProfileGroupSubtitle;
    this.tvProfileGroupTitle = tvProfileGroupTitle;
  }

  public abstract void setItem(@Nullable ExpandableGroup item);

  @Nullable
  public ExpandableGroup getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProfileGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the row.
    return ViewDataBinding.<ItemProfileGroupBinding>inflateInternal(inflater, R.layout.item_profile_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemProfileGroupBinding>inflateInternal(inflater, R.layout.item_profile_group, null, false, component);
  }

  public static ItemProfileGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_profile_group.
    return (ItemProfileGroupBinding)bind(component, view, R.layout.item_profile_group);
  }
}
