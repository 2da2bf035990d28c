/*
 * Binds the item_department_level_info layout, whose RelativeLayout root holds a single ImageView.
 * inflate builds the tree and may attach it; bind resolves that one child or throws.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemDepartmentLevelInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLevelInfo;

  private ItemDepartmentLevelInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLevelInfo) {
    this.rootView = rootView;
    this.imgLevelInfo = imgLevelInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, while the
    // returned view stays the layout's root.
    View root = inflater.inflate(R.layout.item_department_level_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentLevelInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the ID that
    // failed.
    int id;
    missingId: {
      id = R.id.imgLevelInfo;
      ImageView imgLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgLevelInfo == null) {
        break missingId;
      }

      return new ItemDepartmentLevelInfoBinding((RelativeLayout) rootView, imgLevelInfo);
    }
    // With only one lookup, R.id.imgLevelInfo is the only ID this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
