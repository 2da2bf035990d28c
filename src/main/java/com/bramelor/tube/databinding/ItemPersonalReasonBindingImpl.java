/*
 * Concrete binding for the reason row. mapBindings fills a three-slot array with the root at 0,
 * the radio button at 1 and the edit text at 2, and the constructor passes the two children to the
 * base class. setItem and setVariable store the item and raise a dirty bit. executeBindings later
 * snapshots and clears the bits, reads the item's name and writes it into the radio button.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bramelor.tube.R;

/**
 * Binds item.name to rbPersonalReason. Bit 0x1 marks a new item and bit 0x2 a full invalidate.
 */
public class ItemPersonalReasonBindingImpl extends ItemPersonalReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The radio button at index 1 is not in this table. mapBindings locates it through its
        // binding tag instead, which is why the constructor clears that tag.
        sViewsWithIds.put(R.id.et_other_reason, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPersonalReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPersonalReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbPersonalReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests both bits with the 0x3 mask, so this refresh rewrites the
                // text even when no item has been set.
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
        // Only id 6, the same id setItem reports to notifyPropertyChanged, is handled, and any
        // other id returns false. A non-null value that is not an ExtendWorkReason throws
        // ClassCastException on the cast.
        if (6 == variableId) {
            setItem((com.bramelor.tube.data.model.punchCard.ExtendWorkReason) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bramelor.tube.data.model.punchCard.ExtendWorkReason Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This tells registered property callbacks about id 6. The view itself only changes when
        // the scheduled executeBindings runs.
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
            // The flags are copied and cleared under the lock, so a setItem that arrives during
            // the pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelor.tube.data.model.punchCard.ExtendWorkReason item = mItem;
        java.lang.String itemName = null;

        // For example, after only setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name
        // is read; with no bits set nothing changes. A null item leaves itemName null, and that
        // null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.rbPersonalReason, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
