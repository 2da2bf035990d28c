/*
 * Holds typed references to the views of the certificate list item so callers can fill its text
 * fields without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required TextView by id and throws as soon as one is absent. The
 * resulting object only reads views and shares the tree with whatever parent it was added to.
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

public final class ItemMyteamProfileCertificateContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProfileLicenseContent;

  @NonNull
  public final TextView tvProfileCertificateIssuingDate;

  @NonNull
  public final TextView tvProfileCertificateIssuingUnit;

  @NonNull
  public final TextView tvProfileCertificateName;

  private ItemMyteamProfileCertificateContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProfileLicenseContent,
      @NonNull TextView tvProfileCertificateIssuingDate,
      @NonNull TextView tvProfileCertificateIssuingUnit,
      @NonNull TextView tvProfileCertificateName) {
    this.rootView = rootView;
    this.llProfileLicenseContent = llProfileLicenseContent;
    this.tvProfileCertificateIssuingDate = tvProfileCertificateIssuingDate;
    this.tvProfileCertificateIssuingUnit = tvProfileCertificateIssuingUnit;
    this.tvProfileCertificateName = tvProfileCertificateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyteamProfileCertificateContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, so the caller must supply
    // them when adding it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyteamProfileCertificateContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent create LayoutParams for the
    // root and leaves adding it to the next lines. parent must be non-null whenever attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.item_myteam_profile_certificate_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyteamProfileCertificateContentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      // The root itself is the content container, so a root that is not a LinearLayout fails here
      // with a ClassCastException before any child lookup.
      LinearLayout ll_profile_license_content = (LinearLayout) rootView;

      id = R.id.tv_profile_certificate_issuing_date;
      TextView tvProfileCertificateIssuingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCertificateIssuingDate == null) {
        // Lookups run in order and stop at the first absent view, so only that id is reported and
        // later ones are not checked.
        break missingId;
      }

      id = R.id.tv_profile_certificate_issuing_unit;
      TextView tvProfileCertificateIssuingUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCertificateIssuingUnit == null) {
        break missingId;
      }

      id = R.id.tv_profile_certificate_name;
      TextView tvProfileCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCertificateName == null) {
        break missingId;
      }

      return new ItemMyteamProfileCertificateContentBinding((LinearLayout) rootView, ll_profile_license_content, tvProfileCertificateIssuingDate, tvProfileCertificateIssuingUnit, tvProfileCertificateName);
    }
    // getResourceName turns the int id into its package:type/entry form, so a failed name lookup
    // gives a message ending in id/tv_profile_certificate_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
