/*
 * Binds the assignment detail layout to typed references to its root ScrollView and seventeen
 * child views: two LinearLayouts, two Buttons, an EditText, a plain View and eleven TextViews.
 * inflate builds R.layout.fragment_assignment_detail and passes its root to bind. bind looks up
 * every child by id in a fixed order and constructs the binding only when all seventeen are found.
 * Otherwise it throws a NullPointerException that names the first missing id. The instance holds
 * no other state, so each inflate or bind call yields an independent binding tied to one view
 * tree.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class FragmentAssignmentDetailBinding implements ViewBinding {
  /**
   * Private so the only access is getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The capitalised name is kept as is; bind looks it up under R.id.LlayoutContent, so renaming
   * the field alone does not change the lookup.
   */
  @NonNull
  public final LinearLayout LlayoutContent;

  /**
   * Declared as a plain View, so any view class under asignment_empty satisfies bind.
   */
  @NonNull
  public final View asignmentEmpty;

  @NonNull
  public final Button btnAssignmentLeft;

  @NonNull
  public final Button btnAssignmentRight;

  @NonNull
  public final EditText etAssignmentMessage;

  /**
   * The four fragmentAssignmentDetail text views and the tv-prefixed text views are distinct ids,
   * each bound to its own field.
   */
  @NonNull
  public final TextView fragmentAssignmentDetailAppointedDateTextView;

  @NonNull
  public final TextView fragmentAssignmentDetailDeadlineTextView;

  @NonNull
  public final TextView fragmentAssignmentDetailReportRecordsTextView;

  @NonNull
  public final TextView fragmentAssignmentDetailTitleTextView;

  @NonNull
  public final LinearLayout llAssignmentMessageContainor;

  @NonNull
  public final TextView tvAssignmentDate;

  @NonNull
  public final TextView tvAssignmentDeadline;

  @NonNull
  public final TextView tvAssignmentExplanation;

  @NonNull
  public final TextView tvAssignmentFrom;

  @NonNull
  public final TextView tvAssignmentPeople;

  @NonNull
  public final TextView tvAssignmentStatus;

  @NonNull
  public final TextView tvAssignmentTitle;

  /**
   * Parameter order must match the argument order in bind; several parameters share the TextView
   * type, so a swap would still compile but would wire fields to the wrong views.
   */
  private FragmentAssignmentDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LlayoutContent, @NonNull View asignmentEmpty,
      @NonNull Button btnAssignmentLeft, @NonNull Button btnAssignmentRight,
      @NonNull EditText etAssignmentMessage,
      @NonNull TextView fragmentAssignmentDetailAppointedDateTextView,
      @NonNull TextView fragmentAssignmentDetailDeadlineTextView,
      @NonNull TextView fragmentAssignmentDetailReportRecordsTextView,
      @NonNull TextView fragmentAssignmentDetailTitleTextView,
      @NonNull LinearLayout llAssignmentMessageContainor, @NonNull TextView tvAssignmentDate,
      @NonNull TextView tvAssignmentDeadline, @NonNull TextView tvAssignmentExplanation,
      @NonNull TextView tvAssignmentFrom, @NonNull TextView tvAssignmentPeople,
      @NonNull TextView tvAssignmentStatus, @NonNull TextView tvAssignmentTitle) {
    this.rootView = rootView;
    this.LlayoutContent = LlayoutContent;
    this.asignmentEmpty = asignmentEmpty;
    this.btnAssignmentLeft = btnAssignmentLeft;
    this.btnAssignmentRight = btnAssignmentRight;
    this.etAssignmentMessage = etAssignmentMessage;
    this.fragmentAssignmentDetailAppointedDateTextView = fragmentAssignmentDetailAppointedDateTextView;
    this.fragmentAssignmentDetailDeadlineTextView = fragmentAssignmentDetailDeadlineTextView;
    this.fragmentAssignmentDetailReportRecordsTextView = fragmentAssignmentDetailReportRecordsTextView;
    this.fragmentAssignmentDetailTitleTextView = fragmentAssignmentDetailTitleTextView;
    this.llAssignmentMessageContainor = llAssignmentMessageContainor;
    this.tvAssignmentDate = tvAssignmentDate;
    this.tvAssignmentDeadline = tvAssignmentDeadline;
    this.tvAssignmentExplanation = tvAssignmentExplanation;
    this.tvAssignmentFrom = tvAssignmentFrom;
    this.tvAssignmentPeople = tvAssignmentPeople;
    this.tvAssignmentStatus = tvAssignmentStatus;
    this.tvAssignmentTitle = tvAssignmentTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a container apply and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root and can be handed to
    // bind. Attaching happens afterward and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_assignment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Each failing lookup breaks out of this labeled block, leaving id set to the view that was
    // not found, and control falls through to the throw below. The constructor runs only after all
    // seventeen checks pass.
    missingId: {
      // LlayoutContent is checked first, so if it and any later view are both missing, the message
      // names R.id.LlayoutContent.
      id = R.id.LlayoutContent;
      LinearLayout LlayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (LlayoutContent == null) {
        break missingId;
      }

      id = R.id.asignment_empty;
      View asignmentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (asignmentEmpty == null) {
        break missingId;
      }

      id = R.id.btn_assignment_left;
      Button btnAssignmentLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignmentLeft == null) {
        break missingId;
      }

      id = R.id.btn_assignment_right;
      Button btnAssignmentRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignmentRight == null) {
        break missingId;
      }

      id = R.id.et_assignment_message;
      EditText etAssignmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (etAssignmentMessage == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_detail_appointed_date_text_view;
      TextView fragmentAssignmentDetailAppointedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailAppointedDateTextView == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_detail_deadline_text_view;
      TextView fragmentAssignmentDetailDeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailDeadlineTextView == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_detail_report_records_text_view;
      TextView fragmentAssignmentDetailReportRecordsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailReportRecordsTextView == null) {
        break missingId;
      }

      id = R.id.fragment_assignment_detail_title_text_view;
      TextView fragmentAssignmentDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignmentDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.ll_assignment_message_containor;
      LinearLayout llAssignmentMessageContainor = ViewBindings.findChildViewById(rootView, id);
      if (llAssignmentMessageContainor == null) {
        break missingId;
      }

      id = R.id.tv_assignment_date;
      TextView tvAssignmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDate == null) {
        break missingId;
      }

      id = R.id.tv_assignment_deadline;
      TextView tvAssignmentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDeadline == null) {
        break missingId;
      }

      id = R.id.tv_assignment_explanation;
      TextView tvAssignmentExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentExplanation == null) {
        break missingId;
      }

      id = R.id.tv_assignment_from;
      TextView tvAssignmentFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentFrom == null) {
        break missingId;
      }

      id = R.id.tv_assignment_people;
      TextView tvAssignmentPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentPeople == null) {
        break missingId;
      }

      // Example: if only tv_assignment_status is absent, the fifteen earlier lookups succeed, this
      // one breaks out with id equal to R.id.tv_assignment_status, and the exception names that
      // id.
      id = R.id.tv_assignment_status;
      TextView tvAssignmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentStatus == null) {
        break missingId;
      }

      id = R.id.tv_assignment_title;
      TextView tvAssignmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a ScrollView; that
      // check runs only after every child lookup has passed.
      return new FragmentAssignmentDetailBinding((ScrollView) rootView, LlayoutContent,
          asignmentEmpty, btnAssignmentLeft, btnAssignmentRight, etAssignmentMessage,
          fragmentAssignmentDetailAppointedDateTextView, fragmentAssignmentDetailDeadlineTextView,
          fragmentAssignmentDetailReportRecordsTextView, fragmentAssignmentDetailTitleTextView,
          llAssignmentMessageContainor, tvAssignmentDate, tvAssignmentDeadline,
          tvAssignmentExplanation, tvAssignmentFrom, tvAssignmentPeople, tvAssignmentStatus,
          tvAssignmentTitle);
    }
    // Resolves the numeric id to its package:type/name string; the name reported is the first
    // missing view, not a list of all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
