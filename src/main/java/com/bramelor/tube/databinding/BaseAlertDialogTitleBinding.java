/*
 * Inflates the dialog title layout and binds it. The TextView root is the only view held, so there
 * is no child lookup and no field beyond the root.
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

public final class BaseAlertDialogTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BaseAlertDialogTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when requested, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.base_alert_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only a null root is rejected here; a root that is not a TextView fails at the cast below with
   * ClassCastException.
   */
  @NonNull
  public static BaseAlertDialogTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseAlertDialogTitleBinding((TextView) rootView);
  }
}
