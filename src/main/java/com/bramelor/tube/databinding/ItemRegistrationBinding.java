/*
 * Wraps the item_registration layout, whose LinearLayout root holds one dependent data container
 * and five text views. These show an id, a name, a phone, a relative and a birthday. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by id in a
 * fixed order and only builds the binding when all six are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

/**
 * All child fields are final and set once in the constructor, so a binding always points at the
 * views found when bind ran.
 */
public final class ItemRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRegistrationDependentData;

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

  private ItemRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRegistrationDependentData,
      @NonNull TextView tvRegistrationFormListId, @NonNull TextView tvRegistrationFormListName,
      @NonNull TextView tvRegistrationFormListPhone,
      @NonNull TextView tvRegistrationFormListRelative,
      @NonNull TextView txtRegistrationFormListBirthday) {
    this.rootView = rootView;
    this.llRegistrationDependentData = llRegistrationDependentData;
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
  public static ItemRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; the root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_registration, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was missing.
    missingId: {
      // The dependent data container is checked first, so if it is missing the error names it even
      // when other views are missing too.
      id = R.id.ll_registration_dependent_data;
      LinearLayout llRegistrationDependentData = ViewBindings.findChildViewById(rootView, id);
      if (llRegistrationDependentData == null) {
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

      // If both the phone and birthday views are missing, the error names
      // tv_registration_form_list_phone, because the phone lookup runs first and stops the search.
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

      id = R.id.txt_registration_form_list_birthday;
      TextView txtRegistrationFormListBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistrationFormListBirthday == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException instead.
      return new ItemRegistrationBinding((LinearLayout) rootView, llRegistrationDependentData,
          tvRegistrationFormListId, tvRegistrationFormListName, tvRegistrationFormListPhone,
          tvRegistrationFormListRelative, txtRegistrationFormListBirthday);
    }
    // Reached only through a break, so id always holds a real id that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
