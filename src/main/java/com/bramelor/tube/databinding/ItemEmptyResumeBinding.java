/*
 * Wraps the item_empty_resume layout, whose root is a LinearLayout, and exposes its one required
 * child as a nested ApplyFormContentBinding. Both inflate overloads funnel into bind, which finds
 * the child, wraps it, and then either returns the finished binding or throws naming the missing
 * ID.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemEmptyResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ApplyFormContentBinding emptyResume;

  private ItemEmptyResumeBinding(@NonNull LinearLayout rootView,
      @NonNull ApplyFormContentBinding emptyResume) {
    this.rootView = rootView;
    this.emptyResume = emptyResume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that this method, not the inflater, decides on
    // attachment, while passing parent still lets the root's layout params be built for it. When
    // attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.item_empty_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyResumeBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.empty_resume;
      View emptyResume = ViewBindings.findChildViewById(rootView, id);
      if (emptyResume == null) {
        break missingId;
      }
      // The found child is handed to ApplyFormContentBinding.bind, so emptyResume is a nested
      // binding over that subtree rather than a raw view.
      ApplyFormContentBinding binding_emptyResume = ApplyFormContentBinding.bind(emptyResume);

      return new ItemEmptyResumeBinding((LinearLayout) rootView, binding_emptyResume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
