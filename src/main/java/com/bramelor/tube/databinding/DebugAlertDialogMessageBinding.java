/*
 * Inflates the debug dialog's message layout, a ScrollView that wraps a message TextView, and
 * binds both. The message is found by the platform id android.R.id.message and not by an app id.
 * bind throws an exception naming that id if the view is absent.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class DebugAlertDialogMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView message;

  private DebugAlertDialogMessageBinding(@NonNull ScrollView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugAlertDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugAlertDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when requested, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.debug_alert_dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugAlertDialogMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the platform id android.R.id.message, so the layout must declare its
      // TextView with that id for binding to succeed.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new DebugAlertDialogMessageBinding((ScrollView) rootView, message);
    }
    // For the platform id, getResourceName returns a name in the android package, so the error
    // message names the platform message id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
