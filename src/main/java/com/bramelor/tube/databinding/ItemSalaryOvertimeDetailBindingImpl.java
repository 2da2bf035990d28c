/*
 * Implements the overtime detail binding by mapping the inflated tree into three slots (the root
 * and two text views) and tracking pending work in a dirty mask. The mask has two bits, one for a
 * changed item and one for a full rebind. setItem and setVariable OR in bit 0 and request a
 * rebind, while invalidateAll overwrites the mask with bit 1. executeBindings takes and clears the
 * mask under the object lock, then writes the item's amount percent and hour into the views
 * whenever either bit is set. A null item leaves both views with null text.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSalaryOvertimeDetailBindingImpl extends ItemSalaryOvertimeDetailBinding {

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

    public ItemSalaryOvertimeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: slot 0 is the root ConstraintLayout and slots 1 and 2 are the
        // text views; with no includes and no id-only views, both static tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSalaryOvertimeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and both bound views have their tags cleared once mapping has located them.
        this.mboundView0.setTag(null);
        this.txtAmountPercent.setTag(null);
        this.txtHour.setTag(null);
        setRootTag(root);
        // Constructing the binding schedules the first full bind, so the views are filled even if
        // setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any pending item bit, which is harmless
                // because bit 1 alone already passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true whenever any bit is set, including the all-ones start value held before
            // the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the one setItem reports through notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        if (6 == variableId) {
            setItem((com.bramelor.tube.ui.salary.SDOvertimeDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bramelor.tube.ui.salary.SDOvertimeDetailItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full-rebind bit instead of replacing it.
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
            // Copying and zeroing the mask in one locked step means a setItem that arrives during
            // binding sets fresh bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAmountPercent = null;
        com.bramelor.tube.ui.salary.SDOvertimeDetailItem item = mItem;
        java.lang.String itemHour = null;

        // 0x3 covers both bits: after setItem the mask is 0x1, and 0x1 & 0x3 = 1, so the item is
        // read; after invalidateAll it is 0x2, and 0x2 & 0x3 = 2, so it is read as well.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.amountPercent
                    itemAmountPercent = item.getAmountPercent();
                    // read item.hour
                    itemHour = item.getHour();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The amount percent goes through the app's SalaryBinding adapter, while the hour uses
            // the standard TextViewBindingAdapter.
            com.bramelor.tube.ui.salary.SalaryBinding.setAmountPercentText(this.txtAmountPercent, itemAmountPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHour, itemHour);
        }
    }
    // bit 0: item changed, bit 1: full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
