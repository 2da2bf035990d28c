/*
 * Concrete binding that fills three texts from the two variables. Setters and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and recomputes only the texts they affect. The button text and the
 * new-password hint depend only on whether ThirdCompany is null. The hint text also depends on the
 * unactivated flag when ThirdCompany is null.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bramelor.tube.R;

public class AcFragmentForceUpdatePasswdBindingImpl extends AcFragmentForceUpdatePasswdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array filled by mapBindings. Slots 0 to 3 hold the
        // root, txtPasswordHint, tilNewPassword and btnUpdatePassword; these have no entry here
        // and are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_tube_logo, 4);
        sViewsWithIds.put(R.id.cl_update_password_input_content, 5);
        sViewsWithIds.put(R.id.et_new_password, 6);
        sViewsWithIds.put(R.id.img_show_new_passwd, 7);
        sViewsWithIds.put(R.id.txt_update_password_limit, 8);
        sViewsWithIds.put(R.id.til_confirm_new_password, 9);
        sViewsWithIds.put(R.id.et_confirm_new_password, 10);
        sViewsWithIds.put(R.id.img_show_confirm_passwd, 11);
    }
    /**
     * Bit 0x1 marks a ThirdCompany change, 0x2 a change to the unactivated flag, and 0x4 a full
     * refresh; executeBindings sets the higher bits to record branch choices. Starting at -1 keeps
     * every bit set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AcFragmentForceUpdatePasswdBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: ids 4 to 11 from sViewsWithIds plus the four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AcFragmentForceUpdatePasswdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // The tags mapBindings used to find these four views are cleared once the views have been
        // captured.
        this.btnUpdatePassword.setTag(null);
        this.clLogin.setTag(null);
        this.tilNewPassword.setTag(null);
        this.txtPasswordHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it replaces any pending bits, since a full
                // refresh covers all of them.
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

    /**
     * 21 and 5 are the same ids the setters pass to notifyPropertyChanged. Any other id returns
     * false, telling the caller this layout does not hold that variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setThirdCompany((com.bramelor.tube.model.ThirdCompany) variable);
        }
        else if (5 == variableId) {
            setIsUnactivatedUser((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThirdCompany(@Nullable com.bramelor.tube.model.ThirdCompany ThirdCompany) {
        this.mThirdCompany = ThirdCompany;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setIsUnactivatedUser(@Nullable java.lang.Boolean isUnactivatedUser) {
        this.mIsUnactivatedUser = isUnactivatedUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        com.bramelor.tube.model.ThirdCompany thirdCompany = mThirdCompany;
        java.lang.Boolean isUnactivatedUser = mIsUnactivatedUser;
        boolean thirdCompanyIsNull = false;
        java.lang.String passwordHintText = null;
        java.lang.String newPasswordHint = null;
        java.lang.String updatePasswordText = null;
        java.lang.String unactivatedUserHint = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read thirdCompany == null
                thirdCompanyIsNull = (thirdCompany) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (thirdCompanyIsNull) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }
            // Of the branch bits, only 0x400 is read later in this method. It is set when
            // ThirdCompany is null, so the unactivated-user lookup runs only in that case.
            if ((dirtyFlags & 0x7L) != 0) {
                if (thirdCompanyIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // 0x5 means ThirdCompany changed or a full refresh is pending. A change to the
            // unactivated flag alone (0x2) leaves the button text and the new-password hint
            // untouched.
            if ((dirtyFlags & 0x5L) != 0) {

                    // read thirdCompany == null ? @string/AH_NewPassword : @string/SH_Password
                    newPasswordHint = tilNewPassword.getResources().getString((thirdCompanyIsNull) ? (R.string.AH_NewPassword) : (R.string.SH_Password));
                    // read thirdCompany == null ? @string/SH_Next : @string/SH_Confirm
                    updatePasswordText = ((thirdCompanyIsNull) ? (btnUpdatePassword.getResources().getString(R.string.SH_Next)) : (btnUpdatePassword.getResources().getString(R.string.SH_Confirm)));
            }
        }

        if ((dirtyFlags & 0x400L) != 0) {

                // read ViewDataBinding.safeUnbox(isUnactivatedUser)
                boolean isUnactivatedUserUnboxed = ViewDataBinding.safeUnbox(isUnactivatedUser);
            if ((dirtyFlags & 0x400L) != 0) {
                if (isUnactivatedUserUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read isUnactivatedUser ? @string/AH_ChangePasswordMsg01 : @string/AH_ResetPasswordMsg
                unactivatedUserHint = txtPasswordHint.getResources().getString((isUnactivatedUserUnboxed) ? (R.string.AH_ChangePasswordMsg01) : (R.string.AH_ResetPasswordMsg));
        }

        // Worked case: with ThirdCompany null and setIsUnactivatedUser(true), flag 0x2 leads to
        // 0x400, the flag unboxes to true, and txtPasswordHint shows AH_ChangePasswordMsg01. With
        // any ThirdCompany set, it shows AH_ChangeApolloDefaultPassword instead.
        if ((dirtyFlags & 0x7L) != 0) {

                // read thirdCompany == null ? (isUnactivatedUser ? ...) : @string/AH_ChangeApolloDefaultPassword
                passwordHintText = ((thirdCompanyIsNull) ? (unactivatedUserHint) : (txtPasswordHint.getResources().getString(R.string.AH_ChangeApolloDefaultPassword)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.btnUpdatePassword, updatePasswordText);
            this.tilNewPassword.setHint(newPasswordHint);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.txtPasswordHint, passwordHintText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable fields are registered
        // and there is never a field change to handle.
        return false;
    }
}
