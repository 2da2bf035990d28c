/*
 * Connects a ProfileViewModel to the fragment_profile views: it observes three LiveData sources
 * (profileData, userProfile, userContentVM), records which inputs changed as bits in mDirtyFlags,
 * and copies values into the views in executeBindings. Changes arrive through setViewModel or
 * onFieldChange, which set bits and request a rebind; executeBindings then takes and clears the
 * bits and runs only the blocks whose inputs changed. Two click listeners route clicks back
 * through _internalCallbackOnClick into callbacks exposed by the view model. Every read and write
 * of mDirtyFlags is synchronized on the binding instance.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.profile.ExpandableItem;
import com.bramelor.tube.data.model.profile.UserInfoProfile;
import com.bramelor.tube.ui.common.CommonBindings;

import java.util.List;

/**
 * Implementing the callback Listener lets both click listeners call back into
 * _internalCallbackOnClick with their own source id.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.bramelor.tube.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps views that have an id but no binding expression to slots 11 to 17 of the array built by
     * mapBindings; the bound views occupy slots 0 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_profile, 11);
        sViewsWithIds.put(R.id.cl_header, 12);
        sViewsWithIds.put(R.id.cl_employee_info_panel, 13);
        sViewsWithIds.put(R.id.ll_employee_info, 14);
        sViewsWithIds.put(R.id.relativeSpace, 15);
        sViewsWithIds.put(R.id.name_area, 16);
        sViewsWithIds.put(R.id.txt_employee_employee_slash, 17);
    }

    /**
     * Listener with source id 1, attached to imgEmployeeDetailAvatarMask.
     */
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Listener with source id 2, attached to imgBtnEdit.
     */
    private final android.view.View.OnClickListener mCallback5;

    /**
     * One bit per input: 0x1 profileData, 0x2 userProfile, 0x4 userContentVM, 0x8 the view model
     * itself, 0x10 a full refresh; it starts with every bit set and the constructor narrows it to
     * 0x10 via invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count: 11 bound views plus the 7 ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 3 is the number of observed LiveData fields, matching local ids 0, 1 and 2 in
        // onFieldChange; each slot index here must agree with the slot layout produced by
        // mapBindings.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageButton) bindings[3]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (com.bramelor.tube.view.BaseSwipeRefreshLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.RelativeLayout) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Bound views are located through their tags during mapping; the tags are cleared once the
        // views are held in fields.
        this.etProfileContont.setTag(null);
        this.imgBtnEdit.setTag(null);
        this.imgEmployeeDetailAvatar.setTag(null);
        this.imgEmployeeDetailAvatarMask.setTag(null);
        this.laySwipeProfile.setTag(null);
        this.recyclerProfile.setTag(null);
        this.txtEmployeeDept.setTag(null);
        this.txtEmployeeEmployeeId.setTag(null);
        this.txtEmployeeEnglishName.setTag(null);
        this.txtEmployeeJob.setTag(null);
        this.txtEmployeeName.setTag(null);
        // Marks the root so binding lookups on this view return this instance.
        setRootTag(root);
        // listeners
        mCallback4 = new com.bramelor.tube.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.bramelor.tube.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit and schedules the first pass, so the click listeners get
        // attached even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough, because every mask tested in executeBindings includes it, so
            // all blocks run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a pending full refresh, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the variable id that setViewModel also reports through notifyPropertyChanged; any
        // other id stores nothing and returns false.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.data.model.profile.ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(
            @Nullable com.bramelor.tube.data.model.profile.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 lies inside masks 0x19, 0x1a and 0x1c, so a new model rereads all three
            // LiveData sources and re-registers them, but the listeners (0x10) are not reattached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // profileData, 1 userProfile, 2 userContentVM; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProfileData((androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.profile.ExpandableItem>>) object, fieldId);
            case 1:
                return onChangeViewModelUserProfile((androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.profile.UserInfoProfile>) object, fieldId);
            case 2:
                return onChangeViewModelUserContentVM((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProfileData(
            LiveData<List<ExpandableItem>> ViewModelProfileData, int fieldId) {
        // A LiveData value change arrives with fieldId 0; returning true lets the base class
        // schedule a rebind, while any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserProfile(
            MutableLiveData<UserInfoProfile> ViewModelUserProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Marks only the userProfile block (mask 0x1a) for the next pass.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserContentVM(MutableLiveData<String> ViewModelUserContentVM,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Marks only the userContentVM block (mask 0x1c) for the next pass.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that lands while the views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.profile.ExpandableItem>> viewModelProfileData = null;
        java.util.List<com.bramelor.tube.data.model.profile.ExpandableItem> viewModelProfileDataValue = null;
        java.lang.String viewModelUserProfileBasicInfoDeptName = null;
        com.bramelor.tube.data.model.profile.UserInfoProfile viewModelUserProfileValue = null;
        java.lang.String viewModelUserProfileValueBasicInfoPersonalPictureUrl = null;
        java.lang.String viewModelUserContentVMToString = null;
        java.lang.String viewModelUserProfileBasicInfoEnglishName = null;
        java.lang.String viewModelUserProfileBasicInfoEmployeeNumber = null;
        com.bramelor.tube.data.model.profile.BasicInfo viewModelUserProfileValueBasicInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserContentVM = null;
        java.lang.String viewModelUserProfileBasicInfoJobTitle = null;
        androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.profile.UserInfoProfile> viewModelUserProfile = null;
        // Read once, so a concurrent setViewModel cannot swap the model halfway through this pass.
        com.bramelor.tube.data.model.profile.ProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelUserProfileBasicInfoLastNameViewModelUserProfileBasicInfoFirstName = null;
        java.lang.String viewModelUserProfileValueBasicInfoLastName = null;
        java.lang.String viewModelUserProfileValueBasicInfoFirstName = null;

        // 0x1f covers all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {



            // Runs when profileData changed (0x1), the model changed (0x8) or a full refresh is
            // pending (0x10); with flags 0x2, 0x2 & 0x19 is 0, so the list is neither reread nor
            // rebound.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.profileData
                        viewModelProfileData = viewModel.getProfileData();
                    }
                    // Points slot 0 at the current LiveData, which may be null, so later value
                    // changes of that object come back through onFieldChange with local id 0.
                    updateLiveDataRegistration(0, viewModelProfileData);


                    if (viewModelProfileData != null) {
                        // read ViewModel.profileData.getValue()
                        viewModelProfileDataValue = viewModelProfileData.getValue();
                    }
            }
            // Mask 0x1a: userProfile change, model change or full refresh; a null model, LiveData
            // value or BasicInfo leaves all seven profile strings null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.userProfile
                        viewModelUserProfile = viewModel.getUserProfile();
                    }
                    // Same registration as slot 0, for userProfile on slot 1.
                    updateLiveDataRegistration(1, viewModelUserProfile);


                    if (viewModelUserProfile != null) {
                        // read ViewModel.userProfile.getValue()
                        viewModelUserProfileValue = viewModelUserProfile.getValue();
                    }


                    if (viewModelUserProfileValue != null) {
                        // read ViewModel.userProfile.getValue().BasicInfo
                        viewModelUserProfileValueBasicInfo = viewModelUserProfileValue.getBasicInfo();
                    }


                    // All seven values come from one BasicInfo; lastName and firstName are then
                    // joined with nothing between them, so lastName "A" and firstName "B" display
                    // as "AB".
                    if (viewModelUserProfileValueBasicInfo != null) {
                        // read ViewModel.userProfile.getValue().BasicInfo.lastName
                        viewModelUserProfileValueBasicInfoLastName = viewModelUserProfileValueBasicInfo.getLastName();
                        // read ViewModel.userProfile.getValue().BasicInfo.englishName
                        viewModelUserProfileBasicInfoEnglishName = viewModelUserProfileValueBasicInfo.getEnglishName();
                        // read ViewModel.userProfile.getValue().BasicInfo.deptName
                        viewModelUserProfileBasicInfoDeptName = viewModelUserProfileValueBasicInfo.getDeptName();
                        // read ViewModel.userProfile.getValue().BasicInfo.firstName
                        viewModelUserProfileValueBasicInfoFirstName = viewModelUserProfileValueBasicInfo.getFirstName();


                        // read ViewModel.userProfile.getValue().BasicInfo.personalPictureUrl
                        viewModelUserProfileValueBasicInfoPersonalPictureUrl = viewModelUserProfileValueBasicInfo.getPersonalPictureUrl();
                        // read ViewModel.userProfile.getValue().BasicInfo.employeeNumber
                        viewModelUserProfileBasicInfoEmployeeNumber = viewModelUserProfileValueBasicInfo.getEmployeeNumber();
                        // read ViewModel.userProfile.getValue().BasicInfo.jobTitle
                        viewModelUserProfileBasicInfoJobTitle = viewModelUserProfileValueBasicInfo.getJobTitle();
                    }


                    // lastName + firstName
                    viewModelUserProfileBasicInfoLastNameViewModelUserProfileBasicInfoFirstName = viewModelUserProfileValueBasicInfoLastName + viewModelUserProfileValueBasicInfoFirstName;
            }
            // Mask 0x1c: userContentVM change, model change or full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.userContentVM
                        viewModelUserContentVM = viewModel.getUserContentVM();
                    }
                    // Same registration as slot 0, for userContentVM on slot 2.
                    updateLiveDataRegistration(2, viewModelUserContentVM);


                    if (viewModelUserContentVM != null) {
                        // read ViewModel.userContentVM.getValue()
                        viewModelUserContentVMToString = viewModelUserContentVM.getValue();
                    }


                    // The value is already a String, so toString returns it unchanged; a null
                    // value skips the call and stays null.
                    if (viewModelUserContentVMToString != null) {
                        // read ViewModel.userContentVM.getValue().toString()
                        viewModelUserContentVMToString = viewModelUserContentVMToString.toString();
                    }
            }
        }
        // Uses the same mask as the read block, so the text is set exactly when its value was
        // recomputed, and null is passed on when there is no model or value.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etProfileContont, viewModelUserContentVMToString);
        }
        // Only the full-refresh bit attaches the listeners; they read mViewModel at click time, so
        // a model swap needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            CommonBindings.setOnSafeClickAndroid(this.imgBtnEdit, mCallback5);
            CommonBindings.setOnSafeClickAndroid(this.imgEmployeeDetailAvatarMask, mCallback4);
        }
        // The avatar image and the five texts are updated together whenever the userProfile block
        // ran.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.bramelor.tube.ui.profile.ProfileBinding.loadImageFromUrl(this.imgEmployeeDetailAvatar, viewModelUserProfileValueBasicInfoPersonalPictureUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmployeeDept, viewModelUserProfileBasicInfoDeptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmployeeEmployeeId, viewModelUserProfileBasicInfoEmployeeNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmployeeEnglishName, viewModelUserProfileBasicInfoEnglishName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmployeeJob, viewModelUserProfileBasicInfoJobTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmployeeName, viewModelUserProfileBasicInfoLastNameViewModelUserProfileBasicInfoFirstName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The model is passed along with the list, so bindProfile gets both even when the list
            // value is null.
            com.bramelor.tube.ui.profile.ProfileBinding.bindProfile(this.recyclerProfile, viewModelProfileDataValue, viewModel);
        }
    }

    /**
     * sourceId is the number given to each listener at construction: 1 for the avatar mask, 2 for
     * the edit button; any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.bramelor.tube.data.model.profile.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                // No model, or a model whose onClickUploadPicture is null, makes the click a
                // no-op.
                if (viewModelNotNull) {
                    // viewModel.getOnClickUploadPicture()
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClickUploadPicture = viewModel.getOnClickUploadPicture();


                    // null allowed for viewModelOnClickUploadPicture
                    if (viewModelOnClickUploadPicture != null) {
                        // The returned Unit is discarded; only the callback's side effects matter.
                        kotlin.Unit viewModelOnClickUploadPictureInvoke = viewModelOnClickUploadPicture.invoke();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.bramelor.tube.data.model.profile.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;


                viewModelNotNull = (viewModel) != (null);
                // Same null handling for onClickProfileContentEditButton: a missing model or
                // callback leaves the click without effect.
                if (viewModelNotNull) {
                    // viewModel.getOnClickProfileContentEditButton()
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClickProfileContentEditButton = viewModel.getOnClickProfileContentEditButton();


                    // null allowed for viewModelOnClickProfileContentEditButton
                    if (viewModelOnClickProfileContentEditButton != null) {
                        kotlin.Unit viewModelOnClickProfileContentEditButtonInvoke = viewModelOnClickProfileContentEditButton.invoke();
                    }
                }
                break;
            }
        }
    }
}
