/*
 * Inflates the dialog message layout, whose root is itself the TextView. The message field and the
 * root are therefore the same object, and binding needs no child lookup, only a null check and a
 * cast.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramelor.tube.R;

public final class BaseAlertDialogMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView message;

  private BaseAlertDialogMessageBinding(@NonNull TextView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAlertDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAlertDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true, the view is added to the parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.base_alert_dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAlertDialogMessageBinding bind(@NonNull View rootView) {
    // An explicit check, because with no child lookups nothing else would fail early on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is made: the root is reused as the message view, and it must be a TextView or the
    // cast throws.
    TextView message = (TextView) rootView;

    return new BaseAlertDialogMessageBinding((TextView) rootView, message);
  }
}
