/*
 * Binds the work-history list item, whose LinearLayout root holds four TextViews for department,
 * duration, job title and name. Callers inflate the layout, optionally under a parent, and get
 * back a binding built by bind. bind resolves each TextView by id in a fixed order and rejects a
 * layout missing any of them with a NullPointerException naming that id. The binding keeps only
 * these final references, and the root doubles as the content container.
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

public final class ItemMyteamProfileWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMyteamProfileWorkContent;

  @NonNull
  public final TextView tvMyteamProfileWorkDepartment;

  @NonNull
  public final TextView tvMyteamProfileWorkDuration;

  @NonNull
  public final TextView tvMyteamProfileWorkJobtitle;

  @NonNull
  public final TextView tvMyteamProfileWorkName;

  /**
   * Private: instances come only from bind, which has already checked that every view is non-null.
   */
  private ItemMyteamProfileWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMyteamProfileWorkContent,
      @NonNull TextView tvMyteamProfileWorkDepartment,
      @NonNull TextView tvMyteamProfileWorkDuration,
      @NonNull TextView tvMyteamProfileWorkJobtitle,
      @NonNull TextView tvMyteamProfileWorkName) {
    this.rootView = rootView;
    this.llMyteamProfileWorkContent = llMyteamProfileWorkContent;
    this.tvMyteamProfileWorkDepartment = tvMyteamProfileWorkDepartment;
    this.tvMyteamProfileWorkDuration = tvMyteamProfileWorkDuration;
    this.tvMyteamProfileWorkJobtitle = tvMyteamProfileWorkJobtitle;
    this.tvMyteamProfileWorkName = tvMyteamProfileWorkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyteamProfileWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyteamProfileWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's LayoutParams. The explicit addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_myteam_profile_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyteamProfileWorkBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      // If the root is not a LinearLayout, the cast throws before any id lookup.
      LinearLayout ll_myteam_profile_work_content = (LinearLayout) rootView;

      id = R.id.tv_myteam_profile_work_department;
      TextView tvMyteamProfileWorkDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileWorkDepartment == null) {
        // The first absent view ends the block, leaving id set to that view's id for the error
        // message.
        break missingId;
      }

      id = R.id.tv_myteam_profile_work_duration;
      TextView tvMyteamProfileWorkDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileWorkDuration == null) {
        break missingId;
      }

      id = R.id.tv_myteam_profile_work_jobtitle;
      TextView tvMyteamProfileWorkJobtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileWorkJobtitle == null) {
        break missingId;
      }

      // The name view is checked last, so it is reported only when department, duration and
      // jobtitle were all found.
      id = R.id.tv_myteam_profile_work_name;
      TextView tvMyteamProfileWorkName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileWorkName == null) {
        break missingId;
      }

      return new ItemMyteamProfileWorkBinding((LinearLayout) rootView,
          ll_myteam_profile_work_content, tvMyteamProfileWorkDepartment, tvMyteamProfileWorkDuration,
          tvMyteamProfileWorkJobtitle, tvMyteamProfileWorkName);
    }
    // Builds a readable package:id/name string from the id that failed; with a missing duration
    // view the message ends in id/tv_myteam_profile_work_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
