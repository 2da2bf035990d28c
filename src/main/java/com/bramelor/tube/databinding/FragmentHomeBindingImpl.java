/*
 * Implements the fragment_home binding: it maps the inflated tree into view references, tracks
 * pending changes in one bit mask, and pushes view-model data into the views when executeBindings
 * runs. setViewModel and the three LiveData change callbacks only set bits and request a rebind.
 * executeBindings takes and clears the mask under the lock, reads only the view-model properties
 * whose bits are set, and re-registers the LiveData it read. It then applies each result to its
 * view. Three LiveData slots are observed: 0 for secondModuleDataList, 1 for firstModuleDataList
 * and 2 for enableClick.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the top image's id to slot 4 of the bindings array, while slots 0 to 3 are filled
        // by mapBindings from the layout itself. This is why the array size passed below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_home_top_block, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into a five-element array, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots this binding observes, matching indices 0 to 2 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the bound views, and setRootTag then marks the root so the binding
        // can be found from it later.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerHomeModule.setTag(null);
        this.recyclerQuickBarModule.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit: every mask tested in executeBindings (0x19, 0x1a,
                // 0x1c) includes it, so this single bit reruns every branch.
                mDirtyFlags = 0x10L;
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
        // Only variable id 22 is recognised, the same id setViewModel announces through
        // notifyPropertyChanged; any other id returns false without storing anything.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three branch masks, so a new view model rereads and re-registers
            // all three LiveData properties. For example, 0x8 & 0x19 = 0x8, which is non-zero.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration: 0 for
        // secondModuleDataList, 1 for firstModuleDataList and 2 for enableClick. An unknown index
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondModuleDataList((androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.home.ModuleData>>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstModuleDataList((androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.home.ModuleData>>) object, fieldId);
            case 2 :
                return onChangeViewModelEnableClick((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondModuleDataList(androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.home.ModuleData>> ViewModelSecondModuleDataList, int fieldId) {
        // Only a whole-object change (BR._all) dirties the slot, and returning true makes the base
        // class schedule a rebind.
        if (fieldId == com.bramelor.tube.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstModuleDataList(androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.home.ModuleData>> ViewModelFirstModuleDataList, int fieldId) {
        if (fieldId == com.bramelor.tube.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableClick(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableClick, int fieldId) {
        if (fieldId == com.bramelor.tube.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change that lands while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelEnableClickGetValue = null;
        boolean viewModelEnableClickBoxedViewModelEnableClickGetValueViewModelShowMaskProgress = false;
        java.util.List<com.bramelor.tube.data.model.home.ModuleData> viewModelSecondModuleDataListGetValue = null;
        com.bramelor.tube.ui.home.HomeViewModel viewModel = mViewModel;
        boolean viewModelEnableClickBoxedViewModelEnableClickGetValue = false;
        java.util.List<com.bramelor.tube.data.model.home.ModuleData> viewModelFirstModuleDataListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableClick = null;
        androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.home.ModuleData>> viewModelSecondModuleDataList = null;
        java.lang.Boolean boxedViewModelEnableClickGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.home.ModuleData>> viewModelFirstModuleDataList = null;

        // 0x1f is the union of all five bits, so with none set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers secondModuleDataList, the view model and the catch-all bit, so this list
            // is reread when either it or its owner changed. For example, after only enableClick
            // changes the mask is 0x4, and 0x4 & 0x19 = 0, so this block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondModuleDataList
                        viewModelSecondModuleDataList = viewModel.getSecondModuleDataList();
                    }
                    // Registration is refreshed with whatever was just read, even when it is null,
                    // so the slot-0 observer follows the current LiveData, and its later emissions
                    // arrive in onFieldChange as slot 0.
                    updateLiveDataRegistration(0, viewModelSecondModuleDataList);


                    if (viewModelSecondModuleDataList != null) {
                        // read viewModel.secondModuleDataList.getValue()
                        viewModelSecondModuleDataListGetValue = viewModelSecondModuleDataList.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstModuleDataList
                        viewModelFirstModuleDataList = viewModel.getFirstModuleDataList();
                    }
                    updateLiveDataRegistration(1, viewModelFirstModuleDataList);


                    if (viewModelFirstModuleDataList != null) {
                        // read viewModel.firstModuleDataList.getValue()
                        viewModelFirstModuleDataListGetValue = viewModelFirstModuleDataList.getValue();
                    }
            }
            // The progress flag is the negation of enableClick. safeUnbox turns a null Boolean
            // into false, so a missing view model or a LiveData with no value yields true for the
            // progress view.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableClick
                        viewModelEnableClick = viewModel.getEnableClick();
                    }
                    updateLiveDataRegistration(2, viewModelEnableClick);


                    if (viewModelEnableClick != null) {
                        // read viewModel.enableClick.getValue()
                        viewModelEnableClickGetValue = viewModelEnableClick.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableClick.getValue())
                    viewModelEnableClickBoxedViewModelEnableClickGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableClickGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableClick.getValue())
                boxedViewModelEnableClickGetValue = !viewModelEnableClickBoxedViewModelEnableClickGetValue;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableClick.getValue()))
                viewModelEnableClickBoxedViewModelEnableClickGetValueViewModelShowMaskProgress = androidx.databinding.ViewDataBinding.safeUnbox(boxedViewModelEnableClickGetValue);
            }
        }
        // Each view is touched only when its own branch mask matched, so a single LiveData update
        // redraws just one view.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.showHide(this.mboundView3, viewModelEnableClickBoxedViewModelEnableClickGetValueViewModelShowMaskProgress);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The home-module list is filled from secondModuleDataList, and the quick-bar list
            // below from firstModuleDataList, both through the same HomeBinding helper.
            com.bramelor.tube.ui.home.HomeBinding.bindFirstModule(this.recyclerHomeModule, viewModelSecondModuleDataListGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.bramelor.tube.ui.home.HomeBinding.bindFirstModule(this.recyclerQuickBarModule, viewModelFirstModuleDataListGetValue);
        }
    }
    /**
     * The mask starts with every bit set, and the constructor's invalidateAll then overwrites it
     * with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.secondModuleDataList
        flag 1 (0x2L): viewModel.firstModuleDataList
        flag 2 (0x4L): viewModel.enableClick
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
