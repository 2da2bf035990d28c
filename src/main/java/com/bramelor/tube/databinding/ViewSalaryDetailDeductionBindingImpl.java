/*
 * Concrete deduction binding: mapBindings fills seven slots from the inflated roots, with slots 2
 * to 6 found through sViewsWithIds and slots 0 and 1 found without the table. The constructor
 * hands the slots to the parent in its parameter order. A single dirty flag stands for all pending
 * work, and with no variables or observed fields, executeBindings only clears it.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

public class ViewSalaryDetailDeductionBindingImpl extends ViewSalaryDetailDeductionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot; for example R.id.txt_debit_sum maps to 6, which the
        // constructor passes as txtDebitSum.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_payment_currency, 2);
        sViewsWithIds.put(R.id.rv_debit_added, 3);
        sViewsWithIds.put(R.id.border_line, 4);
        sViewsWithIds.put(R.id.txt_debit_sum_label, 5);
        sViewsWithIds.put(R.id.txt_debit_sum, 6);
    }

    public ViewSalaryDetailDeductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ViewSalaryDetailDeductionBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from parameter order: borderLine is slot 4, header 0, items 1, list
        // 3, sum 6, label 5, currency 2.
        super(bindingComponent, roots[0]
            , 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only slots 0 and 1 get their tags cleared; the id-mapped views are left as they are.
        this.llDebitHeader.setTag(null);
        this.llDebitItems.setTag(null);
        setRootTag(roots);
        // The flag starts at all ones from its initializer and becomes 0x1 here, marking one
        // pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
