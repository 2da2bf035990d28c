/*
 * Gives typed access to the nine child views of the dialog_apply_postpone layout under its
 * LinearLayout root. Both inflate overloads end in bind, which looks each child up by id in field
 * order. It either builds the instance through the private constructor or throws, naming the first
 * id it could not find. The fields never change after construction.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class DialogApplyPostponeBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, reached only through getRoot. bind casts it to LinearLayout,
   * so a layout whose top element has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllPostpone;

  @NonNull
  public final EditText editApplyHours;

  @NonNull
  public final EditText editApplyMins;

  @NonNull
  public final TextView textExtendDate;

  @NonNull
  public final TextView textPostPoneTimes;

  @NonNull
  public final TextView textRemaining;

  @NonNull
  public final TextView textValidDate;

  @NonNull
  public final TextView txtHour;

  @NonNull
  public final TextView txtMins;

  /**
   * Private so that every instance comes from bind, which has already checked that none of the
   * nine views is null.
   */
  private DialogApplyPostponeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllPostpone,
      @NonNull EditText editApplyHours, @NonNull EditText editApplyMins,
      @NonNull TextView textExtendDate, @NonNull TextView textPostPoneTimes,
      @NonNull TextView textRemaining, @NonNull TextView textValidDate, @NonNull TextView txtHour,
      @NonNull TextView txtMins) {
    this.rootView = rootView;
    this.btnAllPostpone = btnAllPostpone;
    this.editApplyHours = editApplyHours;
    this.editApplyMins = editApplyMins;
    this.textExtendDate = textExtendDate;
    this.textPostPoneTimes = textPostPoneTimes;
    this.textRemaining = textRemaining;
    this.textValidDate = textValidDate;
    this.txtHour = txtHour;
    this.txtMins = txtMins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyPostponeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until a caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyPostponeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout parameters from
    // parent but still return the layout's own root, which bind needs. Attaching is done
    // separately below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_apply_postpone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyPostponeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this labelled block
    // therefore leaves id naming the view that was absent, and only the first absent view in field
    // order is reported.
    missingId: {
      id = R.id.btnAllPostpone;
      Button btnAllPostpone = ViewBindings.findChildViewById(rootView, id);
      if (btnAllPostpone == null) {
        break missingId;
      }

      id = R.id.editApplyHours;
      EditText editApplyHours = ViewBindings.findChildViewById(rootView, id);
      if (editApplyHours == null) {
        break missingId;
      }

      id = R.id.editApplyMins;
      EditText editApplyMins = ViewBindings.findChildViewById(rootView, id);
      if (editApplyMins == null) {
        break missingId;
      }

      id = R.id.textExtendDate;
      TextView textExtendDate = ViewBindings.findChildViewById(rootView, id);
      if (textExtendDate == null) {
        break missingId;
      }

      id = R.id.textPostPoneTimes;
      TextView textPostPoneTimes = ViewBindings.findChildViewById(rootView, id);
      if (textPostPoneTimes == null) {
        break missingId;
      }

      id = R.id.textRemaining;
      TextView textRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textRemaining == null) {
        break missingId;
      }

      id = R.id.textValidDate;
      TextView textValidDate = ViewBindings.findChildViewById(rootView, id);
      if (textValidDate == null) {
        break missingId;
      }

      id = R.id.txtHour;
      TextView txtHour = ViewBindings.findChildViewById(rootView, id);
      if (txtHour == null) {
        break missingId;
      }

      id = R.id.txtMins;
      TextView txtMins = ViewBindings.findChildViewById(rootView, id);
      if (txtMins == null) {
        break missingId;
      }

      return new DialogApplyPostponeBinding((LinearLayout) rootView, btnAllPostpone, editApplyHours,
          editApplyMins, textExtendDate, textPostPoneTimes, textRemaining, textValidDate, txtHour,
          txtMins);
    }
    // getResourceName turns the int id into its package:type/entry resource name, so the message
    // is readable. A partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
