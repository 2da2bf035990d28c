/*
 * Binds the item_review_record layout, a RelativeLayout root with six TextViews, to typed fields.
 * inflate builds the layout and then calls bind. bind resolves each TextView by id in declaration
 * order and passes them to the private constructor, so every field of a returned instance is
 * non-null. A missing child aborts the binding with a NullPointerException that names the first
 * absent id.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemReviewRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemReviewRecordInReviewProgressQueryDetailCommentTextView;

  @NonNull
  public final TextView itemReviewRecordInReviewProgressQueryDetailTimeTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvResult;

  /**
   * R.id.tv_type is also looked up by ItemReviewProgressQueryDetailBinding. Because bind searches
   * only beneath the root it is given, the two layouts do not see each other's view.
   */
  @NonNull
  public final TextView tvType;

  private ItemReviewRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemReviewRecordInReviewProgressQueryDetailCommentTextView,
      @NonNull TextView itemReviewRecordInReviewProgressQueryDetailTimeTextView,
      @NonNull TextView nameTextView, @NonNull TextView tvOrder, @NonNull TextView tvResult,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemReviewRecordInReviewProgressQueryDetailCommentTextView = itemReviewRecordInReviewProgressQueryDetailCommentTextView;
    this.itemReviewRecordInReviewProgressQueryDetailTimeTextView = itemReviewRecordInReviewProgressQueryDetailTimeTextView;
    this.nameTextView = nameTextView;
    this.tvOrder = tvOrder;
    this.tvResult = tvResult;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout parameters. It must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_review_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewRecordBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the child that was not found.
    // For example, if the name view is missing, the message names name_text_view and the order,
    // result and type lookups are skipped.
    int id;
    missingId: {
      id = R.id.item_review_record_in_review_progress_query_detail_comment_text_view;
      TextView itemReviewRecordInReviewProgressQueryDetailCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewRecordInReviewProgressQueryDetailCommentTextView == null) {
        break missingId;
      }

      id = R.id.item_review_record_in_review_progress_query_detail_time_text_view;
      TextView itemReviewRecordInReviewProgressQueryDetailTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewRecordInReviewProgressQueryDetailTimeTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root to be a
      // RelativeLayout; any other root type throws ClassCastException instead of the missing-view
      // error.
      return new ItemReviewRecordBinding((RelativeLayout) rootView,
          itemReviewRecordInReviewProgressQueryDetailCommentTextView,
          itemReviewRecordInReviewProgressQueryDetailTimeTextView, nameTextView, tvOrder, tvResult,
          tvType);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
