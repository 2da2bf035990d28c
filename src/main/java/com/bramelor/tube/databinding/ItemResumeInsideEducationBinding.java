/*
 * Gives typed access to the six children of the item_resume_inside_education layout. inflate
 * creates the view tree and passes it to bind, which can also be called on a tree inflated
 * elsewhere. bind looks up each child by ID in a fixed order and either returns a fully populated
 * instance or throws on the first missing one. Five children get nested bindings, one
 * ResumeMarkContentBinding and four ApplyFormContentBinding, while the line view stays a plain
 * View.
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
 * 內部履歷 - 學歷卡片
 */
public final class ItemResumeInsideEducationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only field typed ResumeMarkContentBinding. Code that touches this row must use that
     * binding's members rather than those of ApplyFormContentBinding.
     */
    @NonNull
    public final ResumeMarkContentBinding itemResumeInsideEducationAcademicDegree;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideEducationAcademicDeptName;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideEducationAcademyName;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideEducationCompletionStatus;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideEducationDurationOfStudy;

    /**
     * Plain View; bind only checks that it exists and binds nothing inside it.
     */
    @NonNull
    public final View itemResumeInsideEducationLine;

    /**
     * Stores the references bind has already checked. Every field is final, so one instance stays
     * tied to one view tree.
     */
    private ItemResumeInsideEducationBinding(@NonNull LinearLayout rootView, @NonNull ResumeMarkContentBinding itemResumeInsideEducationAcademicDegree, @NonNull ApplyFormContentBinding itemResumeInsideEducationAcademicDeptName, @NonNull ApplyFormContentBinding itemResumeInsideEducationAcademyName, @NonNull ApplyFormContentBinding itemResumeInsideEducationCompletionStatus, @NonNull ApplyFormContentBinding itemResumeInsideEducationDurationOfStudy, @NonNull View itemResumeInsideEducationLine) {
        this.rootView = rootView;
        this.itemResumeInsideEducationAcademicDegree = itemResumeInsideEducationAcademicDegree;
        this.itemResumeInsideEducationAcademicDeptName = itemResumeInsideEducationAcademicDeptName;
        this.itemResumeInsideEducationAcademyName = itemResumeInsideEducationAcademyName;
        this.itemResumeInsideEducationCompletionStatus = itemResumeInsideEducationCompletionStatus;
        this.itemResumeInsideEducationDurationOfStudy = itemResumeInsideEducationDurationOfStudy;
        this.itemResumeInsideEducationLine = itemResumeInsideEducationLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes from the XML are not resolved
     * against any container.
     */
    @NonNull
    public static ItemResumeInsideEducationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent only after inflation. bind then runs on the inflated root, not
     * on parent, which is what the inflater would have returned had true been passed through.
     */
    @NonNull
    public static ItemResumeInsideEducationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_resume_inside_education, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResumeInsideEducationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in this order: degree, department name, academy name, completion status,
        // duration of study, then line. The first null breaks out with id still set, so if both
        // completion status and line are missing, only completion status is reported.
        missingId: {
            id = R.id.item_resume_inside_education_academic_degree;
            View itemResumeInsideEducationAcademicDegree = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideEducationAcademicDegree == null) {
                break missingId;
            }
            // Each nested bind runs before the next lookup, so a failure inside this row's binding
            // comes before any check of the later IDs.
            ResumeMarkContentBinding binding_itemResumeInsideEducationAcademicDegree = ResumeMarkContentBinding.bind(itemResumeInsideEducationAcademicDegree);

            id = R.id.item_resume_inside_education_academic_dept_name;
            View itemResumeInsideEducationAcademicDeptName = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideEducationAcademicDeptName == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeInsideEducationAcademicDeptName = ApplyFormContentBinding.bind(itemResumeInsideEducationAcademicDeptName);

            id = R.id.item_resume_inside_education_academy_name;
            View itemResumeInsideEducationAcademyName = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideEducationAcademyName == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeInsideEducationAcademyName = ApplyFormContentBinding.bind(itemResumeInsideEducationAcademyName);

            id = R.id.item_resume_inside_education_completion_status;
            View itemResumeInsideEducationCompletionStatus = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideEducationCompletionStatus == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeInsideEducationCompletionStatus = ApplyFormContentBinding.bind(itemResumeInsideEducationCompletionStatus);

            id = R.id.item_resume_inside_education_duration_of_study;
            View itemResumeInsideEducationDurationOfStudy = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideEducationDurationOfStudy == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeInsideEducationDurationOfStudy = ApplyFormContentBinding.bind(itemResumeInsideEducationDurationOfStudy);

            // Checked last, so its absence is reported only when all five bound rows were found.
            id = R.id.item_resume_inside_education_line;
            View itemResumeInsideEducationLine = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideEducationLine == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after all lookups. A root of another
            // type throws ClassCastException only once every child is present.
            return new ItemResumeInsideEducationBinding((LinearLayout) rootView, binding_itemResumeInsideEducationAcademicDegree, binding_itemResumeInsideEducationAcademicDeptName, binding_itemResumeInsideEducationAcademyName, binding_itemResumeInsideEducationCompletionStatus, binding_itemResumeInsideEducationDurationOfStudy, itemResumeInsideEducationLine);
        }
        // getResourceName yields a string of the form package:id/name, so the message names the
        // exact view missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
