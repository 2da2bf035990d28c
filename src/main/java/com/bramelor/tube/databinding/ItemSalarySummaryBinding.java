/*
 * Holds the views of a salary summary list row (an unread marker image plus date, header and title
 * texts) along with the SalarySummary bound to them. Static factories inflate item_salary_summary
 * or attach to a view already inflated from it. Overloads without a component argument forward
 * with DataBindingUtil's default component, and the component overloads hand the layout id to
 * ViewDataBinding. The summary is written only through the abstract setSalarySummary, and the
 * getter returns the stored field.
 */
package com.bramelor.tube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.salary.SalarySummary;

public abstract class ItemSalarySummaryBinding extends ViewDataBinding {
  /**
   * Typed as an image view, unlike the three text fields; it is assigned once in the constructor
   * and never replaced.
   */
  @NonNull
  public final AppCompatImageView imgUnread;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Null until a subclass's setSalarySummary stores a value.
   */
  @Bindable
  protected SalarySummary mSalarySummary;

  /**
   * Stores the four views in the order they were passed; _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected ItemSalarySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgUnread, AppCompatTextView txtDate, AppCompatTextView txtHeader,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUnread = imgUnread;
    this.txtDate = txtDate;
    this.txtHeader = txtHeader;
    this.txtTitle = txtTitle;
  }

  /**
   * The subclass implements this to store the summary and update the row's views.
   */
  public abstract void setSalarySummary(@Nullable SalarySummary salarySummary);

  @Nullable
  public SalarySummary getSalarySummary() {
    return mSalarySummary;
  }

  @NonNull
  public static ItemSalarySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component; attachToParent has LayoutInflater's usual meaning.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalarySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns a binding around a newly inflated item_salary_summary tree.
    return ViewDataBinding.<ItemSalarySummaryBinding>inflateInternal(inflater, R.layout.item_salary_summary, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSalarySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalarySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root is detached until a caller adds it.
    return ViewDataBinding.<ItemSalarySummaryBinding>inflateInternal(inflater, R.layout.item_salary_summary, null, false, component);
  }

  public static ItemSalarySummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSalarySummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_salary_summary layout.
    return (ItemSalarySummaryBinding)bind(component, view, R.layout.item_salary_summary);
  }
}
