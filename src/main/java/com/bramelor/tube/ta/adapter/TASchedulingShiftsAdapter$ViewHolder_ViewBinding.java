/*
 * Connects a shifts-list row's views to the fields of its ViewHolder under ButterKnife's Unbinder
 * contract. The constructor looks up the colour image and the label text in the row view and
 * assigns them, and unbind clears those fields again.
 */
package com.bramelor.tube.ta.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramelor.tube.R;

public class TASchedulingShiftsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TASchedulingShiftsAdapter.ViewHolder target;

  public TASchedulingShiftsAdapter$ViewHolder_ViewBinding(TASchedulingShiftsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups fail at once if the row layout lacks the id or holds another view type, so
    // the holder never keeps a null field here.
    target.ivShiftsColor = Utils.findRequiredViewAsType(source, R.id.img_shifts_color, "field 'ivShiftsColor'", ImageView.class);
    target.tvShifts = Utils.findRequiredViewAsType(source, R.id.txt_shifts, "field 'tvShifts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TASchedulingShiftsAdapter.ViewHolder target = this.target;
    // Unbinding is allowed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // holder.
    this.target = null;

    target.ivShiftsColor = null;
    target.tvShifts = null;
  }
}
