/*
 * Binds the change-record list item: one LinearLayout root and nine TextViews that a caller fills
 * with the fields of a single record. inflate creates the tree and delegates to bind, which
 * resolves the nine children in a fixed order and builds the binding only when all are present.
 * Because the constructor is private and bind checks every lookup first, each public field of a
 * returned binding is non-null. The binding holds no other state, so it can be kept for as long as
 * its root view is in use.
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

public final class ItemMyteamProfileChangeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMyteamProfileChangeRecordContent;

  @NonNull
  public final TextView tvMyteamProfileChangeRecordAction;

  @NonNull
  public final TextView tvMyteamProfileChangeRecordDepartment;

  @NonNull
  public final TextView tvMyteamProfileChangeRecordEffectiveDate;

  @NonNull
  public final TextView tvMyteamProfileChangeRecordGroup;

  @NonNull
  public final TextView tvMyteamProfileChangeRecordJobgrade;

  @NonNull
  public final TextView tvMyteamProfileChangeRecordJoblevel;

  @NonNull
  public final TextView tvMyteamProfileChangeRecordJobtitle;

  @NonNull
  public final TextView tvMyteamProfileChangeRecordSubGroup;

  @NonNull
  public final TextView tvMyteamProfileChangeRecordWorkLocation;

  /**
   * Private so that bind, after its null checks, is the only way to build one. The root is passed
   * twice to fill both the root and the content-container fields.
   */
  private ItemMyteamProfileChangeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMyteamProfileChangeRecordContent,
      @NonNull TextView tvMyteamProfileChangeRecordAction,
      @NonNull TextView tvMyteamProfileChangeRecordDepartment,
      @NonNull TextView tvMyteamProfileChangeRecordEffectiveDate,
      @NonNull TextView tvMyteamProfileChangeRecordGroup,
      @NonNull TextView tvMyteamProfileChangeRecordJobgrade,
      @NonNull TextView tvMyteamProfileChangeRecordJoblevel,
      @NonNull TextView tvMyteamProfileChangeRecordJobtitle,
      @NonNull TextView tvMyteamProfileChangeRecordSubGroup,
      @NonNull TextView tvMyteamProfileChangeRecordWorkLocation) {
    this.rootView = rootView;
    this.llMyteamProfileChangeRecordContent = llMyteamProfileChangeRecordContent;
    this.tvMyteamProfileChangeRecordAction = tvMyteamProfileChangeRecordAction;
    this.tvMyteamProfileChangeRecordDepartment = tvMyteamProfileChangeRecordDepartment;
    this.tvMyteamProfileChangeRecordEffectiveDate = tvMyteamProfileChangeRecordEffectiveDate;
    this.tvMyteamProfileChangeRecordGroup = tvMyteamProfileChangeRecordGroup;
    this.tvMyteamProfileChangeRecordJobgrade = tvMyteamProfileChangeRecordJobgrade;
    this.tvMyteamProfileChangeRecordJoblevel = tvMyteamProfileChangeRecordJoblevel;
    this.tvMyteamProfileChangeRecordJobtitle = tvMyteamProfileChangeRecordJobtitle;
    this.tvMyteamProfileChangeRecordSubGroup = tvMyteamProfileChangeRecordSubGroup;
    this.tvMyteamProfileChangeRecordWorkLocation = tvMyteamProfileChangeRecordWorkLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyteamProfileChangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers that add the root themselves. It has the same effect as
    // inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyteamProfileChangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the add is done explicitly below. This keeps the
    // returned root equal to the item layout's own LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_myteam_profile_change_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyteamProfileChangeRecordBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      // A ClassCastException here means the layout's top element is not a LinearLayout. That fails
      // before any id is checked.
      LinearLayout ll_myteam_profile_change_record_content = (LinearLayout) rootView;

      // id is updated before every lookup so that, after a break, it still names the view that
      // failed.
      id = R.id.tv_myteam_profile_change_record_action;
      TextView tvMyteamProfileChangeRecordAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileChangeRecordAction == null) {
        // Checks run action, department, effective date, group, jobgrade, joblevel, jobtitle, sub
        // group, then work location. If two are missing, only the earlier one is named.
        break missingId;
      }

      id = R.id.tv_myteam_profile_change_record_department;
      TextView tvMyteamProfileChangeRecordDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileChangeRecordDepartment == null) {
        break missingId;
      }

      id = R.id.tv_myteam_profile_change_record_effective_date;
      TextView tvMyteamProfileChangeRecordEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileChangeRecordEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_myteam_profile_change_record_group;
      TextView tvMyteamProfileChangeRecordGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileChangeRecordGroup == null) {
        break missingId;
      }

      id = R.id.tv_myteam_profile_change_record_jobgrade;
      TextView tvMyteamProfileChangeRecordJobgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileChangeRecordJobgrade == null) {
        break missingId;
      }

      id = R.id.tv_myteam_profile_change_record_joblevel;
      TextView tvMyteamProfileChangeRecordJoblevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileChangeRecordJoblevel == null) {
        break missingId;
      }

      id = R.id.tv_myteam_profile_change_record_jobtitle;
      TextView tvMyteamProfileChangeRecordJobtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileChangeRecordJobtitle == null) {
        break missingId;
      }

      id = R.id.tv_myteam_profile_change_record_sub_group;
      TextView tvMyteamProfileChangeRecordSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileChangeRecordSubGroup == null) {
        break missingId;
      }

      id = R.id.tv_myteam_profile_change_record_work_location;
      TextView tvMyteamProfileChangeRecordWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileChangeRecordWorkLocation == null) {
        // Example: if only the work location view is absent, the eight earlier lookups succeed and
        // the exception names tv_myteam_profile_change_record_work_location.
        break missingId;
      }

      // Reached only when all nine lookups succeeded. Falling out of the labeled block any other
      // way leads to the throw below.
      return new ItemMyteamProfileChangeRecordBinding((LinearLayout) rootView,
          ll_myteam_profile_change_record_content, tvMyteamProfileChangeRecordAction,
          tvMyteamProfileChangeRecordDepartment, tvMyteamProfileChangeRecordEffectiveDate,
          tvMyteamProfileChangeRecordGroup, tvMyteamProfileChangeRecordJobgrade,
          tvMyteamProfileChangeRecordJoblevel, tvMyteamProfileChangeRecordJobtitle,
          tvMyteamProfileChangeRecordSubGroup, tvMyteamProfileChangeRecordWorkLocation);
    }
    // The numeric id is converted to its resource name so the message reads as a package:id/name
    // string instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
