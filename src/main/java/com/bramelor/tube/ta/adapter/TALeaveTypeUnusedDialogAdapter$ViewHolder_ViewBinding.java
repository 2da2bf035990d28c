/*
 * ButterKnife binding for the dialog row holder: the constructor looks up the two TextViews in the
 * row and stores them in the holder's fields, and unbind clears them.
 */
package com.bramelor.tube.ta.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramelor.tube.R;

public class TALeaveTypeUnusedDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TALeaveTypeUnusedDialogAdapter.ViewHolder target;

  public TALeaveTypeUnusedDialogAdapter$ViewHolder_ViewBinding(TALeaveTypeUnusedDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted field name is used in
    // that error message.
    target.dialogListOver = Utils.findRequiredViewAsType(source, R.id.duration_text_view, "field 'dialogListOver'", TextView.class);
    target.dialogListHour = Utils.findRequiredViewAsType(source, R.id.value_text_view, "field 'dialogListHour'", TextView.class);
  }

  @Override
  public void unbind() {
    TALeaveTypeUnusedDialogAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogListOver = null;
    target.dialogListHour = null;
  }
}
