/*
 * mapBindings fills a 12-slot array from the view tree, and the private constructor hands those
 * views to the parent. Changes reach the views along one path: a LiveData change sets its bit in
 * onFieldChange, setViewModel sets bit 6 and invalidateAll sets bit 7, and each leads to a rebind
 * request. executeBindings takes and clears the flags under the lock, then re-reads and
 * re-observes only the LiveData whose masks match. It pushes the values into views through static
 * binding adapters. The calendar's listener writes the selected day back into selectedDate, which
 * comes around again through bit 3.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.ui.scheduling.SchedulingBinding;
import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Binds the fragment_scheduling2 layout to a SchedulingCalendarViewModel2. It observes six
 * LiveData fields, and the calendar selection is two-way bound to selectedDate.
 */
public class FragmentScheduling2BindingImpl extends FragmentScheduling2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views are found by id. Slots 1 to 8 hold views with binding expressions,
        // which mapBindings finds through their layout tags; the constructor clears those tags
        // afterwards.
        sViewsWithIds.put(R.id.img_shifts_arrow_left, 9);
        sViewsWithIds.put(R.id.img_shifts_arrow_right, 10);
        sViewsWithIds.put(R.id.img_scheduling_range_status, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Runs when the calendar reports a selection change. It does nothing if there is no view model
     * or its selectedDate is null. Otherwise the new CalendarDay is set on selectedDate, which
     * marks bit 3 dirty and later writes the same day back to the calendar and the date text.
     */
    private InverseBindingListener mcvCalendarselectedDateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedDate.getValue()
            CalendarDay selectedDate = SchedulingBinding.getSelectedDate(FragmentScheduling2BindingImpl.this.mcvCalendar);
            com.bramelor.tube.ui.personalScheduling.SchedulingCalendarViewModel2 viewModel = mViewModel;
            if (viewModel != null && viewModel.getSelectedDate() != null) {
                viewModel.getSelectedDate().setValue(selectedDate);
            }
        }
    };

    // 0: viewModel.isStatusDateVisible
    // 1: viewModel.shiftFilterOptions
    // 2: viewModel.currentSchedule
    // 3: viewModel.selectedDate
    // 4: viewModel.isStatusVisible
    // 5: viewModel.isRefreshing
    // 6: viewModel
    // 7: invalidate all
    private long mDirtyFlags = -1L;

    public FragmentScheduling2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus eleven views; the largest slot used is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentScheduling2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData fields observed, local ids 0 to 5 in the list above.
        // Arguments follow the parent's parameter order; for example, swipeRefreshLayout from slot
        // 1 is the seventh view.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.bramelor.tube.view.BaseSwipeRefreshLayout) bindings[1]
                , (com.bramelor.tube.ta.fragment.WorkTimeTab) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Clears the binding tags the layout left on expression views, then setRootTag stores this
        // binding on the root.
        this.clStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcvCalendar.setTag(null);
        this.rvShiftsFilter.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tabAllWorkTimes.setTag(null);
        this.txtSelectedDate.setTag(null);
        this.txtStatus.setTag(null);
        this.txtStatusDate.setTag(null);
        setRootTag(root);
        // The first pass runs every branch, including installing the calendar listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 7 alone. Every mask in executeBindings contains 0x80, so a full invalidation
            // refreshes every view and reinstalls the calendar listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the viewModel variable id; any other id returns false without storing.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.personalScheduling.SchedulingCalendarViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.personalScheduling.SchedulingCalendarViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 6 is in every per-field mask but not in the plain 0x80 check, so a new model
            // re-reads all six LiveData but leaves the calendar listener in place.
            mDirtyFlags |= 0x40L;
        }
        // Tells property listeners that viewModel changed, then schedules the pass.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For LiveData, fieldId 0 signals that the whole value changed; the local field id picks
        // the flag bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 5) {
            synchronized (this) {
                // Example: isRefreshing is local id 5, so 1L << 5 gives 0x20, which only the 0xe0
                // masks match.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class the change needs a rebind; other field ids fall
            // through to false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means a change during this pass sets fresh bits
        // and causes a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStatusDateVisible = null;
        androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.schedulingCalendar.ShiftScheduleFilterOption>> viewModelShiftFilterOptions = null;
        java.util.List<com.bramelor.tube.data.model.schedulingCalendar.ShiftScheduleFilterOption> viewModelShiftFilterOptionsValue = null;
        androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.schedulingCalendar.SchedulingCalendar> viewModelCurrentSchedule = null;
        com.bramelor.tube.data.model.schedulingCalendar.SchedulingCalendar viewModelCurrentScheduleValue = null;
        androidx.lifecycle.MutableLiveData<com.prolificinteractive.materialcalendarview.CalendarDay> viewModelSelectedDate = null;
        com.prolificinteractive.materialcalendarview.CalendarDay viewModelSelectedDateValue = null;
        java.util.Date viewModelSelectedDateDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStatusVisible = null;
        boolean viewModelIsStatusVisibleValue = false;
        boolean viewModelIsStatusDateVisibleValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        boolean viewModelIsRefreshingValue = false;
        com.bramelor.tube.ui.personalScheduling.SchedulingCalendarViewModel2 viewModel = mViewModel;

        // 0xff covers all eight bits. Each inner mask combines one field bit with 0x40 and 0x80,
        // for example 0xc1 for isStatusDateVisible.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isStatusDateVisible
                        viewModelIsStatusDateVisible = viewModel.isStatusDateVisible();
                    }
                    // Moves the observer for local id 0 to this LiveData, or drops it when the
                    // view model is null, so old models stop triggering rebinds.
                    updateLiveDataRegistration(0, viewModelIsStatusDateVisible);
                    if (viewModelIsStatusDateVisible != null) {
                        // safeUnbox turns a null Boolean into false, so an unset value is treated
                        // as false.
                        viewModelIsStatusDateVisibleValue = ViewDataBinding.safeUnbox(viewModelIsStatusDateVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shiftFilterOptions
                        viewModelShiftFilterOptions = viewModel.getShiftFilterOptions();
                    }
                    updateLiveDataRegistration(1, viewModelShiftFilterOptions);
                    if (viewModelShiftFilterOptions != null) {
                        viewModelShiftFilterOptionsValue = viewModelShiftFilterOptions.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentSchedule
                        viewModelCurrentSchedule = viewModel.getCurrentSchedule();
                    }
                    updateLiveDataRegistration(2, viewModelCurrentSchedule);
                    if (viewModelCurrentSchedule != null) {
                        viewModelCurrentScheduleValue = viewModelCurrentSchedule.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedDate
                        viewModelSelectedDate = viewModel.getSelectedDate();
                    }
                    updateLiveDataRegistration(3, viewModelSelectedDate);
                    if (viewModelSelectedDate != null) {
                        viewModelSelectedDateValue = viewModelSelectedDate.getValue();
                    }
                    // getDate is only called when a day is selected; otherwise txtSelectedDate
                    // receives null.
                    if (viewModelSelectedDateValue != null) {
                        viewModelSelectedDateDate = viewModelSelectedDateValue.getDate();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isStatusVisible
                        viewModelIsStatusVisible = viewModel.isStatusVisible();
                    }
                    updateLiveDataRegistration(4, viewModelIsStatusVisible);
                    if (viewModelIsStatusVisible != null) {
                        viewModelIsStatusVisibleValue = ViewDataBinding.safeUnbox(viewModelIsStatusVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
                    updateLiveDataRegistration(5, viewModelIsRefreshing);
                    if (viewModelIsRefreshing != null) {
                        viewModelIsRefreshingValue = ViewDataBinding.safeUnbox(viewModelIsRefreshing.getValue());
                    }
            }
        }
        // Views are updated only after all reads, each under the same mask as its source field, so
        // one changed LiveData touches only its own views.
        if ((dirtyFlags & 0xd0L) != 0) {
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.clStatus, viewModelIsStatusVisibleValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Both date views are refreshed together from the one selectedDate read.
            com.bramelor.tube.ui.scheduling.SchedulingBinding.setSelectedDate(this.mcvCalendar, viewModelSelectedDateValue);
            com.bramelor.tube.ui.scheduling.SchedulingBinding.setSelectedDate(this.txtSelectedDate, viewModelSelectedDateDate);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Installed only on full invalidation, not on each model change. The one listener
            // object stays attached for the binding's life and reads the current mViewModel when
            // it fires.
            com.bramelor.tube.ui.scheduling.SchedulingBinding.setSelectedDateListener(this.mcvCalendar, mcvCalendarselectedDateAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // A null list is passed through when there is no view model or no value yet.
            com.bramelor.tube.ui.scheduling.SchedulingBinding.bindShiftFilterOptions2(this.rvShiftsFilter, viewModelShiftFilterOptionsValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            com.bramelor.tube.ui.common.CommonBindings.setIsRefreshing(this.swipeRefreshLayout, viewModelIsRefreshingValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // All three schedule views read the same SchedulingCalendar value, which may be null.
            com.bramelor.tube.ui.personalScheduling.PersonalSchedulingBinding.setWorkTimeData2(this.tabAllWorkTimes, viewModelCurrentScheduleValue);
            com.bramelor.tube.ui.personalScheduling.PersonalSchedulingBinding.setScheduleStatusText2(this.txtStatus, viewModelCurrentScheduleValue);
            com.bramelor.tube.ui.personalScheduling.PersonalSchedulingBinding.setScheduleStatusDateText2(this.txtStatusDate, viewModelCurrentScheduleValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The status date's visibility is bound separately from the status block above, under
            // bit 0.
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.txtStatusDate, viewModelIsStatusDateVisibleValue);
        }
    }
}
