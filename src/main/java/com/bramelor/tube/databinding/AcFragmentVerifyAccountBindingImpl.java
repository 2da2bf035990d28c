/*
 * Drives the privacy checkbox's visibility from the isShowPrivacy value. setIsShowPrivacy, or
 * setVariable with id 4, stores the value, sets dirty bit 0x1 and requests a rebind. invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears the bits under the lock. When either bit
 * is set, it unboxes the value and applies VISIBLE or GONE to the checkbox. No other view is
 * written by binding.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.R;

/**
 * Shows the privacy checkbox only while isShowPrivacy is true.
 */
public class AcFragmentVerifyAccountBindingImpl extends AcFragmentVerifyAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the bound checkbox; slots 2 to 9 are these views.
        sViewsWithIds.put(R.id.img_tube_logo, 2);
        sViewsWithIds.put(R.id.txt_account_verify_hint, 3);
        sViewsWithIds.put(R.id.cl_login_verify_input_content, 4);
        sViewsWithIds.put(R.id.til_verify_account_code, 5);
        sViewsWithIds.put(R.id.et_verify_account_code, 6);
        sViewsWithIds.put(R.id.txt_verify_account_privacy_agreement, 7);
        sViewsWithIds.put(R.id.btn_verify_account_confirm, 8);
        sViewsWithIds.put(R.id.btn_verify_account_cancel, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AcFragmentVerifyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed: the root, the bound checkbox, and the eight views with ids in the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcFragmentVerifyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example, the
        // cancel button is slot 9 but comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tag on the checkbox now that its slot is filled.
        this.cbVerifyAccountPrivacy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the visibility is set from the initial null value, giving
        // GONE, even if setIsShowPrivacy is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for a full rebind, and it falls inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id that setIsShowPrivacy passes to notifyPropertyChanged. A value of any
        // type other than Boolean throws ClassCastException on this cast.
        if (4 == variableId) {
            setIsShowPrivacy((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids are reported as not handled, and no state changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowPrivacy(@Nullable java.lang.Boolean IsShowPrivacy) {
        this.mIsShowPrivacy = IsShowPrivacy;
        synchronized(this) {
            // Several calls before the next pass collapse into one pass. That pass reads
            // mIsShowPrivacy, so the last stored value wins.
            mDirtyFlags |= 0x1L;
        }
        // Tells the listeners added through addOnPropertyChangedCallback that property id 4
        // changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so a set that arrives during this pass
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowPrivacy = mIsShowPrivacy;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowPrivacy = false;
        // safeUnbox turns null into false. So null or false gives GONE, and true gives VISIBLE.
        int isShowPrivacyViewVISIBLEViewGONE = 0;

        // The 0x3 mask covers both the value bit and the invalidate bit. Either one forces the
        // visibility to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowPrivacy)
                androidxDatabindingViewDataBindingSafeUnboxIsShowPrivacy = androidx.databinding.ViewDataBinding.safeUnbox(isShowPrivacy);
            // Bits 0x4 and 0x8 record which branch was taken. They are set only on the local copy
            // and are not read later in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowPrivacy) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowPrivacy) ? View.VISIBLE : View.GONE
                isShowPrivacyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowPrivacy) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.cbVerifyAccountPrivacy.setVisibility(isShowPrivacyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowPrivacy
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(isShowPrivacy) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(isShowPrivacy) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
