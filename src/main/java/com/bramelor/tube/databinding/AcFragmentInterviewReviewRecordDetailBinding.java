/*
 * Binds the views of the interview review record detail layout to typed fields, so callers reach
 * them without repeated lookups. Callers can inflate the layout, which funnels into bind, or hand
 * an already inflated root straight to bind. bind resolves each child by id and builds the object
 * through the private constructor only when all ten children exist; otherwise it throws on the
 * first missing one. The root must be a LinearLayout, and it is exposed both through getRoot and
 * as layoutAll.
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

import com.bramelor.tube.ApprovalCenter.Utils.CustomSpinner;
import com.bramelor.tube.R;

/**
 * Holds only final view references, set once in the constructor; because the constructor is
 * private, instances come only from bind.
 */
public final class AcFragmentInterviewReviewRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view: bind passes the cast root twice, once as rootView
   * and once for this field.
   */
  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutCommentAdded;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final LinearLayout layoutScoreAdded;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final CustomSpinner spinnerResult;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTitle;

  private AcFragmentInterviewReviewRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAll, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutCommentAdded, @NonNull LinearLayout layoutResult,
      @NonNull LinearLayout layoutScore, @NonNull LinearLayout layoutScoreAdded,
      @NonNull TextView nameTextView, @NonNull CustomSpinner spinnerResult, @NonNull TextView tvAvg,
      @NonNull TextView tvNotes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutAll = layoutAll;
    this.layoutComment = layoutComment;
    this.layoutCommentAdded = layoutCommentAdded;
    this.layoutResult = layoutResult;
    this.layoutScore = layoutScore;
    this.layoutScoreAdded = layoutScoreAdded;
    this.nameTextView = nameTextView;
    this.spinnerResult = spinnerResult;
    this.tvAvg = tvAvg;
    this.tvNotes = tvNotes;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentInterviewReviewRecordDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no parent: no view is attached, so the caller adds
    // getRoot() wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFragmentInterviewReviewRecordDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so a parent can still supply layout
    // params. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ac_fragment_interview_review_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentInterviewReviewRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each lookup that returns null breaks out while id still holds the missing
    // view's id. The code after the block therefore runs only on failure, and the success path
    // returns from inside it.
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout _all = (LinearLayout) rootView;

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_comment_added;
      LinearLayout layoutCommentAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentAdded == null) {
        break missingId;
      }

      id = R.id.layout_result;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layout_score_added;
      LinearLayout layoutScoreAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutScoreAdded == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.spinner_result;
      CustomSpinner spinnerResult = ViewBindings.findChildViewById(rootView, id);
      if (spinnerResult == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView and _all are the same view here.
      return new AcFragmentInterviewReviewRecordDetailBinding((LinearLayout) rootView, _all,
          layoutComment, layoutCommentAdded, layoutResult, layoutScore, layoutScoreAdded,
          nameTextView, spinnerResult, tvAvg, tvNotes, tvTitle);
    }
    // The local String may share the label's name because labels live in their own namespace.
    // getResourceName turns the failing numeric id into its resource name for the message. For
    // example, a layout lacking tv_notes fails after the eight earlier lookups pass, and tv_title
    // is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
