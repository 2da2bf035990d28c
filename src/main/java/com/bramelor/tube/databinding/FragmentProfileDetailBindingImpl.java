/*
 * Binds fragment_profile_detail, whose only view is the root RecyclerView, with no variables and
 * no observed data. mDirtyFlags only makes hasPendingBindings report true until the first
 * executeBindings clears it; that pass writes nothing to the view.
 */
package com.bramelor.tube.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProfileDetailBindingImpl extends FragmentProfileDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentProfileDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One slot, holding the root RecyclerView; no extra ids are needed, hence the null
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentProfileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // 0 observed fields; onFieldChange reports no change for any id.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        this.recyclerProfileDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because any non-zero value counts as pending.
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
        // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings consistent
        // with it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
