/*
 * Gives typed access to the reason EditText and the three TextViews of dialog_edittext_layout,
 * whose root is a ConstraintLayout. Both inflate overloads route through bind. bind resolves the
 * four children by id and returns a holder whose fields never change, or throws for the first
 * child it cannot find.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class DialogEdittextLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns the concrete root type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edittextReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  private DialogEdittextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edittextReason, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.edittextReason = edittextReason;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not parent, because attachment is done by hand
    // afterwards. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_edittext_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order edittext_reason, tv_cancel, tv_confirm, tv_name. id holds the
    // current one, so the code after this block can name whichever lookup broke the chain.
    missingId: {
      id = R.id.edittext_reason;
      EditText edittextReason = ViewBindings.findChildViewById(rootView, id);
      if (edittextReason == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogEdittextLayoutBinding((ConstraintLayout) rootView, edittextReason, tvCancel,
          tvConfirm, tvName);
    }
    // The message carries the resource name rather than the raw int, so a mismatch between layout
    // and binding is easy to trace. NullPointerException is thrown instead of returning a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
