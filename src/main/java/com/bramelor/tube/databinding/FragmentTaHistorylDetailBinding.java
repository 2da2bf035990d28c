/*
 * Holds typed references to the empty-state layout and the list of the fragment_ta_historyl_detail
 * layout, whose root is a FrameLayout. inflate creates the tree and passes it to bind, which
 * returns an instance only when both children are found by id. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class FragmentTaHistorylDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llNoLeaveDetail;

  @NonNull
  public final RecyclerView rvLeaveHistoryDetail;

  private FragmentTaHistorylDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llNoLeaveDetail, @NonNull RecyclerView rvLeaveHistoryDetail) {
    this.rootView = rootView;
    this.llNoLeaveDetail = llNoLeaveDetail;
    this.rvLeaveHistoryDetail = rvLeaveHistoryDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaHistorylDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaHistorylDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout's own root. The optional addView below
    // does the attaching, and throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_ta_historyl_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaHistorylDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The no-detail layout is looked up before the list, so when both are missing the exception
    // names ll_no_leave_detail.
    missingId: {
      id = R.id.ll_no_leave_detail;
      LinearLayout llNoLeaveDetail = ViewBindings.findChildViewById(rootView, id);
      if (llNoLeaveDetail == null) {
        break missingId;
      }

      id = R.id.rv_leave_history_detail;
      RecyclerView rvLeaveHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveHistoryDetail == null) {
        break missingId;
      }

      // Both lookups succeeded here, so both fields of the new instance are non-null.
      return new FragmentTaHistorylDetailBinding((FrameLayout) rootView, llNoLeaveDetail,
          rvLeaveHistoryDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
