/*
 * Binds the fragment_examine_review_record_title_cell layout: a LinearLayout root with a title
 * TextView and an included content layout. bind finds the included layout's root by id and wraps
 * it in its own ApplyFormContentBinding. Callers therefore reach the content's children through
 * that nested binding instead of through a plain view. The inflate methods only produce the root
 * and route it through bind.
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

public final class FragmentExamineReviewRecordTitleCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its TextView-style name, this field holds the nested binding for the included content
   * layout, not a view.
   */
  @NonNull
  public final ApplyFormContentBinding fragmentReviewRecordContentTextView;

  @NonNull
  public final TextView fragmentReviewRecordTitleTextView;

  private FragmentExamineReviewRecordTitleCellBinding(@NonNull LinearLayout rootView,
      @NonNull ApplyFormContentBinding fragmentReviewRecordContentTextView,
      @NonNull TextView fragmentReviewRecordTitleTextView) {
    this.rootView = rootView;
    this.fragmentReviewRecordContentTextView = fragmentReviewRecordContentTextView;
    this.fragmentReviewRecordTitleTextView = fragmentReviewRecordTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamineReviewRecordTitleCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamineReviewRecordTitleCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_examine_review_record_title_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamineReviewRecordTitleCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_review_record_content_text_view;
      // The lookup is typed as a plain View because the result is only handed on to the nested
      // binding.
      View fragmentReviewRecordContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReviewRecordContentTextView == null) {
        break missingId;
      }
      // The nested bind runs before the title lookup, so anything it throws propagates before a
      // missing title could be reported.
      ApplyFormContentBinding binding_fragmentReviewRecordContentTextView = ApplyFormContentBinding.bind(fragmentReviewRecordContentTextView);

      id = R.id.fragment_review_record_title_text_view;
      TextView fragmentReviewRecordTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReviewRecordTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentExamineReviewRecordTitleCellBinding((LinearLayout) rootView,
          binding_fragmentReviewRecordContentTextView, fragmentReviewRecordTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
