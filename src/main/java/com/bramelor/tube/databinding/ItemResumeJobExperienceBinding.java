/*
 * Gives typed access to the five children of the item_resume_job_experience layout. inflate builds
 * the view tree and hands its root to bind, which also works on a tree inflated elsewhere. bind
 * finds four rows by ID and wraps each in ApplyFormContentBinding, finds the line view without
 * wrapping it, and returns an instance only when all five are present. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelor.tube.R;

/**
 * 內部履歷 - 職位經歷卡片
 */
public final class ItemResumeJobExperienceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ApplyFormContentBinding itemResumeJobExperienceChangeActionCategory;

    @NonNull
    public final ApplyFormContentBinding itemResumeJobExperienceDepartment;

    @NonNull
    public final ApplyFormContentBinding itemResumeJobExperienceEffectiveDate;

    @NonNull
    public final ApplyFormContentBinding itemResumeJobExperienceJobTitle;

    /**
     * Plain View, found by ID but not bound further.
     */
    @NonNull
    public final View itemResumeJobExperienceLine;

    /**
     * Private, so instances exist only through bind, after every child has been found.
     */
    private ItemResumeJobExperienceBinding(@NonNull LinearLayout rootView, @NonNull ApplyFormContentBinding itemResumeJobExperienceChangeActionCategory, @NonNull ApplyFormContentBinding itemResumeJobExperienceDepartment, @NonNull ApplyFormContentBinding itemResumeJobExperienceEffectiveDate, @NonNull ApplyFormContentBinding itemResumeJobExperienceJobTitle, @NonNull View itemResumeJobExperienceLine) {
        this.rootView = rootView;
        this.itemResumeJobExperienceChangeActionCategory = itemResumeJobExperienceChangeActionCategory;
        this.itemResumeJobExperienceDepartment = itemResumeJobExperienceDepartment;
        this.itemResumeJobExperienceEffectiveDate = itemResumeJobExperienceEffectiveDate;
        this.itemResumeJobExperienceJobTitle = itemResumeJobExperienceJobTitle;
        this.itemResumeJobExperienceLine = itemResumeJobExperienceLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResumeJobExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching, and the root is added to parent afterwards if
     * requested. This keeps the inflated root, not parent, as the argument to bind. attachToParent
     * true with a null parent throws NullPointerException.
     */
    @NonNull
    public static ItemResumeJobExperienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_resume_job_experience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResumeJobExperienceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Children are looked up in the order change action category, department, effective date,
        // job title, line. id keeps the last ID tried, so the error path knows which one failed.
        missingId: {
            id = R.id.item_resume_job_experience_change_action_category;
            View itemResumeJobExperienceChangeActionCategory = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeJobExperienceChangeActionCategory == null) {
                break missingId;
            }
            // Binding each row immediately means a failure inside it surfaces before the later IDs
            // are checked.
            ApplyFormContentBinding binding_itemResumeJobExperienceChangeActionCategory = ApplyFormContentBinding.bind(itemResumeJobExperienceChangeActionCategory);

            id = R.id.item_resume_job_experience_department;
            View itemResumeJobExperienceDepartment = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeJobExperienceDepartment == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeJobExperienceDepartment = ApplyFormContentBinding.bind(itemResumeJobExperienceDepartment);

            id = R.id.item_resume_job_experience_effective_date;
            View itemResumeJobExperienceEffectiveDate = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeJobExperienceEffectiveDate == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeJobExperienceEffectiveDate = ApplyFormContentBinding.bind(itemResumeJobExperienceEffectiveDate);

            id = R.id.item_resume_job_experience_job_title;
            View itemResumeJobExperienceJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeJobExperienceJobTitle == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeJobExperienceJobTitle = ApplyFormContentBinding.bind(itemResumeJobExperienceJobTitle);

            // The last lookup; its absence is reported only if all four rows were found.
            id = R.id.item_resume_job_experience_line;
            View itemResumeJobExperienceLine = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeJobExperienceLine == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException for a root of another type, even
            // after every lookup has passed.
            return new ItemResumeJobExperienceBinding((LinearLayout) rootView, binding_itemResumeJobExperienceChangeActionCategory, binding_itemResumeJobExperienceDepartment, binding_itemResumeJobExperienceEffectiveDate, binding_itemResumeJobExperienceJobTitle, itemResumeJobExperienceLine);
        }
        // Only a break reaches this point. The message is "Missing required view with ID: "
        // followed by the resource name of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
