/*
 * Gives typed access to fragment_tascheduling_shift_employees: a LinearLayout root holding a
 * WrapContentListView, two shift TextViews and a plain View. Inflation and binding follow one
 * path: inflate creates the root unattached, optionally adds it to parent, then bind looks up the
 * four children in a fixed order and throws on the first one missing.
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

import com.bramelor.baselibrary.view.WrapContentListView;
import com.bramelor.tube.R;

public final class FragmentTaschedulingShiftEmployeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentListView glShift;

  @NonNull
  public final TextView tvShift;

  @NonNull
  public final TextView tvShiftAmount;

  @NonNull
  public final View viewShiftEmployeesType;

  private FragmentTaschedulingShiftEmployeesBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentListView glShift, @NonNull TextView tvShift,
      @NonNull TextView tvShiftAmount, @NonNull View viewShiftEmployeesType) {
    this.rootView = rootView;
    this.glShift = glShift;
    this.tvShift = tvShift;
    this.tvShiftAmount = tvShiftAmount;
    this.viewShiftEmployeesType = viewShiftEmployeesType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaschedulingShiftEmployeesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaschedulingShiftEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tascheduling_shift_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaschedulingShiftEmployeesBinding bind(@NonNull View rootView) {
// CHECKSTYLE:OFF
    // Required 'WrapContentListView glShift' view cannot be null
    int id;
    // Lookups run in field order and stop at the first absent view, so when several are missing
    // only the first, such as gl_shift before tv_shift, is named in the exception.
    missingId: {
      id = R.id.gl_shift;
      WrapContentListView glShift = ViewBindings.findChildViewById(rootView, id);
      if (glShift == null) {
        break missingId;
      }

      // Required 'TextView tvShift' view cannot be null
      id = R.id.tv_shift;
      TextView tvShift = ViewBindings.findChildViewById(rootView, id);
      if (tvShift == null) {
        break missingId;
      }

      // Required 'TextView tvShiftAmount' view cannot be null
      id = R.id.tv_shift_amount;
      TextView tvShiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftAmount == null) {
        break missingId;
      }

      // Required 'View viewShiftEmployeesType' view cannot be null
      id = R.id.view_shift_employees_type;
      // Typed only as View, so any view class carrying this ID in the layout is accepted.
      View viewShiftEmployeesType = ViewBindings.findChildViewById(rootView, id);
      if (viewShiftEmployeesType == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout; every child reference passed
      // here is already non-null.
      return new FragmentTaschedulingShiftEmployeesBinding((LinearLayout) rootView, glShift, tvShift,
          tvShiftAmount, viewShiftEmployeesType);
    }
    // id holds the ID of the lookup that broke out, which getResourceName converts to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
// CHECKSTYLE:ON
  }
}
