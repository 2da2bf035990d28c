/*
 * Concrete binding for the QR code layout. It fills a reminder text from two string resources and
 * the view model's showFormApplyFragment callback. Setting the view model sets bit 0x1, and a full
 * invalidate sets bit 0x2, in mDirtyFlags under the object's lock, each followed by a rebind
 * request. executeBindings takes and clears those bits and refreshes the reminder. No LiveData or
 * observable field is watched, so these are the only two paths to a refresh.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.R;

public class FragmentQrcodeBindingImpl extends FragmentQrcodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The barcode view, overlay and snackbar container are found by id into slots 2, 3 and 4.
        // Slot 0 is the root and slot 1 the reminder text, found through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bv_qr_code, 2);
        sViewsWithIds.put(R.id.v_qrcode_rect, 3);
        sViewsWithIds.put(R.id.cl_bottom_snackbar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.journeyapps.barcodescanner.BarcodeView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtForgetPunchRemind.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 22 is the only one accepted; other ids return false.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.qrcode.QRCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.qrcode.QRCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so a view model set during this pass brings
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelShowFormApplyFragment = null;
        com.bramelor.tube.ui.qrcode.QRCodeViewModel viewModel = mViewModel;

        // Mask 0x3 means either a new view model or a full invalidate refreshes the reminder.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the callback stays null and is still passed on below.
                if (viewModel != null) {
                    // read viewModel.showFormApplyFragment
                    viewModelShowFormApplyFragment = viewModel.getShowFormApplyFragment();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both strings are read from the text view's resources on each pass and handed with
            // the possibly null callback to a project adapter.
            com.bramelor.tube.ui.qrcode.QRCodeBinding.setForgetPunchRemindApply(this.txtForgetPunchRemind, txtForgetPunchRemind.getResources().getString(R.string.PT_ForgetPunchRemindApply), txtForgetPunchRemind.getResources().getString(R.string.PT_ApplyForgetCheckInForm), viewModelShowFormApplyFragment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
