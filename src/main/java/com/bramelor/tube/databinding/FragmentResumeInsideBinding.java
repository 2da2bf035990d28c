/*
 * Connects the fragment_resume_inside layout to typed fields so callers reach its views without
 * their own ID lookups. A caller either inflates the layout through one of the inflate overloads,
 * which then delegate to bind, or passes an already inflated root straight to bind. bind resolves
 * each listed ID under the root and wraps some of the found views in their own binding objects. It
 * builds an instance only when all of them are present, and otherwise throws with the name of the
 * first missing ID in lookup order. The result holds only final references fixed at construction,
 * and getRoot hands back the same RelativeLayout that layoutAll points to.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class FragmentResumeInsideBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. bind casts it to RelativeLayout, so a layout whose root
   * is another class fails there with ClassCastException. getRoot returns it, and layoutAll holds
   * the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the view found under footer_three. Its own children are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final FooterThreeButtonBinding footerThree;

  @NonNull
  public final FooterTwoButtonBinding footerTwo;

  /**
   * Despite the TextView ending in its name, this field and the other ApplyFormContentBinding
   * fields each wrap the view under their ID in a separate binding. The actual text views
   * therefore sit one level further down, inside that binding.
   */
  @NonNull
  public final ApplyFormContentBinding fragmentResumeInsideBirthDayTextView;

  /**
   * Plain FrameLayout reference with no nested binding, unlike footerThree and footerTwo. bind
   * only requires that the ID exists and that its view is a FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentResumeInsideBottomFooterLayout;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeInsideCompanySeniorityOfYearsTextView;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeInsideDepartmentSeniorityOfYearsTextView;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeInsideDeptNameTextView;

  /**
   * Held directly as a TextView, so bind requires the view under this ID to be a TextView. A view
   * of another class with the same ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView fragmentResumeInsideEnglishNameTextView;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeInsideGenderTextView;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeInsideJobGradeSeniorityOfYearsTextView;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeInsideJobGradeTextView;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeInsideJobGroupSeniorityOfYearsTextView;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeInsideJobLevelSeniorityOfYearsTextView;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeInsideJobTitleTextView;

  @NonNull
  public final TextView fragmentResumeInsideMobileTextView;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeInsideOnBoardTextView;

  @NonNull
  public final TextView fragmentResumeInsideTotalWorkExperienceTextView;

  @NonNull
  public final TextView fragmentResumeInsideWorkHistory;

  @NonNull
  public final ImageView imageView2;

  /**
   * Not looked up by ID: bind fills it with the root view itself. layoutAll and getRoot() are
   * therefore the same RelativeLayout, and changes through either name affect one object.
   */
  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final LinearLayout layoutCertificationAdded;

  @NonNull
  public final LinearLayout layoutEduAdded;

  @NonNull
  public final LinearLayout layoutEmergencyAddedLayout;

  @NonNull
  public final LinearLayout layoutEmergencyBlockLayout;

  /**
   * Container found under layout_footer_three. This is a lookup separate from footerThree, and
   * bind does not check how the two views relate in the tree.
   */
  @NonNull
  public final FrameLayout layoutFooterThree;

  @NonNull
  public final FrameLayout layoutFooterTwo;

  @NonNull
  public final LinearLayout layoutJobExpAdded;

  @NonNull
  public final LinearLayout layoutTitleBasic;

  @NonNull
  public final LinearLayout layoutTitleCertification;

  @NonNull
  public final LinearLayout layoutTitleCoverletter;

  @NonNull
  public final LinearLayout layoutTitleEdu;

  @NonNull
  public final LinearLayout layoutTitleJobExp;

  @NonNull
  public final LinearLayout layoutTitleWorkExp;

  @NonNull
  public final LinearLayout layoutWorkExpAdded;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView tvCoverletter;

  @NonNull
  public final TextView tvId;

  /**
   * Private, so instances only come from bind, which passes each view already found and
   * type-checked. Arguments must follow field order exactly, since many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private FragmentResumeInsideBinding(@NonNull RelativeLayout rootView,
      @NonNull FooterThreeButtonBinding footerThree, @NonNull FooterTwoButtonBinding footerTwo,
      @NonNull ApplyFormContentBinding fragmentResumeInsideBirthDayTextView,
      @NonNull FrameLayout fragmentResumeInsideBottomFooterLayout,
      @NonNull ApplyFormContentBinding fragmentResumeInsideCompanySeniorityOfYearsTextView,
      @NonNull ApplyFormContentBinding fragmentResumeInsideDepartmentSeniorityOfYearsTextView,
      @NonNull ApplyFormContentBinding fragmentResumeInsideDeptNameTextView,
      @NonNull TextView fragmentResumeInsideEnglishNameTextView,
      @NonNull ApplyFormContentBinding fragmentResumeInsideGenderTextView,
      @NonNull ApplyFormContentBinding fragmentResumeInsideJobGradeSeniorityOfYearsTextView,
      @NonNull ApplyFormContentBinding fragmentResumeInsideJobGradeTextView,
      @NonNull ApplyFormContentBinding fragmentResumeInsideJobGroupSeniorityOfYearsTextView,
      @NonNull ApplyFormContentBinding fragmentResumeInsideJobLevelSeniorityOfYearsTextView,
      @NonNull ApplyFormContentBinding fragmentResumeInsideJobTitleTextView,
      @NonNull TextView fragmentResumeInsideMobileTextView,
      @NonNull ApplyFormContentBinding fragmentResumeInsideOnBoardTextView,
      @NonNull TextView fragmentResumeInsideTotalWorkExperienceTextView,
      @NonNull TextView fragmentResumeInsideWorkHistory, @NonNull ImageView imageView2,
      @NonNull RelativeLayout layoutAll, @NonNull LinearLayout layoutCertificationAdded,
      @NonNull LinearLayout layoutEduAdded, @NonNull LinearLayout layoutEmergencyAddedLayout,
      @NonNull LinearLayout layoutEmergencyBlockLayout,
      @NonNull FrameLayout layoutFooterThree, @NonNull FrameLayout layoutFooterTwo,
      @NonNull LinearLayout layoutJobExpAdded, @NonNull LinearLayout layoutTitleBasic,
      @NonNull LinearLayout layoutTitleCertification,
      @NonNull LinearLayout layoutTitleCoverletter, @NonNull LinearLayout layoutTitleEdu,
      @NonNull LinearLayout layoutTitleJobExp, @NonNull LinearLayout layoutTitleWorkExp,
      @NonNull LinearLayout layoutWorkExpAdded, @NonNull TextView nameTextView,
      @NonNull TextView tvCoverletter, @NonNull TextView tvId) {
    // Plain one-to-one assignments with no checks. Because the fields are final, a binding never
    // points at a different view after construction.
    this.rootView = rootView;
    this.footerThree = footerThree;
    this.footerTwo = footerTwo;
    this.fragmentResumeInsideBirthDayTextView = fragmentResumeInsideBirthDayTextView;
    this.fragmentResumeInsideBottomFooterLayout = fragmentResumeInsideBottomFooterLayout;
    this.fragmentResumeInsideCompanySeniorityOfYearsTextView = fragmentResumeInsideCompanySeniorityOfYearsTextView;
    this.fragmentResumeInsideDepartmentSeniorityOfYearsTextView = fragmentResumeInsideDepartmentSeniorityOfYearsTextView;
    this.fragmentResumeInsideDeptNameTextView = fragmentResumeInsideDeptNameTextView;
    this.fragmentResumeInsideEnglishNameTextView = fragmentResumeInsideEnglishNameTextView;
    this.fragmentResumeInsideGenderTextView = fragmentResumeInsideGenderTextView;
    this.fragmentResumeInsideJobGradeSeniorityOfYearsTextView = fragmentResumeInsideJobGradeSeniorityOfYearsTextView;
    this.fragmentResumeInsideJobGradeTextView = fragmentResumeInsideJobGradeTextView;
    this.fragmentResumeInsideJobGroupSeniorityOfYearsTextView = fragmentResumeInsideJobGroupSeniorityOfYearsTextView;
    this.fragmentResumeInsideJobLevelSeniorityOfYearsTextView = fragmentResumeInsideJobLevelSeniorityOfYearsTextView;
    this.fragmentResumeInsideJobTitleTextView = fragmentResumeInsideJobTitleTextView;
    this.fragmentResumeInsideMobileTextView = fragmentResumeInsideMobileTextView;
    this.fragmentResumeInsideOnBoardTextView = fragmentResumeInsideOnBoardTextView;
    this.fragmentResumeInsideTotalWorkExperienceTextView = fragmentResumeInsideTotalWorkExperienceTextView;
    this.fragmentResumeInsideWorkHistory = fragmentResumeInsideWorkHistory;
    this.imageView2 = imageView2;
    this.layoutAll = layoutAll;
    this.layoutCertificationAdded = layoutCertificationAdded;
    this.layoutEduAdded = layoutEduAdded;
    this.layoutEmergencyAddedLayout = layoutEmergencyAddedLayout;
    this.layoutEmergencyBlockLayout = layoutEmergencyBlockLayout;
    this.layoutFooterThree = layoutFooterThree;
    this.layoutFooterTwo = layoutFooterTwo;
    this.layoutJobExpAdded = layoutJobExpAdded;
    this.layoutTitleBasic = layoutTitleBasic;
    this.layoutTitleCertification = layoutTitleCertification;
    this.layoutTitleCoverletter = layoutTitleCoverletter;
    this.layoutTitleEdu = layoutTitleEdu;
    this.layoutTitleJobExp = layoutTitleJobExp;
    this.layoutTitleWorkExp = layoutTitleWorkExp;
    this.layoutWorkExpAdded = layoutWorkExpAdded;
    this.nameTextView = nameTextView;
    this.tvCoverletter = tvCoverletter;
    this.tvId = tvId;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. With a null parent the inflater has no container from
   * which to build layout params for the root, and nothing is attached.
   */
  @NonNull
  public static FragmentResumeInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the inflated root is handed to
   * parent.addView after inflation. When it is false, parent only supplies layout params and may
   * be null.
   */
  @NonNull
  public static FragmentResumeInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here. With attach set, LayoutInflater.inflate returns the
    // parent instead of the inflated root, and bind needs the layout's own root to find its
    // children.
    View root = inflater.inflate(R.layout.fragment_resume_inside, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the inflated root as the value passed on, while still
      // honouring the attach request. The view is appended as the parent's last child.
      parent.addView(root);
    }
    // A missing ID surfaces here as the NullPointerException from bind. When attachToParent is
    // true, that happens after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over a tree inflated from fragment_resume_inside, or any tree with the same
   * IDs and view classes. Every call does fresh lookups and returns a new object, so nothing is
   * cached between calls. A missing ID raises NullPointerException, while a view of the wrong
   * class or a non-RelativeLayout root raises ClassCastException.
   */
  @NonNull
  public static FragmentResumeInsideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup
    // and its ID is reported below.
    int id;
    // The block's only normal exit is the return at its end, so every break lands on the code
    // after the block. The label and the String declared below can both be named missingId without
    // clashing, because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.footer_three;
      View footerThree = ViewBindings.findChildViewById(rootView, id);
      if (footerThree == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always gets a non-null view. It also
      // completes before the next ID is looked up.
      FooterThreeButtonBinding binding_footerThree = FooterThreeButtonBinding.bind(footerThree);

      id = R.id.footer_two;
      View footerTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerTwo == null) {
        break missingId;
      }
      FooterTwoButtonBinding binding_footerTwo = FooterTwoButtonBinding.bind(footerTwo);

      id = R.id.fragment_resume_inside_birth_day_text_view;
      View fragmentResumeInsideBirthDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideBirthDayTextView == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeInsideBirthDayTextView = ApplyFormContentBinding.bind(fragmentResumeInsideBirthDayTextView);

      id = R.id.fragment_resume_inside_bottom_footer_layout;
      // findChildViewById is generic in its return type, so the declared FrameLayout sets the
      // expected class. A view of another class under this ID throws ClassCastException at this
      // assignment rather than taking the missing-ID path.
      FrameLayout fragmentResumeInsideBottomFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideBottomFooterLayout == null) {
        break missingId;
      }

      id = R.id.fragment_resume_inside_company_seniority_of_years_text_view;
      View fragmentResumeInsideCompanySeniorityOfYearsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideCompanySeniorityOfYearsTextView == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeInsideCompanySeniorityOfYearsTextView = ApplyFormContentBinding.bind(fragmentResumeInsideCompanySeniorityOfYearsTextView);

      id = R.id.fragment_resume_inside_department_Seniority_of_years_text_view;
      View fragmentResumeInsideDepartmentSeniorityOfYearsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideDepartmentSeniorityOfYearsTextView == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeInsideDepartmentSeniorityOfYearsTextView = ApplyFormContentBinding.bind(fragmentResumeInsideDepartmentSeniorityOfYearsTextView);

      id = R.id.fragment_resume_inside_dept_name_text_view;
      View fragmentResumeInsideDeptNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideDeptNameTextView == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeInsideDeptNameTextView = ApplyFormContentBinding.bind(fragmentResumeInsideDeptNameTextView);

      id = R.id.fragment_resume_inside_english_name_text_view;
      TextView fragmentResumeInsideEnglishNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideEnglishNameTextView == null) {
        break missingId;
      }

      id = R.id.fragment_resume_inside_gender_text_view;
      View fragmentResumeInsideGenderTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideGenderTextView == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeInsideGenderTextView = ApplyFormContentBinding.bind(fragmentResumeInsideGenderTextView);

      id = R.id.fragment_resume_inside_job_grade_seniority_of_years_text_view;
      View fragmentResumeInsideJobGradeSeniorityOfYearsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideJobGradeSeniorityOfYearsTextView == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeInsideJobGradeSeniorityOfYearsTextView = ApplyFormContentBinding.bind(fragmentResumeInsideJobGradeSeniorityOfYearsTextView);

      id = R.id.fragment_resume_inside_job_grade_text_view;
      View fragmentResumeInsideJobGradeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideJobGradeTextView == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeInsideJobGradeTextView = ApplyFormContentBinding.bind(fragmentResumeInsideJobGradeTextView);

      id = R.id.fragment_resume_inside_job_group_seniority_of_years_text_view;
      View fragmentResumeInsideJobGroupSeniorityOfYearsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideJobGroupSeniorityOfYearsTextView == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeInsideJobGroupSeniorityOfYearsTextView = ApplyFormContentBinding.bind(fragmentResumeInsideJobGroupSeniorityOfYearsTextView);

      id = R.id.fragment_resume_inside_job_level_seniority_of_years_text_view;
      View fragmentResumeInsideJobLevelSeniorityOfYearsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideJobLevelSeniorityOfYearsTextView == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeInsideJobLevelSeniorityOfYearsTextView = ApplyFormContentBinding.bind(fragmentResumeInsideJobLevelSeniorityOfYearsTextView);

      id = R.id.fragment_resume_inside_job_title_text_view;
      View fragmentResumeInsideJobTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideJobTitleTextView == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeInsideJobTitleTextView = ApplyFormContentBinding.bind(fragmentResumeInsideJobTitleTextView);

      id = R.id.fragment_resume_inside_mobile_text_view;
      TextView fragmentResumeInsideMobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideMobileTextView == null) {
        break missingId;
      }

      id = R.id.fragment_resume_inside_on_board_text_view;
      View fragmentResumeInsideOnBoardTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideOnBoardTextView == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeInsideOnBoardTextView = ApplyFormContentBinding.bind(fragmentResumeInsideOnBoardTextView);

      id = R.id.fragment_resume_inside_total_work_experience_text_view;
      TextView fragmentResumeInsideTotalWorkExperienceTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideTotalWorkExperienceTextView == null) {
        break missingId;
      }

      id = R.id.fragment_resume_inside_work_history;
      TextView fragmentResumeInsideWorkHistory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeInsideWorkHistory == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // No null check is needed because this is the bind parameter itself. The cast, like the one
      // in the final return, throws ClassCastException if the root is not a RelativeLayout.
      // Because it comes after the imageView2 lookup, any ID missing earlier in the order is
      // reported first.
      RelativeLayout layoutAll = (RelativeLayout) rootView;

      // The remaining lookups follow the same pattern, and the first gap stops the search. For
      // example, if both layout_edu_added and tv_Id were absent, only layout_edu_added would be
      // named in the exception.
      id = R.id.layout_certification_added;
      LinearLayout layoutCertificationAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificationAdded == null) {
        break missingId;
      }

      id = R.id.layout_edu_added;
      LinearLayout layoutEduAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutEduAdded == null) {
        break missingId;
      }

      id = R.id.layout_emergency_added_layout;
      LinearLayout layoutEmergencyAddedLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmergencyAddedLayout == null) {
        break missingId;
      }

      id = R.id.layout_emergency_block_layout;
      LinearLayout layoutEmergencyBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmergencyBlockLayout == null) {
        break missingId;
      }

      id = R.id.layout_footer_three;
      FrameLayout layoutFooterThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterThree == null) {
        break missingId;
      }

      id = R.id.layout_footer_two;
      FrameLayout layoutFooterTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterTwo == null) {
        break missingId;
      }

      id = R.id.layout_job_exp_added;
      LinearLayout layoutJobExpAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobExpAdded == null) {
        break missingId;
      }

      id = R.id.layout_title_basic;
      LinearLayout layoutTitleBasic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBasic == null) {
        break missingId;
      }

      id = R.id.layout_title_certification;
      LinearLayout layoutTitleCertification = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleCertification == null) {
        break missingId;
      }

      id = R.id.layout_title_coverletter;
      LinearLayout layoutTitleCoverletter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleCoverletter == null) {
        break missingId;
      }

      id = R.id.layout_title_edu;
      LinearLayout layoutTitleEdu = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleEdu == null) {
        break missingId;
      }

      id = R.id.layout_title_job_exp;
      LinearLayout layoutTitleJobExp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleJobExp == null) {
        break missingId;
      }

      id = R.id.layout_title_work_exp;
      LinearLayout layoutTitleWorkExp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleWorkExp == null) {
        break missingId;
      }

      id = R.id.layout_work_exp_added;
      LinearLayout layoutWorkExpAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkExpAdded == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.tv_coverletter;
      TextView tvCoverletter = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverletter == null) {
        break missingId;
      }

      id = R.id.tv_Id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      // rootView is cast again here, and the result is the same object already held in layoutAll.
      return new FragmentResumeInsideBinding((RelativeLayout) rootView, binding_footerThree,
          binding_footerTwo, binding_fragmentResumeInsideBirthDayTextView,
          fragmentResumeInsideBottomFooterLayout,
          binding_fragmentResumeInsideCompanySeniorityOfYearsTextView,
          binding_fragmentResumeInsideDepartmentSeniorityOfYearsTextView,
          binding_fragmentResumeInsideDeptNameTextView, fragmentResumeInsideEnglishNameTextView,
          binding_fragmentResumeInsideGenderTextView,
          binding_fragmentResumeInsideJobGradeSeniorityOfYearsTextView,
          binding_fragmentResumeInsideJobGradeTextView,
          binding_fragmentResumeInsideJobGroupSeniorityOfYearsTextView,
          binding_fragmentResumeInsideJobLevelSeniorityOfYearsTextView,
          binding_fragmentResumeInsideJobTitleTextView, fragmentResumeInsideMobileTextView,
          binding_fragmentResumeInsideOnBoardTextView, fragmentResumeInsideTotalWorkExperienceTextView,
          fragmentResumeInsideWorkHistory, imageView2, layoutAll, layoutCertificationAdded,
          layoutEduAdded, layoutEmergencyAddedLayout, layoutEmergencyBlockLayout,
          layoutFooterThree, layoutFooterTwo, layoutJobExpAdded, layoutTitleBasic,
          layoutTitleCertification, layoutTitleCoverletter, layoutTitleEdu, layoutTitleJobExp,
          layoutTitleWorkExp, layoutWorkExpAdded, nameTextView, tvCoverletter, tvId);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName turns it into a
    // readable "package:type/entry" form, e.g. "com.bramelor.tube:id/footer_two" if footer_three was
    // found but footer_two was not.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned on this path. Any nested bindings created before the gap are
    // discarded, and the caller sees only the fixed message prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
