/*
 * Fills the product list's RecyclerView from an OrderingProductViewModel. setViewModel sets bit
 * 0x1 and requests a rebind; executeBindings clears the flags, reads productItemList and hands it
 * to OrderingBinding.bindOrderingProducts. Nothing is observed, so the list is read again only
 * after setViewModel or invalidateAll.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class FragmentOrderingProductListBindingImpl extends FragmentOrderingProductListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view in this layout has an id without a binding tag, so there are no id-only slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrderingProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 holds the root layout and 1 holds the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentOrderingProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvProducts.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass binds the list even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with the viewModel bit 0x1 it makes up the
                // 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id matching the notifyPropertyChanged call in setViewModel. Any other id
        // returns false.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.newsCenter.ordering.OrderingProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.newsCenter.ordering.OrderingProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as changed; the rebind requested below picks up the new list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: no LiveData or observable field is registered, so no field change
        // can request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setViewModel call during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewmodelProductItemList = null;
        com.bramelor.tube.ui.newsCenter.ordering.OrderingProductViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null viewModel the list stays null, and null is passed to the adapter.
                if (viewModel != null) {
                    // read viewModel.productItemList
                    viewmodelProductItemList = viewModel.getProductItemList();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every pass that had a flag set, passing the list that was read as a plain
            // value.
            com.bramelor.tube.ui.newsCenter.ordering.OrderingBinding.bindOrderingProducts(this.rvProducts, viewmodelProductItemList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
