/*
 * Holds typed references to the two required children of the item_resume_skill layout. One child
 * is a row passed to ApplyFormContentBinding.bind, and the other is a line kept as a plain View.
 * Either inflate overload ends in bind, which checks the row first and then the line, and throws
 * naming whichever is missing first.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemResumeSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ApplyFormContentBinding itemResumeSkillLayout;

  @NonNull
  public final View itemResumeSkillLine;

  private ItemResumeSkillBinding(@NonNull LinearLayout rootView,
      @NonNull ApplyFormContentBinding itemResumeSkillLayout, @NonNull View itemResumeSkillLine) {
    this.rootView = rootView;
    this.itemResumeSkillLayout = itemResumeSkillLayout;
    this.itemResumeSkillLine = itemResumeSkillLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Passing true for attachToParent with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_resume_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeSkillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // If the row is missing, the line is never looked up, and the exception names only the row's
    // ID.
    missingId: {
      id = R.id.item_resume_skill_layout;
      View itemResumeSkillLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeSkillLayout == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeSkillLayout = ApplyFormContentBinding.bind(itemResumeSkillLayout);

      id = R.id.item_resume_skill_line;
      View itemResumeSkillLine = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeSkillLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemResumeSkillBinding((LinearLayout) rootView, binding_itemResumeSkillLayout,
          itemResumeSkillLine);
    }
    // id still holds the ID of the lookup that failed, so its resource name identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
