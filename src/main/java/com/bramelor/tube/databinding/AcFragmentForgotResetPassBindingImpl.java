/*
 * Concrete binding for the ac_fragment_forgot_reset_pass layout. Construction has the base class
 * gather views into a 15-slot array keyed by the id table below, then casts each slot into the
 * parent's constructor and schedules a first rebind. One dirty-flag long shared by invalidateAll,
 * hasPendingBindings and executeBindings, always under a lock on this, records whether a rebind is
 * pending. executeBindings pushes no values into views, and setViewModel keeps the view model
 * without triggering any update.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

public class AcFragmentForgotResetPassBindingImpl extends AcFragmentForgotResetPassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // Assigns slots 1 to 14 to the fourteen ids; slot 0 is the root, which needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_login, 1);
        sViewsWithIds.put(R.id.img_tube_logo, 2);
        sViewsWithIds.put(R.id.txt_forgot_password_hint, 3);
        sViewsWithIds.put(R.id.cl_update_password_input_content, 4);
        sViewsWithIds.put(R.id.title_company_code, 5);
        sViewsWithIds.put(R.id.edit_new_password, 6);
        sViewsWithIds.put(R.id.img_show_passwd, 7);
        sViewsWithIds.put(R.id.txt_emply_company_code_hint, 8);
        sViewsWithIds.put(R.id.til_employee_code, 9);
        sViewsWithIds.put(R.id.edit_confirm_new_pass, 10);
        sViewsWithIds.put(R.id.img_show_confirm_passwd, 11);
        sViewsWithIds.put(R.id.txt_emply_employee_code_hint, 12);
        sViewsWithIds.put(R.id.btnForgotResetPass, 13);
        sViewsWithIds.put(R.id.btnBack, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AcFragmentForgotResetPassBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the root plus fourteen ids; for example R.id.edit_new_password maps
        // to slot 6, which becomes editNewPassword, while slot 10 becomes editConfirmNewPass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AcFragmentForgotResetPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, matching onFieldChange always
        // returning false. A slot whose view is not of the cast type makes construction throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // The root ConstraintLayout sits in slot 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the scheduled rebind runs on a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending, replacing the all-bits-set initial
                // value; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks the flags under the same monitor used by the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is the only one handled. A value of another type fails in the cast; any
        // other id yields false.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.login.ForgotResetPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.login.ForgotResetPassViewModel ViewModel) {
        // Only keeps the reference; it neither sets a dirty bit nor calls requestRebind, so the
        // views are not updated here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, the only work is resetting the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
