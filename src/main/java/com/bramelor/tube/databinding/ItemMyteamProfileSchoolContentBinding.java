/*
 * Binds the school-record list item: a LinearLayout root plus five TextViews for department,
 * duration, education degree, school name and status. inflate creates the view tree under an
 * optional parent and passes it to bind. bind finds each TextView by id in a fixed order and
 * throws a NullPointerException that names the first missing one. A returned binding therefore
 * always has all five text fields set, and the content-container field is the root itself.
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

public final class ItemMyteamProfileSchoolContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProfileShoolCertificateContent;

  @NonNull
  public final TextView tvProfileScDeptName;

  @NonNull
  public final TextView tvProfileScDuration;

  @NonNull
  public final TextView tvProfileScEducationDegree;

  @NonNull
  public final TextView tvProfileScScholName;

  @NonNull
  public final TextView tvProfileScStatus;

  private ItemMyteamProfileSchoolContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProfileShoolCertificateContent,
      @NonNull TextView tvProfileScDeptName, @NonNull TextView tvProfileScDuration,
      @NonNull TextView tvProfileScEducationDegree, @NonNull TextView tvProfileScScholName,
      @NonNull TextView tvProfileScStatus) {
    this.rootView = rootView;
    this.llProfileShoolCertificateContent = llProfileShoolCertificateContent;
    this.tvProfileScDeptName = tvProfileScDeptName;
    this.tvProfileScDuration = tvProfileScDuration;
    this.tvProfileScEducationDegree = tvProfileScEducationDegree;
    this.tvProfileScScholName = tvProfileScScholName;
    this.tvProfileScStatus = tvProfileScStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyteamProfileSchoolContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no LayoutParams from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyteamProfileSchoolContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only supplies LayoutParams. Attaching happens below, and attachToParent
    // true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_myteam_profile_school_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyteamProfileSchoolContentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      // The root view is cast directly. A layout whose top element is another type throws
      // ClassCastException here, not the missing-view exception.
      LinearLayout ll_profile_shool_certificate_content = (LinearLayout) rootView;

      // id always holds the id of the lookup in progress, so the code after the block can report
      // it.
      id = R.id.tv_profile_sc_dept_name;
      TextView tvProfileScDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileScDeptName == null) {
        // Order of checks: dept name, duration, education degree, schol name, status. The first
        // null stops the search, and later views are not looked up.
        break missingId;
      }

      id = R.id.tv_profile_sc_duration;
      TextView tvProfileScDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileScDuration == null) {
        break missingId;
      }

      id = R.id.tv_profile_sc_education_degree;
      TextView tvProfileScEducationDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileScEducationDegree == null) {
        break missingId;
      }

      id = R.id.tv_profile_sc_schol_name;
      TextView tvProfileScScholName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileScScholName == null) {
        break missingId;
      }

      id = R.id.tv_profile_sc_status;
      TextView tvProfileScStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileScStatus == null) {
        break missingId;
      }

      // Every lookup succeeded, so the private constructor receives five non-null TextViews.
      return new ItemMyteamProfileSchoolContentBinding((LinearLayout) rootView,
          ll_profile_shool_certificate_content, tvProfileScDeptName, tvProfileScDuration,
          tvProfileScEducationDegree, tvProfileScScholName, tvProfileScStatus);
    }
    // For example, a layout without the status view yields a message ending in
    // id/tv_profile_sc_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
