/*
 * Binds the item_employee layout, whose root is a FrameLayout, to seven typed children: six image
 * views and one text view. inflate builds the tree and may attach it. bind then resolves each
 * child by ID in a fixed order. It either returns an immutable holder or throws a
 * NullPointerException that names the first missing ID. Callers reach the views only through the
 * public final fields and getRoot.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

/**
 * Every field is non-null after bind, because construction happens only when all seven lookups
 * succeed.
 */
public final class ItemEmployeeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView birthdayWeekIndicatorImageView;

  @NonNull
  public final ImageView deleteChoseEmployeeImageView;

  /**
   * This field and the next share their IDs with ItemDepartmentAttendanceBinding. IDs only need to
   * be unique within one layout, and each lookup is scoped to its own root.
   */
  @NonNull
  public final ImageView itemEmployeeExpatriationInIndicatorImageView;

  @NonNull
  public final ImageView itemEmployeeExpatriationOutIndicatorImageView;

  /**
   * Bound from R.id.iv_item_search_employee_avatar, of which the field name is the camel-case
   * form.
   */
  @NonNull
  public final ImageView ivItemSearchEmployeeAvatar;

  @NonNull
  public final ImageView supervisorIndicatorImageView;

  /**
   * The only TextView in this holder; every other child is typed ImageView.
   */
  @NonNull
  public final TextView tvItemSearchEmployeeName;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemEmployeeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView birthdayWeekIndicatorImageView,
      @NonNull ImageView deleteChoseEmployeeImageView,
      @NonNull ImageView itemEmployeeExpatriationInIndicatorImageView,
      @NonNull ImageView itemEmployeeExpatriationOutIndicatorImageView,
      @NonNull ImageView ivItemSearchEmployeeAvatar,
      @NonNull ImageView supervisorIndicatorImageView,
      @NonNull TextView tvItemSearchEmployeeName) {
    this.rootView = rootView;
    this.birthdayWeekIndicatorImageView = birthdayWeekIndicatorImageView;
    this.deleteChoseEmployeeImageView = deleteChoseEmployeeImageView;
    this.itemEmployeeExpatriationInIndicatorImageView = itemEmployeeExpatriationInIndicatorImageView;
    this.itemEmployeeExpatriationOutIndicatorImageView = itemEmployeeExpatriationOutIndicatorImageView;
    this.ivItemSearchEmployeeAvatar = ivItemSearchEmployeeAvatar;
    this.supervisorIndicatorImageView = supervisorIndicatorImageView;
    this.tvItemSearchEmployeeName = tvItemSearchEmployeeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This FrameLayout is the view callers place in their hierarchy; the child fields all live
    // inside it.
    return rootView;
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root and not the parent; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_employee, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The lookups follow the alphabetical order of the IDs, which is also the constructor's
      // argument order. If two views are missing, only the earlier one in this sequence is
      // reported.
      id = R.id.birthday_week_indicator_image_view;
      ImageView birthdayWeekIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayWeekIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.delete_chose_employee_image_view;
      ImageView deleteChoseEmployeeImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteChoseEmployeeImageView == null) {
        break missingId;
      }

      id = R.id.item_employee_expatriation_in_indicator_image_view;
      // The generic result is checked against ImageView on assignment, so a view of another class
      // under this ID throws ClassCastException instead of being reported as missing.
      ImageView itemEmployeeExpatriationInIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemEmployeeExpatriationInIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.item_employee_expatriation_out_indicator_image_view;
      ImageView itemEmployeeExpatriationOutIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemEmployeeExpatriationOutIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.iv_item_search_employee_avatar;
      ImageView ivItemSearchEmployeeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSearchEmployeeAvatar == null) {
        break missingId;
      }

      id = R.id.supervisor_indicator_image_view;
      ImageView supervisorIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (supervisorIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.tv_item_search_employee_name;
      TextView tvItemSearchEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchEmployeeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemEmployeeBinding((FrameLayout) rootView, birthdayWeekIndicatorImageView,
          deleteChoseEmployeeImageView, itemEmployeeExpatriationInIndicatorImageView,
          itemEmployeeExpatriationOutIndicatorImageView, ivItemSearchEmployeeAvatar,
          supervisorIndicatorImageView, tvItemSearchEmployeeName);
    }
    // For example, if only the name view is absent, id is R.id.tv_item_search_employee_name and
    // the message ends with "com.bramelor.tube:id/tv_item_search_employee_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
