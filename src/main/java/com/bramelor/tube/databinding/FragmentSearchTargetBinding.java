/*
 * Gives typed access to a layout rooted at a LinearLayout. The layout holds an EditText, a
 * HorizontalScrollView, a container LinearLayout, a ListView, and an ImageView paired with another
 * LinearLayout. Both inflate overloads route through bind, which looks up the six child IDs in a
 * fixed order. bind stops at the first absent ID and throws a NullPointerException carrying that
 * ID's resource name. A binding is therefore only built when all six views exist, and getRoot
 * returns the same LinearLayout that bind was given.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class FragmentSearchTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchTarget;

  @NonNull
  public final HorizontalScrollView hsvSearchTarget;

  @NonNull
  public final LinearLayout llSearchTargetContainer;

  @NonNull
  public final ListView lvSearchEmployee;

  @NonNull
  public final ImageView selectAllImageView;

  @NonNull
  public final LinearLayout selectAllLinearLayout;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private FragmentSearchTargetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchTarget, @NonNull HorizontalScrollView hsvSearchTarget,
      @NonNull LinearLayout llSearchTargetContainer, @NonNull ListView lvSearchEmployee,
      @NonNull ImageView selectAllImageView, @NonNull LinearLayout selectAllLinearLayout) {
    this.rootView = rootView;
    this.etSearchTarget = etSearchTarget;
    this.hsvSearchTarget = hsvSearchTarget;
    this.llSearchTargetContainer = llSearchTargetContainer;
    this.lvSearchEmployee = lvSearchEmployee;
    this.selectAllImageView = selectAllImageView;
    this.selectAllLinearLayout = selectAllLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach. The caller places getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Because attachToRoot is
    // false, the returned view is the layout root, which is attached below only when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTargetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. A failed lookup breaks out with id naming the missing view, and success
    // leaves only through the return at its end.
    missingId: {
      id = R.id.et_search_target;
      // The found view is assigned to EditText, so a view with this ID but another class fails
      // with a ClassCastException.
      EditText etSearchTarget = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTarget == null) {
        break missingId;
      }

      id = R.id.hsv_search_target;
      HorizontalScrollView hsvSearchTarget = ViewBindings.findChildViewById(rootView, id);
      if (hsvSearchTarget == null) {
        break missingId;
      }

      id = R.id.ll_search_target_container;
      LinearLayout llSearchTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTargetContainer == null) {
        break missingId;
      }

      id = R.id.lv_search_employee;
      ListView lvSearchEmployee = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchEmployee == null) {
        break missingId;
      }

      id = R.id.select_all_image_view;
      ImageView selectAllImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectAllImageView == null) {
        break missingId;
      }

      id = R.id.select_all_linear_layout;
      LinearLayout selectAllLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLinearLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // fails here with a ClassCastException.
      return new FragmentSearchTargetBinding((LinearLayout) rootView, etSearchTarget,
          hsvSearchTarget, llSearchTargetContainer, lvSearchEmployee, selectAllImageView,
          selectAllLinearLayout);
    }
    // Turns the ID left from the failed step into its resource name. getResourceName throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
