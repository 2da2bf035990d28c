/*
 * Binds the item_review_progress_query_detail layout, whose root is a ScrollView, to typed
 * references. These are two LinearLayouts, a RelativeLayout, a TextView, and an
 * ApplyFormLayer1Binding wrapping an included title section. inflate builds the layout and calls
 * bind. bind resolves each child in turn and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemReviewProgressQueryDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout itemReviewProgressQueryDetailContent;

  /**
   * Stores a binding object for the title section rather than its root view; reach the title's
   * children through this object.
   */
  @NonNull
  public final ApplyFormLayer1Binding itemReviewProgressQueryDetailTitle;

  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final LinearLayout layoutQueryDetailAdded;

  @NonNull
  public final TextView tvType;

  private ItemReviewProgressQueryDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout itemReviewProgressQueryDetailContent,
      @NonNull ApplyFormLayer1Binding itemReviewProgressQueryDetailTitle,
      @NonNull RelativeLayout layoutAll, @NonNull LinearLayout layoutQueryDetailAdded,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemReviewProgressQueryDetailContent = itemReviewProgressQueryDetailContent;
    this.itemReviewProgressQueryDetailTitle = itemReviewProgressQueryDetailTitle;
    this.layoutAll = layoutAll;
    this.layoutQueryDetailAdded = layoutQueryDetailAdded;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewProgressQueryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewProgressQueryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout parameters. It must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_review_progress_query_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewProgressQueryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_review_progress_query_detail_content;
      LinearLayout itemReviewProgressQueryDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewProgressQueryDetailContent == null) {
        break missingId;
      }

      id = R.id.item_review_progress_query_detail_title;
      // Found as a plain View so it can be null-checked like the others before it is wrapped on
      // the next step.
      View itemReviewProgressQueryDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewProgressQueryDetailTitle == null) {
        break missingId;
      }
      // Wrapping happens as soon as the title view is found, before the remaining lookups run. Any
      // failure inside ApplyFormLayer1Binding.bind therefore surfaces ahead of a missing
      // layout_all or a later id.
      ApplyFormLayer1Binding binditemReviewProgressQueryDetailTitle = ApplyFormLayer1Binding.bind(itemReviewProgressQueryDetailTitle);

      id = R.id.layout_all;
      RelativeLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_query_detail_added;
      LinearLayout layoutQueryDetailAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueryDetailAdded == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a ScrollView or the cast throws. The constructor receives the nested
      // binding, not the raw title view.
      return new ItemReviewProgressQueryDetailBinding((ScrollView) rootView,
          itemReviewProgressQueryDetailContent, binditemReviewProgressQueryDetailTitle, layoutAll,
          layoutQueryDetailAdded, tvType);
    }
    // id still holds the first lookup that returned null; its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
