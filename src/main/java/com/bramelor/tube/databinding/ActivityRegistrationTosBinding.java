/*
 * Wraps the terms layout: a ScrollView root with agree and cancel buttons. bind finds both buttons
 * in that order and throws, naming the first one absent. The inflate overloads create the tree and
 * pass it to bind.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ActivityRegistrationTosBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRegistrationTosAgree;

  @NonNull
  public final Button btnRegistrationTosCancel;

  private ActivityRegistrationTosBinding(@NonNull ScrollView rootView,
      @NonNull Button btnRegistrationTosAgree, @NonNull Button btnRegistrationTosCancel) {
    this.rootView = rootView;
    this.btnRegistrationTosAgree = btnRegistrationTosAgree;
    this.btnRegistrationTosCancel = btnRegistrationTosCancel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationTosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply, then adds the view only on request;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_registration_tos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationTosBinding bind(@NonNull View rootView) {
    int id;
    // The agree button is checked first, so when both buttons are missing the error names only the
    // agree id.
    missingId: {
      id = R.id.btn_registration_tos_agree;
      Button btnRegistrationTosAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrationTosAgree == null) {
        break missingId;
      }

      id = R.id.btn_registration_tos_cancel;
      Button btnRegistrationTosCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrationTosCancel == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of any other type throws ClassCastException here.
      return new ActivityRegistrationTosBinding((ScrollView) rootView, btnRegistrationTosAgree,
          btnRegistrationTosCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
