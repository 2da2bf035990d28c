/*
 * Binds a filter row, made of the root ConstraintLayout, imgShiftsColor and txtShifts, to a
 * TAShiftScheduling, a position and a ShiftsFilterViewModel. Setters set one bit each in
 * mDirtyFlags and request a rebind. executeBindings clears the bits under the lock and refreshes
 * only the affected views: the shift drives image and text, while position and view model drive
 * the selected state of the root. A click reads the current fields and passes position and shift
 * to selectShiftFilterOption.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.ui.common.CommonBindings;
import com.bramelor.tube.ui.scheduling.SchedulingBinding;

public class ItemShiftsFilterBindingImpl extends ItemShiftsFilterBinding implements com.bramelor.tube.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ItemShiftsFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root at index 0, imgShiftsColor at 1 and txtShifts at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemShiftsFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.imgShiftsColor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtShifts.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.bramelor.tube.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask executeBindings tests, so all views are refreshed
                // next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            // A null passed with id 13 fails when the Integer is unboxed; ids other than 13, 20
            // and 22 return false.
            setPosition((int) variable);
        }
        else if (20 == variableId) {
            setShiftScheduling((com.bramelor.tube.ta.model.TAShiftScheduling) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.scheduling.ShiftsFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Setting position alone gives 0x1; 0x1 & 0xd is non-zero, so selection is recomputed,
            // but 0x1 & 0xa = 0, so image and text are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setShiftScheduling(@Nullable com.bramelor.tube.ta.model.TAShiftScheduling ShiftScheduling) {
        this.mShiftScheduling = ShiftScheduling;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.scheduling.ShiftsFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so only setters can make the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared together so that changes arriving mid-pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.bramelor.tube.ta.model.TAShiftScheduling shiftScheduling = mShiftScheduling;
        com.bramelor.tube.ui.scheduling.ShiftsFilterViewModel viewModel = mViewModel;

        boolean isSelectedPosition = false;
        int viewModelShiftFilterOptionSelectedPos = 0;

        // With a null view model the selected position defaults to 0, so a row at position 0 shows
        // as selected and a row at 2 does not.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.shiftFilterOptionSelectedPos
                    viewModelShiftFilterOptionSelectedPos = viewModel.getShiftFilterOptionSelectedPos();
                }


                // read viewModel.shiftFilterOptionSelectedPos == position
                isSelectedPosition = viewModelShiftFilterOptionSelectedPos == position;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The helpers take the shift as stored, which may be null.
            SchedulingBinding.setShiftFilterColor(this.imgShiftsColor, shiftScheduling);
            SchedulingBinding.setShiftFilterText(this.txtShifts, shiftScheduling);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Selection styling goes on the root, not on the child views.
            SchedulingBinding.setSchedulingShiftSelected(this.mboundView0, isSelectedPosition);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The handler reads the fields at click time, so one attachment is enough.
            CommonBindings.setOnSafeClickAndroid(this.mboundView0, mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // shiftScheduling
        com.bramelor.tube.ta.model.TAShiftScheduling shiftScheduling = mShiftScheduling;
        // viewModel
        com.bramelor.tube.ui.scheduling.ShiftsFilterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // No view model means the click does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.selectShiftFilterOption(position, shiftScheduling);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): shiftScheduling
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
