/*
 * Holds the dialog's top background layout, a RelativeLayout root with one required image view.
 * bind finds that view by id, and the inflate overloads create the tree before calling bind.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class AlertDialogTopBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertDialogTopBackgroundImageView;

  private AlertDialogTopBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertDialogTopBackgroundImageView) {
    this.rootView = rootView;
    this.alertDialogTopBackgroundImageView = alertDialogTopBackgroundImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogTopBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogTopBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_top_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogTopBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the image view's id is the only one that can reach the throw below.
    missingId: {
      id = R.id.alert_dialog_top_background_image_view;
      ImageView alertDialogTopBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTopBackgroundImageView == null) {
        break missingId;
      }

      // The root is cast directly; a root of another type fails with ClassCastException.
      return new AlertDialogTopBackgroundBinding((RelativeLayout) rootView,
          alertDialogTopBackgroundImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
