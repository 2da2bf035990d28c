/*
 * Binds the visibility of the root ConstraintLayout to the Boolean LiveData returned by the view
 * model's isNetWorkErrorVisible. Three dirty bits decide when to rebind: setViewModel sets 0x2, a
 * LiveData change sets 0x1 and invalidateAll sets 0x4. executeBindings reads the model, registers
 * the LiveData as observed field 0 and passes its unboxed value to CommonBindings.showHide. Each
 * later value from that LiveData comes back through onFieldChange and sets a flag, which leads to
 * another pass.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

/**
 * Shows the full-page network error while MainCommonViewModel.isNetWorkErrorVisible is true.
 */
public class NetworkErrorFragmentBindingImpl extends NetworkErrorFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the settings TextView needs an id entry, as slot 1; the root, which is also
        // clNetworkErrorFullPage, is slot 0.
        sViewsWithIds.put(R.id.txt_network_error_setting, 1);
    }

    public NetworkErrorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and txt_network_error_setting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NetworkErrorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the LiveData registered at local field id 0 in executeBindings; slot
        // 0, the root, doubles as clNetworkErrorFullPage.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.clNetworkErrorFullPage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full invalidation bit; executeBindings tests the mask 0x7, so this
                // bit alone re-reads the model and re-applies showHide.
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
        // 22 is the same variable id setViewModel passes to notifyPropertyChanged, so setVariable
        // with it routes to setViewModel.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.MainCommonViewModel) variable);
        }
        else {
            // Any other id returns false, reporting that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.MainCommonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 is set under the lock before the rebind request, so the scheduled pass sees
            // the change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the visibility LiveData; changes from any other id are ignored and return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNetWorkErrorVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNetWorkErrorVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNetWorkErrorVisible, int fieldId) {
        // Only a whole-value change (BR._all) sets flag 0x1; returning true makes ViewDataBinding
        // schedule a rebind.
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
            // Copy and clear under the lock, so a change arriving during this pass sets fresh
            // flags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelor.tube.ui.MainCommonViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNetWorkErrorVisible = null;
        java.lang.Boolean viewModelIsNetWorkErrorVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetWorkErrorVisibleGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNetWorkErrorVisible
                    viewModelIsNetWorkErrorVisible = viewModel.isNetWorkErrorVisible();
                }
                // Registering on every pass makes a new model's LiveData replace the one watched
                // before; with no model, null is registered and nothing is observed.
                updateLiveDataRegistration(0, viewModelIsNetWorkErrorVisible);


                if (viewModelIsNetWorkErrorVisible != null) {
                    // read viewModel.isNetWorkErrorVisible.getValue()
                    viewModelIsNetWorkErrorVisibleGetValue = viewModelIsNetWorkErrorVisible.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNetWorkErrorVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetWorkErrorVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNetWorkErrorVisibleGetValue);
        }
        // Same 0x7 mask as the read above, so any of the three flags re-applies showHide with the
        // value just computed.
        if ((dirtyFlags & 0x7L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.showHide(this.clNetworkErrorFullPage, androidxDatabindingViewDataBindingSafeUnboxViewModelIsNetWorkErrorVisibleGetValue);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNetWorkErrorVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
