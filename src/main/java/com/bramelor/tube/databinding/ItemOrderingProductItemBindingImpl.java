/*
 * Fills an ordering product row from a ProductItem: the checked flag drives the check box, the
 * rating sets the image level and whether the rating image is shown, and the name and price go to
 * the two text views. setItem and invalidateAll record bits 0x1 and 0x2 in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings takes and clears those bits in one locked
 * step and applies all five bindings when either bit is set.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOrderingProductItemBindingImpl extends ItemOrderingProductItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  private long mDirtyFlags = -1L;

  public ItemOrderingProductItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 5 views. The constructor below casts index 4 as the check box, 2 as the
    // rating image, 1 as the name, 3 as the price and 0 as the root, so these pairings must match
    // the layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemOrderingProductItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.cbOrderingProduct.setTag(null);
    this.imgOrderingProductRating.setTag(null);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.txtOrderingProductName.setTag(null);
    this.txtOrderingProductPrice.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass applies the defaults even if setItem is never
    // called.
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
      // Id 6 is the only variable accepted, and a value that is not a ProductItem fails the cast.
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
      // Taking and zeroing the flags together under the lock lets a setItem during the pass
      // schedule a fresh rebind rather than be lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.bramelor.tube.data.model.newsCenter.ProductItem item = mItem;
    java.lang.String itemName = null;
    boolean itemChecked = false;
    int itemRating = 0;
    java.lang.String itemPrice = null;
    // Starts false, so a null item or a rating of 0 leads showHide to receive false.
    boolean itemRatingNonZero = false;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null item every value keeps its default: unchecked, rating 0, and null name
            // and price.
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.checked
                itemChecked = item.isChecked();
                // read item.rating
                itemRating = item.getRating();
                // read item.price
                itemPrice = item.getPrice();
            }


            // read not (item.rating == 0)
            itemRatingNonZero = (itemRating != 0) ? true : itemRatingNonZero;
    }
    // Example: rating 3 passes level 3 to setImageLevel and true to showHide, while rating 0
    // passes 0 and false; CommonBindings decides what those values do to the image.
    if ((dirtyFlags & 0x3L) != 0) {

        // The check state comes only from item.isChecked(), and this method sets no listener, so
        // taps are not written back to the item here.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbOrderingProduct, itemChecked);
        com.bramelor.tube.ui.common.CommonBindings.setImageLevel(this.imgOrderingProductRating, itemRating);
        com.bramelor.tube.ui.common.CommonBindings.showHide(this.imgOrderingProductRating, itemRatingNonZero);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderingProductName, itemName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderingProductPrice, itemPrice);
    }
  }
}
