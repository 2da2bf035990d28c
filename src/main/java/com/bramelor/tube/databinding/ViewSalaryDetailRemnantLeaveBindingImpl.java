/*
 * Concrete binding for the remnant-leave layout, with no variables and no observable fields. Its
 * dirty flags only record whether a rebind is pending. Construction maps the three tagged views,
 * clears their tags and schedules one bind, which executeBindings completes by setting the flags
 * to zero.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ViewSalaryDetailRemnantLeaveBindingImpl extends ViewSalaryDetailRemnantLeaveBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public ViewSalaryDetailRemnantLeaveBindingImpl(DataBindingComponent dataBindingComponent, View[] views) {
        // mapBindings gathers 3 views from the tree into an array ordered by binding index. No
        // included layouts and no untagged ID views are involved, so both tables are null.
        this(dataBindingComponent, views, mapBindings(dataBindingComponent, views, 3, sIncludes, sViewsWithIds));
    }

    private ViewSalaryDetailRemnantLeaveBindingImpl(DataBindingComponent dataBindingComponent, View[] views, Object[] boundViews) {
        // Index 0 is the label, 1 the RecyclerView and 2 the description. The field count is 0
        // because nothing observable is bound.
        super(dataBindingComponent, views[0], 0, (RecyclerView) boundViews[1], (AppCompatTextView) boundViews[2], (AppCompatTextView) boundViews[0]);
        this.mDirtyFlags = -1;
        // Clearing the tags removes the binding markers from each view now that mapping has read
        // them.
        this.rvRemnantLeave.setTag(null);
        this.txtRemnantLeaveDescription.setTag(null);
        this.txtRemnantLeaveLabel.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is all this binding tracks, since there are no variables to mark
            // separately.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, because invalidateAll leaves the
            // flags at 1.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, although nothing is stored or bound.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding step; no view property is written here.
            this.mDirtyFlags = 0;
        }
    }
}
