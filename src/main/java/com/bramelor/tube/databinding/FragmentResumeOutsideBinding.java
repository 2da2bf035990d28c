/*
 * Gives typed references to every view a resume screen needs from the fragment_resume_outside
 * layout, so callers need no id lookups of their own. Both inflate overloads inflate that layout
 * and pass the new tree to bind. bind looks up each required id under the root in a fixed order,
 * wraps the views of included parts in their own binding classes, and hands everything to the
 * private constructor. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming it, so a binding exists only when every field is set. The root must
 * be a RelativeLayout; getRoot returns it and layoutAll exposes it too.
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

/**
 * Every field is final and filled once by bind, so each keeps pointing at the view found at bind
 * time even if the hierarchy later changes; nothing here queries the tree again.
 */
public final class FragmentResumeOutsideBinding implements ViewBinding {
  /**
   * Same object as layoutAll; it is private and reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Made by FooterThreeButtonBinding.bind on the view found at footer_three, so views inside that
   * part are reached through this nested binding rather than through fields of this class.
   */
  @NonNull
  public final FooterThreeButtonBinding footerThree;

  /**
   * Made the same way from the view at footer_two, by FooterTwoButtonBinding.bind.
   */
  @NonNull
  public final FooterTwoButtonBinding footerTwo;

  /**
   * Made by its own ApplyFormContentBinding.bind call on the view at
   * fragment_resume_outside_birthday_layout; the other ApplyFormContentBinding fields each come
   * from a separate call on a different view.
   */
  @NonNull
  public final ApplyFormContentBinding fragmentResumeOutsideBirthdayLayout;

  /**
   * A plain FrameLayout found by id and not wrapped, unlike the footer bindings above.
   */
  @NonNull
  public final FrameLayout fragmentResumeOutsideBottomFooter;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeOutsideContactAddressLayout;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeOutsideContactNumberLayout;

  /**
   * Kept as a LinearLayout rather than wrapped, so callers work with it directly as a container.
   */
  @NonNull
  public final LinearLayout fragmentResumeOutsideCustomQuestionBlocksLayout;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeOutsideEmailLayout;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeOutsideGenderLayout;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeOutsideHealthStatusNameLayout;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeOutsideIdCategoryNameLayout;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeOutsideIdNumberLayout;

  @NonNull
  public final ApplyFormContentBinding fragmentResumeOutsideMilitaryServiceStatusNameLayout;

  @NonNull
  public final TextView fragmentResumeOutsideWorkHistory;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * Not looked up: bind casts the root view itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutAll;

  /**
   * The LinearLayouts whose names end in Added are found by id only; bind checks that each exists,
   * not what children it holds.
   */
  @NonNull
  public final LinearLayout layoutApplyRecordAdded;

  @NonNull
  public final LinearLayout layoutAttachBeAdded;

  @NonNull
  public final LinearLayout layoutCertificateAdded;

  @NonNull
  public final LinearLayout layoutCommendAdded;

  @NonNull
  public final LinearLayout layoutEduAdded;

  /**
   * Looked up separately from footerThree, under its own id layout_footer_three; both lookups must
   * succeed, and this one stays a plain FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutFooterThree;

  /**
   * Likewise separate from footerTwo, found under layout_footer_two.
   */
  @NonNull
  public final FrameLayout layoutFooterTwo;

  @NonNull
  public final LinearLayout layoutLangSkillAdded;

  @NonNull
  public final LinearLayout layoutResumeAttachAdded;

  /**
   * Each layoutTitle field is a LinearLayout found under its own id, and bind requires every one
   * of them to exist.
   */
  @NonNull
  public final LinearLayout layoutTitleApplyRecord;

  @NonNull
  public final LinearLayout layoutTitleAttach;

  @NonNull
  public final LinearLayout layoutTitleAutobiography;

  @NonNull
  public final LinearLayout layoutTitleBasic;

  @NonNull
  public final LinearLayout layoutTitleCertification;

  @NonNull
  public final LinearLayout layoutTitleCoverletter;

  @NonNull
  public final LinearLayout layoutTitleEdu;

  @NonNull
  public final LinearLayout layoutTitleItvAttach;

  @NonNull
  public final LinearLayout layoutTitleLangSkill;

  @NonNull
  public final LinearLayout layoutTitleReferenceName;

  @NonNull
  public final LinearLayout layoutTitleWorkExp;

  @NonNull
  public final LinearLayout layoutWorkExpAdded;

  /**
   * TextViews are stored exactly as found; bind neither reads nor sets their text.
   */
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView tvAutobiography;

  @NonNull
  public final TextView tvCoverletter;

  @NonNull
  public final TextView tvEngName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvWorkExpTotal;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them and checks nothing itself.
   */
  private FragmentResumeOutsideBinding(@NonNull RelativeLayout rootView,
      @NonNull FooterThreeButtonBinding footerThree, @NonNull FooterTwoButtonBinding footerTwo,
      @NonNull ApplyFormContentBinding fragmentResumeOutsideBirthdayLayout,
      @NonNull FrameLayout fragmentResumeOutsideBottomFooter,
      @NonNull ApplyFormContentBinding fragmentResumeOutsideContactAddressLayout,
      @NonNull ApplyFormContentBinding fragmentResumeOutsideContactNumberLayout,
      @NonNull LinearLayout fragmentResumeOutsideCustomQuestionBlocksLayout,
      @NonNull ApplyFormContentBinding fragmentResumeOutsideEmailLayout,
      @NonNull ApplyFormContentBinding fragmentResumeOutsideGenderLayout,
      @NonNull ApplyFormContentBinding fragmentResumeOutsideHealthStatusNameLayout,
      @NonNull ApplyFormContentBinding fragmentResumeOutsideIdCategoryNameLayout,
      @NonNull ApplyFormContentBinding fragmentResumeOutsideIdNumberLayout,
      @NonNull ApplyFormContentBinding fragmentResumeOutsideMilitaryServiceStatusNameLayout,
      @NonNull TextView fragmentResumeOutsideWorkHistory, @NonNull ImageView imgPhoto,
      @NonNull RelativeLayout layoutAll, @NonNull LinearLayout layoutApplyRecordAdded,
      @NonNull LinearLayout layoutAttachBeAdded, @NonNull LinearLayout layoutCertificateAdded,
      @NonNull LinearLayout layoutCommendAdded, @NonNull LinearLayout layoutEduAdded,
      @NonNull FrameLayout layoutFooterThree, @NonNull FrameLayout layoutFooterTwo,
      @NonNull LinearLayout layoutLangSkillAdded, @NonNull LinearLayout layoutResumeAttachAdded,
      @NonNull LinearLayout layoutTitleApplyRecord, @NonNull LinearLayout layoutTitleAttach,
      @NonNull LinearLayout layoutTitleAutobiography, @NonNull LinearLayout layoutTitleBasic,
      @NonNull LinearLayout layoutTitleCertification, @NonNull LinearLayout layoutTitleCoverletter,
      @NonNull LinearLayout layoutTitleEdu, @NonNull LinearLayout layoutTitleItvAttach,
      @NonNull LinearLayout layoutTitleLangSkill, @NonNull LinearLayout layoutTitleReferenceName,
      @NonNull LinearLayout layoutTitleWorkExp, @NonNull LinearLayout layoutWorkExpAdded,
      @NonNull TextView nameTextView, @NonNull TextView tvAutobiography,
      @NonNull TextView tvCoverletter, @NonNull TextView tvEngName, @NonNull TextView tvMobile,
      @NonNull TextView tvWorkExpTotal) {
    // rootView and layoutAll receive the same object from bind, cast to RelativeLayout at two
    // points there.
    this.rootView = rootView;
    this.footerThree = footerThree;
    this.footerTwo = footerTwo;
    this.fragmentResumeOutsideBirthdayLayout = fragmentResumeOutsideBirthdayLayout;
    this.fragmentResumeOutsideBottomFooter = fragmentResumeOutsideBottomFooter;
    this.fragmentResumeOutsideContactAddressLayout = fragmentResumeOutsideContactAddressLayout;
    this.fragmentResumeOutsideContactNumberLayout = fragmentResumeOutsideContactNumberLayout;
    this.fragmentResumeOutsideCustomQuestionBlocksLayout = fragmentResumeOutsideCustomQuestionBlocksLayout;
    this.fragmentResumeOutsideEmailLayout = fragmentResumeOutsideEmailLayout;
    this.fragmentResumeOutsideGenderLayout = fragmentResumeOutsideGenderLayout;
    this.fragmentResumeOutsideHealthStatusNameLayout = fragmentResumeOutsideHealthStatusNameLayout;
    this.fragmentResumeOutsideIdCategoryNameLayout = fragmentResumeOutsideIdCategoryNameLayout;
    this.fragmentResumeOutsideIdNumberLayout = fragmentResumeOutsideIdNumberLayout;
    this.fragmentResumeOutsideMilitaryServiceStatusNameLayout = fragmentResumeOutsideMilitaryServiceStatusNameLayout;
    this.fragmentResumeOutsideWorkHistory = fragmentResumeOutsideWorkHistory;
    this.imgPhoto = imgPhoto;
    this.layoutAll = layoutAll;
    this.layoutApplyRecordAdded = layoutApplyRecordAdded;
    this.layoutAttachBeAdded = layoutAttachBeAdded;
    this.layoutCertificateAdded = layoutCertificateAdded;
    this.layoutCommendAdded = layoutCommendAdded;
    this.layoutEduAdded = layoutEduAdded;
    this.layoutFooterThree = layoutFooterThree;
    this.layoutFooterTwo = layoutFooterTwo;
    this.layoutLangSkillAdded = layoutLangSkillAdded;
    this.layoutResumeAttachAdded = layoutResumeAttachAdded;
    this.layoutTitleApplyRecord = layoutTitleApplyRecord;
    this.layoutTitleAttach = layoutTitleAttach;
    this.layoutTitleAutobiography = layoutTitleAutobiography;
    this.layoutTitleBasic = layoutTitleBasic;
    this.layoutTitleCertification = layoutTitleCertification;
    this.layoutTitleCoverletter = layoutTitleCoverletter;
    this.layoutTitleEdu = layoutTitleEdu;
    this.layoutTitleItvAttach = layoutTitleItvAttach;
    this.layoutTitleLangSkill = layoutTitleLangSkill;
    this.layoutTitleReferenceName = layoutTitleReferenceName;
    this.layoutTitleWorkExp = layoutTitleWorkExp;
    this.layoutWorkExpAdded = layoutWorkExpAdded;
    this.nameTextView = nameTextView;
    this.tvAutobiography = tvAutobiography;
    this.tvCoverletter = tvCoverletter;
    this.tvEngName = tvEngName;
    this.tvMobile = tvMobile;
    this.tvWorkExpTotal = tvWorkExpTotal;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, a type bind has already
   * enforced by casting the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching; with no parent, LayoutInflater cannot build
   * LayoutParams from the root element's layout_ attributes, so the root has none until it is
   * added to a container.
   */
  @NonNull
  public static FragmentResumeOutsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attaching branch calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentResumeOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies LayoutParams and the call
    // returns the layout's own root rather than the parent; bind needs that root, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_resume_outside, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a required id turns out to be missing, the exception is thrown
      // with the view already added to parent.
      parent.addView(root);
    }
    // Applies the same checks as calling bind directly; inflate adds no validation of its own.
    return bind(root);
  }

  /**
   * Works on any view whose root is a RelativeLayout and whose tree holds every required id, not
   * only on trees made by inflate; lookups run in field order and the first null result ends the
   * block.
   */
  @NonNull
  public static FragmentResumeOutsideBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out of the block; id then names it in the error.
    int id;
    // id is assigned before every lookup because the error reports whatever id holds at the break;
    // a lookup added without first setting id would report the previous id instead.
    missingId: {
      View footerThree;
      id = R.id.footer_three;
      // findChildViewById searches the views below rootView; a plain View type is enough here
      // because the result only goes on to the nested bind.
      footerThree = ViewBindings.findChildViewById(rootView, id);
      if (footerThree == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception it throws comes out of this method before
      // the remaining lookups are made.
      FooterThreeButtonBinding binding_footerThree = FooterThreeButtonBinding.bind(footerThree);

      View footerTwo;
      id = R.id.footer_two;
      footerTwo = ViewBindings.findChildViewById(rootView, id);
      if (footerTwo == null) {
        break missingId;
      }
      // Same pattern as footer_three: a null check, then the nested bind on the found view.
      FooterTwoButtonBinding binding_footerTwo = FooterTwoButtonBinding.bind(footerTwo);

      View fragmentResumeOutsideBirthdayLayout;
      id = R.id.fragment_resume_outside_birthday_layout;
      fragmentResumeOutsideBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeOutsideBirthdayLayout == null) {
        break missingId;
      }
      // The first of the ApplyFormContentBinding wraps; each later one repeats this find, check
      // and bind sequence for its own id.
      ApplyFormContentBinding binding_fragmentResumeOutsideBirthdayLayout = ApplyFormContentBinding.bind(fragmentResumeOutsideBirthdayLayout);

      id = R.id.fragment_resume_outside_bottom_footer;
      // Assigned straight to FrameLayout: the generic return type inserts a cast here, so a view
      // of another class under this id throws ClassCastException instead of the missing-view
      // error.
      FrameLayout fragmentResumeOutsideBottomFooter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeOutsideBottomFooter == null) {
        break missingId;
      }

      View fragmentResumeOutsideContactAddressLayout;
      id = R.id.fragment_resume_outside_contact_address_layout;
      fragmentResumeOutsideContactAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeOutsideContactAddressLayout == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeOutsideContactAddressLayout = ApplyFormContentBinding.bind(fragmentResumeOutsideContactAddressLayout);

      View fragmentResumeOutsideContactNumberLayout;
      id = R.id.fragment_resume_outside_contact_number_layout;
      fragmentResumeOutsideContactNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeOutsideContactNumberLayout == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeOutsideContactNumberLayout = ApplyFormContentBinding.bind(fragmentResumeOutsideContactNumberLayout);

      id = R.id.fragment_resume_outside_custom_question_blocks_layout;
      // Same typed assignment as the bottom footer, here to LinearLayout, so a wrong view class
      // fails with ClassCastException at this point.
      LinearLayout fragmentResumeOutsideCustomQuestionBlocksLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeOutsideCustomQuestionBlocksLayout == null) {
        break missingId;
      }

      View fragmentResumeOutsideEmailLayout;
      id = R.id.fragment_resume_outside_email_layout;
      fragmentResumeOutsideEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeOutsideEmailLayout == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeOutsideEmailLayout = ApplyFormContentBinding.bind(fragmentResumeOutsideEmailLayout);

      View fragmentResumeOutsideGenderLayout;
      id = R.id.fragment_resume_outside_gender_layout;
      fragmentResumeOutsideGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeOutsideGenderLayout == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeOutsideGenderLayout = ApplyFormContentBinding.bind(fragmentResumeOutsideGenderLayout);

      View fragmentResumeOutsideHealthStatusNameLayout;
      id = R.id.fragment_resume_outside_health_status_name_layout;
      fragmentResumeOutsideHealthStatusNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeOutsideHealthStatusNameLayout == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeOutsideHealthStatusNameLayout = ApplyFormContentBinding.bind(fragmentResumeOutsideHealthStatusNameLayout);

      View fragmentResumeOutsideIdCategoryNameLayout;
      id = R.id.fragment_resume_outside_id_category_name_layout;
      fragmentResumeOutsideIdCategoryNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeOutsideIdCategoryNameLayout == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeOutsideIdCategoryNameLayout = ApplyFormContentBinding.bind(fragmentResumeOutsideIdCategoryNameLayout);

      View fragmentResumeOutsideIdNumberLayout;
      id = R.id.fragment_resume_outside_id_number_layout;
      fragmentResumeOutsideIdNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeOutsideIdNumberLayout == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeOutsideIdNumberLayout = ApplyFormContentBinding.bind(fragmentResumeOutsideIdNumberLayout);

      View fragmentResumeOutsideMilitaryServiceStatusNameLayout;
      id = R.id.fragment_resume_outside_military_service_status_name_layout;
      fragmentResumeOutsideMilitaryServiceStatusNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeOutsideMilitaryServiceStatusNameLayout == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_fragmentResumeOutsideMilitaryServiceStatusNameLayout = ApplyFormContentBinding.bind(fragmentResumeOutsideMilitaryServiceStatusNameLayout);

      id = R.id.fragment_resume_outside_work_history;
      // Like the other direct lookups, this fails with the missing-view error only when nothing
      // under the root carries the id.
      TextView fragmentResumeOutsideWorkHistory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResumeOutsideWorkHistory == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself becomes layoutAll. The cast throws
      // ClassCastException if the root is not a RelativeLayout, and since it comes before the
      // lookups that follow, a wrong root type is reported ahead of any later missing id.
      RelativeLayout layoutAll = (RelativeLayout) rootView;

      id = R.id.layout_apply_record_added;
      LinearLayout layoutApplyRecordAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyRecordAdded == null) {
        break missingId;
      }

      id = R.id.layout_attach_be_added;
      LinearLayout layoutAttachBeAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachBeAdded == null) {
        break missingId;
      }

      id = R.id.layout_certificate_added;
      LinearLayout layoutCertificateAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificateAdded == null) {
        break missingId;
      }

      id = R.id.layout_commend_added;
      LinearLayout layoutCommendAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommendAdded == null) {
        break missingId;
      }

      id = R.id.layout_edu_added;
      LinearLayout layoutEduAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutEduAdded == null) {
        break missingId;
      }

      // Both footer_three and layout_footer_three must be present; losing either one makes bind
      // throw.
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

      id = R.id.layout_lang_skill_added;
      LinearLayout layoutLangSkillAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutLangSkillAdded == null) {
        break missingId;
      }

      id = R.id.layout_resume_attach_added;
      LinearLayout layoutResumeAttachAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeAttachAdded == null) {
        break missingId;
      }

      id = R.id.layout_title_apply_record;
      LinearLayout layoutTitleApplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleApplyRecord == null) {
        break missingId;
      }

      id = R.id.layout_title_attach;
      LinearLayout layoutTitleAttach = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAttach == null) {
        break missingId;
      }

      id = R.id.layout_title_autobiography;
      LinearLayout layoutTitleAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAutobiography == null) {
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

      id = R.id.layout_title_itv_attach;
      LinearLayout layoutTitleItvAttach = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleItvAttach == null) {
        break missingId;
      }

      id = R.id.layout_title_lang_skill;
      LinearLayout layoutTitleLangSkill = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleLangSkill == null) {
        break missingId;
      }

      // This id mixes case, as tv_Autobiography below also does; any reference must use exactly
      // this spelling.
      id = R.id.layout_title_referenceName;
      LinearLayout layoutTitleReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleReferenceName == null) {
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

      // Example: if every earlier lookup succeeded and this one returns null, the break leaves id
      // set to tv_Autobiography's id, and the message names that view.
      id = R.id.tv_Autobiography;
      TextView tvAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (tvAutobiography == null) {
        break missingId;
      }

      id = R.id.tv_coverletter;
      TextView tvCoverletter = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverletter == null) {
        break missingId;
      }

      id = R.id.tv_eng_name;
      TextView tvEngName = ViewBindings.findChildViewById(rootView, id);
      if (tvEngName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // Last lookup: only after this one succeeds can the constructor call below be reached.
      id = R.id.tv_work_exp_total;
      TextView tvWorkExpTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkExpTotal == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here, which cannot fail
      // because the same cast for layoutAll has already passed.
      return new FragmentResumeOutsideBinding((RelativeLayout) rootView, binding_footerThree,
          binding_footerTwo, binding_fragmentResumeOutsideBirthdayLayout,
          fragmentResumeOutsideBottomFooter, binding_fragmentResumeOutsideContactAddressLayout,
          binding_fragmentResumeOutsideContactNumberLayout,
          fragmentResumeOutsideCustomQuestionBlocksLayout,
          binding_fragmentResumeOutsideEmailLayout, binding_fragmentResumeOutsideGenderLayout,
          binding_fragmentResumeOutsideHealthStatusNameLayout,
          binding_fragmentResumeOutsideIdCategoryNameLayout,
          binding_fragmentResumeOutsideIdNumberLayout,
          binding_fragmentResumeOutsideMilitaryServiceStatusNameLayout,
          fragmentResumeOutsideWorkHistory, imgPhoto, layoutAll, layoutApplyRecordAdded,
          layoutAttachBeAdded, layoutCertificateAdded, layoutCommendAdded, layoutEduAdded,
          layoutFooterThree, layoutFooterTwo, layoutLangSkillAdded, layoutResumeAttachAdded,
          layoutTitleApplyRecord, layoutTitleAttach, layoutTitleAutobiography, layoutTitleBasic,
          layoutTitleCertification, layoutTitleCoverletter, layoutTitleEdu, layoutTitleItvAttach,
          layoutTitleLangSkill, layoutTitleReferenceName, layoutTitleWorkExp, layoutWorkExpAdded,
          nameTextView, tvAutobiography, tvCoverletter, tvEngName, tvMobile, tvWorkExpTotal);
    }
    // Runs only after a break, so id is the last id assigned, the one whose lookup returned null.
    // getResourceName gives the package:type/entry form, so a missing img_photo yields a message
    // ending in ":id/img_photo".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException without any null being dereferenced, so bind
    // declares nothing and the inflate overloads pass it through unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
