/*
 * Binds the personal scheduling screen's views to a PersonalSchedulingViewModel. Seven LiveData
 * values plus one plain getter drive visibility, text, the calendar, a filter list, a work-time
 * tab and the refresh spinner. Changes are tracked as bits in mDirtyFlags: setViewModel,
 * invalidateAll and the LiveData change handlers each set bits under a lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected values, and pushes
 * them into the views through static binding helpers. The calendar's selected date is two-way: a
 * user's pick flows back through an inverse listener into viewModel.selectedDate, whose change
 * then marks bit 0x8 for the next pass.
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
 * The superclass constructor receives the views in slots 1 to 50 of the bindings array. This class
 * keeps the root view itself and adds the change tracking and view-update logic.
 */
public class FragmentPersonalSchedulingBindingImpl extends FragmentPersonalSchedulingBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and hasPendingBindings has
     * no child bindings to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; only slots 11 to 50 are
        // found through this table. Slots 0 to 10 are filled some other way, and they are the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_shifts, 11);
        sViewsWithIds.put(R.id.txt_filter, 12);
        sViewsWithIds.put(R.id.img_shifts_arrow_left, 13);
        sViewsWithIds.put(R.id.img_shifts_arrow_right, 14);
        sViewsWithIds.put(R.id.img_scheduling_range_status, 15);
        sViewsWithIds.put(R.id.cl_myself_shift_schedule, 16);
        sViewsWithIds.put(R.id.cl_shift_schedule_source, 17);
        sViewsWithIds.put(R.id.txt_shift_schedule_source, 18);
        sViewsWithIds.put(R.id.img_shift_schedule_source_remark, 19);
        sViewsWithIds.put(R.id.cl_shift_schedule, 20);
        sViewsWithIds.put(R.id.txt_shift_schedule, 21);
        sViewsWithIds.put(R.id.img_shift_schedule_remark, 22);
        sViewsWithIds.put(R.id.txt_shift_time, 23);
        sViewsWithIds.put(R.id.txt_shift_description, 24);
        sViewsWithIds.put(R.id.lv_scheduling_message, 25);
        sViewsWithIds.put(R.id.ll_remark, 26);
        sViewsWithIds.put(R.id.txt_remark_title, 27);
        sViewsWithIds.put(R.id.txt_remark, 28);
        sViewsWithIds.put(R.id.txt_dept_info, 29);
        sViewsWithIds.put(R.id.ll_shifts_employee, 30);
        sViewsWithIds.put(R.id.cl_dept_info_support, 31);
        sViewsWithIds.put(R.id.v_dept_info_support_indicator, 32);
        sViewsWithIds.put(R.id.txt_dept_info_support, 33);
        sViewsWithIds.put(R.id.txt_dept_info_support_amount, 34);
        sViewsWithIds.put(R.id.txt_dept_info_support_detail, 35);
        sViewsWithIds.put(R.id.cl_dept_info_business_trip, 36);
        sViewsWithIds.put(R.id.v_dept_info_business_trip_indicator, 37);
        sViewsWithIds.put(R.id.txt_dept_info_business_trip, 38);
        sViewsWithIds.put(R.id.txt_dept_info_business_trip_amount, 39);
        sViewsWithIds.put(R.id.txt_dept_info_business_trip_detail, 40);
        sViewsWithIds.put(R.id.cl_dept_info_on_leave, 41);
        sViewsWithIds.put(R.id.v_dept_info_on_leave_indicator, 42);
        sViewsWithIds.put(R.id.txt_dept_info_on_leave, 43);
        sViewsWithIds.put(R.id.txt_dept_info_on_leave_amount, 44);
        sViewsWithIds.put(R.id.txt_dept_info_on_leave_detail, 45);
        sViewsWithIds.put(R.id.cl_dept_info_day_off, 46);
        sViewsWithIds.put(R.id.v_dept_info_day_off_indicator, 47);
        sViewsWithIds.put(R.id.txt_dept_info_day_off, 48);
        sViewsWithIds.put(R.id.txt_dept_info_day_off_amount, 49);
        sViewsWithIds.put(R.id.txt_dept_info_day_off_detail, 50);
    }
    /**
     * The layout's root view, taken from slot 0 of the bindings array and kept here rather than in
     * the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inverse side of the two-way calendar binding: it reads the calendar's current selection and
     * writes it into viewModel.selectedDate. If mViewModel or its selectedDate LiveData is null,
     * the pick is dropped. It reads mViewModel when it fires, so it keeps working after
     * setViewModel replaces the model without being reattached.
     */
    private InverseBindingListener mcvCalendarselectedDateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedDate.getValue()
            CalendarDay selectedDate = SchedulingBinding.getSelectedDate(FragmentPersonalSchedulingBindingImpl.this.mcvCalendar);
            // viewModel.selectedDate.setValue(value)
            com.bramelor.tube.ui.personalScheduling.PersonalSchedulingViewModel viewModel = mViewModel;
            // viewModel.selectedDate != null
            boolean viewModelSelectedDateJavaLangObjectNull = false;
            // viewModel.selectedDate
            androidx.lifecycle.MutableLiveData<com.prolificinteractive.materialcalendarview.CalendarDay> viewModelSelectedDate1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSelectedDate1 = viewModel.getSelectedDate();

                viewModelSelectedDateJavaLangObjectNull = (viewModelSelectedDate1) != (null);
                if (viewModelSelectedDateJavaLangObjectNull) {

                    // Setting the LiveData notifies the observer in slot 3, which marks bit 0x8.
                    // The next executeBindings pass then pushes this same date back into the
                    // calendar and txtSelectedDate.
                    viewModelSelectedDate1.setValue(selectedDate);
                }
            }
        }
    };

    // 2: viewModel.currentSchedule
    // 1: viewModel.shiftFilterOptions
    // 6: viewModel.isRefreshing
    // 3: viewModel.selectedDate
    // 7: viewModel
    // 0: viewModel.isStatusDateVisible
    // 4: viewModel.isStatusVisible
    // 5: viewModel.selectedTACalendar
    // 8: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root into 51 slots (indices 0 to 50) using sViewsWithIds, and the
     * private constructor below casts each slot to its view type.
     */
    public FragmentPersonalSchedulingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    private FragmentPersonalSchedulingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to the superclass matches the seven LiveData observer slots, 0 to 6, used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[30]
                , (com.bramelor.baselibrary.view.WrapContentListView) bindings[25]
                , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.bramelor.tube.view.BaseSwipeRefreshLayout) bindings[1]
                , (com.bramelor.tube.ta.fragment.WorkTimeTab) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.view.View) bindings[37]
                , (android.view.View) bindings[47]
                , (android.view.View) bindings[42]
                , (android.view.View) bindings[32]
        );
        // The eleven views in slots 0 to 10 have their tags cleared here. Apart from the root,
        // these are exactly the views executeBindings writes to.
        this.clDeptInfo.setTag(null);
        this.clStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcvCalendar.setTag(null);
        this.rvShiftsFilter.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tabAllWorkTimes.setTag(null);
        this.txtSelectedDate.setTag(null);
        this.txtShiftSpecialEvents.setTag(null);
        this.txtStatus.setTag(null);
        this.txtStatusDate.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1L, with every bit set, and invalidateAll narrows it to 0x100.
        // That bit still falls inside every mask in executeBindings, so the first pass binds every
        // view and attaches the calendar listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because each mask tested in executeBindings
            // includes 0x100; for example, 0x1a0 = 0x100 | 0x80 | 0x20.
            mDirtyFlags = 0x100L;
        }
        // Only a rebind is requested here; the flag bits stay set until executeBindings takes
        // them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included layouts, pending work means any dirty bit not yet consumed;
        // executeBindings clears all of them at the start of a pass.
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
        // Variable id 22 is the viewModel variable, the same id that setViewModel notifies. Any
        // other id returns false and nothing is stored.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.personalScheduling.PersonalSchedulingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.personalScheduling.PersonalSchedulingViewModel ViewModel) {
        // Bit 0x80 marks the model itself as changed. Every LiveData block's mask (0x181, 0x182
        // and so on) includes it, so a new model re-reads and re-registers all seven LiveData
        // values and also re-reads hasViewDeptAuth.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // isStatusDateVisible, 1 shiftFilterOptions, 2 currentSchedule, 3 selectedDate, 4
        // isStatusVisible, 5 selectedTACalendar, 6 isRefreshing. Each handler ORs in bit 1 <<
        // slot. The return value tells whether anything was marked dirty, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsStatusDateVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelShiftFilterOptions((androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.ta.model.TAShiftScheduling>>) object, fieldId);
            case 2:
                return onChangeViewModelCurrentSchedule((androidx.lifecycle.MutableLiveData<com.bramelor.tube.ta.model.TASchedulingCalendar>) object, fieldId);
            case 3:
                return onChangeViewModelSelectedDate((androidx.lifecycle.MutableLiveData<com.prolificinteractive.materialcalendarview.CalendarDay>) object, fieldId);
            case 4:
                return onChangeViewModelIsStatusVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelSelectedTACalendar((androidx.lifecycle.MutableLiveData<com.bramelor.tube.ta.model.TASchedulingCalendar.TACalendar>) object, fieldId);
            case 6:
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsStatusDateVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStatusDateVisible, int fieldId) {
        // Only field id 0 marks bit 0x1; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShiftFilterOptions(androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.ta.model.TAShiftScheduling>> ViewModelShiftFilterOptions, int fieldId) {
        // Same pattern with bit 0x2. The flag is set under the lock because executeBindings reads
        // and clears mDirtyFlags under that same lock.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentSchedule(androidx.lifecycle.MutableLiveData<com.bramelor.tube.ta.model.TASchedulingCalendar> ViewModelCurrentSchedule, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedDate(androidx.lifecycle.MutableLiveData<com.prolificinteractive.materialcalendarview.CalendarDay> ViewModelSelectedDate, int fieldId) {
        // Fires both for changes made by the model and for calendar picks written back by the
        // inverse listener. Either way, bit 0x8 refreshes the calendar and txtSelectedDate.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsStatusVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedTACalendar(androidx.lifecycle.MutableLiveData<com.bramelor.tube.ta.model.TASchedulingCalendar.TACalendar> ViewModelSelectedTACalendar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        // isRefreshing is a read-only LiveData, and its bit 0x40 drives only the swipe-refresh
        // layout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while views
        // are being updated therefore sets fresh bits and leads to another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false and stays that way when viewModel or a LiveData is
        // null; those defaults are what the views then receive.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStatusDateVisible = null;
        androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.ta.model.TAShiftScheduling>> viewModelShiftFilterOptions = null;
        com.bramelor.tube.ta.model.TASchedulingCalendar viewModelCurrentScheduleValue = null;
        com.prolificinteractive.materialcalendarview.CalendarDay viewModelSelectedDateValue = null;
        java.util.List<com.bramelor.tube.ta.model.TAShiftScheduling> viewModelShiftFilterOptionsValue = null;
        androidx.lifecycle.MutableLiveData<com.bramelor.tube.ta.model.TASchedulingCalendar.TACalendar> viewModelSelectedTACalendar = null;
        boolean viewModelIsStatusVisibleValue = false;
        androidx.lifecycle.MutableLiveData<com.prolificinteractive.materialcalendarview.CalendarDay> viewModelSelectedDate = null;
        java.util.Date viewModelSelectedDateDate = null;
        androidx.lifecycle.MutableLiveData<com.bramelor.tube.ta.model.TASchedulingCalendar> viewModelCurrentSchedule = null;
        boolean viewModelIsStatusDateVisibleValue = false;
        boolean viewModelIsRefreshingValue = false;
        com.bramelor.tube.ta.model.TASchedulingCalendar.TACalendar viewModelSelectedTACalendarValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStatusVisible = null;
        boolean viewModelHasViewDeptAuth = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        com.bramelor.tube.ui.personalScheduling.PersonalSchedulingViewModel viewModel = mViewModel;


        // 0x1ff covers all nine bits. With none set, nothing is read, and every view block below
        // is skipped too, since each of their masks lies within it.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block pairs one LiveData bit with 0x100 and 0x80, so it reruns when that value
            // changes, when the model is replaced, or on invalidateAll; here, 0x181 = 0x100 | 0x80
            // | 0x1.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStatusDateVisible
                        viewModelIsStatusDateVisible = viewModel.isStatusDateVisible();
                    }
                    // Called even when the LiveData is null, so slot 0 is reset to whatever the
                    // current model provides instead of staying on an old model's LiveData.
                    updateLiveDataRegistration(0, viewModelIsStatusDateVisible);


                    // safeUnbox turns a null Boolean into false, so an unset value hides
                    // txtStatusDate.
                    if (viewModelIsStatusDateVisible != null) {
                        // read viewModel.isStatusDateVisible.getValue()
                        viewModelIsStatusDateVisibleValue = ViewDataBinding.safeUnbox(viewModelIsStatusDateVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shiftFilterOptions
                        viewModelShiftFilterOptions = viewModel.getShiftFilterOptions();
                    }
                    updateLiveDataRegistration(1, viewModelShiftFilterOptions);


                    // A null LiveData or a null value reaches bindShiftFilterOptions as a null
                    // list.
                    if (viewModelShiftFilterOptions != null) {
                        // read viewModel.shiftFilterOptions.getValue()
                        viewModelShiftFilterOptionsValue = viewModelShiftFilterOptions.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentSchedule
                        viewModelCurrentSchedule = viewModel.getCurrentSchedule();
                    }
                    updateLiveDataRegistration(2, viewModelCurrentSchedule);


                    // One schedule value feeds three views, the work-time tab and both status
                    // texts, which are refreshed together under mask 0x184.
                    if (viewModelCurrentSchedule != null) {
                        // read viewModel.currentSchedule.getValue()
                        viewModelCurrentScheduleValue = viewModelCurrentSchedule.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedDate
                        viewModelSelectedDate = viewModel.getSelectedDate();
                    }
                    updateLiveDataRegistration(3, viewModelSelectedDate);


                    if (viewModelSelectedDate != null) {
                        // read viewModel.selectedDate.getValue()
                        viewModelSelectedDateValue = viewModelSelectedDate.getValue();
                    }


                    // getDate() is read only from a non-null CalendarDay; with no selection,
                    // txtSelectedDate is given a null Date.
                    if (viewModelSelectedDateValue != null) {
                        // read viewModel.selectedDate.getValue().getDate()
                        viewModelSelectedDateDate = viewModelSelectedDateValue.getDate();
                    }
            }
        // hasViewDeptAuth comes from a plain getter, not a LiveData, so it has no slot or bit of
        // its own. It is re-read only on setViewModel or invalidateAll (mask 0x180), and a later
        // change inside the model is not shown until one of those happens.
        if ((dirtyFlags & 0x180L) != 0) {

                // read viewModel.hasViewDeptAuth
                viewModelHasViewDeptAuth = (viewModel != null) ? viewModel.getHasViewDeptAuth() : false;
        }
        if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStatusVisible
                        viewModelIsStatusVisible = viewModel.isStatusVisible();
                    }
                    updateLiveDataRegistration(4, viewModelIsStatusVisible);


                    // A null or unset value unboxes to false, which hides clStatus.
                    if (viewModelIsStatusVisible != null) {
                        // read viewModel.isStatusVisible.getValue()
                        viewModelIsStatusVisibleValue = ViewDataBinding.safeUnbox(viewModelIsStatusVisible.getValue());
                    }
            }
        // Mask 0x1a0 is 0x100 | 0x80 | 0x20, the selectedTACalendar bit.
        if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTACalendar
                        viewModelSelectedTACalendar = viewModel.getSelectedTACalendar();
                    }
                    updateLiveDataRegistration(5, viewModelSelectedTACalendar);


                    if (viewModelSelectedTACalendar != null) {
                        // read viewModel.selectedTACalendar.getValue()
                        viewModelSelectedTACalendarValue = viewModelSelectedTACalendar.getValue();
                    }
            }
        if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefreshing
                        viewModelIsRefreshing = viewModel.isRefreshing();
                    }
                    updateLiveDataRegistration(6, viewModelIsRefreshing);


                    // A null value unboxes to false, so setIsRefreshing receives false when the
                    // model gives no refresh state.
                    if (viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.getValue()
                        viewModelIsRefreshingValue = ViewDataBinding.safeUnbox(viewModelIsRefreshing.getValue());
                    }
            }
        }
        // View updates use the same masks as the reads above, so each view is touched only when a
        // value it depends on was read in this pass.
        if ((dirtyFlags & 0x180L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.showHide(this.clDeptInfo, viewModelHasViewDeptAuth);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.showHide(this.clStatus, viewModelIsStatusVisibleValue);
        }
        // The calendar gets the CalendarDay and the text view gets its Date, both taken from the
        // same read, so the two stay in step.
        if ((dirtyFlags & 0x188L) != 0) {

            com.bramelor.tube.ui.scheduling.SchedulingBinding.setSelectedDate(this.mcvCalendar, viewModelSelectedDateValue);
            com.bramelor.tube.ui.scheduling.SchedulingBinding.setSelectedDate(this.txtSelectedDate, viewModelSelectedDateDate);
        }
        // The inverse listener is attached only when bit 0x100 is set, as on the first pass.
        // setViewModel sets 0x80 alone and does not reattach it, which works because the listener
        // reads mViewModel when it fires.
        if ((dirtyFlags & 0x100L) != 0) {

            com.bramelor.tube.ui.scheduling.SchedulingBinding.setSelectedDateListener(this.mcvCalendar, mcvCalendarselectedDateAttrChanged);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.bramelor.tube.ui.scheduling.SchedulingBinding.bindShiftFilterOptions(this.rvShiftsFilter, viewModelShiftFilterOptionsValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.setIsRefreshing(this.swipeRefreshLayout, viewModelIsRefreshingValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.bramelor.tube.ui.personalScheduling.PersonalSchedulingBinding.setWorkTimeData(this.tabAllWorkTimes, viewModelCurrentScheduleValue);
            com.bramelor.tube.ui.personalScheduling.PersonalSchedulingBinding.setScheduleStatusText(this.txtStatus, viewModelCurrentScheduleValue);
            com.bramelor.tube.ui.personalScheduling.PersonalSchedulingBinding.setScheduleStatusDateText(this.txtStatusDate, viewModelCurrentScheduleValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.bramelor.tube.ui.personalScheduling.PersonalSchedulingBinding.setShiftSpecialEventsText(this.txtShiftSpecialEvents, viewModelSelectedTACalendarValue);
        }
        // txtStatusDate's visibility comes from isStatusDateVisible, separately from its text,
        // which is set under mask 0x184; the date text can therefore be filled yet hidden.
        if ((dirtyFlags & 0x181L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.showHide(this.txtStatusDate, viewModelIsStatusDateVisibleValue);
        }
    }
}
