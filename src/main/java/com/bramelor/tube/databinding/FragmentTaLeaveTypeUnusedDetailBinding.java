/*
 * Binds the views of the fragment_ta_leave_type_unused_detail layout to typed fields so callers
 * avoid repeated lookups. Both inflate overloads end in bind, which finds a RecyclerView and a
 * TextView under a CoordinatorLayout root and fails fast if either is absent, so a returned
 * binding never holds a null field.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class FragmentTaLeaveTypeUnusedDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView table;

  @NonNull
  public final TextView textTitle;

  /**
   * Private so that bind, after checking both lookups, is the only way to build an instance.
   */
  private FragmentTaLeaveTypeUnusedDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView table, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.table = table;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaLeaveTypeUnusedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaLeaveTypeUnusedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and attaching
    // is done by the addView below; a true flag with a null parent throws on that addView.
    View root = inflater.inflate(R.layout.fragment_ta_leave_type_unused_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaLeaveTypeUnusedDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // If R.id.table resolves but R.id.textTitle does not, id still holds R.id.textTitle at the
      // break, so the message names textTitle rather than table.
      id = R.id.table;
      RecyclerView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTaLeaveTypeUnusedDetailBinding((CoordinatorLayout) rootView, table,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
