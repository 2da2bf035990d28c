/*
 * Wraps the registration list layout, whose root is a ScrollView holding an update button and a
 * container. Both inflate overloads build the tree and hand it to bind. bind looks up each
 * required child by id and throws with the name of the first one it cannot find.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ActivityRegistrationListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRegistrationFormListUpdate;

  @NonNull
  public final LinearLayout llRegistrationListContainor;

  @NonNull
  public final ScrollView svRegistrationList;

  private ActivityRegistrationListBinding(@NonNull ScrollView rootView,
      @NonNull Button btnRegistrationFormListUpdate,
      @NonNull LinearLayout llRegistrationListContainor, @NonNull ScrollView svRegistrationList) {
    this.rootView = rootView;
    this.btnRegistrationFormListUpdate = btnRegistrationFormListUpdate;
    this.llRegistrationListContainor = llRegistrationListContainor;
    this.svRegistrationList = svRegistrationList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params while leaving the add for
    // later; when attachToParent is true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_registration_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the missing
    // view, which the throw below reports.
    missingId: {
      id = R.id.btn_registration_form_list_update;
      Button btnRegistrationFormListUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrationFormListUpdate == null) {
        break missingId;
      }

      id = R.id.ll_registration_list_containor;
      LinearLayout llRegistrationListContainor = ViewBindings.findChildViewById(rootView, id);
      if (llRegistrationListContainor == null) {
        break missingId;
      }

      // The scroll view field is the root itself, not a child lookup, so it and getRoot return the
      // same object; a root that is not a ScrollView fails this cast.
      ScrollView svRegistrationList = (ScrollView) rootView;

      return new ActivityRegistrationListBinding((ScrollView) rootView,
          btnRegistrationFormListUpdate, llRegistrationListContainor, svRegistrationList);
    }
    // Reached only through a break, and the message carries the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
