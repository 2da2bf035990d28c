/*
 * Connects the personal scheduling edit layout to a PersonalSchedulingEditViewModel through
 * androidx data binding. The constructor collects the layout's 49 views into an array and hands
 * them to the superclass. It then clears the tags on the eight views that carry binding
 * expressions and marks the whole binding dirty. setViewModel and the five LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and clears them under the lock, re-reads and re-observes just the LiveData groups whose
 * bits are set, and pushes the values into views through static binding adapters.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

/**
 * Each LiveData it observes has a local field id from 0 to 4, and that id picks dirty bit 0x1 to
 * 0x10. Bit 0x20 means the view model changed and bit 0x40 means a full refresh. Every mask used
 * in executeBindings contains both 0x20 and 0x40.
 */
public class FragmentPersonalSchedulingEditBindingImpl extends FragmentPersonalSchedulingEditBinding {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots 8–48 of the bindings array, for views that have an id
        // but no binding expression. Slots 0–7 hold the root and the seven expression views, which
        // mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_shifts_bottom, 8);
        sViewsWithIds.put(R.id.img_shifts_leave_switch, 9);
        sViewsWithIds.put(R.id.img_scheduling_range_status, 10);
        sViewsWithIds.put(R.id.mcv_calendar, 11);
        sViewsWithIds.put(R.id.txt_selected_date, 12);
        sViewsWithIds.put(R.id.cl_myself_shift_schedule, 13);
        sViewsWithIds.put(R.id.cl_shift_schedule_source, 14);
        sViewsWithIds.put(R.id.txt_shift_schedule_source, 15);
        sViewsWithIds.put(R.id.img_shift_schedule_source_remark, 16);
        sViewsWithIds.put(R.id.cl_shift_schedule, 17);
        sViewsWithIds.put(R.id.txt_shift_schedule, 18);
        sViewsWithIds.put(R.id.img_shift_schedule_remark, 19);
        sViewsWithIds.put(R.id.txt_shift_time, 20);
        sViewsWithIds.put(R.id.txt_shift_description, 21);
        sViewsWithIds.put(R.id.txt_shift_special_events, 22);
        sViewsWithIds.put(R.id.lv_scheduling_message, 23);
        sViewsWithIds.put(R.id.ll_remark, 24);
        sViewsWithIds.put(R.id.txt_remark_title, 25);
        sViewsWithIds.put(R.id.txt_remark, 26);
        sViewsWithIds.put(R.id.txt_dept_info, 27);
        sViewsWithIds.put(R.id.ll_shifts_employee, 28);
        sViewsWithIds.put(R.id.cl_dept_info_support, 29);
        sViewsWithIds.put(R.id.v_dept_info_support_indicator, 30);
        sViewsWithIds.put(R.id.txt_dept_info_support, 31);
        sViewsWithIds.put(R.id.txt_dept_info_support_amount, 32);
        sViewsWithIds.put(R.id.txt_dept_info_support_detail, 33);
        sViewsWithIds.put(R.id.cl_dept_info_business_trip, 34);
        sViewsWithIds.put(R.id.v_dept_info_business_trip_indicator, 35);
        sViewsWithIds.put(R.id.txt_dept_info_business_trip, 36);
        sViewsWithIds.put(R.id.txt_dept_info_business_trip_amount, 37);
        sViewsWithIds.put(R.id.txt_dept_info_business_trip_detail, 38);
        sViewsWithIds.put(R.id.cl_dept_info_on_leave, 39);
        sViewsWithIds.put(R.id.v_dept_info_on_leave_indicator, 40);
        sViewsWithIds.put(R.id.txt_dept_info_on_leave, 41);
        sViewsWithIds.put(R.id.txt_dept_info_on_leave_amount, 42);
        sViewsWithIds.put(R.id.txt_dept_info_on_leave_detail, 43);
        sViewsWithIds.put(R.id.cl_dept_info_day_off, 44);
        sViewsWithIds.put(R.id.v_dept_info_day_off_indicator, 45);
        sViewsWithIds.put(R.id.txt_dept_info_day_off, 46);
        sViewsWithIds.put(R.id.txt_dept_info_day_off_amount, 47);
        sViewsWithIds.put(R.id.txt_dept_info_day_off_detail, 48);
    }
    /**
     * The root ConstraintLayout, found at slot 0. The superclass constructor takes no field for
     * it, so it is kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPersonalSchedulingEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 49 must be one more than the highest slot in sViewsWithIds, which is
        // 48. A smaller count would leave slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalSchedulingEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData local fields handled by onFieldChange. The casted slots
        // must follow the superclass constructor's parameter order exactly, or views would land in
        // the wrong fields or fail the cast.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (com.bramelor.baselibrary.view.WrapContentListView) bindings[23]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.bramelor.tube.view.BaseSwipeRefreshLayout) bindings[2]
            , (com.bramelor.tube.ta.fragment.WorkTimeTab) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[30]
            );
        // Clears the tags mapBindings used to locate slots 0–7, now that the views are held in
        // fields.
        this.clDeptInfo.setTag(null);
        this.clStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvShiftsEditing.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tabAllWorkTimes.setTag(null);
        this.txtStatus.setTag(null);
        this.txtStatusDate.setTag(null);
        // Stores this binding on the root view so that the library can later find it from the
        // view.
        setRootTag(root);
        // Forces the first executeBindings to fill every bound view, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. No pending bit is lost, because 0x40 is part of every
                // mask in executeBindings, so all seven blocks run anyway.
                mDirtyFlags = 0x40L;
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
     * Only variable id 22, the view model, is accepted. Any other id returns false, so the caller
     * knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.personalScheduling.PersonalSchedulingEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.personalScheduling.PersonalSchedulingEditViewModel ViewModel) {
        // The field is stored before the bit is set so that the next executeBindings reads the new
        // model. Bit 0x20 is in every mask, so a new model makes all five LiveData be re-read and
        // re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration in executeBindings. Returning
     * true makes the library schedule a rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsStatusDateVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentSchedule((androidx.lifecycle.MutableLiveData<com.bramelor.tube.ta.model.TASchedulingCalendar>) object, fieldId);
            case 2 :
                return onChangeViewModelShiftEditingOptions((androidx.lifecycle.MutableLiveData<java.util.List<com.bramelor.tube.ta.model.TAShiftScheduling>>) object, fieldId);
            case 3 :
                return onChangeViewModelIsStatusVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0 and ignores any other value. This one sets 0x1, which
     * is matched by mask 0x61 and so only redoes txtStatusDate's visibility.
     */
    private boolean onChangeViewModelIsStatusDateVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStatusDateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which is matched by mask 0x62: the work time tab and both status texts.
     */
    private boolean onChangeViewModelCurrentSchedule(androidx.lifecycle.MutableLiveData<com.bramelor.tube.ta.model.TASchedulingCalendar> ViewModelCurrentSchedule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which is matched by mask 0x64: the shift editing list.
     */
    private boolean onChangeViewModelShiftEditingOptions(androidx.lifecycle.MutableLiveData<java.util.List<com.bramelor.tube.ta.model.TAShiftScheduling>> ViewModelShiftEditingOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which is matched by mask 0x68: clStatus visibility.
     */
    private boolean onChangeViewModelIsStatusVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which is matched by mask 0x70: the swipe refresh state.
     */
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being set lands in mDirtyFlags and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views receive when the model or a LiveData is null: null for
        // objects and false for flags.
        java.lang.Boolean viewModelIsStatusDateVisibleGet = null;
        boolean viewModelHasAppViewDeptAuth = false;
        com.bramelor.tube.ta.model.TASchedulingCalendar viewModelCurrentScheduleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.bramelor.tube.ta.model.TAShiftScheduling>> viewModelShiftEditingOptions = null;
        java.util.List<com.bramelor.tube.ta.model.TAShiftScheduling> viewModelShiftEditingOptionsGetValue = null;
        boolean viewModelIsStatusDateVisibleGetValue = false;
        java.lang.Boolean viewModelIsStatusVisibleGet = null;
        androidx.lifecycle.MutableLiveData<com.bramelor.tube.ta.model.TASchedulingCalendar> viewModelCurrentSchedule = null;
        com.bramelor.tube.ta.model.TASchedulingCalendar viewModelCurrentScheduleGetValueJavaLangObjectNull = null;
        boolean viewModelIsStatusVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStatusVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStatusDateVisible = null;
        // The model is read once, so one pass uses a single model even if setViewModel runs
        // meanwhile.
        com.bramelor.tube.ui.personalScheduling.PersonalSchedulingEditViewModel viewModel = mViewModel;
        boolean viewModelIsRefreshingColumnName = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;

        // 0x7f is all seven bits, so any change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40, 0x20 and 0x1 together. For example, a change to isStatusDateVisible
            // sets only 0x1, so this block and the final txtStatusDate showHide run while the
            // other groups are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isStatusDateVisible
                    viewModelIsStatusDateVisible = viewModel.isStatusDateVisible();
                }
                // Points local field 0 at the LiveData just read, so that its later changes reach
                // onFieldChange(0, ...) even after the model is swapped.
                updateLiveDataRegistration(0, viewModelIsStatusDateVisible);


                if (viewModelIsStatusDateVisible != null) {
                    // read viewModel.isStatusDateVisible.getValue()
                    viewModelIsStatusDateVisibleGet = viewModelIsStatusDateVisible.getValue();
                }
                // read safeUnbox(viewModel.isStatusDateVisible.getValue())
                viewModelIsStatusDateVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStatusDateVisibleGet);
            }
            if ((dirtyFlags & 0x62L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentSchedule
                    viewModelCurrentSchedule = viewModel.getCurrentSchedule();
                }
                // Same re-registration, for local field 1.
                updateLiveDataRegistration(1, viewModelCurrentSchedule);


                if (viewModelCurrentSchedule != null) {
                    // read viewModel.currentSchedule.getValue()
                    viewModelCurrentScheduleGetValue = viewModelCurrentSchedule.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.shiftEditingOptions
                    viewModelShiftEditingOptions = viewModel.getShiftEditingOptions();
                }
                // Same re-registration, for local field 2. The list value stays null when the
                // model or LiveData is absent.
                updateLiveDataRegistration(2, viewModelShiftEditingOptions);


                if (viewModelShiftEditingOptions != null) {
                    // read viewModel.shiftEditingOptions.getValue()
                    viewModelShiftEditingOptionsGetValue = viewModelShiftEditingOptions.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isStatusVisible
                    viewModelIsStatusVisible = viewModel.isStatusVisible();
                }
                // Same re-registration, for local field 3. A null value unboxes to false below.
                updateLiveDataRegistration(3, viewModelIsStatusVisible);


                if (viewModelIsStatusVisible != null) {
                    // read viewModel.isStatusVisible.getValue()
                    viewModelIsStatusVisibleGet = viewModelIsStatusVisible.getValue();
                }
                // read safeUnbox(viewModel.isStatusVisible.getValue())
                viewModelIsStatusVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStatusVisibleGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
                // Same re-registration, for local field 4. This one is a read-only LiveData; a
                // null LiveData leaves the flag false.
                updateLiveDataRegistration(4, viewModelIsRefreshing);


                if (viewModelIsRefreshing != null) {
                    // read safeUnbox(viewModel.isRefreshing.getValue())
                    viewModelIsRefreshingColumnName = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshing.getValue());
                }
            }
            // hasAppViewDeptAuth is a plain boolean, not LiveData. It is only re-read when the
            // model is set or on a full refresh, never when it changes on its own.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasAppViewDeptAuth
                    viewModelHasAppViewDeptAuth = viewModel.getHasAppViewDeptAuth();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read (viewModelCurrentScheduleGetValue) ?: (null)
                    viewModelCurrentScheduleGetValueJavaLangObjectNull = ((viewModelCurrentScheduleGetValue) != null) ? (viewModelCurrentScheduleGetValue) : (null);
            }
        }
        // Apply phase: each view is written only when a bit in its group is set, using the values
        // read above.
        if ((dirtyFlags & 0x60L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.showHide(this.clDeptInfo, viewModelHasAppViewDeptAuth);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.showHide(this.clStatus, viewModelIsStatusVisibleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The list passed here may be null when there is no model or no value.
            com.bramelor.tube.ui.scheduling.SchedulingBinding.bindShiftEditingOptions(this.rvShiftsEditing, viewModelShiftEditingOptionsGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.setIsRefreshing(this.swipeRefreshLayout, viewModelIsRefreshingColumnName);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // All three views depend on currentSchedule, so one 0x2 change refreshes them
            // together. A null schedule is passed through as null.
            com.bramelor.tube.ui.personalScheduling.PersonalSchedulingBinding.setWorkTimeData(this.tabAllWorkTimes, viewModelCurrentScheduleGetValueJavaLangObjectNull);
            com.bramelor.tube.ui.personalScheduling.PersonalSchedulingBinding.setScheduleStatusText(this.txtStatus, viewModelCurrentScheduleGetValueJavaLangObjectNull);
            com.bramelor.tube.ui.personalScheduling.PersonalSchedulingBinding.setScheduleStatusDateText(this.txtStatusDate, viewModelCurrentScheduleGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The text of txtStatusDate follows bit 0x2 above, while its visibility follows the
            // separate bit 0x1.
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.txtStatusDate, viewModelIsStatusDateVisibleGetValue);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isStatusDateVisible
        flag 1 (0x2L): viewModel.currentSchedule
        flag 2 (0x4L): viewModel.shiftEditingOptions
        flag 3 (0x8L): viewModel.isStatusVisible
        flag 4 (0x10L): viewModel.isRefreshing
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
