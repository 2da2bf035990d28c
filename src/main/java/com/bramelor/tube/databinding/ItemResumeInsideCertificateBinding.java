/*
 * Gives direct typed access to the children of the item_resume_inside_certificate layout. An
 * instance comes only from bind, which can be called on a tree inflated elsewhere or reached
 * through inflate, which inflates the layout first. bind looks up four children by ID, wraps three
 * of them in ApplyFormContentBinding and keeps the line view as a plain View. The first child it
 * cannot find stops it with a NullPointerException that names that ID.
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
 * 内部履歷 - 證照卡片
 */
public final class ItemResumeInsideCertificateBinding implements ViewBinding {
    /**
     * The layout's root, cast to LinearLayout in bind; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideCertificateIssuingDate;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideCertificateIssuingUnit;

    /**
     * Kept as a bare View with no nested binding, unlike the three ApplyFormContentBinding fields.
     */
    @NonNull
    public final View itemResumeInsideCertificateLine;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideCertificateName;

    /**
     * Private, so bind is the only path that builds an instance, and bind checks every argument
     * for null before calling it.
     */
    private ItemResumeInsideCertificateBinding(@NonNull LinearLayout rootView, @NonNull ApplyFormContentBinding itemResumeInsideCertificateIssuingDate, @NonNull ApplyFormContentBinding itemResumeInsideCertificateIssuingUnit, @NonNull View itemResumeInsideCertificateLine, @NonNull ApplyFormContentBinding itemResumeInsideCertificateName) {
        this.rootView = rootView;
        this.itemResumeInsideCertificateIssuingDate = itemResumeInsideCertificateIssuingDate;
        this.itemResumeInsideCertificateIssuingUnit = itemResumeInsideCertificateIssuingUnit;
        this.itemResumeInsideCertificateLine = itemResumeInsideCertificateLine;
        this.itemResumeInsideCertificateName = itemResumeInsideCertificateName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResumeInsideCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the view is added by hand afterwards, so bind
     * receives the inflated root rather than parent. A non-null parent still lets the root's
     * layout params be resolved. Passing true with a null parent fails with a NullPointerException
     * at addView.
     */
    @NonNull
    public static ItemResumeInsideCertificateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_resume_inside_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResumeInsideCertificateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup returned null. For example, if only the name view is absent, id equals
        // R.id.item_resume_inside_certificate_name when the message is built.
        missingId: {
            id = R.id.item_resume_inside_certificate_issuing_date;
            View itemResumeInsideCertificateIssuingDate = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideCertificateIssuingDate == null) {
                break missingId;
            }
            // Binding the nested row right after its lookup means any failure inside it surfaces
            // before the remaining IDs are checked.
            ApplyFormContentBinding binding_itemResumeInsideCertificateIssuingDate = ApplyFormContentBinding.bind(itemResumeInsideCertificateIssuingDate);

            id = R.id.item_resume_inside_certificate_issuing_unit;
            View itemResumeInsideCertificateIssuingUnit = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideCertificateIssuingUnit == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeInsideCertificateIssuingUnit = ApplyFormContentBinding.bind(itemResumeInsideCertificateIssuingUnit);

            id = R.id.item_resume_inside_certificate_line;
            View itemResumeInsideCertificateLine = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideCertificateLine == null) {
                break missingId;
            }

            id = R.id.item_resume_inside_certificate_name;
            View itemResumeInsideCertificateName = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideCertificateName == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeInsideCertificateName = ApplyFormContentBinding.bind(itemResumeInsideCertificateName);

            // If bind is handed a root that is not a LinearLayout, this cast throws
            // ClassCastException even when every child was found.
            return new ItemResumeInsideCertificateBinding((LinearLayout) rootView, binding_itemResumeInsideCertificateIssuingDate, binding_itemResumeInsideCertificateIssuingUnit, itemResumeInsideCertificateLine, binding_itemResumeInsideCertificateName);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
