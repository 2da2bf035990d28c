/*
 * Inflates the edit_profile_content_dialog layout and keeps typed references to its message text,
 * its cancel and confirm buttons and its content field. It also exposes the root LinearLayout a
 * second time, as editName. Both inflate overloads end in bind. bind looks up each child by ID in
 * a fixed order and stops at the first one that is absent. A binding is built only after every
 * lookup succeeds, so its public fields are never null.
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

public final class EditProfileContentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView FDDynamicMessage;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout editName;

  @NonNull
  public final EditText etProfileContent;

  private EditProfileContentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FDDynamicMessage, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull LinearLayout editName, @NonNull EditText etProfileContent) {
    this.rootView = rootView;
    this.FDDynamicMessage = FDDynamicMessage;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.editName = editName;
    this.etProfileContent = etProfileContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root gets layout params from parent, then attaches
    // it below only if asked. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.edit_profile_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileContentDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break out of the labeled block, it still names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.FD_DynamicMessage;
      TextView FDDynamicMessage = ViewBindings.findChildViewById(rootView, id);
      if (FDDynamicMessage == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root layout itself is the editName view
      LinearLayout editName = (LinearLayout) rootView;

      // The content field is looked up last. No lookup is made for editName, so there is no
      // missing-ID case for it.
      id = R.id.et_profile_content;
      EditText etProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (etProfileContent == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as editName, so both fields refer to the same
      // LinearLayout. If the root is not a LinearLayout, the cast throws ClassCastException.
      return new EditProfileContentDialogBinding((LinearLayout) rootView, FDDynamicMessage,
          btnCancel, btnConfirm, editName, etProfileContent);
    }
    // Example: if btnCancel is absent, id still holds R.id.btnCancel here, and the message ends
    // with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
