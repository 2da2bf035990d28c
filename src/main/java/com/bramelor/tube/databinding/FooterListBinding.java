/*
 * Inflates the footer_list layout and wraps its root RelativeLayout. No child views are looked up,
 * so bind only checks for null and casts. Both inflate overloads end in bind.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramelor.tube.R;

public final class FooterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FooterListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done separately below, and only when attachToParent is true. In that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.footer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterListBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null view fails here with the message rootView
    // instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new FooterListBinding((RelativeLayout) rootView);
  }
}
