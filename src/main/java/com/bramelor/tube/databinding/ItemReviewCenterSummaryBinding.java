/*
 * Holds typed references to the views of the item_review_center_summary layout: a RelativeLayout
 * root, three plain Views and four TextViews. Callers get an instance in one of two ways: from
 * inflate, which builds the layout and then calls bind, or from bind on a view already inflated
 * from that layout. bind resolves every required child by id before calling the private
 * constructor, so each public field of a returned instance is non-null. If any child is absent, no
 * instance is produced and a NullPointerException naming that id is thrown instead.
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

public final class ItemReviewCenterSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemReviewCenterSummaryIndicatorView;

  @NonNull
  public final View itemReviewCenterSummaryLeftBottomLine;

  @NonNull
  public final View itemReviewCenterSummaryRightBottomLine;

  @NonNull
  public final TextView itemReviewCenterSummarySub1TextView;

  @NonNull
  public final TextView itemReviewCenterSummarySub2TextView;

  @NonNull
  public final TextView itemReviewCenterSummarySub3TextView;

  @NonNull
  public final TextView itemReviewCenterSummaryTitleTextView;

  private ItemReviewCenterSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemReviewCenterSummaryIndicatorView,
      @NonNull View itemReviewCenterSummaryLeftBottomLine,
      @NonNull View itemReviewCenterSummaryRightBottomLine,
      @NonNull TextView itemReviewCenterSummarySub1TextView,
      @NonNull TextView itemReviewCenterSummarySub2TextView,
      @NonNull TextView itemReviewCenterSummarySub3TextView,
      @NonNull TextView itemReviewCenterSummaryTitleTextView) {
    this.rootView = rootView;
    this.itemReviewCenterSummaryIndicatorView = itemReviewCenterSummaryIndicatorView;
    this.itemReviewCenterSummaryLeftBottomLine = itemReviewCenterSummaryLeftBottomLine;
    this.itemReviewCenterSummaryRightBottomLine = itemReviewCenterSummaryRightBottomLine;
    this.itemReviewCenterSummarySub1TextView = itemReviewCenterSummarySub1TextView;
    this.itemReviewCenterSummarySub2TextView = itemReviewCenterSummarySub2TextView;
    this.itemReviewCenterSummarySub3TextView = itemReviewCenterSummarySub3TextView;
    this.itemReviewCenterSummaryTitleTextView = itemReviewCenterSummaryTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewCenterSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a parent and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewCenterSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater with attach set to false, so it only supplies layout
    // parameters, and attaching is done by hand just below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_review_center_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout missing a child is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemReviewCenterSummaryBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so breaking out of the labelled block
    // leaves it at the first id that was not found.
    int id;
    missingId: {
      id = R.id.item_review_center_summary_indicator_view;
      // Lookups run in field order and each is checked at once. For example, if the indicator is
      // found but the left bottom line is not, the block exits with id set to the left bottom line
      // and the later lookups never run.
      View itemReviewCenterSummaryIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewCenterSummaryIndicatorView == null) {
        break missingId;
      }

      id = R.id.item_review_center_summary_left_bottom_line;
      View itemReviewCenterSummaryLeftBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewCenterSummaryLeftBottomLine == null) {
        break missingId;
      }

      id = R.id.item_review_center_summary_right_bottom_line;
      View itemReviewCenterSummaryRightBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewCenterSummaryRightBottomLine == null) {
        break missingId;
      }

      id = R.id.item_review_center_summary_sub_1_text_view;
      TextView itemReviewCenterSummarySub1TextView = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewCenterSummarySub1TextView == null) {
        break missingId;
      }

      id = R.id.item_review_center_summary_sub_2_text_view;
      TextView itemReviewCenterSummarySub2TextView = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewCenterSummarySub2TextView == null) {
        break missingId;
      }

      id = R.id.item_review_center_summary_sub_3_text_view;
      TextView itemReviewCenterSummarySub3TextView = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewCenterSummarySub3TextView == null) {
        break missingId;
      }

      id = R.id.item_review_center_summary_title_text_view;
      TextView itemReviewCenterSummaryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewCenterSummaryTitleTextView == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The cast requires the root to be a
      // RelativeLayout; any other root type fails here with ClassCastException rather than the
      // missing-view error.
      return new ItemReviewCenterSummaryBinding((RelativeLayout) rootView,
          itemReviewCenterSummaryIndicatorView, itemReviewCenterSummaryLeftBottomLine,
          itemReviewCenterSummaryRightBottomLine, itemReviewCenterSummarySub1TextView,
          itemReviewCenterSummarySub2TextView, itemReviewCenterSummarySub3TextView,
          itemReviewCenterSummaryTitleTextView);
    }
    // Converts the numeric id to its resource name, so the message says which required child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
