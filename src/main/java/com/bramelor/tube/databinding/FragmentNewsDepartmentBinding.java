/*
 * Binds the fragment_news_department layout without any view model. bind looks up each required
 * child by id and, only when all are found, builds one immutable holder whose public fields expose
 * those children and whose getRoot returns the top ScrollView. Both inflate overloads inflate the
 * layout and then go through bind, so every instance passes the same lookups. Callers set text,
 * images and listeners on the fields themselves.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

/**
 * Final with a private constructor, so bind, directly or through inflate, is the only way to
 * obtain one.
 */
public final class FragmentNewsDepartmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView TextViewContentFile;

  /**
   * One of three buttons; bind requires each of them, so a layout lacking any one fails the whole
   * bind.
   */
  @NonNull
  public final Button btnDepartmentCancelRegistration;

  @NonNull
  public final Button btnDepartmentRegistrationInfo;

  @NonNull
  public final Button btnNewsDepartmentJoin;

  @NonNull
  public final AppCompatImageView ivNewsDepartmentIcon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llNewsDepartmentBottom;

  @NonNull
  public final LinearLayout llNewsDepartmentRegistration;

  @NonNull
  public final LinearLayout rlNewsDepartmentCapacity;

  @NonNull
  public final AppCompatTextView tvNewsDepartmentCapacity;

  @NonNull
  public final AppCompatTextView tvNewsDepartmentDate;

  @NonNull
  public final AppCompatTextView tvNewsDepartmentDeadline;

  @NonNull
  public final AppCompatTextView tvNewsDepartmentDeptName;

  @NonNull
  public final AppCompatTextView tvNewsDepartmentEnrollmentDate;

  @NonNull
  public final AppCompatTextView tvNewsDepartmentLimitDependents;

  @NonNull
  public final AppCompatTextView tvNewsDepartmentTextview;

  @NonNull
  public final AppCompatTextView tvNewsDepartmentTitle;

  @NonNull
  public final AppCompatTextView tvNewsDepartmentTotal;

  /**
   * Takes views that have already been found and does no checking of its own, which is why it is
   * private and is called only from bind.
   */
  private FragmentNewsDepartmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView TextViewContentFile,
      @NonNull Button btnDepartmentCancelRegistration,
      @NonNull Button btnDepartmentRegistrationInfo, @NonNull Button btnNewsDepartmentJoin,
      @NonNull AppCompatImageView ivNewsDepartmentIcon, @NonNull View lineView,
      @NonNull LinearLayout llNewsDepartmentBottom,
      @NonNull LinearLayout llNewsDepartmentRegistration,
      @NonNull LinearLayout rlNewsDepartmentCapacity,
      @NonNull AppCompatTextView tvNewsDepartmentCapacity,
      @NonNull AppCompatTextView tvNewsDepartmentDate,
      @NonNull AppCompatTextView tvNewsDepartmentDeadline,
      @NonNull AppCompatTextView tvNewsDepartmentDeptName,
      @NonNull AppCompatTextView tvNewsDepartmentEnrollmentDate,
      @NonNull AppCompatTextView tvNewsDepartmentLimitDependents,
      @NonNull AppCompatTextView tvNewsDepartmentTextview,
      @NonNull AppCompatTextView tvNewsDepartmentTitle,
      @NonNull AppCompatTextView tvNewsDepartmentTotal) {
    this.rootView = rootView;
    this.TextViewContentFile = TextViewContentFile;
    this.btnDepartmentCancelRegistration = btnDepartmentCancelRegistration;
    this.btnDepartmentRegistrationInfo = btnDepartmentRegistrationInfo;
    this.btnNewsDepartmentJoin = btnNewsDepartmentJoin;
    this.ivNewsDepartmentIcon = ivNewsDepartmentIcon;
    this.lineView = lineView;
    this.llNewsDepartmentBottom = llNewsDepartmentBottom;
    this.llNewsDepartmentRegistration = llNewsDepartmentRegistration;
    this.rlNewsDepartmentCapacity = rlNewsDepartmentCapacity;
    this.tvNewsDepartmentCapacity = tvNewsDepartmentCapacity;
    this.tvNewsDepartmentDate = tvNewsDepartmentDate;
    this.tvNewsDepartmentDeadline = tvNewsDepartmentDeadline;
    this.tvNewsDepartmentDeptName = tvNewsDepartmentDeptName;
    this.tvNewsDepartmentEnrollmentDate = tvNewsDepartmentEnrollmentDate;
    this.tvNewsDepartmentLimitDependents = tvNewsDepartmentLimitDependents;
    this.tvNewsDepartmentTextview = tvNewsDepartmentTextview;
    this.tvNewsDepartmentTitle = tvNewsDepartmentTitle;
    this.tvNewsDepartmentTotal = tvNewsDepartmentTotal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView passed to the constructor, which is the top view of the inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static FragmentNewsDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout gets no parent layout params and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because that form returns the layout's
    // own root rather than the parent; addView then attaches it, and bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_news_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDepartmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup below stores its id first, searches only under rootView and breaks out on null;
    // reaching the return means all 18 children were found.
    missingId: {
      id = R.id.TextView_Content_file;
      // findChildViewById returns its result typed to the variable, so a view with this id but
      // another type fails the assignment with ClassCastException instead of breaking to
      // missingId.
      AppCompatTextView TextViewContentFile = ViewBindings.findChildViewById(rootView, id);
      if (TextViewContentFile == null) {
        break missingId;
      }

      id = R.id.btn_department_cancel_registration;
      Button btnDepartmentCancelRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnDepartmentCancelRegistration == null) {
        break missingId;
      }

      id = R.id.btn_department_registration_info;
      Button btnDepartmentRegistrationInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDepartmentRegistrationInfo == null) {
        break missingId;
      }

      id = R.id.btn_news_department_join;
      Button btnNewsDepartmentJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnNewsDepartmentJoin == null) {
        break missingId;
      }

      id = R.id.iv_news_department_icon;
      AppCompatImageView ivNewsDepartmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsDepartmentIcon == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Looked up as View, so any view type with this id is accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_news_department_bottom;
      LinearLayout llNewsDepartmentBottom = ViewBindings.findChildViewById(rootView, id);
      if (llNewsDepartmentBottom == null) {
        break missingId;
      }

      id = R.id.ll_news_department_registration;
      LinearLayout llNewsDepartmentRegistration = ViewBindings.findChildViewById(rootView, id);
      if (llNewsDepartmentRegistration == null) {
        break missingId;
      }

      id = R.id.rl_news_department_capacity;
      LinearLayout rlNewsDepartmentCapacity = ViewBindings.findChildViewById(rootView, id);
      if (rlNewsDepartmentCapacity == null) {
        break missingId;
      }

      id = R.id.tv_news_department_capacity;
      AppCompatTextView tvNewsDepartmentCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDepartmentCapacity == null) {
        break missingId;
      }

      id = R.id.tv_news_department_date;
      AppCompatTextView tvNewsDepartmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDepartmentDate == null) {
        break missingId;
      }

      id = R.id.tv_news_department_deadline;
      AppCompatTextView tvNewsDepartmentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDepartmentDeadline == null) {
        break missingId;
      }

      id = R.id.tv_news_department_dept_name;
      AppCompatTextView tvNewsDepartmentDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDepartmentDeptName == null) {
        break missingId;
      }

      id = R.id.tv_news_department_enrollment_date;
      AppCompatTextView tvNewsDepartmentEnrollmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDepartmentEnrollmentDate == null) {
        break missingId;
      }

      id = R.id.tv_news_department_limit_dependents;
      AppCompatTextView tvNewsDepartmentLimitDependents = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDepartmentLimitDependents == null) {
        break missingId;
      }

      id = R.id.tv_news_department_textview;
      AppCompatTextView tvNewsDepartmentTextview = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDepartmentTextview == null) {
        break missingId;
      }

      id = R.id.tv_news_department_title;
      AppCompatTextView tvNewsDepartmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDepartmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_news_department_total;
      AppCompatTextView tvNewsDepartmentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDepartmentTotal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentNewsDepartmentBinding((ScrollView) rootView, TextViewContentFile,
          btnDepartmentCancelRegistration, btnDepartmentRegistrationInfo, btnNewsDepartmentJoin,
          ivNewsDepartmentIcon, lineView, llNewsDepartmentBottom, llNewsDepartmentRegistration,
          rlNewsDepartmentCapacity, tvNewsDepartmentCapacity, tvNewsDepartmentDate,
          tvNewsDepartmentDeadline, tvNewsDepartmentDeptName, tvNewsDepartmentEnrollmentDate,
          tvNewsDepartmentLimitDependents, tvNewsDepartmentTextview, tvNewsDepartmentTitle,
          tvNewsDepartmentTotal);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its resource
    // name, so a missing title view reports the name of R.id.tv_news_department_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
