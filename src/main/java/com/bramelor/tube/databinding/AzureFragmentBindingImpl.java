/*
 * Binds the Azure region choice screen's views to an AzureViewModel, so that the view model's
 * azureType LiveData decides which of the two options is marked, and taps on the two icons and the
 * next button reach the view model's callbacks. Setting the view model or changing azureType sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits
 * and updates only the views they cover. The click listeners are built once in the constructor and
 * routed by number through _internalCallbackOnClick, which looks up the current view model at the
 * moment of each click.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.R;

/**
 * Implements the callback listener interface so that each of the three OnClickListener instances
 * can report back here with its own source id.
 */
public class AzureFragmentBindingImpl extends AzureFragmentBinding implements com.bramelor.tube.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 11 of the bindings array, for views that receive no data but
     * must still be reachable as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.guideline4, 10);
        sViewsWithIds.put(R.id.textView, 11);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: 1 is the com
     * icon, 2 the cn icon and 3 the next button, as attached in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Public entry point; mapBindings fills a 12-slot array with the root and its views, which the
     * private constructor then hands to the superclass.
     */
    public AzureFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices in the casts below must match the ones mapBindings assigned, or the casts
     * fail or bind the wrong view.
     */
    private AzureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the tags on the eight views that take bindings, once mapBindings has placed them
        // in the array.
        this.azureFragmentCnCheckImageView.setTag(null);
        this.azureFragmentCnIconImageView.setTag(null);
        this.azureFragmentCnTextView.setTag(null);
        this.azureFragmentComCheckImageView.setTag(null);
        this.azureFragmentComIconImageView.setTag(null);
        this.azureFragmentComTextView.setTag(null);
        this.azureFragmentNextButton.setTag(null);
        this.azureRootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.bramelor.tube.generated.callback.OnClickListener(this, 2);
        // The listeners are created before invalidateAll so that the first executeBindings has
        // non-null callbacks to attach.
        mCallback3 = new com.bramelor.tube.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.bramelor.tube.generated.callback.OnClickListener(this, 1);
        // Sets only flag 0x8, so the first binding pass both reads azureType and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which is within mask 0xd and also passes the
                // 0x8 check, so a full pass covers every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial 0x8, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 1 or 22, and the variable is ignored in that case.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAzure((com.bramelor.tube.ui.login.azure.AzureFragment) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.login.azure.AzureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setAzure(@Nullable com.bramelor.tube.ui.login.azure.AzureFragment Azure) {
        this.mAzure = Azure;
    }
    /**
     * Flag 0x4 falls within mask 0xd, so the next pass reads the new view model's azureType again,
     * but it fails the 0x8 check, so the click listeners are not attached again.
     */
    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.login.azure.AzureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Local field 0 is the azureType LiveData registered in executeBindings; returning true tells
     * the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) { 
            case 0 :
                return onChangeViewModelAzureType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (the LiveData's value itself) sets flag 0x1; other field ids leave the flags
     * unchanged and return false.
     */
    private boolean onChangeViewModelAzureType(androidx.lifecycle.LiveData<java.lang.String> ViewModelAzureType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags together under the lock, so a change that arrives during this
     * pass sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelAzureType = null;
        java.lang.String viewModelAzureTypeGetValue = null;
        com.bramelor.tube.ui.login.azure.AzureViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAzureTypeV = false;
        boolean viewModelAzureTypeV1 = false;

        // Mask 0xd is 0x1 | 0x4 | 0x8: an azureType change, a new view model, or a full
        // invalidate. For example, after setViewModel the flags are 0x4, and 0x4 & 0xd = 0x4, so
        // this branch runs.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.azureType
                    viewModelAzureType = viewModel.getAzureType();
                }
                // Called even when the view model is null, so the previous LiveData registration
                // at slot 0 is replaced with nothing.
                updateLiveDataRegistration(0, viewModelAzureType);

                if (viewModelAzureType != null) {
                    // read viewModel.azureType.getValue()
                    viewModelAzureTypeGetValue = viewModelAzureType.getValue();
                }

                // With a null view model, a null LiveData or a null value, both booleans stay
                // false. For the value "type_azure_cn" the cn flag is true and the com flag is
                // false, and the reverse holds for "type_azure_com".
                if (viewModelAzureTypeGetValue != null) {
                    // read viewModel.azureType.getValue().equals("type_azure_cn")
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAzureTypeV = viewModelAzureTypeGetValue.equals("type_azure_cn");
                    // read viewModel.azureType.getValue().equals("type_azure_com")
                    viewModelAzureTypeV1 = viewModelAzureTypeGetValue.equals("type_azure_com");
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The cn check, icon and text take the cn boolean, and the three com views take the
            // com boolean, so both groups get false when the value matches neither string.
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.azureFragmentCnCheckImageView, androidxDatabindingViewDataBindingSafeUnboxViewModelAzureTypeV);
            com.bramelor.tube.ui.login.azure.AzureBinding.azureType(this.azureFragmentCnIconImageView, androidxDatabindingViewDataBindingSafeUnboxViewModelAzureTypeV);
            com.bramelor.tube.ui.login.azure.AzureBinding.azureType(this.azureFragmentCnTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelAzureTypeV);
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.azureFragmentComCheckImageView, viewModelAzureTypeV1);
            com.bramelor.tube.ui.login.azure.AzureBinding.azureType(this.azureFragmentComIconImageView, viewModelAzureTypeV1);
            com.bramelor.tube.ui.login.azure.AzureBinding.azureType(this.azureFragmentComTextView, viewModelAzureTypeV1);
        }
        // Runs only on a full invalidate, so the listeners are attached once after construction
        // and not on every azureType change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.azureFragmentCnIconImageView, mCallback2);
            // The com icon gets callback 1 and the cn icon gets callback 2; the numbers come from
            // the constructor, not from the order of the icons.
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.azureFragmentComIconImageView, mCallback1);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.azureFragmentNextButton, mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1, 2 or 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.bramelor.tube.ui.login.azure.AzureViewModel viewModel = mViewModel;
                // The view model is read into a local once, so a concurrent setViewModel cannot
                // swap it between the null check and the call; with no view model, or no handler
                // set, the click does nothing.
                if (viewModel != null) {
                    // viewModel.onClickIconComView
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClickIconComView = viewModel.getOnClickIconComView();
                    if (viewModelOnClickIconComView != null) {
                        viewModelOnClickIconComView.invoke();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.bramelor.tube.ui.login.azure.AzureViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClickIconCnView
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClickIconCnView = viewModel.getOnClickIconCnView();
                    if (viewModelOnClickIconCnView != null) {
                        viewModelOnClickIconCnView.invoke();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.bramelor.tube.ui.login.azure.AzureViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.onClickNextButton
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClickNextButton = viewModel.getOnClickNextButton();
                    if (viewModelOnClickNextButton != null) {
                        viewModelOnClickNextButton.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.azureType
        flag 1 (0x2L): azure
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
