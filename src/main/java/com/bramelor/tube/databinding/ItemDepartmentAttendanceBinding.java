/*
 * Binds the item_department_attendance layout. inflate builds the tree and passes its root to
 * bind. bind resolves nine child views by ID in a fixed order and stores them, with the
 * RelativeLayout root, in public final fields. The holder never changes after construction, so a
 * caller can keep it and reach each view through its field without repeated lookups.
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
 * Holds one reference per looked-up ID. Every field is non-null once bind succeeds, because bind
 * throws before constructing if any lookup returns null.
 */
public final class ItemDepartmentAttendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.TextView_item_Name; the leading capital comes from that ID, which is why this
   * field alone breaks lower-camel naming.
   */
  @NonNull
  public final TextView TextViewItemName;

  @NonNull
  public final ImageView imageViewPersonalPhoto;

  /**
   * A RelativeLayout inside the root, separate from rootView, found by
   * R.id.item_department_attendance_body.
   */
  @NonNull
  public final RelativeLayout itemDepartmentAttendanceBody;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemDepartmentAttendanceIndicatorView;

  @NonNull
  public final TextView itemDepartmentAttendanceInfoTextView;

  @NonNull
  public final TextView itemDepartmentAttendanceWarning;

  /**
   * This field and the next use the same IDs as in ItemEmployeeBinding; each binding resolves them
   * only within its own root, so the two layouts do not conflict.
   */
  @NonNull
  public final ImageView itemEmployeeExpatriationInIndicatorImageView;

  @NonNull
  public final ImageView itemEmployeeExpatriationOutIndicatorImageView;

  /**
   * Bound from R.id.linearSE; it is the only child here typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout linearSE;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemDepartmentAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextViewItemName, @NonNull ImageView imageViewPersonalPhoto,
      @NonNull RelativeLayout itemDepartmentAttendanceBody,
      @NonNull View itemDepartmentAttendanceIndicatorView,
      @NonNull TextView itemDepartmentAttendanceInfoTextView,
      @NonNull TextView itemDepartmentAttendanceWarning,
      @NonNull ImageView itemEmployeeExpatriationInIndicatorImageView,
      @NonNull ImageView itemEmployeeExpatriationOutIndicatorImageView,
      @NonNull LinearLayout linearSE) {
    this.rootView = rootView;
    this.TextViewItemName = TextViewItemName;
    this.imageViewPersonalPhoto = imageViewPersonalPhoto;
    this.itemDepartmentAttendanceBody = itemDepartmentAttendanceBody;
    this.itemDepartmentAttendanceIndicatorView = itemDepartmentAttendanceIndicatorView;
    this.itemDepartmentAttendanceInfoTextView = itemDepartmentAttendanceInfoTextView;
    this.itemDepartmentAttendanceWarning = itemDepartmentAttendanceWarning;
    this.itemEmployeeExpatriationInIndicatorImageView = itemEmployeeExpatriationInIndicatorImageView;
    this.itemEmployeeExpatriationOutIndicatorImageView = itemEmployeeExpatriationOutIndicatorImageView;
    this.linearSE = linearSE;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false so the call returns
    // this layout's root, and attaching is handled below.
    View root = inflater.inflate(R.layout.item_department_attendance, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentAttendanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The lookups run in the constructor's argument order. The first one that returns null
      // decides which ID appears in the exception, even if later IDs are missing too.
      id = R.id.TextView_item_Name;
      TextView TextViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (TextViewItemName == null) {
        break missingId;
      }

      id = R.id.imageView_personal_photo;
      ImageView imageViewPersonalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPersonalPhoto == null) {
        break missingId;
      }

      id = R.id.item_department_attendance_body;
      // findChildViewById is generic, so the value is checked against the declared type when it is
      // assigned; a view of another class under this ID fails with ClassCastException instead of
      // counting as missing.
      RelativeLayout itemDepartmentAttendanceBody = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartmentAttendanceBody == null) {
        break missingId;
      }

      id = R.id.item_department_attendance_indicator_view;
      View itemDepartmentAttendanceIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartmentAttendanceIndicatorView == null) {
        break missingId;
      }

      id = R.id.item_department_attendance_info_text_view;
      TextView itemDepartmentAttendanceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartmentAttendanceInfoTextView == null) {
        break missingId;
      }

      id = R.id.item_department_attendance_warning;
      TextView itemDepartmentAttendanceWarning = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartmentAttendanceWarning == null) {
        break missingId;
      }

      id = R.id.item_employee_expatriation_in_indicator_image_view;
      ImageView itemEmployeeExpatriationInIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemEmployeeExpatriationInIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.item_employee_expatriation_out_indicator_image_view;
      ImageView itemEmployeeExpatriationOutIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemEmployeeExpatriationOutIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.linearSE;
      LinearLayout linearSE = ViewBindings.findChildViewById(rootView, id);
      if (linearSE == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a RelativeLayout.
      return new ItemDepartmentAttendanceBinding((RelativeLayout) rootView, TextViewItemName,
          imageViewPersonalPhoto, itemDepartmentAttendanceBody, itemDepartmentAttendanceIndicatorView,
          itemDepartmentAttendanceInfoTextView, itemDepartmentAttendanceWarning,
          itemEmployeeExpatriationInIndicatorImageView,
          itemEmployeeExpatriationOutIndicatorImageView, linearSE);
    }
    // id is the value set just before the failed lookup, for example R.id.linearSE if only the
    // last child is absent, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
