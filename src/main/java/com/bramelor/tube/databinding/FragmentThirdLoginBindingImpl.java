/*
 * Concrete binding for the third-party login screen that ties a ThirdLoginViewModel to the views
 * in both directions. executeBindings reads the model's remember-domain flag, domain text and
 * login type and writes them to the checkbox, domain field, logo and title; text typed in the
 * domain field flows back into the model's LiveData through an inverse listener; clicks on four
 * views arrive as numbered callbacks that call view model methods. A bit mask in mDirtyFlags,
 * guarded by synchronized(this), records which inputs changed so each rebind updates only the
 * affected views.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bramelor.tube.R;

public class FragmentThirdLoginBindingImpl extends FragmentThirdLoginBinding implements com.bramelor.tube.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_third_login is located by its ID and placed at slot 8; the other mapped views are not
        // listed here and have their tags cleared after mapping.
        sViewsWithIds.put(R.id.ll_third_login, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each click listener forwards to _internalCallbackOnClick with a fixed source ID: 1 for
     * mCallback22, 2 for mCallback23, 3 for mCallback24 and 4 for mCallback25.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etThirdLoginDomainandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the domain field's text changes and copies the text into the view model's
        // domain LiveData, doing nothing while the model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getThirdLoginDomain().getValue()
            //         is viewmodel.getThirdLoginDomain().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etThirdLoginDomain);
            // viewmodel
            com.bramelor.tube.ui.login.thirdCompany.ThirdLoginViewModel viewmodel = mViewmodel;
            // viewmodel.getThirdLoginDomain()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelThirdLoginDomain = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelThirdLoginDomain = viewmodel.getThirdLoginDomain();
                // Setting the value fires the LiveData observer, which sets bit 0x2 and rebinds;
                // setText in TextViewBindingAdapter skips the view when the text is unchanged, so
                // the round trip does not loop.
                if (viewmodelThirdLoginDomain != null) {
                    // set viewmodel.getThirdLoginDomain().setValue()
                    viewmodelThirdLoginDomain.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 remember-domain LiveData changed, 0x2 domain LiveData changed, 0x4 view model
     * replaced, 0x8 full rebind. Starting at -1 sets every bit until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentThirdLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, indices 0 to 8, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentThirdLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1 for the remember-domain and domain LiveData
        // objects, matching onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each mapped view's tag is cleared once mapping has placed it in the array.
        this.btnThirdLoginConfirm.setTag(null);
        this.checkbox.setTag(null);
        this.etThirdLoginDomain.setTag(null);
        this.imgThirdLoginLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textRememberDomain.setTag(null);
        this.txtThirdLoginCancel.setTag(null);
        this.txtThirdLoginTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.bramelor.tube.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.bramelor.tube.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.bramelor.tube.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.bramelor.tube.generated.callback.OnClickListener(this, 1);
        // Runs last, after the listeners exist, so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough because 0x8 is in every mask checked in
            // executeBindings, so it refreshes all views.
            mDirtyFlags = 0x8L;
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
        // Variable ID 23 is the only one accepted and routes to setViewmodel; any other ID returns
        // false and is ignored.
        if (23 == variableId) {
            setViewmodel((com.bramelor.tube.ui.login.thirdCompany.ThirdLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.bramelor.tube.ui.login.thirdCompany.ThirdLoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // A new model invalidates every view fed by it, since masks 0xd, 0xe and 0xc all
            // contain 0x4.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding with the same ID that setVariable maps to the view
        // model, before the rebind is requested.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the remember-domain
        // LiveData, 1 for the domain LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsRememberDomain((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelThirdLoginDomain((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsRememberDomain(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsRememberDomain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 is handled; it sets bit 0x1 so the checkbox is refreshed
                        // on the next pass, and any other ID causes no rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelThirdLoginDomain(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelThirdLoginDomain, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Likewise sets bit 0x2 so the domain field text is refreshed.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits and cause another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelThirdLoginDomainGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsRememberDomain = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelThirdLoginDomain = null;
        boolean viewmodelIsRememberDomainGetValue = false;
        com.bramelor.tube.ui.login.thirdCompany.ThirdLoginViewModel viewmodel = mViewmodel;
        com.bramelor.tube.ui.login.thirdCompany.LoginType viewmodelLoginType = null;
        int viewmodelLoginTypeLogoRes = 0;

        // 0xf covers every input bit; the masks below pick inputs by the bits that affect them,
        // e.g. a change of the domain LiveData alone gives dirtyFlags 0x2, which passes 0xe but
        // not 0xd or 0xc, so only the domain text is reread.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isRememberDomain()
                        viewmodelIsRememberDomain = viewmodel.isRememberDomain();
                    }
                    // Moves the observer in slot 0 to the current LiveData, or removes it when the
                    // value is null; updates arrive only once a lifecycle owner is set on the
                    // binding.
                    updateLiveDataRegistration(0, viewmodelIsRememberDomain);


                    // read viewmodel.isRememberDomain().getValue(), null counts as false
                    viewmodelIsRememberDomainGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsRememberDomain != null ? viewmodelIsRememberDomain.getValue() : null);
            }
            // Slot 1 follows the domain LiveData the same way; a null LiveData leaves the text
            // value null.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getThirdLoginDomain()
                        viewmodelThirdLoginDomain = viewmodel.getThirdLoginDomain();
                    }
                    updateLiveDataRegistration(1, viewmodelThirdLoginDomain);


                    if (viewmodelThirdLoginDomain != null) {
                        // read viewmodel.getThirdLoginDomain().getValue()
                        viewmodelThirdLoginDomainGetValue = viewmodelThirdLoginDomain.getValue();
                    }
            }
            // The login type is read directly rather than observed, so it is reread only when the
            // view model changes or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.getLoginType()
                        viewmodelLoginType = viewmodel.getLoginType();
                    }


                    // With no model or no login type, the logo resource stays 0.
                    if (viewmodelLoginType != null) {
                        // read viewmodel.getLoginType().getLogoRes()
                        viewmodelLoginTypeLogoRes = viewmodelLoginType.getLogoRes();
                    }
            }
        }
        // Listeners are attached only on a full rebind because the callback objects never change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.btnThirdLoginConfirm, mCallback24);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.checkbox, mCallback22);
            // Hooks the inverse listener into the text watcher so user edits reach the view model;
            // the three plain text callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etThirdLoginDomain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etThirdLoginDomainandroidTextAttrChanged);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.textRememberDomain, mCallback23);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.txtThirdLoginCancel, mCallback25);
        }
        // Same masks as the reads above, so each view is written only when its input was reread.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewmodelIsRememberDomainGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etThirdLoginDomain, viewmodelThirdLoginDomainGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.setImageResource(this.imgThirdLoginLogo, viewmodelLoginTypeLogoRes);
            // The title is set from the whole login type object, which may be null.
            com.bramelor.tube.ui.login.thirdCompany.ThirdLoginBinding.setThirdLoginTypeTitle(this.txtThirdLoginTitle, viewmodelLoginType);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number passed to each callback's constructor, so 1 is the checkbox, 2
        // the remember-domain text, 3 the confirm button and 4 the cancel text.
        switch(sourceId) {
            case 1: {
                // viewmodel
                com.bramelor.tube.ui.login.thirdCompany.ThirdLoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Clicking the checkbox and clicking the remember-domain text both call
                    // isRemember, so both views trigger the same action; nothing happens while no
                    // model is set.
                    viewmodel.isRemember();
                }
                break;
            }
            case 2: {
                // viewmodel
                com.bramelor.tube.ui.login.thirdCompany.ThirdLoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.isRemember();
                }
                break;
            }
            case 3: {
                // viewmodel
                com.bramelor.tube.ui.login.thirdCompany.ThirdLoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.goGetVerified();
                }
                break;
            }
            case 4: {
                // viewmodel
                com.bramelor.tube.ui.login.thirdCompany.ThirdLoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.navPopBack();
                }
                break;
            }
        }
    }
}
