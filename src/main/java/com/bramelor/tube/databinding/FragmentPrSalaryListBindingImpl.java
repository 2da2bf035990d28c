/*
 * Keeps a salary summary list screen in step with its view model. Two LiveData values drive the
 * views: the summary list feeds a RecyclerView and a no-data text, and the refreshing flag feeds a
 * swipe-refresh layout. setViewModel, invalidateAll and the observed LiveData callbacks each set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views tied to the bits that were set. The bits are 0x1 for the list LiveData,
 * 0x2 for the refreshing LiveData, 0x4 for a replaced view model and 0x8 for a full invalidate.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPrSalaryListBindingImpl extends FragmentPrSalaryListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;
    public FragmentPrSalaryListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // No id table is given, so all three views are found by their layout tags: index 0 is the
        // root swipe-refresh layout, 1 the list and 2 the no-data text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPrSalaryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the summary list LiveData and
        // slot 1 the refreshing LiveData.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.bramelor.tube.view.BaseSwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags used for lookup on the three tag-found views, and setRootTag then marks
        // the root with this binding.
        this.rvSalarySummaryList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.txtNoFindData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0xd and the 0xe mask, so a full invalidate redoes both the
                // list bindings and the refresh binding.
                mDirtyFlags = 0x8L;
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
        // Only variable id 22, the view model, is accepted; any other id returns false so the
        // caller knows nothing was set.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.salary.SalaryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.salary.SalaryListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the view model bit; the new model's LiveData objects are looked up and
            // re-registered on the next executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 means the list and 1
        // means the refreshing flag; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSalarySummaryList((androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.salary.SalarySummary>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSalarySummaryList(androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.salary.SalarySummary>> ViewModelSalarySummaryList, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty; returning true reports the
        // change so that a rebind follows.
        if (fieldId == com.bramelor.tube.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == com.bramelor.tube.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsRefreshingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.salary.SalarySummary>> viewModelSalarySummaryList = null;
        boolean viewModelSalarySummaryListVisibilityInt1Boolean = false;
        boolean viewModelSalarySummaryListVisibilityInt0Boolean = false;
        java.util.List<com.bramelor.tube.data.model.salary.SalarySummary> viewModelSalarySummaryListGetValue = null;
        com.bramelor.tube.ui.salary.SalaryListViewModel viewModel = mViewModel;
        int viewModelSalarySummaryListValueComBramelorTubeDataModelSalarySalarySummarySize = 0;

        // 0xf covers every bit; with none set, the view model is not read at all.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd means list, model or full invalidate. For example, when only the refreshing
                // LiveData fires, the flags are 0x2: 0x2 & 0xd is 0, so the list is not touched,
                // while 0x2 & 0xe is 2, so the refresh state is rebound.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.salarySummaryList
                            viewModelSalarySummaryList = viewModel.getSalarySummaryList();
                        }
                        // Runs even when the view model is null, so the list LiveData observed
                        // before is replaced by null and is no longer watched.
                        updateLiveDataRegistration(0, viewModelSalarySummaryList);

                        // A null model, LiveData or list all end as size 0 through safeUnbox,
                        // which makes the "<= 0" flag true and the "> 0" flag false; a list of 3
                        // gives size 3 and the reverse.
                        if (viewModelSalarySummaryList != null) {
                            // read viewModel.salarySummaryList.getValue()
                            viewModelSalarySummaryListGetValue = viewModelSalarySummaryList.getValue();
                        }

                        // read viewModel.salarySummaryList.getValue().size()
                        viewModelSalarySummaryListValueComBramelorTubeDataModelSalarySalarySummarySize = ViewDataBinding.safeUnbox(viewModelSalarySummaryListGetValue == null ? null : viewModelSalarySummaryListGetValue.size());


                        // read (viewModel.salarySummaryList.getValue().size()) <= (0)
                        viewModelSalarySummaryListVisibilityInt1Boolean = (viewModelSalarySummaryListValueComBramelorTubeDataModelSalarySalarySummarySize) <= (0);
                        // read (viewModel.salarySummaryList.getValue().size()) > (0)
                        viewModelSalarySummaryListVisibilityInt0Boolean = (viewModelSalarySummaryListValueComBramelorTubeDataModelSalarySalarySummarySize) > (0);
                }

            // 0xe means refreshing, model or full invalidate; this block runs independently of the
            // list block above.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRefreshing
                            viewModelIsRefreshing = viewModel.isRefreshing();
                        }
                        // Re-registers slot 1 the same way, dropping the old refreshing LiveData
                        // when the model has changed or is null.
                        updateLiveDataRegistration(1, viewModelIsRefreshing);

                        // A missing model, LiveData or value leaves a null Boolean, which
                        // safeUnbox turns into false.
                        if (viewModelIsRefreshing != null) {
                            // read viewModel.isRefreshing.getValue()
                            viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
            }
        }
        // Uses the same masks as the reads above, so every value passed to the views here was
        // computed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            // showHide gets opposite conditions for the list and the no-data text (size > 0 and
            // size <= 0), so for any size exactly one of them receives true.
            com.bramelor.tube.ui.salary.SalaryBinding.bindSalarySummaryList(this.rvSalarySummaryList, viewModelSalarySummaryListGetValue);
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.rvSalarySummaryList, viewModelSalarySummaryListVisibilityInt0Boolean);
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.txtNoFindData, viewModelSalarySummaryListVisibilityInt1Boolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.setIsRefreshing(this.swipeRefreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGetValue);
        }
    }
}
