/*
 * Binds the registration form screen: a view model supplies an announcement and a LiveData list of
 * form entries, and this binding pushes them into a RecyclerView and into the visibility of the
 * add-family button. Setting the view model, or a change in the observed list, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and reruns the work they cover. The list is observed through local field slot 0,
 * which is re-registered on every pass so that it follows the LiveData the current view model
 * returns. The constructor ends with invalidateAll so the first pass always runs.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.R;

public class FragmentNdRegistrationBindingImpl extends FragmentNdRegistrationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to slots 3 to 6 of the bindings
     * array; slots 0 to 2 hold the root, the RecyclerView and the add-family button, whose binding
     * tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cb_registration_form_tos_agree, 3);
        sViewsWithIds.put(R.id.txt_registration_form_tos, 4);
        sViewsWithIds.put(R.id.btn_registration_form_cancel, 5);
        sViewsWithIds.put(R.id.btn_registration_form_send, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentNdRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, indices 0 to 6, by walking the view tree under
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNdRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, which holds the form list LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tags on the mapped views; views found only through sViewsWithIds have
        // no such tag to clear.
        this.btnRegistrationFormAddFamily.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerNdRegistrationForm.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; without it nothing is shown until a variable is set.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4, the bit with no expression of its own; it falls inside the 0x7
     * mask, so the next pass recomputes every binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit, set by a setter, a list change or invalidateAll, is still waiting
     * for executeBindings.
     */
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
     * Only variable id 23 is accepted and routed to setViewmodel; a value of another type fails
     * the cast with ClassCastException, and any other id returns false and leaves state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewmodel((com.bramelor.tube.ui.newsCenter.announcement.registration.NDRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks bit 0x2 and announces property 23 before asking for a rebind;
     * null is allowed and makes the next pass hide the button and bind a null list.
     */
    @Override
    public void setViewmodel(@Nullable com.bramelor.tube.ui.newsCenter.announcement.registration.NDRegistrationViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; slot 0 is the form list, and any other slot is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFormList((androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.news.announcement.AnnouncementFormData>>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 so the next pass rereads the list and its size; a field id other than 0
     * reports no change.
     */
    private boolean onChangeViewmodelFormList(androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.news.announcement.AnnouncementFormData>> ViewmodelFormList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelor.tube.ui.newsCenter.announcement.registration.NDRegistrationViewModel viewmodel = mViewmodel;
        java.util.List<com.bramelor.tube.data.model.news.announcement.AnnouncementFormData> viewmodelFormListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.news.announcement.AnnouncementFormData>> viewmodelFormList = null;
        boolean showDependent = false;
        com.bramelor.tube.data.model.news.announcement.Announcement viewmodelAnnouncement = null;
        int countDependent = 0;

        // Any of the three bits (list, view model, invalidate) reruns the whole computation, since
        // both bindings depend on the view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.announcement
                    viewmodelAnnouncement = viewmodel.getAnnouncement();
                    // read viewmodel.formList
                    viewmodelFormList = viewmodel.getFormList();
                }
                // Re-registers slot 0 on each pass so the observer follows the LiveData of the
                // current view model; with a null view model, null is passed.
                updateLiveDataRegistration(0, viewmodelFormList);


                if (viewmodelAnnouncement != null) {
                    // read viewmodel.announcement.dependentsRegistration
                    showDependent = viewmodelAnnouncement.getDependentsRegistration();
                }
            // Picks a local bit: 0x10 when dependents registration is on, else 0x8; only 0x10 is
            // tested below, so the size-against-limit comparison runs only when dependents may be
            // added.
            if((dirtyFlags & 0x7L) != 0) {
                if(showDependent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // The value may be null before the list is first set; countDependent then falls
                // back to 0.
                if (viewmodelFormList != null) {
                    // read viewmodel.formList.value
                    viewmodelFormListGetValue = viewmodelFormList.getValue();
                }


                // read viewmodel.formList.value != null ? viewmodel.formList.value.size() : 0
                countDependent = ((viewmodelFormListGetValue) != null) ? (viewmodelFormListGetValue.size()) : (0);
        }

        boolean viewmodelFormListValueSizeLessViewmodelAnnouncementLimitDependentsViewmodelAnnouncementLimitDependentsViewmodelAnnouncementInt0 = false;
        // Example: a list of 2 entries with limitDependents 3 gives 2 <= 3, true; 4 entries
        // against 3 gives false. A null announcement compares against 0.
        if (((dirtyFlags & 0x10L) != 0)) {

                // read (viewmodel.formList.value != null ? viewmodel.formList.value.size() : 0) <= (viewmodel.announcement != null ? viewmodel.announcement.limitDependents : 0)
                viewmodelFormListValueSizeLessViewmodelAnnouncementLimitDependentsViewmodelAnnouncementLimitDependentsViewmodelAnnouncementInt0 = (countDependent) <= ((viewmodelAnnouncement != null) ? (viewmodelAnnouncement.getLimitDependents()) : (0));
        }
        boolean viewmodelAnnouncementDependentsRegistrationViewmodelFormListValueSizeLessViewmodelAnnouncementLimitDependentsViewmodelAnnouncementLimitDependentsViewmodelAnnouncementInt0 = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // With dependents registration off, the result is false whatever the count.
            viewmodelAnnouncementDependentsRegistrationViewmodelFormListValueSizeLessViewmodelAnnouncementLimitDependentsViewmodelAnnouncementLimitDependentsViewmodelAnnouncementInt0 = showDependent?viewmodelFormListValueSizeLessViewmodelAnnouncementLimitDependentsViewmodelAnnouncementLimitDependentsViewmodelAnnouncementInt0:false;
        }
        // The button follows that result, while the RecyclerView gets the raw list, which is null
        // when the view model or its value is null.
        if ((dirtyFlags & 0x7L) != 0) {
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.btnRegistrationFormAddFamily, viewmodelAnnouncementDependentsRegistrationViewmodelFormListValueSizeLessViewmodelAnnouncementLimitDependentsViewmodelAnnouncementLimitDependentsViewmodelAnnouncementInt0);
            com.bramelor.tube.ui.newsCenter.announcement.registration.NDRegistrationBinding.bindList(this.recyclerNdRegistrationForm, viewmodelFormListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.formList
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.announcement.dependentsRegistration ? (size <= limitDependents) : false
        flag 4 (0x10L): viewmodel.announcement.dependentsRegistration ? (size <= limitDependents) : false
    flag mapping end*/
}
