/*
 * Concrete overtime binding: mapBindings locates the two views with neither an include table nor
 * an id table, and a dirty flag records whether a rebind is pending. With no variables and no
 * observed fields, setVariable and onFieldChange store nothing, and executeBindings only clears
 * the flag.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewSalaryDetailOverallOvertimeBindingImpl extends ViewSalaryDetailOverallOvertimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewSalaryDetailOverallOvertimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Both static tables are null, so the two slots are filled from the roots alone.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewSalaryDetailOverallOvertimeBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Zero observed fields; slot 1 is the RecyclerView and slot 0 the label, matching the
        // casts.
        super(bindingComponent, roots[0]
            , 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.rvOvertime.setTag(null);
        this.txtOverallOvertimeLabel.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks the one pending rebind; requestRebind then schedules executeBindings.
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
        // Accepts any id by returning true while storing nothing.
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
