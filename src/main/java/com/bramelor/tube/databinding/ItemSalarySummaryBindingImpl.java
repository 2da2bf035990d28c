/*
 * Turns one SalarySummary into its row's contents. setSalarySummary stores the summary, sets bit
 * 0x1 under the lock and requests a rebind. executeBindings snapshots and clears the flags and,
 * when any bit in 0x3 is set, reads isViewed, the salary day and the title once and hands them to
 * the common, salary and text adapters. The header adapter gets the whole summary, and the others
 * get single values.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a SalarySummary to its row: the header (year/month), the pay date, the title, and the
 * unread mark, shown while isViewed is false. Dirty bits: 0x1 salarySummary, 0x2 everything.
 */
public class ItemSalarySummaryBindingImpl extends ItemSalarySummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSalarySummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are mapped: the root at index 0 and four row views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSalarySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in its declared parameter order, which is not index
        // order: 1, 4, 2, 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imgUnread.setTag(null);
        this.txtDate.setTag(null);
        this.txtHeader.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setSalarySummary reports through notifyPropertyChanged is accepted, and
        // any other id returns false.
        if (18 == variableId) {
            setSalarySummary((com.bramelor.tube.data.model.salary.SalarySummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSalarySummary(@Nullable com.bramelor.tube.data.model.salary.SalarySummary SalarySummary) {
        this.mSalarySummary = SalarySummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so a change inside the summary shows only after
        // setSalarySummary or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelor.tube.data.model.salary.SalarySummary salarySummary = mSalarySummary;
        // These locals keep their null or false defaults when the summary is null.
        java.lang.Boolean salarySummaryIsViewed = null;
        boolean salarySummaryIsViewedFalse = false;
        java.util.Date salarySummarySalaryDay = null;
        java.lang.String salarySummaryTitle = null;

        // Example: an isViewed of Boolean.FALSE makes the unread flag true, while TRUE or null,
        // including when there is no summary, make it false. equals is called on the FALSE
        // constant, so a null never throws.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null summary skips all three getters.
                if (salarySummary != null) {
                    // read salarySummary.isViewed
                    salarySummaryIsViewed = salarySummary.isViewed();
                    // read salarySummary.salaryDay
                    salarySummarySalaryDay = salarySummary.getSalaryDay();
                    // read salarySummary.title
                    salarySummaryTitle = salarySummary.getTitle();
                }


                // read (salarySummary.isViewed) == (false)
                salarySummaryIsViewedFalse = java.lang.Boolean.FALSE.equals(salarySummaryIsViewed);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.bramelor.tube.ui.common.CommonBindings.setHideWithInVisible(this.imgUnread, salarySummaryIsViewedFalse);
            // The date reaches the adapter as is, null when the summary or its salary day is
            // missing.
            com.bramelor.tube.ui.salary.SalaryBinding.setSalaryDate(this.txtDate, salarySummarySalaryDay);
            // The header adapter reads the summary itself, so it may receive null.
            com.bramelor.tube.ui.salary.SalaryBinding.setSalarySummaryHeader(this.txtHeader, salarySummary);
            // The library TextViewBindingAdapter writes the title, and a null title is passed to
            // it unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, salarySummaryTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
