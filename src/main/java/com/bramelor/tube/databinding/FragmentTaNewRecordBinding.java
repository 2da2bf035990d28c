/*
 * Wraps the fragment_ta_new_record layout and exposes its CustomMaterialCalendarView and
 * LinearLayout as final fields beneath a FrameLayout root. Either inflate overload inflates the
 * layout, optionally attaches it, then hands the root to bind. bind looks up both children in a
 * fixed order and throws on the first one missing.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;
import com.bramelor.tube.ta.view.CustomMaterialCalendarView;

public final class FragmentTaNewRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomMaterialCalendarView calendar;

  @NonNull
  public final LinearLayout fragmentTaNewRecordLinearLayout;

  /**
   * Only reachable from bind, which passes non-null views, so callers can use calendar and the
   * linear layout without null checks.
   */
  private FragmentTaNewRecordBinding(@NonNull FrameLayout rootView,
      @NonNull CustomMaterialCalendarView calendar,
      @NonNull LinearLayout fragmentTaNewRecordLinearLayout) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.fragmentTaNewRecordLinearLayout = fragmentTaNewRecordLinearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaNewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaNewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps parent-derived layout params without adding the view twice;
    // the explicit addView below does the attach.
    View root = inflater.inflate(R.layout.fragment_ta_new_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaNewRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // calendar is looked up first, so if both views are absent the exception names
      // R.id.calendar.
      id = R.id.calendar;
      CustomMaterialCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.fragment_ta_new_record_linear_layout;
      LinearLayout fragmentTaNewRecordLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaNewRecordLinearLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a FrameLayout.
      return new FragmentTaNewRecordBinding((FrameLayout) rootView, calendar,
          fragmentTaNewRecordLinearLayout);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
