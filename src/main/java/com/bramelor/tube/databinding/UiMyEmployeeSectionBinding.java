/*
 * Wraps the ui_my_employee_section layout, whose FrameLayout root holds one required
 * UIMyEmployeeProfileSection child. Inflation always goes through bind, which looks that child up
 * by id and either returns a binding holding both views or throws naming the missing id, so a
 * returned binding never has a null child.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;
import com.bramelor.tube.fd.myteam.views.UIMyEmployeeProfileSection;

public final class UiMyEmployeeSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UIMyEmployeeProfileSection uiCardData;

  private UiMyEmployeeSectionBinding(@NonNull FrameLayout rootView,
      @NonNull UIMyEmployeeProfileSection uiCardData) {
    this.rootView = rootView;
    this.uiCardData = uiCardData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMyEmployeeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMyEmployeeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so with attachToParent true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.ui_my_employee_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiMyEmployeeSectionBinding bind(@NonNull View rootView) {
    // A missing required child view falls through to the exception below.
    int id;
    missingId: {
      id = R.id.uiCardData;
      UIMyEmployeeProfileSection uiCardData = ViewBindings.findChildViewById(rootView, id);
      if (uiCardData == null) {
        break missingId;
      }

      // Reached only when the child was found; the root must be a FrameLayout or the cast throws.
      return new UiMyEmployeeSectionBinding((FrameLayout) rootView, uiCardData);
    }
    // Turns the id into its resource name, of the form package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
