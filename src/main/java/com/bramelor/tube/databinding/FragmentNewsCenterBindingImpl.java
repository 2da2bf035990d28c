/*
 * Concrete binding for fragment_news_center that keeps three LiveData values of the view model in
 * step with the views: the news list feeds the RecyclerView, the has-new-data flag goes to
 * showHide for the reload button, and the refreshing flag goes to the swipe layout. A change is
 * recorded as a bit in mDirtyFlags by setViewModel, by a LiveData callback routed through
 * onFieldChange, or by invalidateAll, and each one asks the base class for a rebind.
 * executeBindings later takes and clears those bits under the object lock, then re-reads and
 * pushes only the values whose own bit, the view-model bit or the full-refresh bit is set.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNewsCenterBindingImpl extends FragmentNewsCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings collects just the views
        // carrying binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills an array of 4 views from their binding tags: index 0 is the
     * root ConstraintLayout, 1 the swipe layout, 2 the RecyclerView and 3 the button, which
     * matches the casts in the private constructor.
     */
    public FragmentNewsCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNewsCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // 3 is the number of LiveData slots observed: slot 0 is the news list, 1 has-new-data and
        // 2 refreshing, the same ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.bramelor.tube.view.BaseSwipeRefreshLayout) bindings[1]
            );
        // The tags served only to locate the views, so they are cleared now that each view is held
        // in a field; setRootTag then links root to this binding so bind on the same view finds
        // it.
        this.btnListReload.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerNews.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // The field initializer set every bit, but invalidateAll replaces that with the single
        // full-refresh bit 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone still passes every group test in executeBindings, because each mask
                // (0x19, 0x1a, 0x1c) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; any other variable id returns false, so the caller learns this
        // layout has no such variable.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.newsCenter.NewsCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.newsCenter.NewsCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model itself as replaced; it is in all three masks, so every
            // LiveData is looked up again on the new model.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners with the same id that setVariable accepts, then schedules the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewsList((androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.news.News>>) object, fieldId);
            case 1 :
                return onChangeViewModelHasNewData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewsList(androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.news.News>> ViewModelNewsList, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // alone, and the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasNewData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasNewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change that arrives during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.news.News>> viewModelNewsList = null;
        com.bramelor.tube.ui.newsCenter.NewsCenterViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasNewData = null;
        java.lang.Boolean viewModelHasNewDataGetValue = null;
        java.util.List<com.bramelor.tube.data.model.news.News> viewModelNewsListGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        // These start as false so that a group skipped this pass still holds a definite value; the
        // view writes that use them are guarded by the same masks.
        java.lang.Boolean viewModelHasNewDataGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasNewDataGetValue = false;
        java.lang.Boolean viewModelIsRefreshingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshing = false;

        // 0x1f is the union of all five bits; when none is set, nothing is read here.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 | 0x8 | 0x10, meaning the list changed, the model was replaced or a full
            // refresh was requested; for example dirtyFlags 0x2 fails this test, so the list is
            // neither read nor rebound.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.newsList
                    viewModelNewsList = viewModel.getNewsList();
                }


                // Called even with a null LiveData, so slot 0 stops observing the previous model's
                // list; with a non-null value it starts observing the new one.
                updateLiveDataRegistration(0, viewModelNewsList);


                if (viewModelNewsList != null) {
                    // read viewModel.newsList.getValue()
                    viewModelNewsListGetValue = viewModelNewsList.getValue();
                }
            }
            // 0x1a = 0x2 | 0x8 | 0x10. The safeUnbox below turns a null value into false, whether
            // it comes from a null view model, a null LiveData or an unset value.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasNewData
                    viewModelHasNewData = viewModel.getHasNewData();
                }


                updateLiveDataRegistration(1, viewModelHasNewData);


                if (viewModelHasNewData != null) {
                    // read viewModel.hasNewData.getValue()
                    viewModelHasNewDataGetValue = viewModelHasNewData.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasNewData.getValue())
                viewModelHasNewDataGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasNewDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasNewDataGetValue);
            }
            // 0x1c = 0x4 | 0x8 | 0x10; here the null checks are folded into the safeUnbox
            // argument, which again yields false when anything is missing.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }


                updateLiveDataRegistration(2, viewModelIsRefreshing);




                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing.getValue())
                viewModelIsRefreshingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshing = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsRefreshing != null) ? viewModelIsRefreshing.getValue() : null);
            }
        }
        // Writes use the same masks as the reads, so a view is only updated with a value read in
        // this pass; a list-only change (0x1) touches just the RecyclerView.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.showHide(this.btnListReload, viewModelHasNewDataGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasNewDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // viewModelNewsListGetValue is null when the model, its LiveData or its value is
            // absent, and bindNewsList receives that null as is.
            com.bramelor.tube.ui.newsCenter.NewsBinding.bindNewsList(this.recyclerNews, viewModelNewsListGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.setIsRefreshing(this.swipeRefreshLayout, viewModelIsRefreshingAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshing);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newsList
        flag 1 (0x2L): viewModel.hasNewData
        flag 2 (0x4L): viewModel.isRefreshing
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
