/*
 * Wraps the item_resume_apply_record layout, whose LinearLayout root holds a divider view and four
 * text views for content, date, result and state. The inflate overloads inflate the layout, attach
 * it to the parent only on request, and call bind. bind finds the five children in a fixed order
 * and throws a NullPointerException naming the first missing id.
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

public final class ItemResumeApplyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View itemResumeApplyRecordLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvState;

  private ItemResumeApplyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull View itemResumeApplyRecordLine, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvResult, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.itemResumeApplyRecordLine = itemResumeApplyRecordLine;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvResult = tvResult;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters at inflation time; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.item_resume_apply_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeApplyRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view break out to one shared error path with id naming
    // that view.
    missingId: {
      // The divider is looked up first, so if it and tv_state are both missing the error names
      // item_resume_apply_record_line.
      id = R.id.item_resume_apply_record_line;
      View itemResumeApplyRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeApplyRecordLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemResumeApplyRecordBinding((LinearLayout) rootView, itemResumeApplyRecordLine,
          tvContent, tvDate, tvResult, tvState);
    }
    // Turns the missing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
