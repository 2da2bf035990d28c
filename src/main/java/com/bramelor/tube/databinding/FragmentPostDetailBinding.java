/*
 * Binds the fragment_post_detail layout to five typed view fields. The inflate overloads inflate
 * the layout without attaching it, add it to the parent only when asked, and then call bind. bind
 * looks up each required child by id and builds the binding only if all five exist. If one is
 * missing, it throws a NullPointerException naming that view's resource.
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

public final class FragmentPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tvAssignmentExplanation;

  @NonNull
  public final TextView tvPostDate;

  @NonNull
  public final TextView tvPostMessage;

  @NonNull
  public final TextView tvPostTarget;

  @NonNull
  public final TextView tvPostTargetTitle;

  /**
   * Private, so bind is the only way to get an instance, and only after every view has been found.
   */
  private FragmentPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvAssignmentExplanation, @NonNull TextView tvPostDate,
      @NonNull TextView tvPostMessage, @NonNull TextView tvPostTarget,
      @NonNull TextView tvPostTargetTitle) {
    this.rootView = rootView;
    this.tvAssignmentExplanation = tvAssignmentExplanation;
    this.tvPostDate = tvPostDate;
    this.tvPostMessage = tvPostMessage;
    this.tvPostTarget = tvPostTarget;
    this.tvPostTargetTitle = tvPostTargetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root is inflated without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the returned view is the layout's own root; attaching is
    // done by hand below. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labelled block on null, leaving id set to the view that
    // failed. Code after the block only runs on that path.
    missingId: {
      id = R.id.tv_assignment_explanation;
      LinearLayout tvAssignmentExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentExplanation == null) {
        break missingId;
      }

      id = R.id.tv_post_date;
      TextView tvPostDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDate == null) {
        break missingId;
      }

      id = R.id.tv_post_message;
      TextView tvPostMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPostMessage == null) {
        break missingId;
      }

      id = R.id.tv_post_target;
      TextView tvPostTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTarget == null) {
        break missingId;
      }

      id = R.id.tv_post_target_title;
      TextView tvPostTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTargetTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPostDetailBinding((LinearLayout) rootView, tvAssignmentExplanation,
          tvPostDate, tvPostMessage, tvPostTarget, tvPostTargetTitle);
    }
    // getResourceName gives the full resource name of the first missing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
