/*
 * Wraps the item_fragment_ta_schedule_option_popup_window layout: a FrameLayout root holding a
 * LinearLayout under R.id.dropdown_menu, the same ID the apply-form record option popup uses with
 * a RelativeLayout root. Each binding casts to its own root type, so binding one layout's view
 * with the other's bind fails with ClassCastException once the menu is found.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemFragmentTaScheduleOptionPopupWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The menu container under the root; bind guarantees it is non-null.
   */
  @NonNull
  public final LinearLayout dropdownMenu;

  private ItemFragmentTaScheduleOptionPopupWindowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dropdownMenu) {
    this.rootView = rootView;
    this.dropdownMenu = dropdownMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentTaScheduleOptionPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentTaScheduleOptionPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is inflated detached
    // and only then added with addView.
    View root = inflater.inflate(R.layout.item_fragment_ta_schedule_option_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentTaScheduleOptionPopupWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dropdown_menu;
      // Returns null when no view under the root carries R.id.dropdown_menu, which sends control
      // to the throw after the block.
      LinearLayout dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      return new ItemFragmentTaScheduleOptionPopupWindowBinding((FrameLayout) rootView,
          dropdownMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
