/*
 * Binds the attachment holder's four fields to views found by id in the inflated source view, and
 * clears them again on unbind.
 */
package com.bramelor.tube.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramelor.tube.R;

public class BaseAttachmentSelectorFormFieldView$UpdateSelectorAttachment_ViewBinding implements Unbinder {
  private BaseAttachmentSelectorFormFieldView.UpdateSelectorAttachment target;

  public BaseAttachmentSelectorFormFieldView$UpdateSelectorAttachment_ViewBinding(BaseAttachmentSelectorFormFieldView.UpdateSelectorAttachment target, View source) {
    this.target = target;

    // The findRequired lookups throw, citing the quoted field description, if an id is absent from
    // the source layout, so the holder never receives a null slot.
    target.rootAttachmentView = Utils.findRequiredViewAsType(source, R.id.content_photo, "field 'rootAttachmentView'", LinearLayout.class);
    target.layoutAttachment1View = Utils.findRequiredView(source, R.id.layout_photo1, "field 'layoutAttachment1View'");
    target.layoutAttachment2View = Utils.findRequiredView(source, R.id.layout_photo2, "field 'layoutAttachment2View'");
    target.layoutAttachment3View = Utils.findRequiredView(source, R.id.layout_photo3, "field 'layoutAttachment3View'");
  }

  @Override
  public void unbind() {
    BaseAttachmentSelectorFormFieldView.UpdateSelectorAttachment target = this.target;
    // Unbinding is one-shot: target is nulled first, so a second call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootAttachmentView = null;
    target.layoutAttachment1View = null;
    target.layoutAttachment2View = null;
    target.layoutAttachment3View = null;
  }
}
