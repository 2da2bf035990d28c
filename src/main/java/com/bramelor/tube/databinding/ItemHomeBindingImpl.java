/*
 * Binds one home list item (a RelativeLayout root holding an icon and two text views) to a
 * ModuleData and a HomeViewModel. Each setter stores its value, sets a dirty bit (0x1 for module
 * data, 0x2 for the view model) and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views that the set bits affect. Click and
 * long-click on the root go through two callback objects that call back into this binding, which
 * reads the current view model and module data at the moment of the event. Bit 0x4, set by
 * invalidateAll, is the only bit that attaches those listeners.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.generated.callback.Function0;
import com.bramelor.tube.generated.callback.OnClickListener;

import kotlin.Unit;

public class ItemHomeBindingImpl extends ItemHomeBinding implements OnClickListener.Listener, Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts are declared here.
        sIncludes = null;
        // No views are looked up by id alone, so the four slots of the bindings array are all
        // filled from the layout's binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback27;
    /**
     * Holds this binding as its listener with source id 1 and is handed to bindLongClick; the
     * click wrapper above uses source id 2.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback26;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemHomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root, 1 the icon, 2 the name text and 3 the unread
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Clears the binding tags that were used to find these views once they have been captured.
        this.imgIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtName.setTag(null);
        this.txtUnread.setTag(null);
        // Links this binding to its root view so that later lookups by root can find it.
        setRootTag(root);
        // listeners

        mCallback27 = new OnClickListener(ItemHomeBindingImpl.this, 2);

        // Both callbacks must exist before invalidateAll, because the first pass that sees bit 0x4
        // passes them to the root.
        mCallback26 = new Function0(ItemHomeBindingImpl.this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Since 0x4 & 0x5 is nonzero, a full invalidation refreshes
            // the three data views and also reattaches the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the module data variable id and 23 is the view model id. Any other id returns
        // false, which tells the caller that this layout does not declare that variable.
        if (9 == variableId) {
            setModuleData((com.bramelor.tube.data.model.home.ModuleData) variable);
        } else if (23 == variableId) {
            setViewmodel((com.bramelor.tube.ui.home.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModuleData(@Nullable com.bramelor.tube.data.model.home.ModuleData ModuleData) {
        this.mModuleData = ModuleData;
        synchronized (this) {
            // The field is written before the bit is set, so a bind that sees 0x1 also sees the
            // new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable com.bramelor.tube.ui.home.HomeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // No mask in executeBindings matches 0x2 alone (0x2 & 0x5 and 0x2 & 0x4 are both 0),
            // so a new view model changes no view. The callbacks only read it when an event fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramelor.tube.data.model.home.ModuleData moduleData = mModuleData;
        com.bramelor.tube.ui.home.HomeViewModel viewmodel = mViewmodel;

        // These zeros are what reach the icon, name and unread bindings when module data is null.
        int titleModuleDataTitleResourceId = 0;
        int intHomeBindingGetModuleDataIconInt = 0;
        int intHomeBindingGetModuleDataUnreadCountModuleDataUnreadCount = 0;

        // After only setModuleData the flags are 0x1, and 0x1 & 0x5 = 1, so the views refresh.
        // After only setViewmodel the flags are 0x2, and 0x2 & 0x5 = 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {


                if (moduleData != null) {
                    // read moduleData.titleResourceId
                    titleModuleDataTitleResourceId = moduleData.getTitleResourceId();
                    // read moduleData.iconResourceId
                    intHomeBindingGetModuleDataIconInt = moduleData.getIconResourceId();
                    // read moduleData.unreadCount
                    intHomeBindingGetModuleDataUnreadCountModuleDataUnreadCount = moduleData.getUnreadCount();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.setImageResource(this.imgIcon, intHomeBindingGetModuleDataIconInt);
            this.txtName.setText(titleModuleDataTitleResourceId);
            com.bramelor.tube.ui.home.HomeBinding.bindUnReadCount(this.txtUnread, intHomeBindingGetModuleDataUnreadCountModuleDataUnreadCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on passes with bit 0x4. Because the callbacks read the fields at event
            // time, later data changes need no reattachment.
            com.bramelor.tube.ui.home.HomeBinding.bindLongClick(this.mboundView0, this.mCallback26);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.mboundView0, this.mCallback27);
        }
    }
    // Listener Stub Implementations

    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // moduleData
        com.bramelor.tube.data.model.home.ModuleData moduleData = mModuleData;
        // viewmodel
        com.bramelor.tube.ui.home.HomeViewModel viewmodel = mViewmodel;

        // With no view model the long click does nothing. The result is null in either case.
        if (viewmodel != null) {
            // read viewmodel.longClick(moduleData)
            viewmodel.longClick(moduleData);
        }
        return null;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        // moduleData
        com.bramelor.tube.data.model.home.ModuleData moduleData = mModuleData;
        // viewmodel
        com.bramelor.tube.ui.home.HomeViewModel viewmodel = mViewmodel;

        // A click with no view model is ignored; a null moduleData is passed through unchanged.
        if (viewmodel != null) {
            // read viewmodel.click(moduleData)
            viewmodel.click(moduleData);
        }
    }
}
