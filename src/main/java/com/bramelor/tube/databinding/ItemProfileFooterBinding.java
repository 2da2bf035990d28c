/*
 * Declares the typed handle for the profile section footer layout, which exposes no views and
 * holds one bindable ExpandableFooter. The static inflate and bind overloads fill in the default
 * binding component where none is given. They pass the layout id to ViewDataBinding, which
 * supplies the concrete binding that implements setItem.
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
import com.bramelor.tube.data.model.profile.ExpandableFooter;

/**
 * Binding for item_profile_footer: the spacer that closes a profile section. It binds no view.
 */
public abstract class ItemProfileFooterBinding extends ViewDataBinding {
  /**
   * getItem returns this as stored, and it is null until a subclass setItem runs.
   */
  @Bindable
  protected ExpandableFooter mItem;

  /**
   * Takes no view arguments because the footer layout exposes none to this handle.
   */
  protected ItemProfileFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ExpandableFooter item);

  @Nullable
  public ExpandableFooter getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProfileFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the new view.
    return ViewDataBinding.<ItemProfileFooterBinding>inflateInternal(inflater, R.layout.item_profile_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the footer root is inflated detached.
    return ViewDataBinding.<ItemProfileFooterBinding>inflateInternal(inflater, R.layout.item_profile_footer, null, false, component);
  }

  public static ItemProfileFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_profile_footer.
    return (ItemProfileFooterBinding)bind(component, view, R.layout.item_profile_footer);
  }
}
