/*
 * Abstract data-binding type for R.layout.item_myteam_immediate with seven final view fields: four
 * ImageViews and three TextViews. The constructor stores the views it is given in alphabetical
 * field order, and the subclass supplies them from its mapped array. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind for the same
 * layout id. Overloads without a component fall back to DataBindingUtil's default one.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemMyteamImmediateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBd;

  @NonNull
  public final ImageView imgExpatriation;

  @NonNull
  public final ImageView imgSupervisor;

  @NonNull
  public final ImageView imgUserPhoto;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPositionTitle;

  /**
   * The parameter order is imgBd, imgExpatriation, imgSupervisor, imgUserPhoto, then
   * tvDepartmentName, tvName, tvPositionTitle. A subclass must pass its views in exactly this
   * order for each view to reach its field.
   */
  protected ItemMyteamImmediateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBd,
      ImageView imgExpatriation,
      ImageView imgSupervisor,
      ImageView imgUserPhoto,
      TextView tvDepartmentName,
      TextView tvName,
      TextView tvPositionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBd = imgBd;
    this.imgExpatriation = imgExpatriation;
    this.imgSupervisor = imgSupervisor;
    this.imgUserPhoto = imgUserPhoto;
    this.tvDepartmentName = tvDepartmentName;
    this.tvName = tvName;
    this.tvPositionTitle = tvPositionTitle;
  }

  @NonNull
  public static ItemMyteamImmediateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload forwards with the default component, so both forms share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyteamImmediateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyteamImmediateBinding>inflateInternal(inflater, R.layout.item_myteam_immediate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyteamImmediateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyteamImmediateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view comes back detached for the caller to add.
    return ViewDataBinding.<ItemMyteamImmediateBinding>inflateInternal(inflater, R.layout.item_myteam_immediate, null, false, component);
  }

  public static ItemMyteamImmediateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyteamImmediateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-typed result.
    return (ItemMyteamImmediateBinding)bind(component, view, R.layout.item_myteam_immediate);
  }
}
