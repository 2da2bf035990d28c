/*
 * Wraps the item_registration_dark layout. It holds the same dependent data container and five
 * text views as the plain registration item, plus an indicator image, the relative layout around
 * it and an extension container. The inflate overloads inflate the layout, attach it to the parent
 * only on request, and call bind. bind looks up the nine children by id one after another and
 * builds the binding only if every lookup succeeds. The first missing id ends the search and is
 * reported by name in a NullPointerException.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

/**
 * Fields are listed in the same order as the constructor parameters and the lookups in bind, which
 * keeps the positional constructor call lined up.
 */
public final class ItemRegistrationDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The indicator image sits inside the rlRegistrationFormListIndicator layout in the view tree
   * only if the layout file nests it that way; here both are simply children found under the root.
   */
  @NonNull
  public final ImageView ivRegistrationFormListIndicator;

  @NonNull
  public final LinearLayout llItemRegistrationListExtension;

  @NonNull
  public final LinearLayout llRegistrationDependentData;

  @NonNull
  public final RelativeLayout rlRegistrationFormListIndicator;

  @NonNull
  public final TextView tvRegistrationFormListId;

  @NonNull
  public final TextView tvRegistrationFormListName;

  @NonNull
  public final TextView tvRegistrationFormListPhone;

  @NonNull
  public final TextView tvRegistrationFormListRelative;

  @NonNull
  public final TextView txtRegistrationFormListBirthday;

  private ItemRegistrationDarkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRegistrationFormListIndicator,
      @NonNull LinearLayout llItemRegistrationListExtension,
      @NonNull LinearLayout llRegistrationDependentData,
      @NonNull RelativeLayout rlRegistrationFormListIndicator,
      @NonNull TextView tvRegistrationFormListId, @NonNull TextView tvRegistrationFormListName,
      @NonNull TextView tvRegistrationFormListPhone,
      @NonNull TextView tvRegistrationFormListRelative,
      @NonNull TextView txtRegistrationFormListBirthday) {
    this.rootView = rootView;
    this.ivRegistrationFormListIndicator = ivRegistrationFormListIndicator;
    this.llItemRegistrationListExtension = llItemRegistrationListExtension;
    this.llRegistrationDependentData = llRegistrationDependentData;
    this.rlRegistrationFormListIndicator = rlRegistrationFormListIndicator;
    this.tvRegistrationFormListId = tvRegistrationFormListId;
    this.tvRegistrationFormListName = tvRegistrationFormListName;
    this.tvRegistrationFormListPhone = tvRegistrationFormListPhone;
    this.tvRegistrationFormListRelative = tvRegistrationFormListRelative;
    this.txtRegistrationFormListBirthday = txtRegistrationFormListBirthday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards gives the same result as
    // attaching during inflation, but keeps the returned view as the layout's own root.
    View root = inflater.inflate(R.layout.item_registration_dark, parent, false);
    if (attachToParent) {
      // The parent is only used when attachToParent is true, and then it must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationDarkBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this block with id set to the missing view's id, which the
    // code after the block turns into the message.
    missingId: {
      // The indicator image is checked first, so a layout without it fails here before any of the
      // shared registration views are checked.
      id = R.id.iv_registration_form_list_indicator;
      ImageView ivRegistrationFormListIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivRegistrationFormListIndicator == null) {
        break missingId;
      }

      id = R.id.ll_item_registration_list_extension;
      LinearLayout llItemRegistrationListExtension = ViewBindings.findChildViewById(rootView, id);
      if (llItemRegistrationListExtension == null) {
        break missingId;
      }

      // These ids match the ones the plain registration binding looks up, so the two layouts must
      // keep the same ids for their shared views.
      id = R.id.ll_registration_dependent_data;
      LinearLayout llRegistrationDependentData = ViewBindings.findChildViewById(rootView, id);
      if (llRegistrationDependentData == null) {
        break missingId;
      }

      // The view found here must be a RelativeLayout. A view of another type under this id throws
      // ClassCastException when it is assigned to the typed variable.
      id = R.id.rl_registration_form_list_indicator;
      RelativeLayout rlRegistrationFormListIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlRegistrationFormListIndicator == null) {
        break missingId;
      }

      id = R.id.tv_registration_form_list_id;
      TextView tvRegistrationFormListId = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationFormListId == null) {
        break missingId;
      }

      id = R.id.tv_registration_form_list_name;
      TextView tvRegistrationFormListName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationFormListName == null) {
        break missingId;
      }

      id = R.id.tv_registration_form_list_phone;
      TextView tvRegistrationFormListPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationFormListPhone == null) {
        break missingId;
      }

      id = R.id.tv_registration_form_list_relative;
      TextView tvRegistrationFormListRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationFormListRelative == null) {
        break missingId;
      }

      // The birthday view is checked last, so it is reported only when all eight earlier views
      // were found.
      id = R.id.txt_registration_form_list_birthday;
      TextView txtRegistrationFormListBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistrationFormListBirthday == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type of the
      // rootView field.
      return new ItemRegistrationDarkBinding((LinearLayout) rootView,
          ivRegistrationFormListIndicator, llItemRegistrationListExtension,
          llRegistrationDependentData, rlRegistrationFormListIndicator, tvRegistrationFormListId,
          tvRegistrationFormListName, tvRegistrationFormListPhone, tvRegistrationFormListRelative,
          txtRegistrationFormListBirthday);
    }
    // getResourceName gives the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
