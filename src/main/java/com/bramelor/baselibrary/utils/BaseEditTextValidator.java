/*
 * Checks an EditText as the user types, registered as a TextWatcher. On each onTextChanged it
 * reads the field's whole text. Blank text fails only when required, and non-blank text goes to
 * the subclass's validate. The matching message is then written into the optional error view,
 * which is shown on failure and hidden on success. Settings come from the chained constructors or
 * the setters, where -1 means no message resource.
 */
package com.bramelor.baselibrary.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class BaseEditTextValidator implements TextWatcher {

  protected TextView mErrorView;
  protected EditText mValidateView;
  /**
   * With -1, a failed check still shows the error view but leaves its old text in place.
   */
  protected int mErrorTextId = -1;
  protected boolean mIsRequired = false;
  protected int mRequiredTextId = -1;

  public BaseEditTextValidator(EditText validateView) {
    setValidateView(validateView);
  }

  public BaseEditTextValidator(EditText validateView, TextView errorView) {
    this(validateView);
    setErrorView(errorView);
  }

  public BaseEditTextValidator(EditText validateView, TextView errorView, int errorTextId) {
    this(validateView, errorView);
    setErrorTextId(errorTextId);
  }

  public BaseEditTextValidator(EditText validateView, TextView errorView, int errorTextId, int requiredTextId) {
    this(validateView, errorView, errorTextId);
    setRequiredTextId(requiredTextId);
  }

  public void setValidateView(EditText validateView) {
    this.mValidateView = validateView;
  }

  public EditText getValidateView() {
    return mValidateView;
  }

  public void setErrorView(TextView errorView) {
    this.mErrorView = errorView;
  }

  public TextView getErrorView() {
    return mErrorView;
  }

  public void setErrorTextId(int errorTextId) {
    this.mErrorTextId = errorTextId;
  }

  public int getErrorTextId() {
    return mErrorTextId;
  }

  /**
   * -1 turns required off and any other id turns it on. A later setIsRequired call can override
   * this.
   */
  public void setRequiredTextId(int requiredTextId) {

    if (requiredTextId == -1) {
      this.mIsRequired = false;
    } else {
      this.mIsRequired = true;
    }

    this.mRequiredTextId = requiredTextId;
  }

  public int getRequiredTextId() {
    return mRequiredTextId;
  }

  public void setIsRequired(boolean isRequired) {
    this.mIsRequired = isRequired;
  }

  public boolean getIsRequired() {
    return mIsRequired;
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Reads mValidateView instead of s, so the whole current text is checked and mValidateView
    // must be set.
    String value = mValidateView.getText().toString();

    // True means the input passed and the error view is hidden.
    boolean checkSuccess = true;

    // Empty value: only an error when required.
    if (StringHelper.IsNullOrWhiteSpace(value)) {

      // When required is set to true.
      if (this.mIsRequired) {

        checkSuccess = false;

        if (this.mErrorView != null && this.mRequiredTextId != -1) {
          this.mErrorView.setText(mValidateView.getResources().getText(mRequiredTextId));
        }
      }
    } else {
      // validate never sees blank text. For example, "  " on a field that is not required passes
      // and hides the error view.
      if (!validate(value)) {
        checkSuccess = false;

        if (this.mErrorView != null && mErrorTextId != -1) {
          mErrorView.setText(mValidateView.getResources().getText(mErrorTextId));
        }
      }
    }


    // Without an error view, the result has no visible effect.
    if (this.mErrorView != null) {

      if (!checkSuccess) {

        mErrorView.setVisibility(View.VISIBLE);

      } else {

        mErrorView.setVisibility(View.GONE);

      }
    }
  }

  public abstract boolean validate(String value);
}
