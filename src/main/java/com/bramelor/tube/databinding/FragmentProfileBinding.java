/*
 * Holds typed references to the views of the fragment_profile layout and to the bound
 * ProfileViewModel, and creates instances either by inflating that layout or by binding a view
 * that is already inflated. Every inflate and bind overload ends at ViewDataBinding with
 * R.layout.fragment_profile, and the overloads without a component pass DataBindingUtil's default
 * component. The FragmentProfileBindingImpl below supplies the views through the constructor and
 * implements setViewModel, which is the only place mViewModel is written; the view fields are
 * final and fixed once constructed.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramelor.tube.R;
import com.bramelor.tube.data.model.profile.ProfileViewModel;
import com.bramelor.tube.view.BaseSwipeRefreshLayout;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clEmployeeInfoPanel;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final CoordinatorLayout clProfile;

    /**
     * Shows the text of the view model's userContentVM LiveData; the Impl sets it whenever that
     * value, the model or a full refresh is pending.
     */
    @NonNull
    public final TextView etProfileContont;

    /**
     * A click here runs the view model's onClickProfileContentEditButton callback through listener
     * source id 2 in the Impl.
     */
    @NonNull
    public final ImageButton imgBtnEdit;

    @NonNull
    public final ShapeableImageView imgEmployeeDetailAvatar;

    /**
     * The click for onClickUploadPicture is attached to this mask, not to imgEmployeeDetailAvatar,
     * which only receives the loaded picture.
     */
    @NonNull
    public final ShapeableImageView imgEmployeeDetailAvatarMask;

    /**
     * Root view of the layout: the Impl takes it from slot 0 of the mapped view array.
     */
    @NonNull
    public final BaseSwipeRefreshLayout laySwipeProfile;

    @NonNull
    public final LinearLayout llEmployeeInfo;

    @NonNull
    public final ConstraintLayout nameArea;

    /**
     * Filled from the view model's profileData list through ProfileBinding.bindProfile, which also
     * receives the view model.
     */
    @NonNull
    public final RecyclerView recyclerProfile;

    @NonNull
    public final RelativeLayout relativeSpace;

    @NonNull
    public final AppCompatTextView txtEmployeeDept;

    @NonNull
    public final AppCompatTextView txtEmployeeEmployeeId;

    @NonNull
    public final AppCompatTextView txtEmployeeEmployeeSlash;

    @NonNull
    public final AppCompatTextView txtEmployeeEnglishName;

    @NonNull
    public final AppCompatTextView txtEmployeeJob;

    /**
     * Displays lastName directly followed by firstName, with no separator between them.
     */
    @NonNull
    public final AppCompatTextView txtEmployeeName;

    /**
     * Marked Bindable so a notifyPropertyChanged for the view model's id reaches observers of this
     * binding; written only by setViewModel.
     */
    @Bindable
    protected ProfileViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 3
     * for its three LiveData sources, and each view argument must already be cast to its declared
     * type.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clEmployeeInfoPanel, ConstraintLayout clHeader, CoordinatorLayout clProfile,
            TextView etProfileContont, ImageButton imgBtnEdit, ShapeableImageView imgEmployeeDetailAvatar,
            ShapeableImageView imgEmployeeDetailAvatarMask, BaseSwipeRefreshLayout laySwipeProfile,
            LinearLayout llEmployeeInfo, ConstraintLayout nameArea, RecyclerView recyclerProfile,
            RelativeLayout relativeSpace, AppCompatTextView txtEmployeeDept, AppCompatTextView txtEmployeeEmployeeId,
            AppCompatTextView txtEmployeeEmployeeSlash, AppCompatTextView txtEmployeeEnglishName,
            AppCompatTextView txtEmployeeJob, AppCompatTextView txtEmployeeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clEmployeeInfoPanel = clEmployeeInfoPanel;
        this.clHeader = clHeader;
        this.clProfile = clProfile;
        this.etProfileContont = etProfileContont;
        this.imgBtnEdit = imgBtnEdit;
        this.imgEmployeeDetailAvatar = imgEmployeeDetailAvatar;
        this.imgEmployeeDetailAvatarMask = imgEmployeeDetailAvatarMask;
        this.laySwipeProfile = laySwipeProfile;
        this.llEmployeeInfo = llEmployeeInfo;
        this.nameArea = nameArea;
        this.recyclerProfile = recyclerProfile;
        this.relativeSpace = relativeSpace;
        this.txtEmployeeDept = txtEmployeeDept;
        this.txtEmployeeEmployeeId = txtEmployeeEmployeeId;
        this.txtEmployeeEmployeeSlash = txtEmployeeEmployeeSlash;
        this.txtEmployeeEnglishName = txtEmployeeEnglishName;
        this.txtEmployeeJob = txtEmployeeJob;
        this.txtEmployeeName = txtEmployeeName;
    }

    /**
     * Returns null until setViewModel has been called with a non-null model.
     */
    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root supplies the layout params; with attachToRoot true the inflated view is also added to
     * it.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
                                                 boolean attachToRoot,
                                                 Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no container layout params apply and nothing is attached.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    /**
     * The view must have been inflated from fragment_profile, since the two-argument overload
     * casts the result to this type.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view, Object component) {
        return (FragmentProfileBinding) bind(component, view, R.layout.fragment_profile);
    }

    /**
     * The Impl stores the model, sets its dirty bit and requests a rebind so the views are
     * refreshed from the new model.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
}
