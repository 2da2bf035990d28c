/*
 * Fills an ordering-detail row from a PostOrder. executeBindings reads the product name, note,
 * price and quantity and writes them into four text views, turning the int quantity into a string.
 * setPostOrder sets dirty bit 0x1 and invalidateAll sets 0x2, and a pass matching mask 0x3
 * rewrites all four texts. The remaining views are located by id and are not changed after
 * construction.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.newsCenter.order.PostOrder;

public class ItemOrderingDetailBindingImpl extends ItemOrderingDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These six views carry no binding expressions, so mapBindings finds them by id and stores
    // them in slots 5 to 10, after the tagged slots 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_ordering_detail_number_container, 5);
    sViewsWithIds.put(R.id.txt_ordering_quantity_label, 6);
    sViewsWithIds.put(R.id.img_ordering_detail_quantity_label, 7);
    sViewsWithIds.put(R.id.rl_ordering_detail_note_container, 8);
    sViewsWithIds.put(R.id.txt_ordering_detail_description_label, 9);
    sViewsWithIds.put(R.id.img_ordering_detail_desc_label, 10);
  }

  @NonNull
  private final LinearLayoutCompat mboundView0;

  private long mDirtyFlags = -1L;

  public ItemOrderingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: five tagged views (the root plus the four bound texts) and six id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemOrderingDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base constructor order differs from slot order: slot 10 is the description icon, 7 the
    // quantity icon, 8 the note container, 5 the number container, 9 the description label, 1 the
    // name, 4 the note, 2 the price, 3 the quantity and 6 the quantity label.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[10]
        , (AppCompatImageView) bindings[7]
        , (RelativeLayout) bindings[8]
        , (RelativeLayout) bindings[5]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[6]
        );
    // Only tagged views need their tag cleared; the id-only views are left as they are.
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.txtOrderingDetailName.setTag(null);
    this.txtOrderingDetailNote.setTag(null);
    this.txtOrderingDetailPrice.setTag(null);
    this.txtOrderingDetailQuantity.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-rebind bit; on its own it matches mask 0x3.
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
    // Variable id 14 is the only one accepted; any other id returns false.
    if (14 == variableId) {
      setPostOrder((PostOrder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPostOrder(@Nullable PostOrder PostOrder) {
    this.mPostOrder = PostOrder;
    synchronized(this) {
        // Bit 0x1 marks the order as changed, then notifyPropertyChanged(14) and requestRebind
        // schedule executeBindings.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a setPostOrder call during the bind is
    // kept for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    PostOrder postOrder = mPostOrder;
    int postOrderQuantity = 0;
    java.lang.String postOrderPrice = null;
    java.lang.String javaLangStringValueOfPostOrderQuantity = null;
    java.lang.String postOrderNote = null;
    java.lang.String postOrderProductName = null;

    // String.valueOf runs even when postOrder is null, so the quantity view shows "0" rather than
    // staying empty; a quantity of 3 shows "3".
    if ((dirtyFlags & 0x3L) != 0) {

      // With null postOrder the name, note and price stay null and the quantity stays 0.
      if (postOrder != null) {
        // read postOrder.price
        postOrderPrice = postOrder.getPrice();
        // read postOrder.quantity
        postOrderQuantity = postOrder.getQuantity();
        // read postOrder.note
        postOrderNote = postOrder.getNote();
        // read postOrder.productName
        postOrderProductName = postOrder.getProductName();
      }

      // read String.valueOf(postOrder.quantity)
      javaLangStringValueOfPostOrderQuantity = java.lang.String.valueOf(postOrderQuantity);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Only these four views receive order data; the labels, icons and containers keep what the
      // layout gave them.
      TextViewBindingAdapter.setText(this.txtOrderingDetailName, postOrderProductName);
      TextViewBindingAdapter.setText(this.txtOrderingDetailNote, postOrderNote);
      TextViewBindingAdapter.setText(this.txtOrderingDetailPrice, postOrderPrice);
      TextViewBindingAdapter.setText(this.txtOrderingDetailQuantity, javaLangStringValueOfPostOrderQuantity);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so changes inside a PostOrder appear only after
    // setPostOrder or invalidateAll.
    return false;
  }
}
