/*
 * Holds typed references to the ten required children of the item_resume_work_experiences layout,
 * so callers fill the rows without repeated lookups. Both inflate overloads end in bind, which
 * looks up each child in a fixed order and throws, naming the first one absent. Nine children are
 * passed to ApplyFormContentBinding.bind and kept as those bindings; the line child is kept as a
 * plain View. All fields are final and are set once by the private constructor from the results
 * bind gathered.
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

public final class ItemResumeWorkExperiencesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ApplyFormContentBinding itemResumeWorkExperiencesCompanyName;

  @NonNull
  public final ApplyFormContentBinding itemResumeWorkExperiencesDepartmentName;

  @NonNull
  public final ApplyFormContentBinding itemResumeWorkExperiencesDirectSupervisorName;

  @NonNull
  public final ApplyFormContentBinding itemResumeWorkExperiencesIndustryCategoryName;

  @NonNull
  public final ApplyFormContentBinding itemResumeWorkExperiencesJobDuties;

  @NonNull
  public final ApplyFormContentBinding itemResumeWorkExperiencesJobTitle;

  /**
   * The only child kept as a bare View, because bind just checks that it exists.
   */
  @NonNull
  public final View itemResumeWorkExperiencesLine;

  @NonNull
  public final ApplyFormContentBinding itemResumeWorkExperiencesSalaryAnnualSalary;

  @NonNull
  public final ApplyFormContentBinding itemResumeWorkExperiencesSeparationReason;

  @NonNull
  public final ApplyFormContentBinding itemResumeWorkExperiencesYearOfService;

  /**
   * Private, so every instance comes from bind, after all ten lookups have returned non-null
   * views.
   */
  private ItemResumeWorkExperiencesBinding(@NonNull LinearLayout rootView,
      @NonNull ApplyFormContentBinding itemResumeWorkExperiencesCompanyName,
      @NonNull ApplyFormContentBinding itemResumeWorkExperiencesDepartmentName,
      @NonNull ApplyFormContentBinding itemResumeWorkExperiencesDirectSupervisorName,
      @NonNull ApplyFormContentBinding itemResumeWorkExperiencesIndustryCategoryName,
      @NonNull ApplyFormContentBinding itemResumeWorkExperiencesJobDuties,
      @NonNull ApplyFormContentBinding itemResumeWorkExperiencesJobTitle,
      @NonNull View itemResumeWorkExperiencesLine,
      @NonNull ApplyFormContentBinding itemResumeWorkExperiencesSalaryAnnualSalary,
      @NonNull ApplyFormContentBinding itemResumeWorkExperiencesSeparationReason,
      @NonNull ApplyFormContentBinding itemResumeWorkExperiencesYearOfService) {
    this.rootView = rootView;
    this.itemResumeWorkExperiencesCompanyName = itemResumeWorkExperiencesCompanyName;
    this.itemResumeWorkExperiencesDepartmentName = itemResumeWorkExperiencesDepartmentName;
    this.itemResumeWorkExperiencesDirectSupervisorName = itemResumeWorkExperiencesDirectSupervisorName;
    this.itemResumeWorkExperiencesIndustryCategoryName = itemResumeWorkExperiencesIndustryCategoryName;
    this.itemResumeWorkExperiencesJobDuties = itemResumeWorkExperiencesJobDuties;
    this.itemResumeWorkExperiencesJobTitle = itemResumeWorkExperiencesJobTitle;
    this.itemResumeWorkExperiencesLine = itemResumeWorkExperiencesLine;
    this.itemResumeWorkExperiencesSalaryAnnualSalary = itemResumeWorkExperiencesSalaryAnnualSalary;
    this.itemResumeWorkExperiencesSeparationReason = itemResumeWorkExperiencesSeparationReason;
    this.itemResumeWorkExperiencesYearOfService = itemResumeWorkExperiencesYearOfService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeWorkExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given a container's layout params; the
    // caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeWorkExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only for layout params; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_resume_work_experiences, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing child throws only once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemResumeWorkExperiencesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id set to the ID of that
    // child.
    missingId: {
      id = R.id.item_resume_work_experiences_company_name;
      View itemResumeWorkExperiencesCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeWorkExperiencesCompanyName == null) {
        break missingId;
      }
      // Each nested binding is built right after its view is found, so an exception from it stops
      // the later lookups.
      ApplyFormContentBinding binding_itemResumeWorkExperiencesCompanyName = ApplyFormContentBinding.bind(itemResumeWorkExperiencesCompanyName);

      id = R.id.item_resume_work_experiences_department_name;
      View itemResumeWorkExperiencesDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeWorkExperiencesDepartmentName == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeWorkExperiencesDepartmentName = ApplyFormContentBinding.bind(itemResumeWorkExperiencesDepartmentName);

      id = R.id.item_resume_work_experiences_direct_supervisor_name;
      View itemResumeWorkExperiencesDirectSupervisorName = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeWorkExperiencesDirectSupervisorName == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeWorkExperiencesDirectSupervisorName = ApplyFormContentBinding.bind(itemResumeWorkExperiencesDirectSupervisorName);

      id = R.id.item_resume_work_experiences_industry_category_name;
      View itemResumeWorkExperiencesIndustryCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeWorkExperiencesIndustryCategoryName == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeWorkExperiencesIndustryCategoryName = ApplyFormContentBinding.bind(itemResumeWorkExperiencesIndustryCategoryName);

      id = R.id.item_resume_work_experiences_job_duties;
      View itemResumeWorkExperiencesJobDuties = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeWorkExperiencesJobDuties == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeWorkExperiencesJobDuties = ApplyFormContentBinding.bind(itemResumeWorkExperiencesJobDuties);

      id = R.id.item_resume_work_experiences_job_title;
      View itemResumeWorkExperiencesJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeWorkExperiencesJobTitle == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeWorkExperiencesJobTitle = ApplyFormContentBinding.bind(itemResumeWorkExperiencesJobTitle);

      // Presence check only; this child gets no nested binding.
      id = R.id.item_resume_work_experiences_line;
      View itemResumeWorkExperiencesLine = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeWorkExperiencesLine == null) {
        break missingId;
      }

      // Worked case: if both the line child and this salary child are absent, the line is checked
      // first, so the message names the line's ID.
      id = R.id.item_resume_work_experiences_salary_annual_salary;
      View itemResumeWorkExperiencesSalaryAnnualSalary = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeWorkExperiencesSalaryAnnualSalary == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeWorkExperiencesSalaryAnnualSalary = ApplyFormContentBinding.bind(itemResumeWorkExperiencesSalaryAnnualSalary);

      id = R.id.item_resume_work_experiences_separation_reason;
      View itemResumeWorkExperiencesSeparationReason = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeWorkExperiencesSeparationReason == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeWorkExperiencesSeparationReason = ApplyFormContentBinding.bind(itemResumeWorkExperiencesSeparationReason);

      id = R.id.item_resume_work_experiences_year_of_service;
      View itemResumeWorkExperiencesYearOfService = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeWorkExperiencesYearOfService == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeWorkExperiencesYearOfService = ApplyFormContentBinding.bind(itemResumeWorkExperiencesYearOfService);

      // Arguments follow the constructor's order, with the plain line view seventh. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new ItemResumeWorkExperiencesBinding((LinearLayout) rootView,
          binding_itemResumeWorkExperiencesCompanyName,
          binding_itemResumeWorkExperiencesDepartmentName,
          binding_itemResumeWorkExperiencesDirectSupervisorName,
          binding_itemResumeWorkExperiencesIndustryCategoryName,
          binding_itemResumeWorkExperiencesJobDuties, binding_itemResumeWorkExperiencesJobTitle,
          itemResumeWorkExperiencesLine, binding_itemResumeWorkExperiencesSalaryAnnualSalary,
          binding_itemResumeWorkExperiencesSeparationReason,
          binding_itemResumeWorkExperiencesYearOfService);
    }
    // getResourceName converts the id left by the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so no caller ever receives a binding with a missing
    // child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
