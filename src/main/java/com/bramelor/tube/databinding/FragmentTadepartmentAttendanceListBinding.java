/*
 * Gives typed access to the views of fragment_tadepartment_attendance_list: a RelativeLayout root,
 * the department attendance EmptyRecyclerView and an empty-state TextView. Both inflate overloads
 * pass the inflated root to bind, which finds each required child by ID and builds the binding
 * only when every one is present; otherwise it throws instead of returning a partial binding.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.baselibrary.view.EmptyRecyclerView;
import com.bramelor.tube.R;

public final class FragmentTadepartmentAttendanceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyRecyclerView recyclerViewDepartmentAttendance;

  @NonNull
  public final TextView tvEmpty;

  private FragmentTadepartmentAttendanceListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyRecyclerView recyclerViewDepartmentAttendance, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.recyclerViewDepartmentAttendance = recyclerViewDepartmentAttendance;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTadepartmentAttendanceListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTadepartmentAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView later keeps root pointing at the layout itself;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tadepartment_attendance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTadepartmentAttendanceListBinding bind(@NonNull View rootView) {
// CHECKSTYLE:OFF
    // Required 'EmptyRecyclerView recyclerViewDepartmentAttendance' view cannot be null
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID that was
    // not found, e.g. if the recycler view is found but tv_empty is not, id is R.id.tv_empty when
    // the exception is built.
    missingId: {
      id = R.id.recyclerView_department_attendance;
      EmptyRecyclerView recyclerViewDepartmentAttendance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDepartmentAttendance == null) {
        break missingId;
      }

      // Required 'TextView tvEmpty' view cannot be null
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentTadepartmentAttendanceListBinding((RelativeLayout) rootView,
          recyclerViewDepartmentAttendance, tvEmpty);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
// CHECKSTYLE:ON
  }
}
