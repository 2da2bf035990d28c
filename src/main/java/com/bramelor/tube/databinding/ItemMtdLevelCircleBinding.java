/*
 * Gives typed access to the item_mtd_level_circle layout: a ConstraintLayout root with a level
 * text view and an MTDLevelPresentView. bind looks up both children by id in turn and, at the
 * first one missing, throws a NullPointerException naming that id's resource. inflate creates the
 * tree and delegates to bind.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;
import com.bramelor.tube.fd.myteam.views.MTDLevelPresentView;

public final class ItemMtdLevelCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final MTDLevelPresentView viewColorPresenter;

  private ItemMtdLevelCircleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLevel,
      @NonNull MTDLevelPresentView viewColorPresenter) {
    this.rootView = rootView;
    this.tvLevel = tvLevel;
    this.viewColorPresenter = viewColorPresenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMtdLevelCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMtdLevelCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params. When
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_mtd_level_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMtdLevelCircleBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, and id names the view that was not found.
    missingId: {
      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.viewColorPresenter;
      MTDLevelPresentView viewColorPresenter = ViewBindings.findChildViewById(rootView, id);
      if (viewColorPresenter == null) {
        break missingId;
      }

      // Reached only when both views were found. The root is cast to ConstraintLayout, so a
      // different root type throws ClassCastException.
      return new ItemMtdLevelCircleBinding((ConstraintLayout) rootView, tvLevel,
          viewColorPresenter);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
