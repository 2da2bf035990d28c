/*
 * View binding, not data binding, for resume_mark_content: it holds the LinearLayout root and
 * three TextViews, and has no variables, observers or dirty state. Every inflate path ends in
 * bind. bind looks up each TextView by id under the root and builds the binding only once all
 * three are found. If any is absent, it throws a NullPointerException naming that view's resource.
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

/**
 * View binding for resume_mark_content: a title, a mark (shown for the highest degree) and a value
 * TextView under a LinearLayout root.
 */
public final class ResumeMarkContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentMarkMarkTextView;

  @NonNull
  public final TextView contentMarkTitleTextView;

  @NonNull
  public final TextView resumeMarkContentLastValueTextView;

  /**
   * Reached only from bind, after every lookup has returned a view, so all fields are non-null.
   */
  private ResumeMarkContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentMarkMarkTextView, @NonNull TextView contentMarkTitleTextView,
      @NonNull TextView resumeMarkContentLastValueTextView) {
    this.rootView = rootView;
    this.contentMarkMarkTextView = contentMarkMarkTextView;
    this.contentMarkTitleTextView = contentMarkTitleTextView;
    this.resumeMarkContentLastValueTextView = resumeMarkContentLastValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeMarkContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeMarkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so parent only supplies layout
    // parameters and the returned view is always the layout root rather than parent.
    View root = inflater.inflate(R.layout.resume_mark_content, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeMarkContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.content_mark_mark_text_view;
      TextView contentMarkMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentMarkMarkTextView == null) {
        break missingId;
      }

      id = R.id.content_mark_title_text_view;
      TextView contentMarkTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentMarkTitleTextView == null) {
        break missingId;
      }

      id = R.id.resume_mark_content_last_value_text_view;
      TextView resumeMarkContentLastValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (resumeMarkContentLastValueTextView == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout root of resume_mark_content.
      return new ResumeMarkContentBinding((LinearLayout) rootView, contentMarkMarkTextView,
          contentMarkTitleTextView, resumeMarkContentLastValueTextView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
