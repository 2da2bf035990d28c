/*
 * Keeps the drag-home recycler in step with the view model's drag-module list. setViewModel sets
 * bit 0x2 and requests a rebind. executeBindings then reads getDragModuleDataList, registers this
 * binding in local slot 0 as an observer of that LiveData, and passes its current value to
 * HomeBinding.bindDragModuleList. When the LiveData later changes, onFieldChange sets bit 0x1, so
 * the next pass pushes the new list. invalidateAll uses bit 0x4 to force a full pass.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Observes EditableHomeViewModel.dragModuleDataList and hands it to the recycler through
 * HomeBinding.bindDragModuleList.
 */
public class FragmentDragHomeBindingImpl extends FragmentDragHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, because the recycler is found through its binding tag and fills
        // slot 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDragHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: the root at 0 and the recycler at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDragHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which is the LiveData slot that executeBindings later passes to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the recycler's binding tag now that it has been mapped.
        this.recyclerDragHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it lies inside the 0x7 mask.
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
        // 22 is the same id that setViewModel sends through notifyPropertyChanged.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.home.EditableHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.home.EditableHomeViewModel ViewModel) {
        // Several sets before a pass collapse into one pass, which uses the latest model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, and it holds the drag-module LiveData, so this cast
                // matches what executeBindings registered there.
                return onChangeViewModelDragModuleDataList((androidx.lifecycle.MutableLiveData<java.util.List<com.bramelor.tube.data.model.home.DragModuleData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDragModuleDataList(androidx.lifecycle.MutableLiveData<java.util.List<com.bramelor.tube.data.model.home.DragModuleData>> ViewModelDragModuleDataList, int fieldId) {
        // A LiveData change arrives as BR._all, so only that id marks the list dirty. Returning
        // true makes the base class schedule a rebind.
        if (fieldId == com.bramelor.tube.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so a change that arrives during this
            // pass sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelor.tube.ui.home.EditableHomeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.bramelor.tube.data.model.home.DragModuleData>> viewModelDragModuleDataList = null;
        java.util.List<com.bramelor.tube.data.model.home.DragModuleData> viewModelDragModuleDataListGetValue = null;

        // Any of the three bits means the list must be read again. For example, a new model sets
        // 0x2, and a changed list value sets 0x1.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dragModuleDataList
                    viewModelDragModuleDataList = viewModel.getDragModuleDataList();
                }
                // Runs even when the model is null. Registering null drops the observer on any
                // earlier LiveData, so an old model's list no longer triggers passes.
                updateLiveDataRegistration(0, viewModelDragModuleDataList);


                // If the model or its LiveData is missing, the value stays null, and that null is
                // still passed on.
                if (viewModelDragModuleDataList != null) {
                    // read viewModel.dragModuleDataList.getValue()
                    viewModelDragModuleDataListGetValue = viewModelDragModuleDataList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called on every dirty pass, including passes where the list reference is unchanged.
            com.bramelor.tube.ui.home.HomeBinding.bindDragModuleList(this.recyclerDragHome, viewModelDragModuleDataListGetValue);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dragModuleDataList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
