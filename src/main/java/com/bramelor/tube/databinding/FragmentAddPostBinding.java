/*
 * Binds the add-post layout to typed references to its root ScrollView and eight child views, so
 * callers can reach them without repeated lookups. Both inflate overloads build the tree from
 * R.layout.fragment_add_post and pass its root to bind. bind resolves each child by id and either
 * returns a fully filled instance or throws, naming the first id it could not find. All fields are
 * final and set once, so one binding always describes the single tree it was built from.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class FragmentAddPostBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View asignmentEmpty;

  @NonNull
  public final Button btnAddPostLeft;

  @NonNull
  public final Button btnAddPostRight;

  @NonNull
  public final EditText etAddPostMessage;

  @NonNull
  public final ImageView ivAddAssignmentMore;

  @NonNull
  public final RelativeLayout rlAddPostTarget;

  @NonNull
  public final TextView tvAddPostDate;

  @NonNull
  public final TextView tvAddPostTarget;

  private FragmentAddPostBinding(@NonNull ScrollView rootView, @NonNull View asignmentEmpty,
      @NonNull Button btnAddPostLeft, @NonNull Button btnAddPostRight,
      @NonNull EditText etAddPostMessage, @NonNull ImageView ivAddAssignmentMore,
      @NonNull RelativeLayout rlAddPostTarget, @NonNull TextView tvAddPostDate,
      @NonNull TextView tvAddPostTarget) {
    this.rootView = rootView;
    this.asignmentEmpty = asignmentEmpty;
    this.btnAddPostLeft = btnAddPostLeft;
    this.btnAddPostRight = btnAddPostRight;
    this.etAddPostMessage = etAddPostMessage;
    this.ivAddAssignmentMore = ivAddAssignmentMore;
    this.rlAddPostTarget = rlAddPostTarget;
    this.tvAddPostDate = tvAddPostDate;
    this.tvAddPostTarget = tvAddPostTarget;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. The view is never attached here, so the
    // call always returns the layout's own root rather than the parent, which is the view bind
    // needs. If attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor. Control
    // reaches the throw below only when a view is absent, and id then holds the id that failed.
    // Lookups run in field order, so if both the date and target views are missing, only
    // tv_add_post_date is reported.
    missingId: {
      id = R.id.asignment_empty;
      View asignmentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (asignmentEmpty == null) {
        break missingId;
      }

      id = R.id.btn_add_post_left;
      Button btnAddPostLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPostLeft == null) {
        break missingId;
      }

      id = R.id.btn_add_post_right;
      Button btnAddPostRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPostRight == null) {
        break missingId;
      }

      id = R.id.et_add_post_message;
      EditText etAddPostMessage = ViewBindings.findChildViewById(rootView, id);
      if (etAddPostMessage == null) {
        break missingId;
      }

      id = R.id.iv_add_assignment_more;
      ImageView ivAddAssignmentMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAssignmentMore == null) {
        break missingId;
      }

      id = R.id.rl_add_post_target;
      RelativeLayout rlAddPostTarget = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPostTarget == null) {
        break missingId;
      }

      id = R.id.tv_add_post_date;
      TextView tvAddPostDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPostDate == null) {
        break missingId;
      }

      id = R.id.tv_add_post_target;
      TextView tvAddPostTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPostTarget == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything other than a
      // ScrollView.
      return new FragmentAddPostBinding((ScrollView) rootView, asignmentEmpty, btnAddPostLeft,
          btnAddPostRight, etAddPostMessage, ivAddAssignmentMore, rlAddPostTarget, tvAddPostDate,
          tvAddPostTarget);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
