/*
 * Gives typed access to the item_ta_leavelist_detail layout, a ConstraintLayout with a date
 * TextView and a date-detail TextView. inflate builds the layout and hands it to bind, which finds
 * tv_date and then tv_date_detail and returns the holder. If either is missing, bind throws a
 * NullPointerException naming whichever id was missing first. The instance only stores references
 * and keeps no other state.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemTaLeavelistDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDetail;

  private ItemTaLeavelistDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvDateDetail) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDateDetail = tvDateDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaLeavelistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaLeavelistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachment, when requested, happens through addView
    // below.
    View root = inflater.inflate(R.layout.item_ta_leavelist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaLeavelistDetailBinding bind(@NonNull View rootView) {
    int id;
    // If tv_date is absent, the break happens before tv_date_detail is searched, so only the first
    // missing id is ever reported.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_detail;
      TextView tvDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDetail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemTaLeavelistDetailBinding((ConstraintLayout) rootView, tvDate, tvDateDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
