/*
 * Builds the concrete binding for fragment_salary_forgot_pass. It collects the inflated views into
 * a fixed-size array indexed by the slots in sViewsWithIds, hands them to the parent constructor
 * in that constructor's parameter order, and then schedules a rebind. Pending work is tracked in
 * the mDirtyFlags word, read and written only under this object's lock. No view is driven by the
 * view model: setViewModel only stores the reference, onFieldChange ignores every change, and
 * executeBindings only clears the flags.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.salary.SalaryForgotViewModel;

public class FragmentSalaryForgotPassBindingImpl extends FragmentSalaryForgotPassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout maps no included layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_login, 1);
        sViewsWithIds.put(R.id.img_tube_logo, 2);
        sViewsWithIds.put(R.id.txt_forgot_password_hint, 3);
        sViewsWithIds.put(R.id.cl_update_password_input_content, 4);
        sViewsWithIds.put(R.id.title_company_code, 5);
        sViewsWithIds.put(R.id.edit_company_code, 6);
        sViewsWithIds.put(R.id.txt_emply_company_code_hint, 7);
        sViewsWithIds.put(R.id.til_employee_code, 8);
        sViewsWithIds.put(R.id.edit_employee_code, 9);
        sViewsWithIds.put(R.id.txt_emply_employee_code_hint, 10);
        sViewsWithIds.put(R.id.btnForgotPassword, 11);
        sViewsWithIds.put(R.id.btnBack, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSalaryForgotPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 13 slots, slot 0 for the root plus slots 1 to 12 from sViewsWithIds; for
        // example the view with id btnBack lands in slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSalaryForgotPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: btnBack comes first from slot
        // 12, then btnForgotPassword from slot 11. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root for mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass that ends in executeBindings; until then hasPendingBindings reports
        // true.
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
        // 22 is the generated id of the viewModel variable
        if (22 == variableId) {
            // A null value passes the cast and clears the view model; an object of another type
            // throws ClassCastException.
            setViewModel((com.bramelor.tube.ui.salary.SalaryForgotViewModel) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SalaryForgotViewModel ViewModel) {
        // Only stores the reference, with no change notification or rebind, so no view changes.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
