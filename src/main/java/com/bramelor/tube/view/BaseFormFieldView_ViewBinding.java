/*
 * Looks up the field's five subviews by id, assigns them to its package-private fields, and clears
 * them again on unbind. Each binding can be cleared once: initView unbinds before every rebind,
 * and a second unbind throws.
 */
package com.bramelor.tube.view;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramelor.tube.R;

public class BaseFormFieldView_ViewBinding implements Unbinder {
  private BaseFormFieldView target;

  @UiThread
  public BaseFormFieldView_ViewBinding(BaseFormFieldView target) {
    // Uses the field itself as the view to search.
    this(target, target);
  }

  @UiThread
  public BaseFormFieldView_ViewBinding(BaseFormFieldView target, View source) {
    this.target = target;

    // Each lookup raises an error naming the field if the id is absent, and the typed form also
    // checks the class. The value id must resolve to a ViewStub, which holds because binding
    // happens before initView swaps the stub out.
    target.mLeftImageView = Utils.findRequiredViewAsType(source, R.id.base_form_field_view_left_image, "field 'mLeftImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.base_form_field_view_title, "field 'mTitleTextView'", TextView.class);
    target.mRightImageView = Utils.findRequiredViewAsType(source, R.id.base_form_field_view_right_image, "field 'mRightImageView'", ImageView.class);
    target.mValueViewStub = Utils.findRequiredViewAsType(source, R.id.base_form_field_view_value, "field 'mValueViewStub'", ViewStub.class);
    target.mUnderlineView = Utils.findRequiredView(source, R.id.base_form_field_view_underline, "field 'mUnderlineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFormFieldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a second unbind be detected.
    this.target = null;

    target.mLeftImageView = null;
    target.mTitleTextView = null;
    target.mRightImageView = null;
    target.mValueViewStub = null;
    target.mUnderlineView = null;
  }
}
