/*
 * Concrete login binding that keeps the visibility of clLogin in step with the loading flag of the
 * common login view model, and drives the two included layouts. mapBindings walks the inflated
 * tree once into a ten-slot array, using sIncludes and sViewsWithIds to put each view or nested
 * binding at a fixed index; the constructor then hands those slots to the abstract parent. Setters
 * and observed-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and applies the visibility. Lifecycle
 * owner, invalidation and pending-binding checks are passed on to both nested bindings.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.R;

public class AcFragmentLoginBindingImpl extends AcFragmentLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the NestedScrollView root, 1 is clLogin, 2 and 3 are the included
        // bindings, and 4 to 9 are the views mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Both layouts are included inside the view at slot 1; their bindings land in slots 2 and
        // 3, in the order the names are listed.
        sIncludes.setIncludes(1,
                new String[] {"ac_fragment_login_input", "ac_fragment_login_fido"},
                new int[] {2, 3},
                new int[] {R.layout.ac_fragment_login_input,
                        R.layout.ac_fragment_login_fido});
        // Maps resource ids to slots 4 to 9, so mapBindings can store views that have ids but no
        // binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_tube_logo, 4);
        sViewsWithIds.put(R.id.segmentLayout, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.btnAccount, 7);
        sViewsWithIds.put(R.id.btnFido, 8);
        sViewsWithIds.put(R.id.spinner_account_hint, 9);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public AcFragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor casts each slot to its field
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcFragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields: loginInput, the isLoading LiveData and fidoInput,
        // matching local field ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.bramelor.tube.databinding.AcFragmentLoginFidoBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (com.bramelor.tube.databinding.AcFragmentLoginInputBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            );
        // Clears the tag of this view, which carries an expression, once mapBindings has used it
        // to place the view.
        this.clLogin.setTag(null);
        setContainedBinding(this.fidoInput);
        setContainedBinding(this.loginInput);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so the library can later recover this binding from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, including the nested ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but bit 0x20 alone is enough: executeBindings
                // tests the mask 0x2a, which includes it.
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated too, because executeBindings reaches them only
        // through executeBindingsOn.
        loginInput.invalidateAll();
        fidoInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either nested binding has changes not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginInput.hasPendingBindings()) {
            return true;
        }
        if (fidoInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is also the property id that setLoginCommonViewModel passes to
        // notifyPropertyChanged. Ids that match neither branch return false, telling the caller
        // the variable does not belong to this layout.
        if (8 == variableId) {
            setLoginCommonViewModel((com.bramelor.tube.ui.login.LoginCommonViewModel) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginCommonViewModel(@Nullable com.bramelor.tube.ui.login.LoginCommonViewModel LoginCommonViewModel) {
        // Sets bit 0x8, which lies inside the 0x2a mask, so the next executeBindings re-reads
        // isLoading from the new model.
        this.mLoginCommonViewModel = LoginCommonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.login.LoginViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the nested bindings observe their own LiveData under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loginInput.setLifecycleOwner(lifecycleOwner);
        fidoInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed field at the given local id changes; a true result marks this
        // binding dirty, and any id outside 0 to 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginInput((com.bramelor.tube.databinding.AcFragmentLoginInputBinding) object, fieldId);
            case 1 :
                return onChangeLoginCommonViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFidoInput((com.bramelor.tube.databinding.AcFragmentLoginFidoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginInput(com.bramelor.tube.databinding.AcFragmentLoginInputBinding LoginInput, int fieldId) {
        // Only field id 0 marks the nested input binding dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginCommonViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginCommonViewModelIsLoading, int fieldId) {
        // Bit 0x2 is inside the 0x2a mask, so a new loading value reaches clLogin on the next
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFidoInput(com.bramelor.tube.databinding.AcFragmentLoginFidoBinding FidoInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Takes a snapshot and clears it under the lock, so changes that arrive during the
            // bind set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelor.tube.ui.login.LoginCommonViewModel loginCommonViewModel = mLoginCommonViewModel;
        int viewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loginCommonViewModelIsLoading = null;
        java.lang.Boolean loginCommonViewModelIsLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoginCommonViewModelIsLoadingGetValue = false;

        // 0x2a is 0x20 (full invalidate), 0x8 (model replaced) and 0x2 (isLoading changed). Bits
        // 0x1 and 0x4 from the nested bindings skip this block and only reach executeBindingsOn.
        if ((dirtyFlags & 0x2aL) != 0) {



                if (loginCommonViewModel != null) {
                    // read loginCommonViewModel.isLoading()
                    loginCommonViewModelIsLoading = loginCommonViewModel.isLoading();
                }
                // Moves the observer for local field 1 onto the current LiveData, so later value
                // changes call onFieldChange with id 1. When the model or its LiveData is null,
                // there is no LiveData to observe.
                updateLiveDataRegistration(1, loginCommonViewModelIsLoading);


                // safeUnbox maps a null to false, so a missing model, a null LiveData or an unset
                // value all leave clLogin VISIBLE. Only true hides it, as INVISIBLE, which keeps
                // its space in the layout.
                if (loginCommonViewModelIsLoading != null) {
                    // read loginCommonViewModel.isLoading().getValue()
                    loginCommonViewModelIsLoadingGetValue = loginCommonViewModelIsLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(loginCommonViewModel.isLoading().getValue())
                androidxDatabindingViewDataBindingSafeUnboxLoginCommonViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loginCommonViewModelIsLoadingGetValue);
            if((dirtyFlags & 0x2aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoginCommonViewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(loginCommonViewModel.isLoading().getValue()) ? View.INVISIBLE : View.VISIBLE
                viewModelIsLoadingViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxLoginCommonViewModelIsLoadingGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Applied only when a bit in the mask was set, so changes coming only from the nested
            // bindings leave clLogin untouched.
            this.clLogin.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
        }
        // Runs any pending bindings of the included layouts after this binding's own changes are
        // applied.
        executeBindingsOn(loginInput);
        executeBindingsOn(fidoInput);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginInput
        flag 1 (0x2L): loginCommonViewModel.isLoading()
        flag 2 (0x4L): fidoInput
        flag 3 (0x8L): loginCommonViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(loginCommonViewModel.isLoading().getValue()) ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(loginCommonViewModel.isLoading().getValue()) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
