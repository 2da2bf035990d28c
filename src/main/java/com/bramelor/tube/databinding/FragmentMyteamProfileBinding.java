/*
 * Wraps the fragment_myteam_profile layout, whose root is a LinearLayout, in an object that holds
 * a typed reference to each required view under that root. Both inflate methods build the view
 * tree and pass it to bind. bind looks up every view by ID in a fixed order and hands them all to
 * the private constructor, so a binding exists only once every view has been found. If any lookup
 * comes back null, bind throws a NullPointerException naming the first missing ID and returns no
 * binding. The root is reached through getRoot, and the other views are public final fields.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;

/**
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * same view objects for as long as it is held; the views themselves can still change state.
 */
public final class FragmentMyteamProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to LinearLayout only
   * after all lookups succeed, so a root of any other type fails at that cast with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View: bind wraps the view found under employee_info_panel
   * with ItemEmployeeInfoBinding.bind, so callers reach that panel's children through this object.
   */
  @NonNull
  public final ItemEmployeeInfoBinding employeeInfoPanel;

  /**
   * Typed only as View, so any widget type under this ID satisfies bind, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View ibtnGap;

  @NonNull
  public final TextView ibtnMyteamAddListTxt;

  @NonNull
  public final TextView ibtnMyteamAddNoteTxt;

  @NonNull
  public final RelativeLayout ibtnMyteamProfileAddList;

  @NonNull
  public final RelativeLayout ibtnMyteamProfileAddNote;

  @NonNull
  public final ImageView imvAddAssignment;

  @NonNull
  public final ImageView imvMyteamAddNote;

  /**
   * One of seven arrow ImageViews, the first without a numeric suffix and the rest numbered 2
   * through 7; bind checks them in that order.
   */
  @NonNull
  public final ImageView ivMyteamProfileArrowIndicator;

  @NonNull
  public final ImageView ivMyteamProfileArrowIndicator2;

  @NonNull
  public final ImageView ivMyteamProfileArrowIndicator3;

  @NonNull
  public final ImageView ivMyteamProfileArrowIndicator4;

  @NonNull
  public final ImageView ivMyteamProfileArrowIndicator5;

  @NonNull
  public final ImageView ivMyteamProfileArrowIndicator6;

  @NonNull
  public final ImageView ivMyteamProfileArrowIndicator7;

  /**
   * Typed as the project's BaseSwipeRefreshLayout, so the view under this ID must be that class or
   * a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final BaseSwipeRefreshLayout laySwipeEmployeeprofile;

  /**
   * One of seven LinearLayout fields with the ll_myteam_profile prefix, each tied to its own ID;
   * none of them is optional in bind.
   */
  @NonNull
  public final LinearLayout llMyteamProfileCertifacteContainer;

  @NonNull
  public final LinearLayout llMyteamProfileChangeRecordContainer;

  @NonNull
  public final LinearLayout llMyteamProfileContactContainer;

  @NonNull
  public final LinearLayout llMyteamProfileInfoContainer;

  @NonNull
  public final LinearLayout llMyteamProfileSchoolContainer;

  @NonNull
  public final LinearLayout llMyteamProfileSenirotyContainer;

  @NonNull
  public final LinearLayout llMyteamProfileWorkContainer;

  /**
   * One of seven RelativeLayout fields with the rl_myteam_profile prefix. bind looks them up after
   * all seven containers, so a missing container is reported before a missing indicator.
   */
  @NonNull
  public final RelativeLayout rlMyteamProfileCertificateIndicator;

  @NonNull
  public final RelativeLayout rlMyteamProfileChangeRecordIndicator;

  @NonNull
  public final RelativeLayout rlMyteamProfileContactIndicator;

  @NonNull
  public final RelativeLayout rlMyteamProfileInfoIndicator;

  @NonNull
  public final RelativeLayout rlMyteamProfileSchoolIndicator;

  @NonNull
  public final RelativeLayout rlMyteamProfileSenirotyIndicator;

  @NonNull
  public final RelativeLayout rlMyteamProfileWorkIndicator;

  /**
   * The last view bind looks up, so it is named as missing only when every earlier lookup
   * succeeded.
   */
  @NonNull
  public final TextView tvMyteamProfileContent;

  private FragmentMyteamProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ItemEmployeeInfoBinding employeeInfoPanel, @NonNull View ibtnGap,
      @NonNull TextView ibtnMyteamAddListTxt, @NonNull TextView ibtnMyteamAddNoteTxt,
      @NonNull RelativeLayout ibtnMyteamProfileAddList,
      @NonNull RelativeLayout ibtnMyteamProfileAddNote, @NonNull ImageView imvAddAssignment,
      @NonNull ImageView imvMyteamAddNote, @NonNull ImageView ivMyteamProfileArrowIndicator,
      @NonNull ImageView ivMyteamProfileArrowIndicator2,
      @NonNull ImageView ivMyteamProfileArrowIndicator3,
      @NonNull ImageView ivMyteamProfileArrowIndicator4,
      @NonNull ImageView ivMyteamProfileArrowIndicator5,
      @NonNull ImageView ivMyteamProfileArrowIndicator6,
      @NonNull ImageView ivMyteamProfileArrowIndicator7,
      @NonNull BaseSwipeRefreshLayout laySwipeEmployeeprofile,
      @NonNull LinearLayout llMyteamProfileCertifacteContainer,
      @NonNull LinearLayout llMyteamProfileChangeRecordContainer,
      @NonNull LinearLayout llMyteamProfileContactContainer,
      @NonNull LinearLayout llMyteamProfileInfoContainer,
      @NonNull LinearLayout llMyteamProfileSchoolContainer,
      @NonNull LinearLayout llMyteamProfileSenirotyContainer,
      @NonNull LinearLayout llMyteamProfileWorkContainer,
      @NonNull RelativeLayout rlMyteamProfileCertificateIndicator,
      @NonNull RelativeLayout rlMyteamProfileChangeRecordIndicator,
      @NonNull RelativeLayout rlMyteamProfileContactIndicator,
      @NonNull RelativeLayout rlMyteamProfileInfoIndicator,
      @NonNull RelativeLayout rlMyteamProfileSchoolIndicator,
      @NonNull RelativeLayout rlMyteamProfileSenirotyIndicator,
      @NonNull RelativeLayout rlMyteamProfileWorkIndicator,
      @NonNull TextView tvMyteamProfileContent) {
    this.rootView = rootView;
    this.employeeInfoPanel = employeeInfoPanel;
    this.ibtnGap = ibtnGap;
    this.ibtnMyteamAddListTxt = ibtnMyteamAddListTxt;
    this.ibtnMyteamAddNoteTxt = ibtnMyteamAddNoteTxt;
    this.ibtnMyteamProfileAddList = ibtnMyteamProfileAddList;
    this.ibtnMyteamProfileAddNote = ibtnMyteamProfileAddNote;
    this.imvAddAssignment = imvAddAssignment;
    this.imvMyteamAddNote = imvMyteamAddNote;
    this.ivMyteamProfileArrowIndicator = ivMyteamProfileArrowIndicator;
    this.ivMyteamProfileArrowIndicator2 = ivMyteamProfileArrowIndicator2;
    this.ivMyteamProfileArrowIndicator3 = ivMyteamProfileArrowIndicator3;
    this.ivMyteamProfileArrowIndicator4 = ivMyteamProfileArrowIndicator4;
    this.ivMyteamProfileArrowIndicator5 = ivMyteamProfileArrowIndicator5;
    this.ivMyteamProfileArrowIndicator6 = ivMyteamProfileArrowIndicator6;
    this.ivMyteamProfileArrowIndicator7 = ivMyteamProfileArrowIndicator7;
    this.laySwipeEmployeeprofile = laySwipeEmployeeprofile;
    this.llMyteamProfileCertifacteContainer = llMyteamProfileCertifacteContainer;
    this.llMyteamProfileChangeRecordContainer = llMyteamProfileChangeRecordContainer;
    this.llMyteamProfileContactContainer = llMyteamProfileContactContainer;
    this.llMyteamProfileInfoContainer = llMyteamProfileInfoContainer;
    this.llMyteamProfileSchoolContainer = llMyteamProfileSchoolContainer;
    this.llMyteamProfileSenirotyContainer = llMyteamProfileSenirotyContainer;
    this.llMyteamProfileWorkContainer = llMyteamProfileWorkContainer;
    this.rlMyteamProfileCertificateIndicator = rlMyteamProfileCertificateIndicator;
    this.rlMyteamProfileChangeRecordIndicator = rlMyteamProfileChangeRecordIndicator;
    this.rlMyteamProfileContactIndicator = rlMyteamProfileContactIndicator;
    this.rlMyteamProfileInfoIndicator = rlMyteamProfileInfoIndicator;
    this.rlMyteamProfileSchoolIndicator = rlMyteamProfileSchoolIndicator;
    this.rlMyteamProfileSenirotyIndicator = rlMyteamProfileSenirotyIndicator;
    this.rlMyteamProfileWorkIndicator = rlMyteamProfileWorkIndicator;
    this.tvMyteamProfileContent = tvMyteamProfileContent;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, which Java's covariant returns
   * allow, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
   * view tree itself. With no parent, LayoutInflater also builds no LayoutParams from the root's
   * layout_* attributes.
   */
  @NonNull
  public static FragmentMyteamProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static FragmentMyteamProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. When
    // LayoutInflater attaches, it returns the parent instead of the layout root, and bind needs
    // the layout root. Passing parent still lets the inflater give the root LayoutParams that suit
    // that parent.
    View root = inflater.inflate(R.layout.fragment_myteam_profile, parent, false);
    // addView(root) reuses the LayoutParams the inflater already set on the root, so the result
    // matches inflating with attach true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Each lookup's generic result is assigned to a typed local. If an ID exists but names a
   * different widget type, the failure is a ClassCastException at that assignment, not the
   * missing-view message below.
   */
  @NonNull
  public static FragmentMyteamProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break and still holds the ID
    // whose lookup failed.
    int id;
    // Labeled block used as the single exit for failures: any break skips the return and jumps to
    // the code that builds the error message, so the constructor runs only when every lookup
    // succeeded.
    missingId: {
      // Each step sets id before its lookup. That order matters, because a break must report this
      // view and not the one before it.
      id = R.id.employee_info_panel;
      // findChildViewById searches the children of rootView and each child's subtree, so a view
      // nested several levels down is found; rootView itself is not a candidate.
      View employeeInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (employeeInfoPanel == null) {
        break missingId;
      }
      // Turned into its own binding at once, before the remaining lookups. If that call throws,
      // none of the later IDs in this method are checked.
      ItemEmployeeInfoBinding binding_employeeInfoPanel = ItemEmployeeInfoBinding.bind(employeeInfoPanel);

      id = R.id.ibtn_gap;
      View ibtnGap = ViewBindings.findChildViewById(rootView, id);
      if (ibtnGap == null) {
        break missingId;
      }

      id = R.id.ibtn_myteam_add_list_txt;
      TextView ibtnMyteamAddListTxt = ViewBindings.findChildViewById(rootView, id);
      if (ibtnMyteamAddListTxt == null) {
        break missingId;
      }

      id = R.id.ibtn_myteam_add_note_txt;
      TextView ibtnMyteamAddNoteTxt = ViewBindings.findChildViewById(rootView, id);
      if (ibtnMyteamAddNoteTxt == null) {
        break missingId;
      }

      // Checked after the two TextView IDs above. When one of these and one of those are both
      // absent, the message names the TextView ID.
      id = R.id.ibtn_myteam_profile_add_list;
      RelativeLayout ibtnMyteamProfileAddList = ViewBindings.findChildViewById(rootView, id);
      if (ibtnMyteamProfileAddList == null) {
        break missingId;
      }

      id = R.id.ibtn_myteam_profile_add_note;
      RelativeLayout ibtnMyteamProfileAddNote = ViewBindings.findChildViewById(rootView, id);
      if (ibtnMyteamProfileAddNote == null) {
        break missingId;
      }

      // Lookups stop at the first miss. With both imv_add_assignment and tv_myteam_profile_content
      // absent, the break here leaves id at R.id.imv_add_assignment, and that is the only ID in
      // the message.
      id = R.id.imv_add_assignment;
      ImageView imvAddAssignment = ViewBindings.findChildViewById(rootView, id);
      if (imvAddAssignment == null) {
        break missingId;
      }

      id = R.id.imv_myteam_add_note;
      ImageView imvMyteamAddNote = ViewBindings.findChildViewById(rootView, id);
      if (imvMyteamAddNote == null) {
        break missingId;
      }

      // The arrows are checked in order: unsuffixed, then 2 to 7. If arrows 3 and 6 are both
      // absent, the break after arrow 3 ends the search, and 6 is never looked up.
      id = R.id.iv_myteam_profile_arrow_indicator;
      ImageView ivMyteamProfileArrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivMyteamProfileArrowIndicator == null) {
        break missingId;
      }

      id = R.id.iv_myteam_profile_arrow_indicator2;
      ImageView ivMyteamProfileArrowIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMyteamProfileArrowIndicator2 == null) {
        break missingId;
      }

      id = R.id.iv_myteam_profile_arrow_indicator3;
      ImageView ivMyteamProfileArrowIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMyteamProfileArrowIndicator3 == null) {
        break missingId;
      }

      id = R.id.iv_myteam_profile_arrow_indicator4;
      ImageView ivMyteamProfileArrowIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMyteamProfileArrowIndicator4 == null) {
        break missingId;
      }

      id = R.id.iv_myteam_profile_arrow_indicator5;
      ImageView ivMyteamProfileArrowIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (ivMyteamProfileArrowIndicator5 == null) {
        break missingId;
      }

      id = R.id.iv_myteam_profile_arrow_indicator6;
      ImageView ivMyteamProfileArrowIndicator6 = ViewBindings.findChildViewById(rootView, id);
      if (ivMyteamProfileArrowIndicator6 == null) {
        break missingId;
      }

      id = R.id.iv_myteam_profile_arrow_indicator7;
      ImageView ivMyteamProfileArrowIndicator7 = ViewBindings.findChildViewById(rootView, id);
      if (ivMyteamProfileArrowIndicator7 == null) {
        break missingId;
      }

      id = R.id.laySwipe_Employeeprofile;
      BaseSwipeRefreshLayout laySwipeEmployeeprofile = ViewBindings.findChildViewById(rootView, id);
      if (laySwipeEmployeeprofile == null) {
        break missingId;
      }

      // The seven container lookups run before the seven indicator lookups, matching the order of
      // the fields and constructor parameters.
      id = R.id.ll_myteam_profile_certifacte_container;
      LinearLayout llMyteamProfileCertifacteContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyteamProfileCertifacteContainer == null) {
        break missingId;
      }

      id = R.id.ll_myteam_profile_change_record_container;
      LinearLayout llMyteamProfileChangeRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyteamProfileChangeRecordContainer == null) {
        break missingId;
      }

      id = R.id.ll_myteam_profile_contact_container;
      LinearLayout llMyteamProfileContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyteamProfileContactContainer == null) {
        break missingId;
      }

      id = R.id.ll_myteam_profile_info_container;
      LinearLayout llMyteamProfileInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyteamProfileInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_myteam_profile_school_container;
      LinearLayout llMyteamProfileSchoolContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyteamProfileSchoolContainer == null) {
        break missingId;
      }

      id = R.id.ll_myteam_profile_seniroty_container;
      LinearLayout llMyteamProfileSenirotyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyteamProfileSenirotyContainer == null) {
        break missingId;
      }

      id = R.id.ll_myteam_profile_work_container;
      LinearLayout llMyteamProfileWorkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyteamProfileWorkContainer == null) {
        break missingId;
      }

      id = R.id.rl_myteam_profile_certificate_indicator;
      RelativeLayout rlMyteamProfileCertificateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlMyteamProfileCertificateIndicator == null) {
        break missingId;
      }

      id = R.id.rl_myteam_profile_change_record_indicator;
      RelativeLayout rlMyteamProfileChangeRecordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlMyteamProfileChangeRecordIndicator == null) {
        break missingId;
      }

      id = R.id.rl_myteam_profile_contact_indicator;
      RelativeLayout rlMyteamProfileContactIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlMyteamProfileContactIndicator == null) {
        break missingId;
      }

      id = R.id.rl_myteam_profile_info_indicator;
      RelativeLayout rlMyteamProfileInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlMyteamProfileInfoIndicator == null) {
        break missingId;
      }

      id = R.id.rl_myteam_profile_school_indicator;
      RelativeLayout rlMyteamProfileSchoolIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlMyteamProfileSchoolIndicator == null) {
        break missingId;
      }

      id = R.id.rl_myteam_profile_seniroty_indicator;
      RelativeLayout rlMyteamProfileSenirotyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlMyteamProfileSenirotyIndicator == null) {
        break missingId;
      }

      id = R.id.rl_myteam_profile_work_indicator;
      RelativeLayout rlMyteamProfileWorkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlMyteamProfileWorkIndicator == null) {
        break missingId;
      }

      // Reached only if all earlier lookups found their views, so a failure here means this is the
      // only missing view.
      id = R.id.tv_myteam_profile_content;
      TextView tvMyteamProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyteamProfileContent == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. Several neighbouring
      // parameters share a type, such as the nine ImageViews, so swapping two of them would still
      // compile but bind the wrong view to a field.
      return new FragmentMyteamProfileBinding((LinearLayout) rootView, binding_employeeInfoPanel,
          ibtnGap, ibtnMyteamAddListTxt, ibtnMyteamAddNoteTxt, ibtnMyteamProfileAddList,
          ibtnMyteamProfileAddNote, imvAddAssignment, imvMyteamAddNote, ivMyteamProfileArrowIndicator,
          ivMyteamProfileArrowIndicator2, ivMyteamProfileArrowIndicator3,
          ivMyteamProfileArrowIndicator4, ivMyteamProfileArrowIndicator5,
          ivMyteamProfileArrowIndicator6, ivMyteamProfileArrowIndicator7, laySwipeEmployeeprofile,
          llMyteamProfileCertifacteContainer, llMyteamProfileChangeRecordContainer,
          llMyteamProfileContactContainer, llMyteamProfileInfoContainer,
          llMyteamProfileSchoolContainer, llMyteamProfileSenirotyContainer,
          llMyteamProfileWorkContainer, rlMyteamProfileCertificateIndicator,
          rlMyteamProfileChangeRecordIndicator, rlMyteamProfileContactIndicator,
          rlMyteamProfileInfoIndicator, rlMyteamProfileSchoolIndicator,
          rlMyteamProfileSenirotyIndicator, rlMyteamProfileWorkIndicator, tvMyteamProfileContent);
    }
    // Reached only through a break. It turns the numeric ID into its resource name so the message
    // is readable, for example "com.bramelor.tube:id/ibtn_gap".
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends in this same exception type, so only the message tells callers
    // which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
