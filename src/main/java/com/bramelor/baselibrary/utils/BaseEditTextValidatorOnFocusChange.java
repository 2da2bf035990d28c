/*
 * Runs the same required-or-validate check as the typing validator, but only when the EditText
 * loses focus. It also swaps the field's background and keeps the result for isCheckSuccess.
 * Gaining focus only applies the focus background. Losing focus decides pass or fail, picks the
 * error or non-focus background, then sets the error view's text and shows or hides it. Each
 * background id of -1 leaves the background unchanged for that state.
 */
package com.bramelor.baselibrary.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class BaseEditTextValidatorOnFocusChange implements View.OnFocusChangeListener {

    protected TextView mErrorView;
    protected EditText mValidateView;
    protected int mErrorTextId = -1;
    protected boolean mIsRequired = false;
    protected int mRequiredTextId = -1;

    protected int mNonFocusBackgroundId = -1;
    protected int mFocusBackgroundId = -1;
    protected int mErrorBackgroundId = -1;


    /**
     * Stays false until the first loss of focus, so a field never left reports false even when its
     * text would pass.
     */
    protected boolean mCheckSuccess = false;


    public BaseEditTextValidatorOnFocusChange(EditText validateView) {
        this.mValidateView = validateView;
    }

    public BaseEditTextValidatorOnFocusChange(EditText validateView, TextView errorView) {
        this(validateView);
        this.mErrorView = errorView;
    }

    public BaseEditTextValidatorOnFocusChange(EditText validateView, TextView errorView, int errorTextId) {
        this(validateView, errorView);
        this.mErrorTextId = errorTextId;
    }

    /**
     * Sets required to true unconditionally, unlike setRequiredTextId, which turns it off when the
     * id is -1.
     */
    public BaseEditTextValidatorOnFocusChange(EditText validateView, TextView errorView, int errorTextId, int requiredTextId) {
        this(validateView, errorView, errorTextId);
        this.mIsRequired = true;
        this.mRequiredTextId = requiredTextId;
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


    public void setNonFocusBackgroundId(int nonFocusBackgroundId) {
        this.mNonFocusBackgroundId = nonFocusBackgroundId;
    }

    public int getNonFocusBackgroundId() {
        return mNonFocusBackgroundId;
    }

    public void setFocusBackgroundId(int focusBackgroundId) {
        this.mFocusBackgroundId = focusBackgroundId;
    }

    public int getFocusBackgroundId() {
        return mFocusBackgroundId;
    }

    public void setErrorBackgroundId(int errorBackgroundId) {
        this.mErrorBackgroundId = errorBackgroundId;
    }

    public int getErrorBackgroundId() {
        return mErrorBackgroundId;
    }

    /**
     * Reflects only the last loss of focus. Text edited afterwards is not checked again until
     * focus leaves once more.
     */
    public boolean isCheckSuccess(){
        return mCheckSuccess;
    }

    public abstract boolean validate(String value);

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // The v argument is ignored, and the text always comes from mValidateView.
        if(!hasFocus){

            String value = mValidateView.getText().toString();

            // Reset to true on each pass so that an earlier failure does not carry over.
            mCheckSuccess = true;

            // Empty value: only an error when required.
            if (StringHelper.IsNullOrWhiteSpace(value)) {

                // When required is set to true.
                if (this.mIsRequired) {

                    mCheckSuccess = false;

                    if (this.mErrorView != null && this.mRequiredTextId != -1) {
                        this.mErrorView.setText(mValidateView.getResources().getText(mRequiredTextId));
                    }
                }
            } else {
                if (!validate(value)) {

                    mCheckSuccess = false;

                    if (this.mErrorView != null && mErrorTextId != -1) {
                        mErrorView.setText(mValidateView.getResources().getText(mErrorTextId));
                    }
                }
            }


            // When the chosen id is -1 the background is left as it was, for example still showing
            // the focus background.
            if (!mCheckSuccess) {
                if (mErrorBackgroundId != -1) {
                    mValidateView.setBackgroundResource(mErrorBackgroundId);
                }

            } else {
                if (mNonFocusBackgroundId != -1) {
                    mValidateView.setBackgroundResource(mNonFocusBackgroundId);
                }
            }

            if (this.mErrorView != null) {
                if (!mCheckSuccess) {
                    mErrorView.setVisibility(View.VISIBLE);

                } else {
                    mErrorView.setVisibility(View.GONE);

                }
            }
        }else{

            // Gaining focus neither validates nor hides the error view, so an earlier error stays
            // visible while the user edits.
            if (mFocusBackgroundId != -1) {
                mValidateView.setBackgroundResource(mFocusBackgroundId);
            }

        }
    }
}
