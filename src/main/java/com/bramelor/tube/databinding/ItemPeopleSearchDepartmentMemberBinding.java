/*
 * Holds the two text views of the R.layout.item_people_search_department_member layout, one for a
 * department and one for a name, under a LinearLayout root. inflate creates the layout without
 * attaching it, adds it to the parent when asked and passes the root to bind. bind finds the
 * department view first and then the name view, and throws with the resource name of the first one
 * missing. Otherwise it returns a holder whose public fields the caller fills.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemPeopleSearchDepartmentMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPeopleSearchDepartmentMemberDepartment;

  @NonNull
  public final TextView itemPeopleSearchDepartmentMemberName;

  private ItemPeopleSearchDepartmentMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPeopleSearchDepartmentMemberDepartment,
      @NonNull TextView itemPeopleSearchDepartmentMemberName) {
    this.rootView = rootView;
    this.itemPeopleSearchDepartmentMemberDepartment = itemPeopleSearchDepartmentMemberDepartment;
    this.itemPeopleSearchDepartmentMemberName = itemPeopleSearchDepartmentMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeopleSearchDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeopleSearchDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the row's root rather than parent; the optional
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_people_search_department_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeopleSearchDepartmentMemberBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // If the department view is missing, the name view is never looked up, and the exception names
    // the department id.
    missingId: {
      id = R.id.item_people_search_department_member_department;
      TextView itemPeopleSearchDepartmentMemberDepartment = ViewBindings.findChildViewById(rootView, id);
      if (itemPeopleSearchDepartmentMemberDepartment == null) {
        break missingId;
      }

      id = R.id.item_people_search_department_member_name;
      TextView itemPeopleSearchDepartmentMemberName = ViewBindings.findChildViewById(rootView, id);
      if (itemPeopleSearchDepartmentMemberName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with ClassCastException.
      return new ItemPeopleSearchDepartmentMemberBinding((LinearLayout) rootView,
          itemPeopleSearchDepartmentMemberDepartment, itemPeopleSearchDepartmentMemberName);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
