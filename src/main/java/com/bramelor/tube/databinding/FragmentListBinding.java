/*
 * Wraps the fragment_list layout so callers reach its reload button, swipe-refresh container and
 * list view through typed fields instead of repeated ID lookups. Both inflate paths end in bind,
 * which is also usable on an already-inflated view. bind fails with a NullPointerException naming
 * the first missing required view.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnListReload;

  @NonNull
  public final BaseSwipeRefreshLayout laySwipe;

  @NonNull
  public final ListView listview;

  private FragmentListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnListReload,
      @NonNull BaseSwipeRefreshLayout laySwipe, @NonNull ListView listview) {
    this.rootView = rootView;
    this.btnListReload = btnListReload;
    this.laySwipe = laySwipe;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps root as the
    // inflated layout rather than the parent, while the parent still supplies layout params.
    // Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's ID, so
    // the checks run in order and only the first missing view is reported. For example, if
    // laySwipe is absent, id is R.id.laySwipe and listview is never looked up.
    missingId: {
      id = R.id.btn_list_reload;
      Button btnListReload = ViewBindings.findChildViewById(rootView, id);
      if (btnListReload == null) {
        break missingId;
      }

      id = R.id.laySwipe;
      BaseSwipeRefreshLayout laySwipe = ViewBindings.findChildViewById(rootView, id);
      if (laySwipe == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout, and any other root type
      // throws ClassCastException.
      return new FragmentListBinding((RelativeLayout) rootView, btnListReload, laySwipe, listview);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
