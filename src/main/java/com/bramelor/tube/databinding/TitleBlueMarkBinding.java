/*
 * Wraps the root LinearLayout of the title_blue_mark layout, so callers can inflate it or adopt a
 * tree that is already inflated. Both inflate paths end in bind, which checks the root for null
 * and casts it, since the binding keeps no child views.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramelor.tube.R;

public final class TitleBlueMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TitleBlueMarkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBlueMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBlueMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the attach step below stays under this method's control;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.title_blue_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBlueMarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TitleBlueMarkBinding((LinearLayout) rootView);
  }
}
