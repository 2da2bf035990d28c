/*
 * Concrete binding that copies a DragModuleData's hint and title into the two text views.
 * setModuleData stores the value, sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock and writes both texts whenever
 * either bit was set.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHomeFirstTitleBindingImpl extends ItemHomeFirstTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemHomeFirstTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the LinearLayout root, 1 the title and 2 the hint.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeFirstTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the hint first, so slot 2 goes before slot 1.
        super(
                bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Clears the binding tags once the views are captured.
        this.itemHomeHintTextView.setTag(null);
        this.itemHomeTitleTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so a full invalidation rewrites both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the module data id. Any other id returns false, meaning this layout does not
        // declare it.
        if (9 == variableId) {
            setModuleData((com.bramelor.tube.data.model.home.DragModuleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModuleData(@Nullable com.bramelor.tube.data.model.home.DragModuleData ModuleData) {
        this.mModuleData = ModuleData;
        synchronized (this) {
            // The field is written before the bit is set, so a bind that sees 0x1 also sees the
            // new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets a concurrent setter schedule another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelor.tube.data.model.home.DragModuleData moduleData = mModuleData;

        // When moduleData is null these nulls are passed to setText, which shows empty text.
        String moduleDataHint = null;
        java.lang.String moduleDataTitle = null;

        // setModuleData gives 0x1 & 0x3 = 1 and invalidateAll gives 0x2 & 0x3 = 2; both are
        // nonzero, so both paths refresh.
        if ((dirtyFlags & 0x3L) != 0) {


                if (moduleData != null) {
                    // read moduleData.hint
                    moduleDataHint = moduleData.getHint();
                    // read moduleData.title
                    moduleDataTitle = moduleData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemHomeHintTextView.setText(moduleDataHint);
            this.itemHomeTitleTextView.setText(moduleDataTitle);
        }
    }
}
