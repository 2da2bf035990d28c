/*
 * Binds the main screen layout to a MainCommonViewModel and forwards that model into an included
 * network-error binding. Two static tables tell mapBindings where each view lands in a seven-slot
 * array, and the private constructor unpacks that array into the base class fields. Setters and
 * change callbacks only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, and it pushes the model into the included
 * binding only when the model bit or the full-invalidation bit is set.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included binding, and slots 2 to 6 the views with ids
        // below; the include is placed under slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"network_error_fragment"},
            new int[] {1},
            new int[] {R.layout.network_error_fragment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_network_error_top_message_container, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.my_nav_host_fragment, 4);
        sViewsWithIds.put(R.id.bottom_navigation_line, 5);
        sViewsWithIds.put(R.id.bottom_navigation, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from these tables, so the slot numbers read in the private
        // constructor must match them exactly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included networkError binding, and the
        // casts take slots 6, 5, 2, 4, 1 and 3 in the base constructor's order.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.bramelor.tube.databinding.NetworkErrorFragmentBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        // Registers the included binding so its changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.networkError);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single 0x4 bit, so the
        // first pass still forwards the model because 0x4 & 0x6 is nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        networkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding's own flags are
        // clear.
        if (networkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is taken, as the view model; any other id changes nothing and returns false.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.MainCommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.MainCommonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        networkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNetworkError((com.bramelor.tube.databinding.NetworkErrorFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetworkError(com.bramelor.tube.databinding.NetworkErrorFragmentBinding NetworkError, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelor.tube.ui.MainCommonViewModel viewModel = mViewModel;
        // Mask 0x6 covers the model bit and the full-invalidation bit: flags 0x1 give 0x1 & 0x6 =
        // 0 and skip the forward, while 0x3 gives 0x2 and forward the model.
        if ((dirtyFlags & 0x6L) != 0) {

                networkError.setViewModel(viewModel);
        }
        // Runs the included binding's pending work on every pass, even when the model was not
        // forwarded.
        executeBindingsOn(networkError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): networkError
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
