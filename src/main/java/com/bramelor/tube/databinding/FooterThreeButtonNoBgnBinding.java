/*
 * Binds the footer_three_button_no_bgn layout and exposes its three buttons and its LinearLayout
 * root. It uses the same button IDs and the same lookup order as the three-button footer, only
 * with a different layout resource. Both inflate overloads end in bind. bind stops at the first
 * button not found and throws, so a returned binding always holds three non-null buttons.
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

public final class FooterThreeButtonNoBgnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button footerBtn1;

  @NonNull
  public final Button footerBtn2;

  @NonNull
  public final Button footerBtn3;

  private FooterThreeButtonNoBgnBinding(@NonNull LinearLayout rootView,
      @NonNull Button footerBtn1, @NonNull Button footerBtn2, @NonNull Button footerBtn3) {
    this.rootView = rootView;
    this.footerBtn1 = footerBtn1;
    this.footerBtn2 = footerBtn2;
    this.footerBtn3 = footerBtn3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterThreeButtonNoBgnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterThreeButtonNoBgnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root keeps layout params from parent. It is added to parent only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_three_button_no_bgn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterThreeButtonNoBgnBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, which the code after the labeled block uses to name
    // a missing view.
    int id;
    missingId: {
      id = R.id.footer_btn1;
      Button footerBtn1 = ViewBindings.findChildViewById(rootView, id);
      // Breaking here skips the constructor and goes straight to the exception with id still set
      // to R.id.footer_btn1.
      if (footerBtn1 == null) {
        break missingId;
      }

      id = R.id.footer_btn2;
      Button footerBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (footerBtn2 == null) {
        break missingId;
      }

      id = R.id.footer_btn3;
      Button footerBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (footerBtn3 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A different root type throws ClassCastException rather
      // than the missing-view exception.
      return new FooterThreeButtonNoBgnBinding((LinearLayout) rootView, footerBtn1, footerBtn2,
          footerBtn3);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which is added to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
