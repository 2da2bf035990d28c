/*
 * Gives typed access to the DatePicker and TimePicker in the dialog_calendar_date_time_picker
 * layout under a LinearLayout root. inflate feeds bind, which resolves both by id and throws if
 * either is absent.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class DialogCalendarDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TimePicker timePicker;

  private DialogCalendarDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout's own root as the return value
    // while still taking parent's layout parameters. With attachToParent true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_calendar_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarDateTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // datePicker is checked before timePicker, so if both are absent the exception names the date
    // picker's id.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another top-level type fails here with
      // ClassCastException.
      return new DialogCalendarDateTimePickerBinding((LinearLayout) rootView, datePicker,
          timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
