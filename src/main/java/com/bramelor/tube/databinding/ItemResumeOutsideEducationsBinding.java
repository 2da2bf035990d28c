/*
 * Holds typed references to the children of the item_resume_outside_educations layout, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, which checks the nine
 * required children in a fixed order and either builds the holder or throws, naming the first
 * child that is absent. Eight children are passed to their own binding classes: one to
 * ResumeMarkContentBinding and seven to ApplyFormContentBinding. The line child is kept as a plain
 * View. Every field is final and is set once in the private constructor, so an instance keeps
 * pointing at the tree it was bound from.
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

import com.bramelor.tube.R;

public final class ItemResumeOutsideEducationsBinding implements ViewBinding {
  /**
   * The root of the bound layout, returned by getRoot. bind casts the received view to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The academic-degree child is bound with ResumeMarkContentBinding, while every other form row
   * here uses ApplyFormContentBinding.
   */
  @NonNull
  public final ResumeMarkContentBinding itemResumeOutsideEducationsAcademicDegree;

  @NonNull
  public final ApplyFormContentBinding itemResumeOutsideEducationsDepartmentCategoryName;

  @NonNull
  public final ApplyFormContentBinding itemResumeOutsideEducationsDepartmentName;

  @NonNull
  public final ApplyFormContentBinding itemResumeOutsideEducationsDurationOfStudy;

  /**
   * Stored as a bare View, because bind only checks that this child exists and builds no binding
   * for it.
   */
  @NonNull
  public final View itemResumeOutsideEducationsLine;

  @NonNull
  public final ApplyFormContentBinding itemResumeOutsideEducationsSchool;

  @NonNull
  public final ApplyFormContentBinding itemResumeOutsideEducationsSchoolLocation;

  @NonNull
  public final ApplyFormContentBinding itemResumeOutsideEducationsSchoolingCategoryName;

  @NonNull
  public final ApplyFormContentBinding itemResumeOutsideEducationsSchoolingStatusName;

  /**
   * Private, so instances come only from bind, which has already found every child before calling
   * this.
   */
  private ItemResumeOutsideEducationsBinding(@NonNull LinearLayout rootView,
      @NonNull ResumeMarkContentBinding itemResumeOutsideEducationsAcademicDegree,
      @NonNull ApplyFormContentBinding itemResumeOutsideEducationsDepartmentCategoryName,
      @NonNull ApplyFormContentBinding itemResumeOutsideEducationsDepartmentName,
      @NonNull ApplyFormContentBinding itemResumeOutsideEducationsDurationOfStudy,
      @NonNull View itemResumeOutsideEducationsLine,
      @NonNull ApplyFormContentBinding itemResumeOutsideEducationsSchool,
      @NonNull ApplyFormContentBinding itemResumeOutsideEducationsSchoolLocation,
      @NonNull ApplyFormContentBinding itemResumeOutsideEducationsSchoolingCategoryName,
      @NonNull ApplyFormContentBinding itemResumeOutsideEducationsSchoolingStatusName) {
    this.rootView = rootView;
    this.itemResumeOutsideEducationsAcademicDegree = itemResumeOutsideEducationsAcademicDegree;
    this.itemResumeOutsideEducationsDepartmentCategoryName = itemResumeOutsideEducationsDepartmentCategoryName;
    this.itemResumeOutsideEducationsDepartmentName = itemResumeOutsideEducationsDepartmentName;
    this.itemResumeOutsideEducationsDurationOfStudy = itemResumeOutsideEducationsDurationOfStudy;
    this.itemResumeOutsideEducationsLine = itemResumeOutsideEducationsLine;
    this.itemResumeOutsideEducationsSchool = itemResumeOutsideEducationsSchool;
    this.itemResumeOutsideEducationsSchoolLocation = itemResumeOutsideEducationsSchoolLocation;
    this.itemResumeOutsideEducationsSchoolingCategoryName = itemResumeOutsideEducationsSchoolingCategoryName;
    this.itemResumeOutsideEducationsSchoolingStatusName = itemResumeOutsideEducationsSchoolingStatusName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeOutsideEducationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached, so the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeOutsideEducationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater uses parent only to build layout params;
    // attaching is done by hand below. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_resume_outside_educations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemResumeOutsideEducationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the ID that was not found. Reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.item_resume_outside_educations_academic_degree;
      View itemResumeOutsideEducationsAcademicDegree = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeOutsideEducationsAcademicDegree == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its view is found, before the next child is
      // checked, so any exception it throws surfaces ahead of the later lookups.
      ResumeMarkContentBinding binding_itemResumeOutsideEducationsAcademicDegree = ResumeMarkContentBinding.bind(itemResumeOutsideEducationsAcademicDegree);

      id = R.id.item_resume_outside_educations_department_category_name;
      View itemResumeOutsideEducationsDepartmentCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeOutsideEducationsDepartmentCategoryName == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeOutsideEducationsDepartmentCategoryName = ApplyFormContentBinding.bind(itemResumeOutsideEducationsDepartmentCategoryName);

      id = R.id.item_resume_outside_educations_department_name;
      View itemResumeOutsideEducationsDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeOutsideEducationsDepartmentName == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeOutsideEducationsDepartmentName = ApplyFormContentBinding.bind(itemResumeOutsideEducationsDepartmentName);

      id = R.id.item_resume_outside_educations_duration_of_study;
      View itemResumeOutsideEducationsDurationOfStudy = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeOutsideEducationsDurationOfStudy == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeOutsideEducationsDurationOfStudy = ApplyFormContentBinding.bind(itemResumeOutsideEducationsDurationOfStudy);

      // The line child is only checked for presence; no nested binding is made for it.
      id = R.id.item_resume_outside_educations_line;
      View itemResumeOutsideEducationsLine = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeOutsideEducationsLine == null) {
        break missingId;
      }

      // Worked case: if both the line child and the school child are absent, the line is checked
      // first, so the exception names the line ID and not the school ID.
      id = R.id.item_resume_outside_educations_school;
      View itemResumeOutsideEducationsSchool = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeOutsideEducationsSchool == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeOutsideEducationsSchool = ApplyFormContentBinding.bind(itemResumeOutsideEducationsSchool);

      id = R.id.item_resume_outside_educations_school_location;
      View itemResumeOutsideEducationsSchoolLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeOutsideEducationsSchoolLocation == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeOutsideEducationsSchoolLocation = ApplyFormContentBinding.bind(itemResumeOutsideEducationsSchoolLocation);

      id = R.id.item_resume_outside_educations_schooling_category_name;
      View itemResumeOutsideEducationsSchoolingCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeOutsideEducationsSchoolingCategoryName == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeOutsideEducationsSchoolingCategoryName = ApplyFormContentBinding.bind(itemResumeOutsideEducationsSchoolingCategoryName);

      id = R.id.item_resume_outside_educations_schooling_status_name;
      View itemResumeOutsideEducationsSchoolingStatusName = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeOutsideEducationsSchoolingStatusName == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeOutsideEducationsSchoolingStatusName = ApplyFormContentBinding.bind(itemResumeOutsideEducationsSchoolingStatusName);

      // The cast assumes the layout root is a LinearLayout. Arguments follow the constructor's
      // parameter order, with the plain line view in fifth place.
      return new ItemResumeOutsideEducationsBinding((LinearLayout) rootView,
          binding_itemResumeOutsideEducationsAcademicDegree,
          binding_itemResumeOutsideEducationsDepartmentCategoryName,
          binding_itemResumeOutsideEducationsDepartmentName,
          binding_itemResumeOutsideEducationsDurationOfStudy, itemResumeOutsideEducationsLine,
          binding_itemResumeOutsideEducationsSchool,
          binding_itemResumeOutsideEducationsSchoolLocation,
          binding_itemResumeOutsideEducationsSchoolingCategoryName,
          binding_itemResumeOutsideEducationsSchoolingStatusName);
    }
    // id keeps the last value assigned before the break, so getResourceName yields the full name
    // of the missing child, in the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
