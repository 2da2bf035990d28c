/*
 * Binds the item_employee_info layout, whose root is a RelativeLayout, to eight typed children:
 * one LinearLayout, one ImageView and six TextViews. inflate builds the tree and may attach it to
 * a parent. bind looks up each child by ID in a fixed order and, only if all are found, builds an
 * immutable holder; otherwise it throws a NullPointerException naming the first missing ID.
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
 * All eight child fields are non-null after bind, because the constructor is reached only when
 * every lookup has succeeded.
 */
public final class ItemEmployeeInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.employee_supervisor_wrap_linear_layout. tvEmployeeSupervisor is found by its
   * own lookup from the root, not through this layout.
   */
  @NonNull
  public final LinearLayout employeeSupervisorWrapLinearLayout;

  @NonNull
  public final TextView tvEmployeeDept;

  /**
   * Despite the tv prefix this field is an ImageView, matching the type bind assigns for
   * R.id.tv_employee_detail_avatar.
   */
  @NonNull
  public final ImageView tvEmployeeDetailAvatar;

  @NonNull
  public final TextView tvEmployeeEmployeeId;

  @NonNull
  public final TextView tvEmployeeEnglishName;

  @NonNull
  public final TextView tvEmployeeJob;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvEmployeeSupervisor;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ItemEmployeeInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout employeeSupervisorWrapLinearLayout,
      @NonNull TextView tvEmployeeDept, @NonNull ImageView tvEmployeeDetailAvatar,
      @NonNull TextView tvEmployeeEmployeeId, @NonNull TextView tvEmployeeEnglishName,
      @NonNull TextView tvEmployeeJob, @NonNull TextView tvEmployeeName,
      @NonNull TextView tvEmployeeSupervisor) {
    this.rootView = rootView;
    this.employeeSupervisorWrapLinearLayout = employeeSupervisorWrapLinearLayout;
    this.tvEmployeeDept = tvEmployeeDept;
    this.tvEmployeeDetailAvatar = tvEmployeeDetailAvatar;
    this.tvEmployeeEmployeeId = tvEmployeeEmployeeId;
    this.tvEmployeeEnglishName = tvEmployeeEnglishName;
    this.tvEmployeeJob = tvEmployeeJob;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEmployeeSupervisor = tvEmployeeSupervisor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_employee_info, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The lookups follow the alphabetical order of the IDs. The first null result ends the
      // block, and its ID is the only one reported.
      id = R.id.employee_supervisor_wrap_linear_layout;
      LinearLayout employeeSupervisorWrapLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeSupervisorWrapLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv_employee_dept;
      TextView tvEmployeeDept = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeDept == null) {
        break missingId;
      }

      id = R.id.tv_employee_detail_avatar;
      // The result is checked against ImageView on assignment, so a TextView under this ID would
      // throw ClassCastException instead of reaching the missing-ID message.
      ImageView tvEmployeeDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeDetailAvatar == null) {
        break missingId;
      }

      id = R.id.tv_employee_employee_id;
      TextView tvEmployeeEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeEmployeeId == null) {
        break missingId;
      }

      id = R.id.tv_employee_english_name;
      TextView tvEmployeeEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeEnglishName == null) {
        break missingId;
      }

      id = R.id.tv_employee_job;
      TextView tvEmployeeJob = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeJob == null) {
        break missingId;
      }

      id = R.id.tv_employee_name;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tv_employee_supervisor;
      TextView tvEmployeeSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeSupervisor == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemEmployeeInfoBinding((RelativeLayout) rootView, employeeSupervisorWrapLinearLayout,
          tvEmployeeDept, tvEmployeeDetailAvatar, tvEmployeeEmployeeId, tvEmployeeEnglishName,
          tvEmployeeJob, tvEmployeeName, tvEmployeeSupervisor);
    }
    // id holds the ID of the failed lookup; for example, a missing supervisor view gives a name
    // ending in "id/tv_employee_supervisor".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
