/*
 * Inflates a subtitle row layout for a department attendance list and binds its FrameLayout root
 * and the one subtitle TextView. inflate delegates to bind, which finds the TextView by id and
 * throws an exception naming that id if it is absent. The bound TextView is exposed as a public
 * final field.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class DepartmentAttendanceRecyclerViewAdapterSubtitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always non-null once construction succeeds, because bind throws before the constructor is
   * reached if the view is missing.
   */
  @NonNull
  public final TextView departmentAttendanceRecyclerViewAdapterSubtitleTextView;

  private DepartmentAttendanceRecyclerViewAdapterSubtitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView departmentAttendanceRecyclerViewAdapterSubtitleTextView) {
    this.rootView = rootView;
    this.departmentAttendanceRecyclerViewAdapterSubtitleTextView = departmentAttendanceRecyclerViewAdapterSubtitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentAttendanceRecyclerViewAdapterSubtitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentAttendanceRecyclerViewAdapterSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when requested; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.department_attendance_recycler_view_adapter_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentAttendanceRecyclerViewAdapterSubtitleBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so the only id the error can name is the subtitle text view's.
    missingId: {
      id = R.id.department_attendance_recycler_view_adapter_subtitle_text_view;
      TextView departmentAttendanceRecyclerViewAdapterSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (departmentAttendanceRecyclerViewAdapterSubtitleTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the lookup
      // has already succeeded.
      return new DepartmentAttendanceRecyclerViewAdapterSubtitleBinding((FrameLayout) rootView,
          departmentAttendanceRecyclerViewAdapterSubtitleTextView);
    }
    // Reached only when the subtitle view was not found; its resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
