/*
 * Implements the leave-balance binding by mapping sixteen slots: the root, five bound text views
 * and ten views found by id. It tracks work with a two-bit dirty mask, where bit 0 means the item
 * changed and bit 1 a full rebind. setRemnantLeave and setVariable OR in bit 0 and request a
 * rebind, while invalidateAll overwrites the mask with bit 1. executeBindings clears the mask
 * under the lock and, if either bit was set, reads six strings from the item. It writes four of
 * them directly into text views and passes the start and end dates to a combined period adapter.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSalaryRemnantLeaveBindingImpl extends ItemSalaryRemnantLeaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression go into slots 6 to 15; slots 1 to 5 hold the
        // bound text views, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bramelor.tube.R.id.guideline_start, 6);
        sViewsWithIds.put(com.bramelor.tube.R.id.guideline_end, 7);
        sViewsWithIds.put(com.bramelor.tube.R.id.txt_leave_name_label, 8);
        sViewsWithIds.put(com.bramelor.tube.R.id.line_leave_name, 9);
        sViewsWithIds.put(com.bramelor.tube.R.id.txt_entitlement_label, 10);
        sViewsWithIds.put(com.bramelor.tube.R.id.line_entitlement, 11);
        sViewsWithIds.put(com.bramelor.tube.R.id.txt_used_label, 12);
        sViewsWithIds.put(com.bramelor.tube.R.id.line_used, 13);
        sViewsWithIds.put(com.bramelor.tube.R.id.txt_remaining_label, 14);
        sViewsWithIds.put(com.bramelor.tube.R.id.line_remaining, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSalaryRemnantLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 equals 1 root plus 5 bound views plus the 10 id-only views listed above, so every
        // index used in the super call exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemSalaryRemnantLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the five bound text views have their tags cleared, because the id-only
        // views are located by id.
        this.txtEntitlement.setTag(null);
        this.txtLeaveName.setTag(null);
        this.txtRemaining.setTag(null);
        this.txtUsed.setTag(null);
        this.txtValidPeriod.setTag(null);
        setRootTag(root);
        // Schedules the first full bind from the constructor, so the rows draw even before an item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The item bit is discarded here, but bit 1 alone still satisfies the 0x3 checks,
                // so every value view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, because the field starts as all ones, until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the id setRemnantLeave passes to notifyPropertyChanged; any other id returns
        // false.
        if (15 == variableId) {
            setRemnantLeave((com.bramelor.tube.data.model.salary.LeaveTypeRemnantItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemnantLeave(@Nullable com.bramelor.tube.data.model.salary.LeaveTypeRemnantItem RemnantLeave) {
        this.mRemnantLeave = RemnantLeave;
        synchronized(this) {
            // OR preserves a pending full-rebind bit set earlier by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under one lock keeps a concurrent setRemnantLeave from
            // being lost; its bit lands after the reset and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String remnantLeaveDeductionTime = null;
        com.bramelor.tube.data.model.salary.LeaveTypeRemnantItem remnantLeave = mRemnantLeave;
        java.lang.String remnantLeaveLeaveName = null;
        java.lang.String remnantLeaveRemnantTime = null;
        java.lang.String remnantLeaveStartDate = null;
        java.lang.String remnantLeaveAvailableTime = null;
        java.lang.String remnantLeaveEndDate = null;

        // Either bit passes: setRemnantLeave leaves 0x1, and 0x1 & 0x3 = 1, while invalidateAll
        // leaves 0x2, and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all six strings stay null, so the four text views get null text
                // and the period adapter receives two nulls.
                if (remnantLeave != null) {
                    // read remnantLeave.deductionTime
                    remnantLeaveDeductionTime = remnantLeave.getDeductionTime();
                    // read remnantLeave.leaveName
                    remnantLeaveLeaveName = remnantLeave.getLeaveName();
                    // read remnantLeave.remnantTime
                    remnantLeaveRemnantTime = remnantLeave.getRemnantTime();
                    // read remnantLeave.startDate
                    remnantLeaveStartDate = remnantLeave.getStartDate();
                    // read remnantLeave.availableTime
                    remnantLeaveAvailableTime = remnantLeave.getAvailableTime();
                    // read remnantLeave.endDate
                    remnantLeaveEndDate = remnantLeave.getEndDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The field mapping does not follow the view names: entitlement shows availableTime,
            // used shows deductionTime, and remaining shows remnantTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEntitlement, remnantLeaveAvailableTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLeaveName, remnantLeaveLeaveName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRemaining, remnantLeaveRemnantTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUsed, remnantLeaveDeductionTime);
            // The start and end dates are combined in a single app-specific adapter call instead
            // of each being set on its own view.
            com.bramelor.tube.ui.salary.SalaryBinding.setValidPeriodText(this.txtValidPeriod, remnantLeaveStartDate, remnantLeaveEndDate);
        }
    }
    // bit 0: remnantLeave changed, bit 1: full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
