/*
 * Inflates the fragment_add_assignment layout, whose root is a ScrollView, and holds typed
 * references to twelve child views. These are one plain View, two buttons, two text fields, two
 * images, two RelativeLayouts and three TextViews. Both inflate overloads end in bind. bind looks
 * up the twelve IDs one by one in a fixed order, updating a shared id variable before each lookup.
 * The first lookup that returns null breaks out of the labeled block, so the constructor runs only
 * when all twelve are present. The error path then turns the ID that failed into its resource name
 * for the exception.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class FragmentAddAssignmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so callers can use only View methods on it, such as setting its
   * visibility, without a cast.
   */
  @NonNull
  public final View asignmentEmpty;

  @NonNull
  public final Button btnAddAssignmentLeft;

  @NonNull
  public final Button btnAddAssignmentRight;

  @NonNull
  public final EditText etAddAssignmentDescription;

  @NonNull
  public final EditText etAddAssignmentTitle;

  @NonNull
  public final ImageView ivAddAssignmentCalendar;

  @NonNull
  public final ImageView ivAddAssignmentMore;

  @NonNull
  public final RelativeLayout rlAddAssignmentAssignee;

  @NonNull
  public final RelativeLayout rlAddAssignmentDate;

  @NonNull
  public final TextView tvAddAssignemntDate;

  @NonNull
  public final TextView tvAddAssignemntTime;

  @NonNull
  public final TextView tvAddAssignmentAssignee;

  /**
   * Private, so instances come only from bind, which passes every argument non-null. The field
   * order here matches the lookup order in bind.
   */
  private FragmentAddAssignmentBinding(@NonNull ScrollView rootView,
      @NonNull View asignmentEmpty, @NonNull Button btnAddAssignmentLeft,
      @NonNull Button btnAddAssignmentRight, @NonNull EditText etAddAssignmentDescription,
      @NonNull EditText etAddAssignmentTitle, @NonNull ImageView ivAddAssignmentCalendar,
      @NonNull ImageView ivAddAssignmentMore, @NonNull RelativeLayout rlAddAssignmentAssignee,
      @NonNull RelativeLayout rlAddAssignmentDate, @NonNull TextView tvAddAssignemntDate,
      @NonNull TextView tvAddAssignemntTime, @NonNull TextView tvAddAssignmentAssignee) {
    this.rootView = rootView;
    this.asignmentEmpty = asignmentEmpty;
    this.btnAddAssignmentLeft = btnAddAssignmentLeft;
    this.btnAddAssignmentRight = btnAddAssignmentRight;
    this.etAddAssignmentDescription = etAddAssignmentDescription;
    this.etAddAssignmentTitle = etAddAssignmentTitle;
    this.ivAddAssignmentCalendar = ivAddAssignmentCalendar;
    this.ivAddAssignmentMore = ivAddAssignmentMore;
    this.rlAddAssignmentAssignee = rlAddAssignmentAssignee;
    this.rlAddAssignmentDate = rlAddAssignmentDate;
    this.tvAddAssignemntDate = tvAddAssignemntDate;
    this.tvAddAssignemntTime = tvAddAssignemntTime;
    this.tvAddAssignmentAssignee = tvAddAssignmentAssignee;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root gets layout params from parent. addView runs only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_add_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAssignmentBinding bind(@NonNull View rootView) {
    // Holds the last ID tried. After a break out of missingId, it names the first view the lookups
    // could not find.
    int id;
    missingId: {
      id = R.id.asignment_empty;
      // Looked up as plain View, so any view type with this ID satisfies the lookup.
      View asignmentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (asignmentEmpty == null) {
        break missingId;
      }

      id = R.id.btn_add_assignment_left;
      Button btnAddAssignmentLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAssignmentLeft == null) {
        break missingId;
      }

      id = R.id.btn_add_assignment_right;
      Button btnAddAssignmentRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAssignmentRight == null) {
        break missingId;
      }

      id = R.id.et_add_assignment_description;
      EditText etAddAssignmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (etAddAssignmentDescription == null) {
        break missingId;
      }

      // Lookups are made in the same order as the constructor's parameters, from asignment_empty
      // to tv_add_assignment_assignee. A missing early view hides any later ones from the error.
      id = R.id.et_add_assignment_title;
      EditText etAddAssignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAddAssignmentTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_assignment_calendar;
      ImageView ivAddAssignmentCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAssignmentCalendar == null) {
        break missingId;
      }

      id = R.id.iv_add_assignment_more;
      ImageView ivAddAssignmentMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAssignmentMore == null) {
        break missingId;
      }

      // The two RelativeLayouts are found by their own IDs. The TextViews that follow are looked
      // up separately from rootView, not from within these layouts.
      id = R.id.rl_add_assignment_assignee;
      RelativeLayout rlAddAssignmentAssignee = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAssignmentAssignee == null) {
        break missingId;
      }

      id = R.id.rl_add_assignment_date;
      RelativeLayout rlAddAssignmentDate = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAssignmentDate == null) {
        break missingId;
      }

      // The ID spellings tv_add_assignemnt_date and tv_add_assignemnt_time must match the layout
      // exactly. A differently spelled ID makes the lookup return null and triggers the exception.
      id = R.id.tv_add_assignemnt_date;
      TextView tvAddAssignemntDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAssignemntDate == null) {
        break missingId;
      }

      id = R.id.tv_add_assignemnt_time;
      TextView tvAddAssignemntTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAssignemntTime == null) {
        break missingId;
      }

      id = R.id.tv_add_assignment_assignee;
      TextView tvAddAssignmentAssignee = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAssignmentAssignee == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must be a ScrollView or this cast
      // throws ClassCastException.
      return new FragmentAddAssignmentBinding((ScrollView) rootView, asignmentEmpty,
          btnAddAssignmentLeft, btnAddAssignmentRight, etAddAssignmentDescription,
          etAddAssignmentTitle, ivAddAssignmentCalendar, ivAddAssignmentMore,
          rlAddAssignmentAssignee, rlAddAssignmentDate, tvAddAssignemntDate,
          tvAddAssignemntTime, tvAddAssignmentAssignee);
    }
    // Example: if every view up to et_add_assignment_title exists but iv_add_assignment_calendar
    // does not, id holds R.id.iv_add_assignment_calendar here. Its full package:type/entry name
    // then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
