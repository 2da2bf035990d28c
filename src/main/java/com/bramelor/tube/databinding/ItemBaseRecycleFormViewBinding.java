/*
 * Binds the item_base_recycle_form_view layout to typed references. inflate builds the view tree,
 * may add it to a parent, and hands the root to bind. bind looks up one image view and two text
 * views by ID and stores them, with the RelativeLayout root, in an immutable holder. If any lookup
 * fails, bind throws a NullPointerException that names the first ID it could not find.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemBaseRecycleFormViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView valueTextView;

  private ItemBaseRecycleFormViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGo,
      @NonNull TextView tvTitle, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.tvTitle = tvTitle;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseRecycleFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseRecycleFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it still supplies layout params, while
    // the call returns the layout's own root and not the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_base_recycle_form_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseRecycleFormViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new ItemBaseRecycleFormViewBinding((RelativeLayout) rootView, ivGo, tvTitle,
          valueTextView);
    }
    // id still holds the last ID tried, so getResourceName turns it into a "package:type/entry"
    // name such as "com.bramelor.tube:id/tv_title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
