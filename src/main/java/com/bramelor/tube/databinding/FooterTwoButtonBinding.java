/*
 * Inflates the footer_two_button layout and keeps typed references to its two buttons and its
 * LinearLayout root. Both inflate overloads end in bind. bind looks up footer_btn1 and then
 * footer_btn2 and creates the binding only when both exist. Otherwise it throws with the name of
 * the first ID not found.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class FooterTwoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button footerBtn1;

  @NonNull
  public final Button footerBtn2;

  private FooterTwoButtonBinding(@NonNull LinearLayout rootView, @NonNull Button footerBtn1,
      @NonNull Button footerBtn2) {
    this.rootView = rootView;
    this.footerBtn1 = footerBtn1;
    this.footerBtn2 = footerBtn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the root gets layout params from parent. addView below
    // runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.footer_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterTwoButtonBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception after the block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.footer_btn1;
      Button footerBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (footerBtn1 == null) {
        break missingId;
      }

      id = R.id.footer_btn2;
      Button footerBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (footerBtn2 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout for the cast to
      // pass.
      return new FooterTwoButtonBinding((LinearLayout) rootView, footerBtn1, footerBtn2);
    }
    // Example: if footer_btn1 is found but footer_btn2 is not, id holds R.id.footer_btn2 and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
