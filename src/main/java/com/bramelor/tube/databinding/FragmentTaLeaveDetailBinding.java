/*
 * Holds typed references to the tab row and the ViewPager2 of the fragment_ta_leave_detail layout.
 * Either inflate overload leads to bind, which requires both views to exist under the root and
 * otherwise throws NullPointerException with the missing resource name.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bramelor.tube.R;

public final class FragmentTaLeaveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutLeave;

  @NonNull
  public final ViewPager2 viewpagerLeave;

  private FragmentTaLeaveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutLeave, @NonNull ViewPager2 viewpagerLeave) {
    this.rootView = rootView;
    this.tabLayoutLeave = tabLayoutLeave;
    this.viewpagerLeave = viewpagerLeave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaLeaveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaLeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, addView does it afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ta_leave_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaLeaveDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The tabs are checked before the pager, so the first of the two that is absent is the one
    // named in the message.
    missingId: {
      id = R.id.tab_layout_leave;
      TabLayout tabLayoutLeave = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLeave == null) {
        break missingId;
      }

      id = R.id.viewpager_leave;
      ViewPager2 viewpagerLeave = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLeave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type fails here with ClassCastException.
      return new FragmentTaLeaveDetailBinding((LinearLayout) rootView, tabLayoutLeave,
          viewpagerLeave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
