/*
 * Renders a PersonalSchedulingViewModel2 into the scheduling layout by observing three LiveData
 * sources: the selected calendar (slot 0, bit 0x1), the shift schedule remark (slot 1, bit 0x2)
 * and the user's own shift type (slot 2, bit 0x4). Bit 0x8 marks a new view model and 0x10 a full
 * refresh. Observers and setters only set bits; executeBindings reads the bits, recomputes only
 * the values whose inputs changed, and applies text, visibility and list updates through the
 * CommonBindings, PersonalSchedulingBinding and SchedulingBinding helpers. Bits 0x20 to 0x100
 * exist only in the local copy and record whether the special events and the event memo are null.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.schedulingCalendar.CalendarEvent;
import com.bramelor.tube.data.model.schedulingCalendar.SchedulingMessage;
import com.bramelor.tube.data.model.schedulingCalendar.ShiftSchedule;
import com.bramelor.tube.data.model.schedulingCalendar.SpecialEvent;
import com.bramelor.tube.data.model.schedulingCalendar.TACalendar;
import com.bramelor.tube.ui.common.CommonBindings;
import com.bramelor.tube.ui.personalScheduling.PersonalSchedulingBinding;
import com.bramelor.tube.ui.personalScheduling.PersonalSchedulingViewModel2;
import com.bramelor.tube.ui.personalScheduling.ShiftType;

import java.util.List;

public class FragmentPersonalScheduling2BindingImpl extends FragmentPersonalScheduling2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_shift_schedule has no binding expression, so it is found by id and stored at index 9,
        // the last slot of the ten-entry array.
        sViewsWithIds.put(R.id.ll_shift_schedule, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentPersonalScheduling2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers bindings indices 0 to 9: the root, eight tagged views and the view found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalScheduling2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots, one for each LiveData listed in the class overview.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.clMyselfShiftSchedule.setTag(null);
        this.imgShiftScheduleRemark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSchedulingMessage.setTag(null);
        this.txtShiftDescription.setTag(null);
        this.txtShiftSchedule.setTag(null);
        this.txtShiftScheduleSource.setTag(null);
        this.txtShiftSpecialEvents.setTag(null);
        this.txtShiftTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask that executeBindings checks (0x1f, 0x1d, 0x1a, 0x19
                // and 0x1c), so a full refresh runs every block.
                mDirtyFlags = 0x10L;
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
        // 22 is the viewModel variable id
        if (22 == variableId) {
            setViewModel((PersonalSchedulingViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalSchedulingViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also in every mask, so a new view model re-reads all three LiveData sources
            // and rebinds every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must match the first argument given to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTACalendar((androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.schedulingCalendar.TACalendar>) object, fieldId);
            case 1 :
                return onChangeViewModelShiftScheduleRemark((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMySelfShiftType((androidx.lifecycle.LiveData<com.bramelor.tube.ui.personalScheduling.ShiftType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTACalendar(androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.schedulingCalendar.TACalendar> ViewModelSelectedTACalendar, int fieldId) {
        // Only field id 0, a change of the whole value, marks the calendar dirty; the other two
        // handlers follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShiftScheduleRemark(androidx.lifecycle.LiveData<java.lang.String> ViewModelShiftScheduleRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMySelfShiftType(androidx.lifecycle.LiveData<com.bramelor.tube.ui.personalScheduling.ShiftType> ViewModelMySelfShiftType, int fieldId) {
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
        // The bits are read and zeroed together under the lock, so a change during this pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so the whole pass uses one instance.
        PersonalSchedulingViewModel2 viewModel = mViewModel;
        ShiftType viewModelMySelfShiftTypeGetValue = null;
        TACalendar viewModelSelectedTACalendarGetValue = null;
        List<SpecialEvent> tACalendarGetSpecialEvents = null;
        String tACalendarGetSourceShiftScheduleName = null;
        String tACalendarSpecialEventsToString = null;
        List<SchedulingMessage> tACalendarGetLeaveSheetsNTripSheets = null;
        String calendarEventGetEventMemo = null;
        ShiftSchedule tACalendarGetShiftSchedule = null;
        boolean specialEventsNotNull = false;
        boolean eventMemoNotNull = false;
        boolean hasLeaveSheetsNTripSheets = false;
        boolean showMyselfShiftSchedule = false;
        boolean showShiftScheduleRemark = false;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Mask 0x1d covers the calendar, shift type, view model and full refresh, but not
                // the remark. The calendar and shift type are read together because the own-shift
                // visibility and the three PersonalSchedulingBinding calls need both.
                if ((dirtyFlags & 0x1dL) != 0) {
                    MutableLiveData<TACalendar> viewModelSelectedTACalendar = null;
                    LiveData<ShiftType> viewModelMySelfShiftType = null;

                    if (viewModel != null) {
                        // read ViewModel.selectedTACalendar
                        viewModelSelectedTACalendar = viewModel.getSelectedTACalendar();
                        // read ViewModel.mySelfShiftType
                        viewModelMySelfShiftType = viewModel.getMySelfShiftType();
                    }
                    // Registration runs even when only one source changed, and a null argument
                    // drops the old observer, so the observers always follow the current view
                    // model.
                    updateLiveDataRegistration(0, viewModelSelectedTACalendar);
                    updateLiveDataRegistration(2, viewModelMySelfShiftType);


                    if (viewModelSelectedTACalendar != null) {
                        // read ViewModel.selectedTACalendar.getValue()
                        viewModelSelectedTACalendarGetValue = viewModelSelectedTACalendar.getValue();
                    }
                    if (viewModelMySelfShiftType != null) {
                        // read ViewModel.mySelfShiftType.getValue()
                        viewModelMySelfShiftTypeGetValue = viewModelMySelfShiftType.getValue();
                    }


                    // Mask 0x19 leaves out the shift type. Example: with bits 0x4, 0x4 & 0x19 is
                    // 0, so the calendar-derived fields stay null here, and the 0x19 view block
                    // later is skipped as well.
                    if ((dirtyFlags & 0x19L) != 0) {
                            CalendarEvent tACalendarGetCalendarEvent = null;

                            if (viewModelSelectedTACalendarGetValue != null) {
                                // read ViewModel.selectedTACalendar.getValue().specialEvents
                                tACalendarGetSpecialEvents = viewModelSelectedTACalendarGetValue.getSpecialEvents();
                                // read ViewModel.selectedTACalendar.getValue().sourceShiftScheduleName
                                tACalendarGetSourceShiftScheduleName = viewModelSelectedTACalendarGetValue.getSourceShiftScheduleName();
                                // read ViewModel.selectedTACalendar.getValue().calendarEvent
                                tACalendarGetCalendarEvent = viewModelSelectedTACalendarGetValue.getCalendarEvent();
                                // read ViewModel.selectedTACalendar.getValue().specialEventsToString()
                                tACalendarSpecialEventsToString = viewModelSelectedTACalendarGetValue.specialEventsToString();
                                // read ViewModel.selectedTACalendar.getValue().leaveSheetsNTripSheets
                                tACalendarGetLeaveSheetsNTripSheets = viewModelSelectedTACalendarGetValue.getLeaveSheetsNTripSheets();
                            }


                            // read ViewModel.selectedTACalendar.getValue().specialEvents != null
                            specialEventsNotNull = (tACalendarGetSpecialEvents) != (null);
                        // Bits 0x40 and 0x20 are set only in this local copy, to record whether
                        // the special events list was null for the visibility check after the
                        // batch.
                        if((dirtyFlags & 0x19L) != 0) {
                            if(specialEventsNotNull) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                            // read ViewModel.selectedTACalendar.getValue().calendarEvent.eventMemo
                            if (tACalendarGetCalendarEvent != null) {
                                calendarEventGetEventMemo = tACalendarGetCalendarEvent.getEventMemo();
                            }

                            // read ViewModel.selectedTACalendar.getValue().leaveSheetsNTripSheets.size
                            int tACalendarGetLeaveSheetsNTripSheetsSize = 0;
                            if (tACalendarGetLeaveSheetsNTripSheets != null) {
                                tACalendarGetLeaveSheetsNTripSheetsSize = tACalendarGetLeaveSheetsNTripSheets.size();
                            }

                            // read ViewModel.selectedTACalendar.getValue().calendarEvent.eventMemo != null
                            eventMemoNotNull = (calendarEventGetEventMemo) != (null);
                            hasLeaveSheetsNTripSheets = tACalendarGetLeaveSheetsNTripSheetsSize > 0;
                        if((dirtyFlags & 0x19L) != 0) {
                            // Bit 0x100 is set for a non-null memo and 0x80 for a null one; only
                            // 0x100 is tested later.
                            if(eventMemoNotNull) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                    }

                    // read ViewModel.selectedTACalendar.getValue().shiftSchedule
                    if (viewModelSelectedTACalendarGetValue != null) {
                        // Read outside the 0x19 block so that a change to the shift type alone
                        // still passes the current shift schedule to the helpers.
                        tACalendarGetShiftSchedule = viewModelSelectedTACalendarGetValue.getShiftSchedule();
                    }
                    // read ViewModel.mySelfShiftType.getValue() != ShiftType.NONE
                    showMyselfShiftSchedule = (dirtyFlags & 0x1cL) != 0 && viewModelMySelfShiftTypeGetValue != ShiftType.NONE;
                }
                // Mask 0x1a covers the remark, view model and full refresh; with the existing null
                // rule, only an empty string hides the remark icon.
                if ((dirtyFlags & 0x1aL) != 0) {
                        LiveData<String> viewModelShiftScheduleRemark = null;
                        String viewModelShiftScheduleRemarkGetValue = null;

                        if (viewModel != null) {
                            // read ViewModel.shiftScheduleRemark
                            viewModelShiftScheduleRemark = viewModel.getShiftScheduleRemark();
                        }
                        // Slot 1 follows the current remark LiveData and moves off it when the
                        // view model returns null.
                        updateLiveDataRegistration(1, viewModelShiftScheduleRemark);


                        if (viewModelShiftScheduleRemark != null) {
                            // read ViewModel.shiftScheduleRemark.getValue()
                            viewModelShiftScheduleRemarkGetValue = viewModelShiftScheduleRemark.getValue();
                        }


                        // a null remark counts as not empty
                        showShiftScheduleRemark = !(viewModelShiftScheduleRemarkGetValue != null ? viewModelShiftScheduleRemarkGetValue.isEmpty() : false);
                }
        }
        // batch finished
        boolean showShiftDescription = (dirtyFlags & 0x100L) != 0 && (calendarEventGetEventMemo != null ? calendarEventGetEventMemo.length() : 0) > 0;
        // Each flag needs both the non-null bit and a positive size. Example: a memo of "" sets
        // 0x100 but has length 0, so the description stays hidden; an empty special events list
        // likewise hides its view.
        boolean showSpecialEvents = (dirtyFlags & 0x40L) != 0 && (tACalendarGetSpecialEvents != null ? tACalendarGetSpecialEvents.size() : 0) > 0;
        // When the calendar was not dirty, both flags are forced to false; the 0x19 view block
        // below is skipped in that case, so the false values are never applied.
        if ((dirtyFlags & 0x19L) != 0) {
            if (!specialEventsNotNull) {
                showSpecialEvents = false;
            }
            if (!eventMemoNotNull) {
                showShiftDescription = false;
            }
        }
        else {
            showSpecialEvents = false;
            showShiftDescription = false;
        }
        // Only a change of shift type, view model or a full refresh changes the own-shift
        // container's visibility.
        if ((dirtyFlags & 0x1cL) != 0) {

            CommonBindings.showHide(this.clMyselfShiftSchedule, showMyselfShiftSchedule);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            CommonBindings.showHide(this.imgShiftScheduleRemark, showShiftScheduleRemark);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list is passed even when null; its visibility is set separately from whether the
            // list has more than zero items.
            com.bramelor.tube.ui.scheduling.SchedulingBinding.bindSchedulingMessages(this.rvSchedulingMessage, tACalendarGetLeaveSheetsNTripSheets);
            CommonBindings.showHide(this.rvSchedulingMessage, hasLeaveSheetsNTripSheets);
            CommonBindings.showHide(this.txtShiftDescription, showShiftDescription);
            // The memo text is set even when the description is hidden, so it is already current
            // when the view is shown again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShiftDescription, calendarEventGetEventMemo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShiftScheduleSource, tACalendarGetSourceShiftScheduleName);
            CommonBindings.showHide(this.txtShiftSpecialEvents, showSpecialEvents);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShiftSpecialEvents, tACalendarSpecialEventsToString);
            PersonalSchedulingBinding.setShiftScheduleTimeText(this.txtShiftTime, viewModelSelectedTACalendarGetValue);
        }
        // This block runs after the 0x19 block, so its helpers act on txtShiftScheduleSource and
        // txtShiftTime after the text has been set above. It needs both the shift type and the
        // calendar's shift schedule, which were read together in the 0x1d block.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read PersonalSchedulingBinding.setMyselfShiftName(TextView, ViewModel.mySelfShiftType.getValue(), ViewModel.selectedTACalendar.getValue().shiftSchedule)
                PersonalSchedulingBinding.setMyselfShiftName(this.txtShiftSchedule, viewModelMySelfShiftTypeGetValue, tACalendarGetShiftSchedule);
                // read PersonalSchedulingBinding.showSourceShiftSchedule(TextView, ViewModel.mySelfShiftType.getValue(), ViewModel.selectedTACalendar.getValue().shiftSchedule)
                PersonalSchedulingBinding.showSourceShiftSchedule(this.txtShiftScheduleSource, viewModelMySelfShiftTypeGetValue, tACalendarGetShiftSchedule);
                // read PersonalSchedulingBinding.showShiftTime(TextView, ViewModel.mySelfShiftType.getValue(), ViewModel.selectedTACalendar.getValue().shiftSchedule)
                PersonalSchedulingBinding.showShiftTime(this.txtShiftTime, viewModelMySelfShiftTypeGetValue, tACalendarGetShiftSchedule);
        }
    }

    /* flag mapping
        flag 0 (0x1L): ViewModel.selectedTACalendar
        flag 1 (0x2L): ViewModel.shiftScheduleRemark
        flag 2 (0x4L): ViewModel.mySelfShiftType
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewModel.selectedTACalendar.getValue().specialEvents == null
        flag 6 (0x40L): ViewModel.selectedTACalendar.getValue().specialEvents != null
        flag 7 (0x80L): ViewModel.selectedTACalendar.getValue().calendarEvent.eventMemo == null
        flag 8 (0x100L): ViewModel.selectedTACalendar.getValue().calendarEvent.eventMemo != null
    flag mapping end*/
}
