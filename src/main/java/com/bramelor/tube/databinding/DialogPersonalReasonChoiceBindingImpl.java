/*
 * Keeps the personal-reasons RecyclerView in step with an ExtendWorkReason array. A dirty mask
 * records what changed: setPersonalReasons sets bit 0 and invalidateAll sets bit 1, and each asks
 * for a rebind. executeBindings later reads and clears the mask under the object's lock, then
 * passes the array to PunchExtendReasonBinding.bindPersonalReasons.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

public class DialogPersonalReasonChoiceBindingImpl extends DialogPersonalReasonChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the title view slot 2 of the three-entry array that mapBindings fills. Slot 0 is
        // cast to the root ConstraintLayout and slot 1 to the RecyclerView below.
        sViewsWithIds.put(R.id.txt_personal_reason_title, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPersonalReasonChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogPersonalReasonChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvPersonalReasons.setTag(null);
        setRootTag(root);
        // Called last so the first pass runs with every field set. It replaces the all-ones
        // initial mask with 0x2.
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
        // 12 is the same id that setPersonalReasons reports to notifyPropertyChanged. Any other id
        // is ignored, and false is returned.
        if (12 == variableId) {
            setPersonalReasons((com.bramelor.tube.data.model.punchCard.ExtendWorkReason[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonalReasons(@Nullable com.bramelor.tube.data.model.punchCard.ExtendWorkReason[] PersonalReasons) {
        this.mPersonalReasons = PersonalReasons;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost to the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and no field change calls
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the mask in one synchronized step means a setter called
            // after this point sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelor.tube.data.model.punchCard.ExtendWorkReason[] personalReasons = mPersonalReasons;
        // 0x3 covers both bits, so either a new array or a full invalidate rebinds the list. After
        // construction the mask is 0x2, and 0x2 & 0x3 = 0x2, which is non-zero, so the list is
        // bound even while personalReasons is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.bramelor.tube.ui.common.punchCard.PunchExtendReasonBinding.bindPersonalReasons(this.rvPersonalReasons, personalReasons);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personalReasons
        flag 1 (0x2L): null
    flag mapping end*/
}
