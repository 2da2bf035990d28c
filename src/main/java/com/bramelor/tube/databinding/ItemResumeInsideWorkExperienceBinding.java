/*
 * Gives typed access to the five children of the item_resume_inside_work_experience layout.
 * inflate produces the view tree and passes its root to bind, which may also be called on an
 * existing tree. bind looks up each child by ID, wraps four of them in ApplyFormContentBinding,
 * keeps the line view as a plain View, and passes all of them to the private constructor. If any
 * child is absent, no instance is built and a NullPointerException names the first missing ID.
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
 * 內部履歷 - 經歷卡片
 */
public final class ItemResumeInsideWorkExperienceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideWorkExperienceCompanyName;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideWorkExperienceDepartmentName;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideWorkExperienceJobTitle;

    /**
     * Kept unwrapped; only its presence is checked in bind.
     */
    @NonNull
    public final View itemResumeInsideWorkExperienceLine;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideWorkExperienceYearOfService;

    /**
     * Reachable only from bind, so every instance holds references already checked against the
     * layout.
     */
    private ItemResumeInsideWorkExperienceBinding(@NonNull LinearLayout rootView, @NonNull ApplyFormContentBinding itemResumeInsideWorkExperienceCompanyName, @NonNull ApplyFormContentBinding itemResumeInsideWorkExperienceDepartmentName, @NonNull ApplyFormContentBinding itemResumeInsideWorkExperienceJobTitle, @NonNull View itemResumeInsideWorkExperienceLine, @NonNull ApplyFormContentBinding itemResumeInsideWorkExperienceYearOfService) {
        this.rootView = rootView;
        this.itemResumeInsideWorkExperienceCompanyName = itemResumeInsideWorkExperienceCompanyName;
        this.itemResumeInsideWorkExperienceDepartmentName = itemResumeInsideWorkExperienceDepartmentName;
        this.itemResumeInsideWorkExperienceJobTitle = itemResumeInsideWorkExperienceJobTitle;
        this.itemResumeInsideWorkExperienceLine = itemResumeInsideWorkExperienceLine;
        this.itemResumeInsideWorkExperienceYearOfService = itemResumeInsideWorkExperienceYearOfService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent given, layout attributes on the XML root are not resolved against a
     * container, and the view is left unattached.
     */
    @NonNull
    public static ItemResumeInsideWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToParent false, and parent.addView follows when
     * requested, so bind gets the inflated root. A null parent with true throws
     * NullPointerException.
     */
    @NonNull
    public static ItemResumeInsideWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_resume_inside_work_experience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResumeInsideWorkExperienceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets every failed lookup jump to the shared error path while id still
        // holds the ID that failed.
        missingId: {
            id = R.id.item_resume_inside_work_experience_company_name;
            View itemResumeInsideWorkExperienceCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideWorkExperienceCompanyName == null) {
                break missingId;
            }
            // Each row is bound before the next ID is checked, so an error inside this nested
            // binding appears ahead of any later missing ID.
            ApplyFormContentBinding binding_itemResumeInsideWorkExperienceCompanyName = ApplyFormContentBinding.bind(itemResumeInsideWorkExperienceCompanyName);

            id = R.id.item_resume_inside_work_experience_department_name;
            View itemResumeInsideWorkExperienceDepartmentName = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideWorkExperienceDepartmentName == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeInsideWorkExperienceDepartmentName = ApplyFormContentBinding.bind(itemResumeInsideWorkExperienceDepartmentName);

            id = R.id.item_resume_inside_work_experience_job_title;
            View itemResumeInsideWorkExperienceJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideWorkExperienceJobTitle == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeInsideWorkExperienceJobTitle = ApplyFormContentBinding.bind(itemResumeInsideWorkExperienceJobTitle);

            // The line is checked fourth, between job title and year of service. If both the line
            // and year of service are missing, the line is reported.
            id = R.id.item_resume_inside_work_experience_line;
            View itemResumeInsideWorkExperienceLine = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideWorkExperienceLine == null) {
                break missingId;
            }

            id = R.id.item_resume_inside_work_experience_year_of_service;
            View itemResumeInsideWorkExperienceYearOfService = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideWorkExperienceYearOfService == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeInsideWorkExperienceYearOfService = ApplyFormContentBinding.bind(itemResumeInsideWorkExperienceYearOfService);

            // The root is cast only here, after every lookup has succeeded. A root of another type
            // throws ClassCastException at this point.
            return new ItemResumeInsideWorkExperienceBinding((LinearLayout) rootView, binding_itemResumeInsideWorkExperienceCompanyName, binding_itemResumeInsideWorkExperienceDepartmentName, binding_itemResumeInsideWorkExperienceJobTitle, itemResumeInsideWorkExperienceLine, binding_itemResumeInsideWorkExperienceYearOfService);
        }
        // getResourceName turns the failing numeric ID into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
