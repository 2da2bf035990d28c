/*
 * Binds a title and value pair of TextViews under a LinearLayout root. inflate creates the tree,
 * and bind finds the title first, then the value, throwing with the name of the first one missing.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ApplyFormContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyFormContentTitle;

  @NonNull
  public final TextView applyFormContentValue;

  private ApplyFormContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyFormContentTitle, @NonNull TextView applyFormContentValue) {
    this.rootView = rootView;
    this.applyFormContentTitle = applyFormContentTitle;
    this.applyFormContentValue = applyFormContentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyFormContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyFormContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent params are used without attaching; attachToParent true needs a non-null parent
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.apply_form_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyFormContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked before the value, so the error names the title when both are absent.
      id = R.id.apply_form_content_title;
      TextView applyFormContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyFormContentTitle == null) {
        break missingId;
      }

      id = R.id.apply_form_content_value;
      TextView applyFormContentValue = ViewBindings.findChildViewById(rootView, id);
      if (applyFormContentValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ApplyFormContentBinding((LinearLayout) rootView, applyFormContentTitle,
          applyFormContentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
