/*
 * Concrete binding for the attendance layout: it finds its two views with mapBindings and keeps a
 * dirty flag that tracks pending rebinds. Because it has no variables or observed fields, a rebind
 * only clears the flag and changes no view.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewSalaryDetailAttendanceDataBindingImpl extends ViewSalaryDetailAttendanceDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewSalaryDetailAttendanceDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots are mapped from the roots with no include or id table, since both static
        // tables are null.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewSalaryDetailAttendanceDataBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 0 is the observed-field count; slot 1 becomes the RecyclerView and slot 0 the label.
        super(bindingComponent, roots[0]
            , 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.rvAttendanceData.setTag(null);
        this.txtOverallOvertimeLabel.setTag(null);
        setRootTag(roots);
        // Field initializers ran before this body, so the flag is all ones here and drops to 0x1,
        // scheduling the first binding pass.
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
            // Clearing to 0 makes hasPendingBindings report false until invalidateAll sets 0x1
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
