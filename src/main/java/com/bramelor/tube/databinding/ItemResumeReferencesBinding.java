/*
 * Holds typed references to the six required children of the item_resume_references layout. Both
 * inflate overloads finish in bind, which looks the children up in a fixed order and throws,
 * naming the first one that is absent. Five children are passed to ApplyFormContentBinding.bind
 * and kept as those bindings, while the line child stays a plain View.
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

public final class ItemResumeReferencesBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ApplyFormContentBinding itemResumeReferencesContactPhone;

  @NonNull
  public final ApplyFormContentBinding itemResumeReferencesEmail;

  @NonNull
  public final ApplyFormContentBinding itemResumeReferencesJobTitle;

  /**
   * Plain View, since bind only confirms that it exists and wraps it in no binding.
   */
  @NonNull
  public final View itemResumeReferencesLine;

  @NonNull
  public final ApplyFormContentBinding itemResumeReferencesName;

  @NonNull
  public final ApplyFormContentBinding itemResumeReferencesServicingUnit;

  /**
   * Private, so the only way in is bind, after every lookup has succeeded.
   */
  private ItemResumeReferencesBinding(@NonNull LinearLayout rootView,
      @NonNull ApplyFormContentBinding itemResumeReferencesContactPhone,
      @NonNull ApplyFormContentBinding itemResumeReferencesEmail,
      @NonNull ApplyFormContentBinding itemResumeReferencesJobTitle,
      @NonNull View itemResumeReferencesLine,
      @NonNull ApplyFormContentBinding itemResumeReferencesName,
      @NonNull ApplyFormContentBinding itemResumeReferencesServicingUnit) {
    this.rootView = rootView;
    this.itemResumeReferencesContactPhone = itemResumeReferencesContactPhone;
    this.itemResumeReferencesEmail = itemResumeReferencesEmail;
    this.itemResumeReferencesJobTitle = itemResumeReferencesJobTitle;
    this.itemResumeReferencesLine = itemResumeReferencesLine;
    this.itemResumeReferencesName = itemResumeReferencesName;
    this.itemResumeReferencesServicingUnit = itemResumeReferencesServicingUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeReferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeReferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; the manual addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.item_resume_references, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but when attachToParent is true it must be non-null, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeReferencesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // A break from any failed lookup lands on the throw, with id naming the child that was not
    // found.
    missingId: {
      id = R.id.item_resume_references_contact_phone;
      View itemResumeReferencesContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeReferencesContactPhone == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeReferencesContactPhone = ApplyFormContentBinding.bind(itemResumeReferencesContactPhone);

      id = R.id.item_resume_references_email;
      View itemResumeReferencesEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeReferencesEmail == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeReferencesEmail = ApplyFormContentBinding.bind(itemResumeReferencesEmail);

      id = R.id.item_resume_references_job_title;
      View itemResumeReferencesJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeReferencesJobTitle == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeReferencesJobTitle = ApplyFormContentBinding.bind(itemResumeReferencesJobTitle);

      // Worked case: if both this line child and the name child are absent, the line is checked
      // first, so it is the one named in the exception.
      id = R.id.item_resume_references_line;
      View itemResumeReferencesLine = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeReferencesLine == null) {
        break missingId;
      }

      id = R.id.item_resume_references_name;
      View itemResumeReferencesName = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeReferencesName == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeReferencesName = ApplyFormContentBinding.bind(itemResumeReferencesName);

      id = R.id.item_resume_references_servicing_unit;
      View itemResumeReferencesServicingUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeReferencesServicingUnit == null) {
        break missingId;
      }
      ApplyFormContentBinding binding_itemResumeReferencesServicingUnit = ApplyFormContentBinding.bind(itemResumeReferencesServicingUnit);

      // Casting to LinearLayout fails with ClassCastException if the layout root is of another
      // type.
      return new ItemResumeReferencesBinding((LinearLayout) rootView,
          binding_itemResumeReferencesContactPhone, binding_itemResumeReferencesEmail,
          binding_itemResumeReferencesJobTitle, itemResumeReferencesLine,
          binding_itemResumeReferencesName, binding_itemResumeReferencesServicingUnit);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
