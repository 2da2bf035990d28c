/*
 * Concrete binding for fragment_salary_forgot_reset_pass. It fills a 15-slot array with the root
 * and the fourteen id-bearing views, passes those views to the parent constructor in its parameter
 * order, and schedules a first rebind. Shared state is the mDirtyFlags word, which
 * hasPendingBindings, invalidateAll and executeBindings read or write only under this object's
 * lock. setViewModel stores the reference and nothing else, onFieldChange observes nothing, and
 * executeBindings only clears the flags, so no view takes values from the view model.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.salary.SalaryForgotResetPassViewModel;

public class FragmentSalaryForgotResetPassBindingImpl extends FragmentSalaryForgotResetPassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped here.
        sIncludes = null;
        // Each view id gets a fixed slot from 1 to 14 in the bindings array; slot 0 belongs to the
        // root.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSalaryForgotResetPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 here covers slot 0 plus the fourteen mapped slots; for example
        // R.id.btnForgotResetPass ends up in slot 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSalaryForgotResetPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the slots: editConfirmNewPass comes from slot
        // 10 before editNewPassword from slot 6. The 0 says no observable fields are tracked.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root for mapping.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so a later lookup on that view returns this instance.
        setRootTag(root);
        // Comes after every assignment so the scheduled rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so a write made on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the generated id of the viewModel variable
        if (22 == variableId) {
            // A null passes the cast and clears the view model; any other type throws
            // ClassCastException.
            setViewModel((com.bramelor.tube.ui.salary.SalaryForgotResetPassViewModel) variable);
        }
        else {
            // Lets the caller know no variable with this id exists in the layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SalaryForgotResetPassViewModel ViewModel) {
        // No change notification and no rebind follow, so the views are untouched.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
