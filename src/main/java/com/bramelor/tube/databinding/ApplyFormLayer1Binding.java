/*
 * Binds a LinearLayout row with an indicator view and a title TextView. bind checks the indicator
 * first, then the title, and throws naming the first id it cannot find. The inflate overloads
 * create the tree and pass it to bind.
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

public final class ApplyFormLayer1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View applyFormLayer1IndicatorView;

  @NonNull
  public final TextView applyFormLayer1TitleTextView;

  private ApplyFormLayer1Binding(@NonNull LinearLayout rootView,
      @NonNull View applyFormLayer1IndicatorView, @NonNull TextView applyFormLayer1TitleTextView) {
    this.rootView = rootView;
    this.applyFormLayer1IndicatorView = applyFormLayer1IndicatorView;
    this.applyFormLayer1TitleTextView = applyFormLayer1TitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyFormLayer1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyFormLayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.apply_form_layer_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyFormLayer1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_form_layer_1_indicator_view;
      // The indicator is stored as a plain View, so a view of any type with this id is accepted.
      View applyFormLayer1IndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (applyFormLayer1IndicatorView == null) {
        break missingId;
      }

      id = R.id.apply_form_layer_1_title_text_view;
      // Assigning to TextView inserts a cast, so a view of another type with this id throws
      // ClassCastException rather than returning null.
      TextView applyFormLayer1TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyFormLayer1TitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ApplyFormLayer1Binding((LinearLayout) rootView, applyFormLayer1IndicatorView,
          applyFormLayer1TitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
