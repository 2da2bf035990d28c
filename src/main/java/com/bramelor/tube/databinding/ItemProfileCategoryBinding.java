/*
 * Declares the typed handle for the profile section header layout. It holds the layout's arrow and
 * title views, the bindable ExpandableGroup the header shows, and static factories that inflate or
 * bind the layout. Overloads without a component fill in the default one and delegate. The
 * component overloads pass the layout id to ViewDataBinding, which builds the concrete subclass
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
 * Binding for item_profile_category: a profile section header (title and arrow).
 */
public abstract class ItemProfileCategoryBinding extends ViewDataBinding {
  /**
   * Both views are final and are set once by the constructor from the views the subclass mapped
   * out of the layout.
   */
  @NonNull
  public final AppCompatImageView imgProfileCategoryArrow;

  @NonNull
  public final AppCompatTextView tvProfileCategoryTitle;

  /**
   * Stays null until a subclass setItem stores a group, and getItem returns it as stored.
   */
  @Bindable
  protected ExpandableGroup mItem;

  protected ItemProfileCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgProfileCategoryArrow,
      AppCompatTextView tvProfileCategoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfileCategoryArrow = imgProfileCategoryArrow;
    this.tvProfileCategoryTitle = tvProfileCategoryTitle;
  }

  public abstract void setItem(@Nullable ExpandableGroup item);

  @Nullable
  public ExpandableGroup getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProfileCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must attach
    // the returned row.
    return ViewDataBinding.<ItemProfileCategoryBinding>inflateInternal(inflater, R.layout.item_profile_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<ItemProfileCategoryBinding>inflateInternal(inflater, R.layout.item_profile_category, null, false, component);
  }

  public static ItemProfileCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_profile_category.
    return (ItemProfileCategoryBinding)bind(component, view, R.layout.item_profile_category);
  }
}
