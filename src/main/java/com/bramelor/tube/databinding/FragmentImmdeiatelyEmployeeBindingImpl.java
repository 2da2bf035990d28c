/*
 * Implements the fragment_immdeiately_employee binding, which has no variables or observed data.
 * It only maps the view tree into the four view fields and keeps the dirty-flag bookkeeping the
 * base class expects. mapBindings fills a four-slot array, with three slots from the id table and
 * slot 0 from the layout, and the constructor unpacks them by index.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

public class FragmentImmdeiatelyEmployeeBindingImpl extends FragmentImmdeiatelyEmployeeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBar, 1);
        sViewsWithIds.put(R.id.table, 2);
        sViewsWithIds.put(R.id.searchQuickLook, 3);
    }

    public FragmentImmdeiatelyEmployeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentImmdeiatelyEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, which is why onFieldChange has nothing to dispatch and
        // always returns false.
        super(bindingComponent, root, 0
            , (com.bramelor.tube.fd.myteam.views.UIMyTeamSearchBar) bindings[1]
            , (com.bramelor.tube.fd.myteam.views.UIMyTeamSearchBarIndicator) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; setting it makes hasPendingBindings true until
                // executeBindings clears it.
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
        // No variable is declared for this layout, so nothing is stored for any id.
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
            // A pass reads and writes nothing on the views and only resets the mask, which is
            // enough for hasPendingBindings to report false afterwards.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
