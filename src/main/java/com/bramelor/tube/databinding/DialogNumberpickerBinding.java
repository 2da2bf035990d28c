/*
 * Wraps the dialog_numberpicker layout, exposing its LinearLayout root and its single
 * NumberPicker. inflate hands the new view to bind, which fails fast if the picker's id is not
 * found.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class DialogNumberpickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker numberPicker1;

  private DialogNumberpickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker numberPicker1) {
    this.rootView = rootView;
    this.numberPicker1 = numberPicker1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberpickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout parameters until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false returns the layout root for bind. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_numberpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberpickerBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so a failure here always names numberPicker1.
    missingId: {
      id = R.id.numberPicker1;
      NumberPicker numberPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker1 == null) {
        break missingId;
      }

      return new DialogNumberpickerBinding((LinearLayout) rootView, numberPicker1);
    }
    // Reached only by breaking out of the block above. The resource name replaces the int id in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
