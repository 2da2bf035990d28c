/*
 * A form field that, when tapped, opens a selection screen by replacing the contents of a chosen
 * container with a Fragment and adding that step to the back stack. Subclasses supply the Fragment
 * through getFragment. setFragmentManager must be called before the first tap, otherwise
 * showFragment throws IllegalStateException. The nested text variant routes its value view, color
 * and text through one lazily created BaseFormFieldTextViewWrap.
 */
package com.bramelor.tube.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseSelectorFormFieldView<T> extends BaseFormFieldView<T> {

    private FragmentManager fragmentManager;
    /**
     * Id of the layout that the selector Fragment replaces; it is only meaningful together with
     * the manager set alongside it.
     */
    private int containerViewId;

    public BaseSelectorFormFieldView(Context context) {
        super(context);
    }

    public BaseSelectorFormFieldView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSelectorFormFieldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setFragmentManager(FragmentManager fragmentManager, int containerViewId) {
        this.fragmentManager = fragmentManager;
        this.containerViewId = containerViewId;
    }

    @Override
    public void onClick(View v) {
        // Asks the subclass for a Fragment on every tap, so each opening can carry fresh state.
        showFragment(getFragment());
    }

    protected void showFragment(Fragment fragmentTag) {
        if (fragmentManager == null) {
            throw new IllegalStateException("FragmentManager not set");
        }
        // replace removes whatever Fragment is already in the container. addToBackStack lets Back
        // restore the previous screen. commit runs asynchronously.
        fragmentManager.beginTransaction()
                .replace(containerViewId, fragmentTag)
                .addToBackStack(null)
                .commit();
    }

    protected abstract Fragment getFragment();

    public static abstract class BaseSelectorFormFieldTextView<T> extends BaseSelectorFormFieldView<T> {

        public BaseSelectorFormFieldTextView(Context context) {
            super(context);
        }

        public BaseSelectorFormFieldTextView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public BaseSelectorFormFieldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Created on first use by getBaseFormFieldTextViewWrap; read it through that getter, not
         * the field.
         */
        private BaseFormFieldTextView.BaseFormFieldTextViewWrap mBaseFormFieldTextViewWrap;

        @Override
        protected final View getValueView() {
            // Builds the value view through the wrapper, using the layout orientation held by the
            // base class.
            return getBaseFormFieldTextViewWrap().getValueView(getContext(), mLayoutOrientation);
        }

        protected void setValueColor(ColorStateList color) {
            getBaseFormFieldTextViewWrap().setValueColor(color);
        }

        protected final String getValueText() {
            return getBaseFormFieldTextViewWrap().getValueText();
        }

        public void setValueText(String text) {
            getBaseFormFieldTextViewWrap().setValueText(text, getTitleTextView());
        }

        public BaseFormFieldTextView.BaseFormFieldTextViewWrap getBaseFormFieldTextViewWrap() {
            if (mBaseFormFieldTextViewWrap == null) {
                mBaseFormFieldTextViewWrap = new BaseFormFieldTextView.BaseFormFieldTextViewWrap();
            }
            return mBaseFormFieldTextViewWrap;
        }
    }
}
