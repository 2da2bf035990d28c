/*
 * Implements the salary amount binding by recording changes in a bit mask and applying them to the
 * two text views when executeBindings runs. setSalaryAmountDetail and invalidateAll only set bits
 * and request a rebind. executeBindings takes and clears the mask, then reads money and item from
 * the current variable. The money goes to txtMoney through SalaryBinding.setMoneyText, and the
 * item goes to txtName through TextViewBindingAdapter.setText.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSalaryAmountDetailBindingImpl extends ItemSalaryAmountDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSalaryAmountDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of mapped views: the root plus the two text views. No includes or extra
        // ids are declared, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSalaryAmountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the name view and index 2 the money view. They are passed swapped to match
        // the superclass's txtMoney, txtName parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read to locate these views.
        this.mboundView0.setTag(null);
        this.txtMoney.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x2, so the first executeBindings fills both
        // views even if no variable was set. In that case both views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so a caller using the generic setter can tell this
        // layout has no such variable.
        boolean variableSet = true;
        // 17 is the binding id of the salaryAmountDetail variable
        if (17 == variableId) {
            setSalaryAmountDetail((com.bramelor.tube.data.model.salary.SalaryAmountDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSalaryAmountDetail(@Nullable com.bramelor.tube.data.model.salary.SalaryAmountDetail SalaryAmountDetail) {
        // The field is written before the bit is set, so the rebind requested below sees the new
        // value.
        this.mSalaryAmountDetail = SalaryAmountDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter that runs during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelor.tube.data.model.salary.SalaryAmountDetail salaryAmountDetail = mSalaryAmountDetail;
        java.lang.Double salaryAmountDetailMoney = null;
        java.lang.String salaryAmountDetailItem = null;

        // The mask 0x3 covers both bits. For example, 0x1 after a setter or 0x2 after
        // invalidateAll both give a nonzero result and refresh both views; 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null variable leaves money and item null, and those nulls are still passed to
                // the views below.
                if (salaryAmountDetail != null) {
                    // read salaryAmountDetail.money
                    salaryAmountDetailMoney = salaryAmountDetail.getMoney();
                    // read salaryAmountDetail.item
                    salaryAmountDetailItem = salaryAmountDetail.getItem();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.bramelor.tube.ui.salary.SalaryBinding.setMoneyText(this.txtMoney, salaryAmountDetailMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, salaryAmountDetailItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): salaryAmountDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
