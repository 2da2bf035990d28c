/*
 * Fills the two text views of item_profile_info from an ExpandableChild, using dirty flags so the
 * work runs only after something changed. setItem stores the item, sets flag bit 0x1, notifies
 * property listeners and requests a rebind. invalidateAll sets bit 0x2 and also requests a rebind.
 * executeBindings later copies and clears the flags under the object's lock. If bit 0x1 or 0x2 was
 * set, it reads the item's key and data, writes them into the name and value views, and sets the
 * name's gravity from whether the data is empty. The constructor maps the three views, clears
 * their tags and calls invalidateAll, so the first pass always runs.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemProfileInfoBindingImpl extends ItemProfileInfoBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views that are found
     * only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemProfileInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three slots: index 0 is the root ConstraintLayout, 1 the name view
        // and 2 the value view, in the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProfileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views, so they
        // do not linger on the views.
        this.mboundView0.setTag(null);
        this.tvProfileInfoName.setTag(null);
        this.tvProfileInfoValue.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the views get filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped and bit 0x2 alone
                // stands for a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that setItem and executeBindings use, so a flag
            // set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted. Any other id leaves the binding unchanged and
        // returns false. A value that is not an ExpandableChild throws ClassCastException on the
        // cast.
        if (6 == variableId) {
            setItem((com.bramelor.tube.data.model.profile.ExpandableChild) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bramelor.tube.data.model.profile.ExpandableChild Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs in bit 0x1 so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // The same id 6 that setVariable accepts is reported to property listeners.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setItem that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemKey = null;
        java.lang.String itemData = null;
        com.bramelor.tube.data.model.profile.ExpandableChild item = mItem;
        boolean itemDataLengthEq0 = false;
        int tvProfileInfoNameAndroidGravityItemDataLengthEq01GravityCenter = 0;
        boolean itemDataJavaLangObjectNull = false;
        int itemDataLength = 0;

        // Mask 0x3 covers both the item bit 0x1 and the full rebind bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.key
                    itemKey = item.getKey();
                    // read item.data
                    itemData = item.getData();
                }


                // read (item.data) != (null)
                itemDataJavaLangObjectNull = (itemData) != (null);
                // Null data leaves itemDataLength at 0, so null data and "" both count as empty.
                if (itemDataJavaLangObjectNull) {
                    // read item.data.length()
                    itemDataLength = itemData.length();
                }


                // read (itemDataLength) == (0)
                itemDataLengthEq0 = (itemDataLength) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataLengthEq0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // gravity is 1 when item.data is empty, else Gravity.CENTER
                tvProfileInfoNameAndroidGravityItemDataLengthEq01GravityCenter = ((itemDataLengthEq0) ? (1) : (android.view.Gravity.CENTER));
        }
        // A null item gives a null key, null data and name gravity 1. For example, with data "abc"
        // the length is 3 and the gravity is Gravity.CENTER.
        if ((dirtyFlags & 0x3L) != 0) {

            // With key "Name" and data "", the name view shows "Name", its gravity becomes 1 and
            // the value view shows an empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileInfoName, itemKey);
            this.tvProfileInfoName.setGravity(tvProfileInfoNameAndroidGravityItemDataLengthEq01GravityCenter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileInfoValue, itemData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
