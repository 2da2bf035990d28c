/*
 * Shows a ProductItem's type string in the header's name view. setItem stores the item, ORs bit
 * 0x1 into mDirtyFlags and requests a rebind, and invalidateAll sets bit 0x2 and does the same.
 * executeBindings reads and clears the flags under the lock and writes the text when either bit is
 * set. The constructor ends with invalidateAll, so the view is written on the first pass even
 * before an item arrives.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOrderingProductHeaderBindingImpl extends ItemOrderingProductHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemOrderingProductHeaderBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 2 views: index 0 is the ConstraintLayout root and index 1 is the name
    // text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemOrderingProductHeaderBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.txtOrderingProductName.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass sets the text even if setItem is never called.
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
    switch (variableId) {
      // Only variable id 6 is handled, and other ids return false; setItem notifies the same id.
      case 6 :
        setItem((com.bramelor.tube.data.model.newsCenter.ProductItem) variable);
        return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.bramelor.tube.data.model.newsCenter.ProductItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing the flags in one locked step means a setItem during the pass schedules
      // a new rebind rather than being lost.
      mDirtyFlags = 0;
    }
    com.bramelor.tube.data.model.newsCenter.ProductItem item = mItem;
    java.lang.String itemType = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null item leaves itemType null, so null is what the name view receives.
            if (item != null) {
                // read item.type
                itemType = item.getType();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The text comes from item.getType(), not from a name getter.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderingProductName, itemType);
    }
  }
}
