/*
 * Binds the privacy agreement layout, whose root is itself the WebView, so getRoot and
 * fragmentPrivacyWebView hold the same object.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramelor.tube.R;

public final class FragmentPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView fragmentPrivacyWebView;

  private FragmentPrivacyAgreementBinding(@NonNull WebView rootView,
      @NonNull WebView fragmentPrivacyWebView) {
    this.rootView = rootView;
    this.fragmentPrivacyWebView = fragmentPrivacyWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand; if attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyAgreementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root that is not a WebView throws ClassCastException.
    WebView fragmentPrivacyWebView = (WebView) rootView;

    return new FragmentPrivacyAgreementBinding((WebView) rootView, fragmentPrivacyWebView);
  }
}
