/*
 * Gives typed, non-null references to the fifteen id-carrying views of the
 * fragment_myteam_employee_deatil layout, and declares no data variables. The inflate overloads
 * build the view tree from that layout through ViewDataBinding.inflateInternal, while bind wraps a
 * view tree already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. A concrete subclass maps the views
 * and hands them to the protected constructor, which stores each one once in a final field.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bramelor.tube.UI.SpecificViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMyteamEmployeeDeatilBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAssignmant;

  @NonNull
  public final LinearLayout btnNote;

  @NonNull
  public final ImageView imgAssignment;

  @NonNull
  public final ImageView imgBd;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgManager;

  @NonNull
  public final ImageView imgNote;

  @NonNull
  public final ImageView imgOutIn;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgUserPhoto;

  @NonNull
  public final TabLayout tabView;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SpecificViewPager viewPager;

  /**
   * Parameters arrive in the same order as the fields, so a subclass must pass each view at its
   * matching position; _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected FragmentMyteamEmployeeDeatilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAssignmant,
      LinearLayout btnNote,
      ImageView imgAssignment,
      ImageView imgBd,
      ImageView imgEmail,
      ImageView imgManager,
      ImageView imgNote,
      ImageView imgOutIn,
      ImageView imgPhone,
      ImageView imgUserPhoto,
      TabLayout tabView,
      TextView tvDepart,
      TextView tvJobTitle,
      TextView tvTitle,
      SpecificViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAssignmant = btnAssignmant;
    this.btnNote = btnNote;
    this.imgAssignment = imgAssignment;
    this.imgBd = imgBd;
    this.imgEmail = imgEmail;
    this.imgManager = imgManager;
    this.imgNote = imgNote;
    this.imgOutIn = imgOutIn;
    this.imgPhone = imgPhone;
    this.imgUserPhoto = imgUserPhoto;
    this.tabView = tabView;
    this.tvDepart = tvDepart;
    this.tvJobTitle = tvJobTitle;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyteamEmployeeDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyteamEmployeeDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentMyteamEmployeeDeatilBinding>inflateInternal(inflater, R.layout.fragment_myteam_employee_deatil, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyteamEmployeeDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyteamEmployeeDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<FragmentMyteamEmployeeDeatilBinding>inflateInternal(inflater, R.layout.fragment_myteam_employee_deatil, null, false, component);
  }

  /**
   * Inflates nothing: view must already be the root of this layout, and the default component is
   * used.
   */
  public static FragmentMyteamEmployeeDeatilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyteamEmployeeDeatilBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's bind returns a ViewDataBinding, hence the cast to this type.
    return (FragmentMyteamEmployeeDeatilBinding)bind(component, view, R.layout.fragment_myteam_employee_deatil);
  }
}
