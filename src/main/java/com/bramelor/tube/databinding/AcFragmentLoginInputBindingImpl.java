/*
 * Connects the login input layout's views to its binding. A static table maps each view id to a
 * slot. The constructor walks the inflated tree into a slot array and hands each view, cast to its
 * widget type, to the base class. The dirty-flag methods keep the usual bind cycle: invalidateAll
 * marks work pending and schedules a rebind, and executeBindings clears the mark.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.R;

/**
 * This layout has no variables or observed fields, so binding never changes any view.
 */
public class AcFragmentLoginInputBindingImpl extends AcFragmentLoginInputBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 of the 20-slot array is the root clLogin; slots 1 to 19 are these views.
        sViewsWithIds.put(R.id.tilLoginCompany, 1);
        sViewsWithIds.put(R.id.etCompany, 2);
        sViewsWithIds.put(R.id.txtAccountHint, 3);
        sViewsWithIds.put(R.id.tilLoginAccount, 4);
        sViewsWithIds.put(R.id.etAccount, 5);
        sViewsWithIds.put(R.id.tilLoginPassword, 6);
        sViewsWithIds.put(R.id.etPassword, 7);
        sViewsWithIds.put(R.id.imgShowPasswd, 8);
        sViewsWithIds.put(R.id.textForgot, 9);
        sViewsWithIds.put(R.id.btnLogin, 10);
        sViewsWithIds.put(R.id.vLineStart, 11);
        sViewsWithIds.put(R.id.txtLoginInputOrLabel, 12);
        sViewsWithIds.put(R.id.vLineEnd, 13);
        sViewsWithIds.put(R.id.imgLoginInputMicrosoft, 14);
        sViewsWithIds.put(R.id.imgLoginInputGoogle, 15);
        sViewsWithIds.put(R.id.imgLoginInputOkta, 16);
        sViewsWithIds.put(R.id.imgLoginInputAws, 17);
        sViewsWithIds.put(R.id.txtEnv, 18);
        sViewsWithIds.put(R.id.txtChangeAzure, 19);
    }

    public AcFragmentLoginInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and puts each view with a mapped id into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AcFragmentLoginInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields. Views go in the base constructor's parameter order, not
        // slot order: slot 10, btnLogin, comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            );
        // Clears the layout tag on the root view before setRootTag stores this binding on it,
        // which is how DataBindingUtil.getBinding finds it later.
        this.clLogin.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, but nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
