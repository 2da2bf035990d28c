/*
 * Wraps the item_resume_certificate layout, whose LinearLayout root holds a divider view and four
 * included blocks. The blocks are for a name, notes, an issuing date and an issuing unit. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds each block by id and,
 * right after each find, wraps the block in its own ApplyFormContentBinding. The divider stays a
 * plain View. A missing id ends the lookups and throws a NullPointerException naming that id.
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

public final class ItemResumeCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these four fields is a nested binding for an included block, so its child views are
   * reached through it, not through this class.
   */
  @NonNull
  public final ApplyFormContentBinding itemResumeCertificateIssuingDate;

  @NonNull
  public final ApplyFormContentBinding itemResumeCertificateIssuingUnit;

  @NonNull
  public final View itemResumeCertificateLine;

  @NonNull
  public final ApplyFormContentBinding itemResumeCertificateName;

  @NonNull
  public final ApplyFormContentBinding itemResumeCertificateNotes;

  private ItemResumeCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ApplyFormContentBinding itemResumeCertificateIssuingDate,
      @NonNull ApplyFormContentBinding itemResumeCertificateIssuingUnit,
      @NonNull View itemResumeCertificateLine,
      @NonNull ApplyFormContentBinding itemResumeCertificateName,
      @NonNull ApplyFormContentBinding itemResumeCertificateNotes) {
    this.rootView = rootView;
    this.itemResumeCertificateIssuingDate = itemResumeCertificateIssuingDate;
    this.itemResumeCertificateIssuingUnit = itemResumeCertificateIssuingUnit;
    this.itemResumeCertificateLine = itemResumeCertificateLine;
    this.itemResumeCertificateName = itemResumeCertificateName;
    this.itemResumeCertificateNotes = itemResumeCertificateNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; the parent only provides layout parameters unless attachToParent
    // asks for addView below.
    View root = inflater.inflate(R.layout.item_resume_certificate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeCertificateBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id holding the id of the view that was not found.
    missingId: {
      id = R.id.item_resume_certificate_issuing_date;
      View itemResumeCertificateIssuingDate = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeCertificateIssuingDate == null) {
        break missingId;
      }
      // The nested bind runs before the next id is looked up. Any exception it throws is not
      // caught here and escapes before the later views are checked.
      ApplyFormContentBinding binding_itemResumeCertificateIssuingDate = ApplyFormContentBinding.bind(itemResumeCertificateIssuingDate);

      id = R.id.item_resume_certificate_issuing_unit;
      View itemResumeCertificateIssuingUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeCertificateIssuingUnit == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeCertificateIssuingUnit = ApplyFormContentBinding.bind(itemResumeCertificateIssuingUnit);

      // The divider is kept as a plain View and is not wrapped in a nested binding.
      id = R.id.item_resume_certificate_line;
      View itemResumeCertificateLine = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeCertificateLine == null) {
        break missingId;
      }

      id = R.id.item_resume_certificate_name;
      View itemResumeCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeCertificateName == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeCertificateName = ApplyFormContentBinding.bind(itemResumeCertificateName);

      id = R.id.item_resume_certificate_notes;
      View itemResumeCertificateNotes = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeCertificateNotes == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeCertificateNotes = ApplyFormContentBinding.bind(itemResumeCertificateNotes);

      // Arguments are passed in the constructor's parameter order, which differs from the lookup
      // order only in that both follow the field order: issuing date, issuing unit, line, name,
      // notes.
      return new ItemResumeCertificateBinding((LinearLayout) rootView,
          binding_itemResumeCertificateIssuingDate, binding_itemResumeCertificateIssuingUnit,
          itemResumeCertificateLine, binding_itemResumeCertificateName,
          binding_itemResumeCertificateNotes);
    }
    // Reached only after a break, so id names the first child view in lookup order that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
