/*
 * Binds the batch clock-in layout: three nested item rows, a confirmation image, a warning area
 * and a date label under a LinearLayout root. bind finds each child by id in a fixed order. Each
 * item row is bound in turn through BatchClockinItemBinding.bind, so a missing outer id throws
 * here, while a missing id inside a row throws from that row's own bind. The item fields expose
 * the nested bindings, not the raw views.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

public final class BatchClockinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three item fields is a full BatchClockinItemBinding, which gives access to the
   * row's name and title text views.
   */
  @NonNull
  public final BatchClockinItemBinding batchClockinItem1;

  @NonNull
  public final BatchClockinItemBinding batchClockinItem2;

  @NonNull
  public final BatchClockinItemBinding batchClockinItem3;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBatchConfirm;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWarn;

  private BatchClockinBinding(@NonNull LinearLayout rootView,
      @NonNull BatchClockinItemBinding batchClockinItem1,
      @NonNull BatchClockinItemBinding batchClockinItem2,
      @NonNull BatchClockinItemBinding batchClockinItem3, @NonNull ConstraintLayout clItem,
      @NonNull Guideline guideline, @NonNull ImageView ivBatchConfirm, @NonNull ImageView ivWarn,
      @NonNull LinearLayout llWarn, @NonNull TextView tvDate, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.batchClockinItem1 = batchClockinItem1;
    this.batchClockinItem2 = batchClockinItem2;
    this.batchClockinItem3 = batchClockinItem3;
    this.clItem = clItem;
    this.guideline = guideline;
    this.ivBatchConfirm = ivBatchConfirm;
    this.ivWarn = ivWarn;
    this.llWarn = llWarn;
    this.tvDate = tvDate;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchClockinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchClockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when requested, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.batch_clockin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchClockinBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order and stop at the first failure. For example, if
    // batch_clockin_item2 is absent, item1 has already been bound but is discarded, and the
    // exception names batch_clockin_item2.
    missingId: {
      id = R.id.batch_clockin_item1;
      View batchClockinItem1 = ViewBindings.findChildViewById(rootView, id);
      if (batchClockinItem1 == null) {
        break missingId;
      }
      // The nested bind can itself throw, naming tv_item_name or tv_item_title, before any later
      // outer id is checked.
      BatchClockinItemBinding batchClockinItem11 = BatchClockinItemBinding.bind(batchClockinItem1);

      id = R.id.batch_clockin_item2;
      View batchClockinItem2 = ViewBindings.findChildViewById(rootView, id);
      if (batchClockinItem2 == null) {
        break missingId;
      }
      BatchClockinItemBinding batchClockinItem21 = BatchClockinItemBinding.bind(batchClockinItem2);

      id = R.id.batch_clockin_item3;
      View batchClockinItem3 = ViewBindings.findChildViewById(rootView, id);
      if (batchClockinItem3 == null) {
        break missingId;
      }
      BatchClockinItemBinding batchClockinItem31 = BatchClockinItemBinding.bind(batchClockinItem3);

      // Once the three rows are bound, the plain child views are looked up in the same
      // break-on-missing pattern.
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_batch_confirm;
      ImageView ivBatchConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchConfirm == null) {
        break missingId;
      }

      id = R.id.iv_warn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.ll_warn;
      LinearLayout llWarn = ViewBindings.findChildViewById(rootView, id);
      if (llWarn == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is reached only after all ten lookups succeed.
      return new BatchClockinBinding((LinearLayout) rootView, batchClockinItem11, batchClockinItem21,
          batchClockinItem31, clItem, guideline, ivBatchConfirm, ivWarn, llWarn, tvDate, tvWarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
