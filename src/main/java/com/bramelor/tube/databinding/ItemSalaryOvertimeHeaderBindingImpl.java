/*
 * Implements the header binding with a three-bit dirty mask: bit 0 means the item changed, bit 1
 * the position changed, and bit 2 a full rebind. executeBindings uses the mask to redraw only the
 * views tied to what changed. The item name depends on bits 0 and 2, and the divider and spacer
 * visibility depend on bits 1 and 2. So changing the position alone never re-reads the item, and
 * changing the item alone never touches the two spacing views.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSalaryOvertimeHeaderBindingImpl extends ItemSalaryOvertimeHeaderBinding {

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

    public ItemSalaryOvertimeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped; the super call passes slot 3 as the name text, slot 2 as the
        // divider and slot 1 as the spacer, and slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSalaryOvertimeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtOvertimeItemName.setTag(null);
        this.vDivider.setTag(null);
        this.vSpace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone matches both the 0x5 and 0x6 masks, so a full invalidation redraws
                // all three views.
                mDirtyFlags = 0x4L;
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
        // Id 6 routes to setItem and id 13 to setPosition, matching the ids each setter passes to
        // notifyPropertyChanged.
        if (6 == variableId) {
            setItem((com.bramelor.tube.ui.salary.SDOvertimeHeaderItem) variable);
        }
        else if (13 == variableId) {
            // The unboxing cast requires a non-null Integer; any other value fails with an
            // exception instead of returning false.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bramelor.tube.ui.salary.SDOvertimeHeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 1 is kept separate from the item bit, so a position change skips reading the
            // item name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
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
            // The mask is taken and cleared under the lock, so setter calls made during the pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemItemName = null;
        int position = mPosition;
        com.bramelor.tube.ui.salary.SDOvertimeHeaderItem item = mItem;
        boolean positionNotZero = false;

        // 0x5 is the item bit plus the full bit; for example, setPosition alone leaves the mask at
        // 0x2, and 0x2 & 0x5 = 0, so the name is not re-read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.itemName
                    itemItemName = item.getItemName();
                }
        }
        // 0x6 is the position bit plus the full bit; for example, position 3 gives true and
        // position 0 gives false.
        if ((dirtyFlags & 0x6L) != 0) {

                // divider and spacing are shown for every header but the first
                positionNotZero = position != 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOvertimeItemName, itemItemName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both spacing views receive the same flag, so their visibility always changes
            // together.
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.vDivider, positionNotZero);
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.vSpace, positionNotZero);
        }
    }
    // bit 0: item changed, bit 1: position changed, bit 2: full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
