/*
 * Wraps the item_fragment_ta_apply_form_record_option_popup_window layout: a RelativeLayout root
 * holding a LinearLayout found by R.id.dropdown_menu. inflate builds the view tree and hands it to
 * bind, which looks up the menu and either returns the binding or throws with the resource name of
 * the missing ID.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemFragmentTaApplyFormRecordOptionPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The container found by R.id.dropdown_menu under the root; it is non-null once bind returns.
   */
  @NonNull
  public final LinearLayout dropdownMenu;

  private ItemFragmentTaApplyFormRecordOptionPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dropdownMenu) {
    this.rootView = rootView;
    this.dropdownMenu = dropdownMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentTaApplyFormRecordOptionPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentTaApplyFormRecordOptionPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand afterwards, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_fragment_ta_apply_form_record_option_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentTaApplyFormRecordOptionPopupWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before the lookup so that, if the break fires, the code after the block resolves
      // exactly this ID into the error message.
      id = R.id.dropdown_menu;
      LinearLayout dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      return new ItemFragmentTaApplyFormRecordOptionPopupWindowBinding((RelativeLayout) rootView,
          dropdownMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
