/*
 * Gives typed access to the views of the item_ta_department_attendance_tab layout: a LinearLayout
 * root holding two TextViews and an indicator View. Either inflate overload creates the layout and
 * hands it to bind, which looks up each child by id and builds the holder. bind can also be called
 * directly on a root that is already inflated. A missing child stops construction with a
 * NullPointerException naming that id, so every public field is non-null on a returned instance.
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

public final class ItemTaDepartmentAttendanceTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextViewTitleCount;

  @NonNull
  public final TextView TextViewTitleType;

  @NonNull
  public final View indicator;

  private ItemTaDepartmentAttendanceTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TextViewTitleCount, @NonNull TextView TextViewTitleType,
      @NonNull View indicator) {
    this.rootView = rootView;
    this.TextViewTitleCount = TextViewTitleCount;
    this.TextViewTitleType = TextViewTitleType;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaDepartmentAttendanceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaDepartmentAttendanceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching happens
    // separately below, so one code path serves both cases.
    View root = inflater.inflate(R.layout.item_ta_department_attendance_tab, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaDepartmentAttendanceTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the first absent view's id,
    // checked in the order count, type, indicator.
    missingId: {
      id = R.id.TextView_Title_count;
      TextView TextViewTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTitleCount == null) {
        break missingId;
      }

      id = R.id.TextView_Title_type;
      TextView TextViewTitleType = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTitleType == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new ItemTaDepartmentAttendanceTabBinding((LinearLayout) rootView, TextViewTitleCount,
          TextViewTitleType, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
