/*
 * Implements the attendance binding with a dirty bit mask. setItem and invalidateAll only set bits
 * and request a rebind. executeBindings then takes and clears the mask, reads two strings from the
 * current item, and writes them to the views. The item string goes to txtAmountPercent through
 * SalaryBinding.setAmountPercentText, and the value string goes to txtHour through
 * TextViewBindingAdapter.setText.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSalaryAttendaceDataBindingImpl extends ItemSalaryAttendaceDataBinding {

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

    public ItemSalaryAttendaceDataBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views, the root plus two text views. With no includes or extra ids, both
        // static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSalaryAttendaceDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 becomes txtAmountPercent and index 2 txtHour, which matches the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.txtAmountPercent.setTag(null);
        this.txtHour.setTag(null);
        setRootTag(root);
        // Resets the mask to 0x2 so the first pass fills both views; if no item has been set yet,
        // both receive null.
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
        // Any id other than the item variable's returns false and changes nothing.
        boolean variableSet = true;
        // 6 is the binding id of the item variable
        if (6 == variableId) {
            setItem((com.bramelor.tube.data.model.salary.SDAttendanceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bramelor.tube.data.model.salary.SDAttendanceItem Item) {
        // The item is stored before the bit is set, so the requested rebind reads it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Taking and clearing under the lock lets a setItem call made during binding mark a
            // new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelor.tube.data.model.salary.SDAttendanceItem item = mItem;
        java.lang.String itemValue = null;
        java.lang.String itemItem = null;

        // 0x3 covers both bits. For example, 0x1 after setItem or 0x2 after invalidateAll both
        // rebind both views; a mask of 0 does nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and are still handed to the views below.
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                    // read item.item
                    itemItem = item.getItem();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.bramelor.tube.ui.salary.SalaryBinding.setAmountPercentText(this.txtAmountPercent, itemItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHour, itemValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
