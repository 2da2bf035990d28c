/*
 * Binds the salary forgot-verify-code fragment's layout. The constructor maps the inflated views
 * into thirteen slots, hands twelve of them to the superclass as its view fields and keeps slot 0
 * as the root layout. The view model is stored, but executeBindings never reads it, so a rebind
 * only clears the dirty flags and changes no view.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

public class FragmentSalaryForgotVerifyCodeBindingImpl extends FragmentSalaryForgotVerifyCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number here is the index the constructor reads from bindings. Index 0 is kept for
        // the root, so twelve ids plus the root fill the 13 slots given to mapBindings. Changing
        // an id's number means changing its cast below too.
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
        sViewsWithIds.put(R.id.btnForgotVerifyCode, 11);
        sViewsWithIds.put(R.id.btnBack, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSalaryForgotVerifyCodeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSalaryForgotVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not the slot numbers.
        // For example, slot 12 (btnBack) goes first as the ImageButton and slot 3 goes last.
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
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bit 0x2 replaces the all-ones start value; both
                // count as pending for hasPendingBindings.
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
        // Only variable id 22 is accepted, and it goes to setViewModel; any other id changes
        // nothing and returns false. A value that is not a SalaryForgotVerifyCodeViewModel throws
        // ClassCastException, while null passes the cast.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.salary.SalaryForgotVerifyCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.salary.SalaryForgotVerifyCodeViewModel ViewModel) {
        // The model is stored without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no change is ever reported.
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
