/*
 * Connects the salary password screen to SalaryViewModel through a two-way password field and a
 * confirm button. The password LiveData is observed in slot 0 and pushed into the edit text on
 * each rebind. A text watcher sends every edit back into the same LiveData through
 * etSalaryPasswordandroidTextAttrChanged. A click on the password confirm button goes through
 * mCallback6 to _internalCallbackOnClick, which hands the current password value to
 * onConfirmClick. The dirty bits are 0x1 for the password LiveData, 0x2 for a replaced view model
 * and 0x4 for a full invalidate, and the listeners are attached only on a full invalidate.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.R;

public class FragmentPrSalaryPasswordBindingImpl extends FragmentPrSalaryPasswordBinding implements com.bramelor.tube.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views listed here are located by id and stored at the given index. Indices 0 to 2
        // (the root, the password field and the password confirm button) are left to be found by
        // their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearFido, 3);
        sViewsWithIds.put(R.id.btn_salary_fido_confirm, 4);
        sViewsWithIds.put(R.id.textSwitchPassword, 5);
        sViewsWithIds.put(R.id.linearPass, 6);
        sViewsWithIds.put(R.id.textForgot, 7);
        sViewsWithIds.put(R.id.relative_fido_login, 8);
        sViewsWithIds.put(R.id.img_fingerprint, 9);
        sViewsWithIds.put(R.id.textFidoHint, 10);
        sViewsWithIds.put(R.id.textFidoStatus, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSalaryPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSalaryPassword);
            // viewModel
            com.bramelor.tube.ui.salary.SalaryViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.password
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = viewModel.getPassword();

                if (viewModelPassword != null) {
                    viewModelPassword.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so a binding is pending from the moment the object exists.
     */
    private long mDirtyFlags = -1L;
    public FragmentPrSalaryPasswordBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twelve views are mapped: nine from the id table and three by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPrSalaryPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the password LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags of the three tag-found views.
        this.btnSalaryPwConfirm.setTag(null);
        this.etSalaryPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.bramelor.tube.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener and text watcher, and it
                // also lies in the 0x7 mask, so the text is refreshed as well.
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
        // Only variable id 22, the view model, is accepted; any other id returns false.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.salary.SalaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.salary.SalaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside 0x7 but not 0x4, so a new model makes the password be re-read and
            // re-registered without re-attaching the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Only a whole-object change (BR._all) marks the password dirty; returning true reports
        // the change so that a rebind follows.
        if (fieldId == com.bramelor.tube.BR._all) {
            synchronized(this) {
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
            // Copies and clears the flags under the lock, so changes made during the pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        com.bramelor.tube.ui.salary.SalaryViewModel viewModel = mViewModel;

        // Any bit triggers a read of the password. When only the LiveData changed, the flags are
        // 0x1, so 0x1 & 0x7 is 1 and just the text is updated.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                // Runs even with a null model, so the old password LiveData stops being observed.
                updateLiveDataRegistration(0, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
        }
        // Listeners are attached only on a full invalidate; for example, flags of 0x2 give 0x2 &
        // 0x4 = 0, and the existing listeners stay in place.
        if ((dirtyFlags & 0x4L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.btnSalaryPwConfirm, mCallback6);
            // Only the last argument is set: it is called on each text change and copies the text
            // into viewModel.password.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSalaryPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSalaryPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model, LiveData or value passes null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSalaryPassword, viewModelPasswordGetValue);
        }
    }

    /**
     * Handles the only click callback (source id 1), so sourceId is not checked. A null model or
     * password LiveData makes the click do nothing, while a LiveData holding null still calls
     * onConfirmClick with null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.bramelor.tube.ui.salary.SalaryViewModel viewModel = mViewModel;
        // viewModel.password.getValue()
        java.lang.String viewModelPasswordGetValue = null;
        // viewModel.password
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        // viewModel.password != null
        boolean viewModelPasswordJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPassword = viewModel.getPassword();

            viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
            if (viewModelPasswordJavaLangObjectNull) {


                viewModelPasswordGetValue = viewModelPassword.getValue();

                viewModel.onConfirmClick(viewModelPasswordGetValue);
            }
        }
    }
}
