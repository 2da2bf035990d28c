/*
 * Keeps one row's root layout and txtShifts in step with three inputs: a position, a
 * TAShiftScheduling and a ShiftsEditingViewModel. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock, then reapplies the views the bits touch. The text is styled from two things:
 * whether the view model's selected editing position equals this row's position, and the view
 * model's arrange-leave state. A click on the root reads the current fields and passes position
 * and shift to the view model.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.ui.common.CommonBindings;
import com.bramelor.tube.ui.scheduling.SchedulingBinding;

public class ItemShiftsEditingBindingImpl extends ItemShiftsEditingBinding implements com.bramelor.tube.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback16;

    public ItemShiftsEditingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views mapBindings collects: the root at index 0 and txtShifts at
        // index 1, which the private constructor casts out in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemShiftsEditingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtShifts.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.bramelor.tube.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the invalidateAll bit, and both masks tested in
                // executeBindings (0xf and 0x8) include it, so the next pass restyles the text and
                // attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 left by the constructor, means executeBindings has
            // not run since the last change.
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
            // The cast unboxes an Integer, so a null sent with id 13 throws NullPointerException;
            // ids other than 13, 20 and 22 change nothing and return false.
            setPosition((int) variable);
        }
        else if (20 == variableId) {
            setShiftScheduling((com.bramelor.tube.ta.model.TAShiftScheduling) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.scheduling.ShiftsEditingViewModel) variable);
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
            // Bit 0x1 feeds the selection test in executeBindings; notifyPropertyChanged uses the
            // same id, 13, that setVariable matches for position.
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
    public void setViewModel(@Nullable com.bramelor.tube.ui.scheduling.ShiftsEditingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is built with 0 local fields, so no observable object is tracked and only the
        // setters mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen together under the lock, so a setter that runs during
            // this pass sets a fresh bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.bramelor.tube.ta.model.TAShiftScheduling shiftScheduling = mShiftScheduling;
        com.bramelor.tube.ui.scheduling.ShiftsEditingViewModel viewModel = mViewModel;

        boolean viewModelArrangeLeave = false;
        boolean isSelectedPosition = false;
        int viewModelShiftEditingOptionSelectedPos = 0;

        // 0xf covers all four bits, so any input change recomputes the style inputs; with a null
        // view model the selected position stays 0, so row 0 counts as selected and row 3 does
        // not.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.arrangeLeave
                    viewModelArrangeLeave = viewModel.isArrangeLeave();
                    // read viewModel.shiftEditingOptionSelectedPos
                    viewModelShiftEditingOptionSelectedPos = viewModel.getShiftEditingOptionSelectedPos();
                }


                // read viewModel.shiftEditingOptionSelectedPos == position
                isSelectedPosition = viewModelShiftEditingOptionSelectedPos == position;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation; the listener reads the fields at click time, so
            // later setter calls need no re-attach.
            CommonBindings.setOnSafeClickAndroid(this.mboundView0, mCallback16);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            SchedulingBinding.setShiftEditingStyle(this.txtShifts, isSelectedPosition, viewModelArrangeLeave, shiftScheduling);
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
        com.bramelor.tube.ui.scheduling.ShiftsEditingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.selectShiftEditingOption(position, shiftScheduling);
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
