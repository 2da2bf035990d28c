/*
 * Inflates the dialog layout that holds a single text input and binds it through a FrameLayout
 * root. The layout is always inflated without attaching to the parent, and the view is added by
 * hand afterwards. bind then checks that the EditText is present and otherwise throws, naming the
 * missing id.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class BaseAlertDialogEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText baseAlertDialogInputEditText;

  private BaseAlertDialogEditTextBinding(@NonNull FrameLayout rootView,
      @NonNull EditText baseAlertDialogInputEditText) {
    this.rootView = rootView;
    this.baseAlertDialogInputEditText = baseAlertDialogInputEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAlertDialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAlertDialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation identical whether or not the
    // view is attached; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_alert_dialog_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAlertDialogEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that fails breaks out of this block, past the constructor, to the throw, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.base_alert_dialog_input_edit_text;
      EditText baseAlertDialogInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (baseAlertDialogInputEditText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new BaseAlertDialogEditTextBinding((FrameLayout) rootView,
          baseAlertDialogInputEditText);
    }
    // Builds the error message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
