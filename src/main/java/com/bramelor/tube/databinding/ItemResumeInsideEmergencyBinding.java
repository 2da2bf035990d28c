/*
 * Binds the item_resume_inside_emergency layout. bind checks for the line view and four rows by
 * ID, wraps each row in ApplyFormContentBinding and builds the instance. Unlike the other item
 * bindings here, it also exposes the root under a second public field, taken straight from
 * rootView with no lookup. A missing child stops bind with a NullPointerException that names the
 * first absent ID.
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

public final class ItemResumeInsideEmergencyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout object as rootView because bind assigns it from the root
     * itself, so changes made through either field affect one view.
     */
    @NonNull
    public final LinearLayout itemFragmentTaNewRecordParentLayout;

    /**
     * Plain View; bind checks only that it is present.
     */
    @NonNull
    public final View itemResumeInsideEmergencyLine;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideEmergencyMobileNumber;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideEmergencyName;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideEmergencyRelationship;

    @NonNull
    public final ApplyFormContentBinding itemResumeInsideEmergencyTelephoneNumber;

    /**
     * bind passes the same object as both rootView and itemFragmentTaNewRecordParentLayout.
     */
    private ItemResumeInsideEmergencyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemFragmentTaNewRecordParentLayout, @NonNull View itemResumeInsideEmergencyLine, @NonNull ApplyFormContentBinding itemResumeInsideEmergencyMobileNumber, @NonNull ApplyFormContentBinding itemResumeInsideEmergencyName, @NonNull ApplyFormContentBinding itemResumeInsideEmergencyRelationship, @NonNull ApplyFormContentBinding itemResumeInsideEmergencyTelephoneNumber) {
        this.rootView = rootView;
        this.itemFragmentTaNewRecordParentLayout = itemFragmentTaNewRecordParentLayout;
        this.itemResumeInsideEmergencyLine = itemResumeInsideEmergencyLine;
        this.itemResumeInsideEmergencyMobileNumber = itemResumeInsideEmergencyMobileNumber;
        this.itemResumeInsideEmergencyName = itemResumeInsideEmergencyName;
        this.itemResumeInsideEmergencyRelationship = itemResumeInsideEmergencyRelationship;
        this.itemResumeInsideEmergencyTelephoneNumber = itemResumeInsideEmergencyTelephoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResumeInsideEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is never forwarded to the inflater; the root is added with addView instead,
     * so bind always gets the layout's own root. true with a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static ItemResumeInsideEmergencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_resume_inside_emergency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResumeInsideEmergencyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is read after the block only on a break, and each break follows an assignment. The
        // root cast needs no ID, so a root that is not a LinearLayout throws ClassCastException
        // before any child is checked.
        missingId: {
            // The root serves as its own entry with no findChildViewById call, so this field can
            // never cause a missing-ID error.
            LinearLayout itemFragmentTaNewRecordParentLayout = (LinearLayout) rootView;

            id = R.id.item_resume_inside_emergency_line;
            View itemResumeInsideEmergencyLine = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideEmergencyLine == null) {
                break missingId;
            }

            // The four rows are checked in the order mobile number, name, relationship, telephone
            // number. If both name and telephone number are missing, only name is reported.
            id = R.id.item_resume_inside_emergency_mobile_number;
            View itemResumeInsideEmergencyMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideEmergencyMobileNumber == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeInsideEmergencyMobileNumber = ApplyFormContentBinding.bind(itemResumeInsideEmergencyMobileNumber);

            id = R.id.item_resume_inside_emergency_name;
            View itemResumeInsideEmergencyName = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideEmergencyName == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeInsideEmergencyName = ApplyFormContentBinding.bind(itemResumeInsideEmergencyName);

            id = R.id.item_resume_inside_emergency_relationship;
            View itemResumeInsideEmergencyRelationship = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideEmergencyRelationship == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeInsideEmergencyRelationship = ApplyFormContentBinding.bind(itemResumeInsideEmergencyRelationship);

            id = R.id.item_resume_inside_emergency_telephone_number;
            View itemResumeInsideEmergencyTelephoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (itemResumeInsideEmergencyTelephoneNumber == null) {
                break missingId;
            }
            ApplyFormContentBinding binding_itemResumeInsideEmergencyTelephoneNumber = ApplyFormContentBinding.bind(itemResumeInsideEmergencyTelephoneNumber);

            // The root is passed twice, once as the private rootView returned by getRoot and once
            // as the public layout field.
            return new ItemResumeInsideEmergencyBinding((LinearLayout) rootView, itemFragmentTaNewRecordParentLayout, itemResumeInsideEmergencyLine, binding_itemResumeInsideEmergencyMobileNumber, binding_itemResumeInsideEmergencyName, binding_itemResumeInsideEmergencyRelationship, binding_itemResumeInsideEmergencyTelephoneNumber);
        }
        // Reached only by a break. The resource name of the last ID tried becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
