/*
 * Fills the ordering list row from a MyOrder: the payer goes to the creator view, the summary to
 * the product view, a paid or unpaid string to the status view, and the total price as decimal
 * text to the total view. Changes are tracked as bits in mDirtyFlags under the instance lock:
 * setMyOrder sets 0x1, invalidateAll sets 0x2, and each then requests a rebind. executeBindings
 * takes and clears the flags in one locked step and rewrites all four views when either bit is
 * set. Several setMyOrder calls before a rebind therefore lead to one pass that uses the latest
 * order.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramelor.tube.R;

public class ItemOrderingListBindingImpl extends ItemOrderingListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  /**
   * Starts with every bit set, but the constructor replaces this with 0x2 through invalidateAll,
   * so a fresh binding reports pending work.
   */
  private long mDirtyFlags = -1L;

  public ItemOrderingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an array of 5 views, and the private constructor reads the root and the
    // four text views out of it by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemOrderingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The array order differs from the field order: index 4 is the creator view, 1 the product, 3
    // the status and 2 the total, so each cast must stay paired with its index.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the tags that mapBindings used to find these views, and setRootTag then ties the root
    // view to this binding.
    this.rootLayout.setTag(null);
    this.txtOrderingDetailCreator.setTag(null);
    this.txtOrderingDetailProduct.setTag(null);
    this.txtOrderingDetailStatus.setTag(null);
    this.txtOrderingDetailTotal.setTag(null);
    setRootTag(root);
    // Marks the layout dirty so that the first executeBindings fills every view, even if no order
    // is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops a pending 0x1 bit; nothing is lost, because both
        // bits lead to the same full rewrite.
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
      case 10 :
        setMyOrder((com.bramelor.tube.data.model.newsCenter.order.MyOrder) variable);
        return true;
    }
    return false;
  }

  @Override
  public void setMyOrder(@Nullable com.bramelor.tube.data.model.newsCenter.order.MyOrder MyOrder) {
    this.mMyOrder = MyOrder;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners of property 10 are notified at once, but the view texts change only when the
    // requested executeBindings runs.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding was built with a local field count of 0 and tracks no
    // observable fields, so only setMyOrder and invalidateAll cause rebinds.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setMyOrder that arrives during this
      // pass sets the bit again and gets another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once, so the whole pass works from a single order reference.
    com.bramelor.tube.data.model.newsCenter.order.MyOrder myOrder = mMyOrder;
    java.lang.String myOrderPayer = null;
    boolean myOrderIsPay = false;
    java.lang.String myOrderSummary = null;
    int myOrderTotalPrice = 0;
    java.lang.String stringValueOfMyOrderTotalPrice = null;
    java.lang.String txtOrderingDetailStatusAndroidStringFDPaidTxtOrderingDetailStatusAndroidStringFDUnpaid = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null order the defaults stay: payer and summary are null, isPay is false and
            // the total is 0, so the status shows the unpaid string and the total shows "0".
            if (myOrder != null) {
                // read myOrder.payer
                myOrderPayer = myOrder.getPayer();
                // read myOrder.isPay
                myOrderIsPay = myOrder.isPay();
                // read myOrder.summary
                myOrderSummary = myOrder.getSummary();
                // read myOrder.totalPrice
                myOrderTotalPrice = myOrder.getTotalPrice();
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(myOrderIsPay) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        // read String.valueOf(myOrder.totalPrice)
        stringValueOfMyOrderTotalPrice = java.lang.String.valueOf(myOrderTotalPrice);


        // read myOrder.isPay ? @string/FD_Paid : @string/FD_Unpaid
        txtOrderingDetailStatusAndroidStringFDPaidTxtOrderingDetailStatusAndroidStringFDUnpaid = ((myOrderIsPay) ? (txtOrderingDetailStatus.getResources().getString(R.string.FD_Paid)) : (txtOrderingDetailStatus.getResources().getString(R.string.FD_Unpaid)));
    }
    // Example: an order with isPay true and totalPrice 1250 sets the status text to
    // R.string.FD_Paid and the total text to "1250".
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderingDetailCreator, myOrderPayer);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderingDetailProduct, myOrderSummary);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderingDetailStatus, txtOrderingDetailStatusAndroidStringFDPaidTxtOrderingDetailStatusAndroidStringFDUnpaid);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderingDetailTotal, stringValueOfMyOrderTotalPrice);
    }
  }
}
