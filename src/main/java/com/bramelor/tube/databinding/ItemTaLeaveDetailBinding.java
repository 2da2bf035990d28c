/*
 * Wraps the item_ta_leave_detail layout, whose LinearLayout root doubles as the clLeaveDetail
 * field. It also holds a divider, an inner llDetail LinearLayout, and two TextViews for date and
 * leave name. inflate creates the layout and calls bind, which casts the root, looks up the four
 * children by id, and throws naming the first missing one. Because rootView and clLeaveDetail are
 * the same object, changes made through either reach the same view.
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

public final class ItemTaLeaveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clLeaveDetail;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeaveName;

  private ItemTaLeaveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clLeaveDetail, @NonNull View divider, @NonNull LinearLayout llDetail,
      @NonNull TextView tvDate, @NonNull TextView tvLeaveName) {
    this.rootView = rootView;
    this.clLeaveDetail = clLeaveDetail;
    this.divider = divider;
    this.llDetail = llDetail;
    this.tvDate = tvDate;
    this.tvLeaveName = tvLeaveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaLeaveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaLeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null; with true it must not be, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_ta_leave_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaLeaveDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the cl_leave_detail view.
      LinearLayout clLeaveDetail = (LinearLayout) rootView;

      // A root of another type has already failed at the cast above with ClassCastException,
      // before any child search. From here on, each failed lookup breaks with id set.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_leave_name;
      TextView tvLeaveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveName == null) {
        break missingId;
      }

      // rootView is passed twice, so one view fills both the private root and the public
      // clLeaveDetail field.
      return new ItemTaLeaveDetailBinding((LinearLayout) rootView, clLeaveDetail, divider, llDetail,
          tvDate, tvLeaveName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
