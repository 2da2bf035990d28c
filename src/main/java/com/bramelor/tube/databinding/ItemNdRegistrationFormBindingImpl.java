/*
 * Keeps a registration-form row in two-way sync with an AnnouncementFormData and a Boolean flag.
 * Setting either variable records a dirty bit and requests a rebind. executeBindings then copies
 * the id, name, phone and birthday into the views, enables or disables views by the entry's
 * relationship type, and shows or hides the dependent-data container. Four text listeners,
 * attached only on a full rebind, carry user edits back into the same form-data object through its
 * setters. The dirty bits are shared state guarded by synchronized(this): 0x1 is formData, 0x2 is
 * the flag and 0x4 is a full rebind.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.bramelor.tube.data.model.news.announcement.AnnouncementFormData;
import com.bramelor.tube.ui.common.CommonBindings;
import com.bramelor.tube.model.AnnouncementDependent.DependentRelationship;

public class ItemNdRegistrationFormBindingImpl extends ItemNdRegistrationFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds every view of the row
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayoutCompat of the row, taken from slot 0 of the mapped bindings; the base class
     * does not expose it.
     */
    @NonNull
    private final LinearLayoutCompat mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etRegistrationFormIdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the id field once its watcher is attached, writing the
        // current text through formData.setId so the model follows what the user types.
        @Override
        public void onChange() {
            // Inverse of formData.id
            //         is formData.setId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRegistrationFormId);
            // localize variables for thread safety
            AnnouncementFormData formData = mFormData;
            boolean formDataJavaLangObjectNull = false;

            formDataJavaLangObjectNull = (formData) != (null);
            // When formData is null the edit is dropped, because nothing else holds the typed
            // value.
            if (formDataJavaLangObjectNull) {
                formData.setId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the name field, feeding formData.setName.
     */
    private InverseBindingListener etRegistrationFormNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.name
            //         is formData.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRegistrationFormName);
            // localize variables for thread safety
            AnnouncementFormData formData = mFormData;
            boolean formDataJavaLangObjectNull = false;

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the phone field, feeding formData.setPhone.
     */
    private InverseBindingListener etRegistrationFormPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.phone
            //         is formData.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRegistrationFormPhone);
            // localize variables for thread safety
            AnnouncementFormData formData = mFormData;
            boolean formDataJavaLangObjectNull = false;

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the birthday view, an AppCompatTextView rather than an edit field, feeding
     * formData.setBirthday.
     */
    private InverseBindingListener txtRegistrationFormListBirthdayandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formData.birthday
            //         is formData.setBirthday((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtRegistrationFormListBirthday);
            // localize variables for thread safety
            AnnouncementFormData formData = mFormData;
            boolean formDataJavaLangObjectNull = false;

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setBirthday(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ItemNdRegistrationFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 8 tagged views of the layout into an array whose slot order the private
        // constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemNdRegistrationFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in its parameter order, not slot order: slot 5 is the
        // id field, 3 the name, 7 the phone, 1 the delete icon, 4 the dependent container, 2 the
        // spinner and 6 the birthday text. A local field count of 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (LinearLayoutCompat) bindings[4]
            , (AppCompatSpinner) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.etRegistrationFormId.setTag(null);
        this.etRegistrationFormName.setTag(null);
        this.etRegistrationFormPhone.setTag(null);
        this.imgItemRegistrationDelete.setTag(null);
        this.llRegistrationFormDependentData.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerRegistrationForm.setTag(null);
        this.txtRegistrationFormListBirthday.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind, which is a full rebind and so also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x4. This replaces the all-ones initial value, and the
                // full-rebind bit alone satisfies every mask in executeBindings (0x5, 0x6 and
                // 0x4), so all views are refreshed and the watchers are attached again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 2 and 3, so the caller knows this layout has no such
        // variable. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setFormData((AnnouncementFormData) variable);
        }
        else if (3 == variableId) {
            setIsNeedDependentsData((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormData(@Nullable AnnouncementFormData FormData) {
        // The field is written first, then bit 0x1 is set under the lock. notifyPropertyChanged(2)
        // informs observers of this binding, and requestRebind schedules executeBindings to
        // consume the bit.
        this.mFormData = FormData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIsNeedDependentsData(@Nullable java.lang.Boolean IsNeedDependentsData) {
        // Same sequence as setFormData, using bit 0x2 and property id 3. A null Boolean is
        // accepted and later unboxes to false.
        this.mIsNeedDependentsData = IsNeedDependentsData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered. Changes made inside the
        // form-data object show up only after setFormData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter called during the bind marks
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnnouncementFormData formData = mFormData;
        java.lang.String formDataName = null;
        java.lang.String formDataBirthday = null;
        java.lang.String formDataPhone = null;
        java.lang.String formDataId = null;
        DependentRelationship formDataRelationshipType = null;
        boolean ndDependentEnded = false;
        java.lang.Boolean isNeedDependentsData = mIsNeedDependentsData;
        boolean isNeedDependentsDataSafeUnboxIsNeedDependentsData = false;

        // Mask 0x5 matches a formData change or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

                // When formData is null, every string stays null and relationshipType stays null.
                // Null is not SELF, so ndDependentEnded becomes true and the fields are enabled;
                // only a SELF entry disables them and hides the delete icon.
                if (formData != null) {
                    // read formData.name
                    formDataName = formData.getName();
                    // read formData.birthday
                    formDataBirthday = formData.getBirthday();
                    // read formData.phone
                    formDataPhone = formData.getPhone();
                    // read formData.id
                    formDataId = formData.getId();
                    // read formData.relationshipType
                    formDataRelationshipType = formData.getRelationshipType();
                }

                // only entries for dependents (not SELF) can be edited or deleted
                ndDependentEnded = (formDataRelationshipType) != (DependentRelationship.SELF);
        }
        // Mask 0x6 matches a flag change or a full rebind. safeUnbox turns a null Boolean into
        // false, so an unset flag hides the dependent container.
        if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(isNeedDependentsData)
                isNeedDependentsDataSafeUnboxIsNeedDependentsData = ViewDataBinding.safeUnbox(isNeedDependentsData);
        }
        // Texts are set before the watchers are attached in the same pass, so on the first bind
        // (flags 0x4) filling the views does not call the inverse listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.etRegistrationFormId, formDataId);
            this.etRegistrationFormId.setEnabled(ndDependentEnded);
            TextViewBindingAdapter.setText(this.etRegistrationFormName, formDataName);
            this.etRegistrationFormName.setEnabled(ndDependentEnded);
            // The phone field gets its text but no enabled state, unlike the id, name and birthday
            // views.
            TextViewBindingAdapter.setText(this.etRegistrationFormPhone, formDataPhone);
            // The same ndDependentEnded value drives the delete icon's visibility and the
            // spinner's enabled state through the CommonBindings helpers.
            CommonBindings.showHide(this.imgItemRegistrationDelete, ndDependentEnded);
            CommonBindings.setIsEnable(this.spinnerRegistrationForm, ndDependentEnded);
            TextViewBindingAdapter.setText(this.txtRegistrationFormListBirthday, formDataBirthday);
            this.txtRegistrationFormListBirthday.setEnabled(ndDependentEnded);
        }
        // Watchers are attached only on a full rebind; later variable changes reuse the ones
        // already installed.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etRegistrationFormId, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRegistrationFormIdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRegistrationFormName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRegistrationFormNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRegistrationFormPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRegistrationFormPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtRegistrationFormListBirthday, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, txtRegistrationFormListBirthdayandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: flags 0x2 after setIsNeedDependentsData(true) match only the 0x6 masks, so
            // this container is shown and the text fields are not rewritten.
            CommonBindings.showHide(this.llRegistrationFormDependentData, isNeedDependentsDataSafeUnboxIsNeedDependentsData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
