/*
 * Wraps a layout whose root is a ScrollView and exposes each required child view as a typed final
 * field. Both inflate overloads create the view tree and pass its root to bind, and callers
 * holding an existing root can call bind directly. bind looks up every child ID in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it. The
 * constructor runs only after all lookups succeed, so a built instance never holds a null view.
 * The employeeInfoPanel child is wrapped in its own ItemEmployeeInfoBinding instead of being kept
 * as a plain View.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class FragmentSearchEmployeeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the view it is given to ScrollView, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout employeeExtensionInfoView;

  /**
   * Holds a nested binding rather than a View. bind finds the panel's view and passes it to
   * ItemEmployeeInfoBinding.bind, and callers reach the panel's own children through this object.
   */
  @NonNull
  public final ItemEmployeeInfoBinding employeeInfoPanel;

  @NonNull
  public final View ibtnGap;

  @NonNull
  public final RelativeLayout ibtnSearchAddList;

  @NonNull
  public final TextView ibtnSearchAddListTxt;

  @NonNull
  public final RelativeLayout ibtnSearchAddNote;

  @NonNull
  public final TextView ibtnSearchAddNoteTxt;

  @NonNull
  public final ImageView imvAddAssignment;

  @NonNull
  public final ImageView imvAddNote;

  @NonNull
  public final LinearLayout llSearchEmployeeContainer;

  @NonNull
  public final LinearLayout llSearchEmployeeList;

  @NonNull
  public final View profileDivider;

  @NonNull
  public final LinearLayout searchDetailBusinessPhoneLayout;

  @NonNull
  public final TextView searchDetailContentTextView;

  @NonNull
  public final LinearLayout searchDetailMailLayout;

  @NonNull
  public final TextView searchDetailMailTextView;

  @NonNull
  public final LinearLayout searchDetailPhoneLayout;

  @NonNull
  public final TextView searchDetailPhoneTextView;

  @NonNull
  public final TextView searchEmployeeBusinessPhoneTextView;

  /**
   * Private, so instances come only from bind, which null-checks every view before calling it. The
   * arguments arrive in the same order as the fields.
   */
  private FragmentSearchEmployeeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout employeeExtensionInfoView,
      @NonNull ItemEmployeeInfoBinding employeeInfoPanel, @NonNull View ibtnGap,
      @NonNull RelativeLayout ibtnSearchAddList, @NonNull TextView ibtnSearchAddListTxt,
      @NonNull RelativeLayout ibtnSearchAddNote, @NonNull TextView ibtnSearchAddNoteTxt,
      @NonNull ImageView imvAddAssignment, @NonNull ImageView imvAddNote,
      @NonNull LinearLayout llSearchEmployeeContainer, @NonNull LinearLayout llSearchEmployeeList,
      @NonNull View profileDivider, @NonNull LinearLayout searchDetailBusinessPhoneLayout,
      @NonNull TextView searchDetailContentTextView, @NonNull LinearLayout searchDetailMailLayout,
      @NonNull TextView searchDetailMailTextView, @NonNull LinearLayout searchDetailPhoneLayout,
      @NonNull TextView searchDetailPhoneTextView, @NonNull TextView searchEmployeeBusinessPhoneTextView) {
    this.rootView = rootView;
    this.employeeExtensionInfoView = employeeExtensionInfoView;
    this.employeeInfoPanel = employeeInfoPanel;
    this.ibtnGap = ibtnGap;
    this.ibtnSearchAddList = ibtnSearchAddList;
    this.ibtnSearchAddListTxt = ibtnSearchAddListTxt;
    this.ibtnSearchAddNote = ibtnSearchAddNote;
    this.ibtnSearchAddNoteTxt = ibtnSearchAddNoteTxt;
    this.imvAddAssignment = imvAddAssignment;
    this.imvAddNote = imvAddNote;
    this.llSearchEmployeeContainer = llSearchEmployeeContainer;
    this.llSearchEmployeeList = llSearchEmployeeList;
    this.profileDivider = profileDivider;
    this.searchDetailBusinessPhoneLayout = searchDetailBusinessPhoneLayout;
    this.searchDetailContentTextView = searchDetailContentTextView;
    this.searchDetailMailLayout = searchDetailMailLayout;
    this.searchDetailMailTextView = searchDetailMailTextView;
    this.searchDetailPhoneLayout = searchDetailPhoneLayout;
    this.searchDetailPhoneTextView = searchDetailPhoneTextView;
    this.searchEmployeeBusinessPhoneTextView = searchEmployeeBusinessPhoneTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent ViewGroup and without attaching. The caller must add getRoot() to a
    // hierarchy itself, and no container is available to supply layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Passing parent lets the inflater
    // build layout params that suit it. With attachToRoot false, inflate returns the layout's own
    // root instead of parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_search_employee, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEmployeeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was
    // missing.
    int id;
    // Labeled block. Each failed lookup breaks out of it to the error path below and skips the
    // constructor call. The block is left normally only through the return at its end.
    missingId: {
      id = R.id.employee_extension_info_view;
      // findChildViewById looks among rootView's descendants for the ID. The result is assigned to
      // the declared widget type, so a view that has this ID but a different class fails with a
      // ClassCastException.
      LinearLayout employeeExtensionInfoView = ViewBindings.findChildViewById(rootView, id);
      if (employeeExtensionInfoView == null) {
        break missingId;
      }

      id = R.id.employee_info_panel;
      // Fetched as a plain View because it is handed to the nested binding's bind rather than
      // stored directly.
      View employeeInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (employeeInfoPanel == null) {
        break missingId;
      }
      // Any exception thrown while binding the panel propagates from here, before the remaining
      // IDs of this layout are checked.
      ItemEmployeeInfoBinding binding_employeeInfoPanel = ItemEmployeeInfoBinding.bind(employeeInfoPanel);

      id = R.id.ibtn_gap;
      View ibtnGap = ViewBindings.findChildViewById(rootView, id);
      if (ibtnGap == null) {
        break missingId;
      }

      id = R.id.ibtn_search_add_list;
      RelativeLayout ibtnSearchAddList = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSearchAddList == null) {
        break missingId;
      }

      id = R.id.ibtn_search_add_list_txt;
      TextView ibtnSearchAddListTxt = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSearchAddListTxt == null) {
        break missingId;
      }

      id = R.id.ibtn_search_add_note;
      RelativeLayout ibtnSearchAddNote = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSearchAddNote == null) {
        break missingId;
      }

      id = R.id.ibtn_search_add_note_txt;
      TextView ibtnSearchAddNoteTxt = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSearchAddNoteTxt == null) {
        break missingId;
      }

      id = R.id.imv_add_assignment;
      ImageView imvAddAssignment = ViewBindings.findChildViewById(rootView, id);
      if (imvAddAssignment == null) {
        break missingId;
      }

      id = R.id.imv_add_note;
      ImageView imvAddNote = ViewBindings.findChildViewById(rootView, id);
      if (imvAddNote == null) {
        break missingId;
      }

      id = R.id.ll_search_employee_container;
      LinearLayout llSearchEmployeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEmployeeContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_employee_list;
      LinearLayout llSearchEmployeeList = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEmployeeList == null) {
        break missingId;
      }

      id = R.id.profile_divider;
      View profileDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileDivider == null) {
        break missingId;
      }

      id = R.id.search_detail_business_phone_layout;
      LinearLayout searchDetailBusinessPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailBusinessPhoneLayout == null) {
        break missingId;
      }

      id = R.id.search_detail_content_text_view;
      TextView searchDetailContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailContentTextView == null) {
        break missingId;
      }

      id = R.id.search_detail_mail_layout;
      LinearLayout searchDetailMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailMailLayout == null) {
        break missingId;
      }

      id = R.id.search_detail_mail_text_view;
      TextView searchDetailMailTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailMailTextView == null) {
        break missingId;
      }

      id = R.id.search_detail_phone_layout;
      LinearLayout searchDetailPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailPhoneLayout == null) {
        break missingId;
      }

      id = R.id.search_detail_phone_text_view;
      TextView searchDetailPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailPhoneTextView == null) {
        break missingId;
      }

      id = R.id.search_employee_business_phone_text_view;
      TextView searchEmployeeBusinessPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmployeeBusinessPhoneTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root element to
      // be a ScrollView.
      return new FragmentSearchEmployeeBinding((ScrollView) rootView, employeeExtensionInfoView,
          binding_employeeInfoPanel, ibtnGap, ibtnSearchAddList, ibtnSearchAddListTxt,
          ibtnSearchAddNote, ibtnSearchAddNoteTxt, imvAddAssignment, imvAddNote,
          llSearchEmployeeContainer, llSearchEmployeeList, profileDivider,
          searchDetailBusinessPhoneLayout, searchDetailContentTextView, searchDetailMailLayout,
          searchDetailMailTextView, searchDetailPhoneLayout, searchDetailPhoneTextView,
          searchEmployeeBusinessPhoneTextView);
    }
    // id still holds the value assigned just before the failed lookup. For example, if ibtn_gap is
    // absent, the first two lookups pass, id equals R.id.ibtn_gap, and getResourceName turns it
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
