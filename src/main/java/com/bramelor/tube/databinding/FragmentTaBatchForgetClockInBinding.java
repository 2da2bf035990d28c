/*
 * Holds typed references to the views of the fragment_ta_batch_forget_clock_in layout, so callers
 * reach allCheckLayout, bottomPlace, llNoData and rvForgetClockinRecord without their own lookups.
 * Both inflate overloads end in bind, which looks up each required child by id and throws if one
 * is absent. An instance therefore only exists with every field set.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class FragmentTaBatchForgetClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout allCheckLayout;

  @NonNull
  public final CoordinatorLayout bottomPlace;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvForgetClockinRecord;

  private FragmentTaBatchForgetClockInBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout allCheckLayout, @NonNull CoordinatorLayout bottomPlace,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rvForgetClockinRecord) {
    this.rootView = rootView;
    this.allCheckLayout = allCheckLayout;
    this.bottomPlace = bottomPlace;
    this.llNoData = llNoData;
    this.rvForgetClockinRecord = rvForgetClockinRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaBatchForgetClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaBatchForgetClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind can run on the new root, and attaching is done by addView
    // afterwards. With attachToParent true and a null parent, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ta_batch_forget_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaBatchForgetClockInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the id that failed. Because the lookups run in this order, the first missing view is
    // the one reported.
    missingId: {
      id = R.id.all_check_layout;
      ConstraintLayout allCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCheckLayout == null) {
        break missingId;
      }

      id = R.id.bottomPlace;
      CoordinatorLayout bottomPlace = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlace == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_forget_clockin_record;
      RecyclerView rvForgetClockinRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvForgetClockinRecord == null) {
        break missingId;
      }

      return new FragmentTaBatchForgetClockInBinding((LinearLayout) rootView, allCheckLayout,
          bottomPlace, llNoData, rvForgetClockinRecord);
    }
    // Turns the failing id into its resource name for the message. For example, a missing
    // bottomPlace yields a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
