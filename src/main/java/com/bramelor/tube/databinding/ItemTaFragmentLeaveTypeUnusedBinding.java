/*
 * Holds typed references to the row views of item_ta_fragment_leave_type_unused: a RelativeLayout
 * with a name label, a progress bar, and remaining, total and used text fields. The inflate
 * overloads create that layout and delegate to bind. bind resolves the five children in a fixed
 * order and either returns the holder or throws, naming the first id it could not find. Callers
 * keep the instance and write into its public fields, and getRoot returns the row itself.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class ItemTaFragmentLeaveTypeUnusedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ProgressBar remainingProgressBar;

  @NonNull
  public final TextView remainingTextView;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TextView usedTextView;

  private ItemTaFragmentLeaveTypeUnusedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameTextView, @NonNull ProgressBar remainingProgressBar,
      @NonNull TextView remainingTextView, @NonNull TextView totalTextView,
      @NonNull TextView usedTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.remainingProgressBar = remainingProgressBar;
    this.remainingTextView = remainingTextView;
    this.totalTextView = totalTextView;
    this.usedTextView = usedTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaFragmentLeaveTypeUnusedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaFragmentLeaveTypeUnusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. The
    // one-argument overload passes null, which gives the root no parent params.
    View root = inflater.inflate(R.layout.item_ta_fragment_leave_type_unused, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaFragmentLeaveTypeUnusedBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below while id still holds the failed lookup. For
    // example, if the progress bar is absent, the message names remaining_progress_bar and the
    // three text views after it are never searched.
    missingId: {
      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.remaining_progress_bar;
      ProgressBar remainingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (remainingProgressBar == null) {
        break missingId;
      }

      id = R.id.remaining_text_view;
      TextView remainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTextView == null) {
        break missingId;
      }

      id = R.id.total_text_view;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.used_text_view;
      TextView usedTextView = ViewBindings.findChildViewById(rootView, id);
      if (usedTextView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type fails here
      // with ClassCastException after all lookups succeed.
      return new ItemTaFragmentLeaveTypeUnusedBinding((RelativeLayout) rootView, nameTextView,
          remainingProgressBar, remainingTextView, totalTextView, usedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
