/*
 * Holds typed references to the filter icon, empty-state layout, list and date text of the
 * fragment_ta_leave_history_query layout. bind, reached from both inflate overloads, finds all
 * four children by id and builds an instance only when every one is present. When one is missing
 * it throws NullPointerException naming the first id not found.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class FragmentTaLeaveHistoryQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout llNoLeave;

  @NonNull
  public final RecyclerView rvLeaveHistory;

  @NonNull
  public final TextView spHistoryDate;

  private FragmentTaLeaveHistoryQueryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterIcon, @NonNull LinearLayout llNoLeave,
      @NonNull RecyclerView rvLeaveHistory, @NonNull TextView spHistoryDate) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.llNoLeave = llNoLeave;
    this.rvLeaveHistory = rvLeaveHistory;
    this.spHistoryDate = spHistoryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaLeaveHistoryQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaLeaveHistoryQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind can run on this layout's root and not the parent's. addView
    // attaches afterwards, and throws NullPointerException when attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ta_leave_history_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaLeaveHistoryQueryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Four lookups, each setting id first. Example: with filter_icon, ll_no_leave and
    // rv_leave_history found but sp_history_date absent, the fourth check breaks out with id equal
    // to R.id.sp_history_date, which the exception then names.
    missingId: {
      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.ll_no_leave;
      LinearLayout llNoLeave = ViewBindings.findChildViewById(rootView, id);
      if (llNoLeave == null) {
        break missingId;
      }

      id = R.id.rv_leave_history;
      RecyclerView rvLeaveHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveHistory == null) {
        break missingId;
      }

      // Despite its name, this view is looked up and typed as a TextView, so the layout must
      // declare a TextView or a subclass of it.
      id = R.id.sp_history_date;
      TextView spHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (spHistoryDate == null) {
        break missingId;
      }

      return new FragmentTaLeaveHistoryQueryBinding((LinearLayout) rootView, filterIcon, llNoLeave,
          rvLeaveHistory, spHistoryDate);
    }
    // Builds the message from the resource name of the id left in id when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
