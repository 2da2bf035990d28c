/*
 * Holds the views of one leave-balance row, made of a leave name, entitlement, used and remaining
 * amounts, and a validity period, along with their labels, divider lines and layout guidelines. It
 * also holds the remnant-leave item that fills them. Static factories inflate
 * item_salary_remnant_leave or attach to a view already inflated from it, and overloads without a
 * component argument forward with DataBindingUtil's default component. The item is written only
 * through the abstract setRemnantLeave, and getRemnantLeave just returns the stored field.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.salary.LeaveTypeRemnantItem;

public abstract class ItemSalaryRemnantLeaveBinding extends ViewDataBinding {
  /**
   * The guidelines, the four line views and the four label texts are exposed for callers, but the
   * Impl's binding pass never writes them; only the five value text views and the validity period
   * text receive item data.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View lineEntitlement;

  @NonNull
  public final View lineLeaveName;

  @NonNull
  public final View lineRemaining;

  @NonNull
  public final View lineUsed;

  /**
   * Per the Impl, this view shows the item's availableTime rather than a field named entitlement.
   */
  @NonNull
  public final AppCompatTextView txtEntitlement;

  @NonNull
  public final AppCompatTextView txtEntitlementLabel;

  @NonNull
  public final AppCompatTextView txtLeaveName;

  @NonNull
  public final AppCompatTextView txtLeaveNameLabel;

  /**
   * Per the Impl, this view is filled from remnantTime.
   */
  @NonNull
  public final AppCompatTextView txtRemaining;

  @NonNull
  public final AppCompatTextView txtRemainingLabel;

  /**
   * Per the Impl, this view is filled from deductionTime.
   */
  @NonNull
  public final AppCompatTextView txtUsed;

  @NonNull
  public final AppCompatTextView txtUsedLabel;

  /**
   * Filled from the item's start and end dates together, through a single adapter call in the
   * Impl.
   */
  @NonNull
  public final AppCompatTextView txtValidPeriod;

  /**
   * Null until setRemnantLeave runs; a null item makes every value view receive null text.
   */
  @Bindable
  protected LeaveTypeRemnantItem mRemnantLeave;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, so the Impl passes
   * its mapped slots in this order (for example, slot 7 for guidelineEnd before slot 6 for
   * guidelineStart).
   */
  protected ItemSalaryRemnantLeaveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineEnd, Guideline guidelineStart, View lineEntitlement,
      View lineLeaveName, View lineRemaining, View lineUsed, AppCompatTextView txtEntitlement,
      AppCompatTextView txtEntitlementLabel, AppCompatTextView txtLeaveName,
      AppCompatTextView txtLeaveNameLabel, AppCompatTextView txtRemaining,
      AppCompatTextView txtRemainingLabel, AppCompatTextView txtUsed,
      AppCompatTextView txtUsedLabel, AppCompatTextView txtValidPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lineEntitlement = lineEntitlement;
    this.lineLeaveName = lineLeaveName;
    this.lineRemaining = lineRemaining;
    this.lineUsed = lineUsed;
    this.txtEntitlement = txtEntitlement;
    this.txtEntitlementLabel = txtEntitlementLabel;
    this.txtLeaveName = txtLeaveName;
    this.txtLeaveNameLabel = txtLeaveNameLabel;
    this.txtRemaining = txtRemaining;
    this.txtRemainingLabel = txtRemainingLabel;
    this.txtUsed = txtUsed;
    this.txtUsedLabel = txtUsedLabel;
    this.txtValidPeriod = txtValidPeriod;
  }

  /**
   * Implemented by the subclass, which stores the item and schedules a rebind of the value views.
   */
  public abstract void setRemnantLeave(@Nullable LeaveTypeRemnantItem remnantLeave);

  @Nullable
  public LeaveTypeRemnantItem getRemnantLeave() {
    return mRemnantLeave;
  }

  @NonNull
  public static ItemSalaryRemnantLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; attachToParent keeps LayoutInflater's meaning of adding the root
    // to parent at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalaryRemnantLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns a binding built around a newly inflated item_salary_remnant_leave tree.
    return ViewDataBinding.<ItemSalaryRemnantLeaveBinding>inflateInternal(inflater, R.layout.item_salary_remnant_leave, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSalaryRemnantLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalaryRemnantLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent, so the parent's layout parameters are not applied yet.
    return ViewDataBinding.<ItemSalaryRemnantLeaveBinding>inflateInternal(inflater, R.layout.item_salary_remnant_leave, null, false, component);
  }

  public static ItemSalaryRemnantLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalaryRemnantLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_salary_remnant_leave layout.
    return (ItemSalaryRemnantLeaveBinding)bind(component, view, R.layout.item_salary_remnant_leave);
  }
}
