/*
 * Keeps the ordering screen's views in step with an OrderingViewModel. setViewmodel, or a change
 * in one of three observed LiveData values (the ordering product map, the current order and the
 * assignee employee), sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads
 * and clears those bits and writes only the affected views. Bit 0x1 marks the product map, 0x2 the
 * order, 0x4 the employee, 0x8 a new viewmodel and 0x10 a full refresh. Higher bits are set only
 * inside executeBindings, to record which null or non-null branch each value took.
 */
package com.bramelor.tube.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.newsCenter.order.MayoOrder;
import com.bramelor.tube.data.model.newsCenter.order.MyOrder;
import com.bramelor.tube.data.model.newsCenter.order.PostOrder;
import com.bramelor.tube.data.model.newsCenter.order.Shop;
import com.bramelor.tube.model.Employee;
import com.bramelor.tube.ui.common.CommonBindings;
import com.bramelor.tube.ui.newsCenter.ordering.OrderingBinding;
import com.bramelor.tube.ui.newsCenter.ordering.OrderingViewModel;
import com.bramelor.tube.utils.UIHelper;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds two pieces of mutable state: the viewmodel and mDirtyFlags. Every write to mDirtyFlags
 * happens inside synchronized(this).
 */
public class FragmentOrderingBindingImpl extends FragmentOrderingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression. mapBindings puts the add-product
     * image and its label into slots 15 and 16 of the bindings array so the constructor can pass
     * them to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_ordering_add_product, 15);
        sViewsWithIds.put(R.id.img_ordering_add_product_label, 16);
    }
    /**
     * Root scroll view, taken from slot 0. Its tag is cleared, but no value is ever bound to it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentOrderingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's view tree once and fills a 17-slot array, indices 0 to 16, with the
        // tagged views and the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentOrderingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields and matches slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange. Each cast needs its slot to hold the view
        // type the layout declares there, or a ClassCastException is thrown.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // mapBindings found these views by their tags; the tags are cleared now that each view is
        // held in a field.
        this.btnOrderingCancel.setTag(null);
        this.btnOrderingSend.setTag(null);
        this.imgOrderingAverage.setTag(null);
        this.llOrderingPayerName.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerOrderingList.setTag(null);
        this.recyclerOrderingMyList.setTag(null);
        this.rlOrderingAddPayer.setTag(null);
        this.rlOrderingAddProduct.setTag(null);
        this.txtOrderingAddPayer.setTag(null);
        this.txtOrderingDescription.setTag(null);
        this.txtOrderingEnddate.setTag(null);
        this.txtOrderingPayerName.setTag(null);
        this.txtOrderingShop.setTag(null);
        this.txtOrderingTitle.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view returns this
        // instance.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view. If no viewmodel
        // has been set by then, the order views are hidden, the end date becomes an empty string
        // and the add-payer text is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone opens every branch in executeBindings,
                // because each mask there (0x19, 0x1a, 0x1c, 0x1f) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still due. This binding has no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id this binding answers to, the same id passed to notifyPropertyChanged in
        // setViewmodel. Any other id returns false, so the caller knows the value was not applied.
        if (23 == variableId) {
            setViewmodel((com.bramelor.tube.ui.newsCenter.ordering.OrderingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.bramelor.tube.ui.newsCenter.ordering.OrderingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Every group mask includes 0x8, so a new viewmodel makes all three LiveData values be
            // read again and registered against the new object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        // Schedules executeBindings for later instead of binding immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the product map, 1
        // the order and 2 the employee. An unknown slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelOrderingProduct((androidx.lifecycle.LiveData<java.util.LinkedHashMap<java.lang.String,com.bramelor.tube.data.model.newsCenter.order.PostOrder>>) object, fieldId);
            case 1 :
                return onChangeViewmodelOrder((androidx.lifecycle.LiveData<com.bramelor.tube.data.model.newsCenter.order.MayoOrder>) object, fieldId);
            case 2 :
                return onChangeViewmodelAssigneeEmployee((androidx.lifecycle.LiveData<com.bramelor.tube.model.Employee>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelOrderingProduct(androidx.lifecycle.LiveData<java.util.LinkedHashMap<java.lang.String,com.bramelor.tube.data.model.newsCenter.order.PostOrder>> ViewmodelOrderingProduct, int fieldId) {
        // A LiveData value change arrives with fieldId 0; only that sets bit 0x1. Returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelOrder(androidx.lifecycle.LiveData<com.bramelor.tube.data.model.newsCenter.order.MayoOrder> ViewmodelOrder, int fieldId) {
        // Same rule as the product map, but for the order LiveData, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAssigneeEmployee(androidx.lifecycle.LiveData<com.bramelor.tube.model.Employee> ViewmodelAssigneeEmployee, int fieldId) {
        // Same rule for the assignee employee LiveData, which sets bit 0x4.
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
        // Copies and clears the flags under the same lock the setters use. A change that lands
        // while views are being written sets new bits and leads to another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderingViewModel viewmodel = mViewmodel;
        LiveData<LinkedHashMap<String, PostOrder>> viewmodelOrderingProduct = null;
        LinkedHashMap<String, PostOrder> viewmodelOrderingProductGetValue = null;
        boolean viewmodelOrderingProductGetValueNotNull = false;
        LiveData<MayoOrder> viewmodelOrder = null;
        MayoOrder viewmodelOrderGetValue = null;
        boolean viewmodelOrderGetValueNull = false;
        boolean viewmodelOrderGetValueNotNull = false;
        String viewmodelOrderGetValueGetTitle = null;
        Shop viewmodelOrderGetValueGetShop = null;
        List<MyOrder> viewmodelOrderGetValueGetMyOrder = null;
        String viewmodelOrderGetValueGetContent = null;
        double viewmodelOrderGetValueGetShopScoreAverage = 0.0;
        int viewmodelOrderGetValueGetShopScoreLevel = 0;
        String viewmodelOrderGetValueGetShopName = null;
        LiveData<Employee> viewmodelAssigneeEmployee = null;
        Employee viewmodelAssigneeEmployeeGetValue = null;
        boolean viewmodelAssigneeEmployeeGetValueNull = false;
        boolean viewmodelAssigneeEmployeeGetValueNotNull = false;
        boolean viewmodelOrderMyOrderNotEmpty = false;
        String employeeNameWithLocal = null;
        String viewmodelOrderGetValueGetEndDateTime = null;
        boolean viewmodelOrderingProductGetValueNotEmpty = false;
        boolean showSendAndAddPayer = false;
        String cancelButtonText = null;
        String payerName = null;

        // 0x1f covers the five source bits. With none of them set, every read below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Product map group: runs on bit 0x1, a new viewmodel (0x8) or a full refresh (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.orderingProduct
                        viewmodelOrderingProduct = viewmodel.getOrderingProduct();
                    }
                // Points slot 0 at whatever LiveData the viewmodel now returns and drops any
                // earlier one. With null, the slot is simply cleared.
                updateLiveDataRegistration(0, viewmodelOrderingProduct);


                if (viewmodelOrderingProduct != null) {
                    // read viewmodel.orderingProduct.value
                    viewmodelOrderingProductGetValue = viewmodelOrderingProduct.getValue();
                }


                // read viewmodel.orderingProduct.value != null
                viewmodelOrderingProductGetValueNotNull = (viewmodelOrderingProductGetValue) != (null);
                // Records the null check as 0x40 (map present) or 0x20 (map null). Only 0x40 lets
                // the size test further down count entries.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewmodelOrderingProductGetValueNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // Order group: runs on bit 0x2, 0x8 or 0x10, and re-registers slot 1 the same way slot
            // 0 is handled above.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.order
                        viewmodelOrder = viewmodel.getOrder();
                    }
                updateLiveDataRegistration(1, viewmodelOrder);


                if (viewmodelOrder != null) {
                    // read viewmodel.order.value
                    viewmodelOrderGetValue = viewmodelOrder.getValue();
                }


                // read viewmodel.order.value == null
                viewmodelOrderGetValueNull = (viewmodelOrderGetValue) == (null);
                // read viewmodel.order.value != null
                viewmodelOrderGetValueNotNull = (viewmodelOrderGetValue) != (null);
                // 0x800 and 0x1000 record whether the order is present or absent for the end-date
                // read. 0x400 and 0x200 record the same for the myOrder size test.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewmodelOrderGetValueNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewmodelOrderGetValueNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                if (viewmodelOrderGetValue != null) {
                    // read viewmodel.order.value.title
                    viewmodelOrderGetValueGetTitle = viewmodelOrderGetValue.getTitle();
                    // read viewmodel.order.value.shop
                    viewmodelOrderGetValueGetShop = viewmodelOrderGetValue.getShop();
                    // read viewmodel.order.value.myOrder
                    viewmodelOrderGetValueGetMyOrder = viewmodelOrderGetValue.getMyOrder();
                    // read viewmodel.order.value.content
                    viewmodelOrderGetValueGetContent = viewmodelOrderGetValue.getContent();
                }

                // With no order or no shop, the average stays 0.0 and the shop name stays null.
                if (viewmodelOrderGetValueGetShop != null) {
                    // read viewmodel.order.value.shop.scoreAverage
                    viewmodelOrderGetValueGetShopScoreAverage = viewmodelOrderGetValueGetShop.getScoreAverage();
                    // read viewmodel.order.value.shop.name
                    viewmodelOrderGetValueGetShopName = viewmodelOrderGetValueGetShop.getName();
                }

                // The cast truncates toward zero: an average of 3.7 gives image level 3, and 0.0
                // gives level 0.
                viewmodelOrderGetValueGetShopScoreLevel = (int) (viewmodelOrderGetValueGetShopScoreAverage);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.assigneeEmployee
                        viewmodelAssigneeEmployee = viewmodel.getAssigneeEmployee();
                    }
                // Slot 2 follows the current assignee LiveData, in the same way as slots 0 and 1.
                updateLiveDataRegistration(2, viewmodelAssigneeEmployee);


                if (viewmodelAssigneeEmployee != null) {
                    // read viewmodel.assigneeEmployee.value
                    viewmodelAssigneeEmployeeGetValue = viewmodelAssigneeEmployee.getValue();
                }


                // read viewmodel.assigneeEmployee.value != null
                viewmodelAssigneeEmployeeGetValueNotNull = (viewmodelAssigneeEmployeeGetValue) != (null);
                // read viewmodel.assigneeEmployee.value == null
                viewmodelAssigneeEmployeeGetValueNull = (viewmodelAssigneeEmployeeGetValue) == (null);
                // 0x2000 (employee present) gates the name lookup below; 0x4000 (employee absent)
                // leads to an empty payer name.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelAssigneeEmployeeGetValueNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }

        // read viewmodel.order.value.myOrder.size() > 0
        viewmodelOrderMyOrderNotEmpty = (dirtyFlags & 0x400L) != 0
                && (viewmodelOrderGetValueGetMyOrder != null ? viewmodelOrderGetValueGetMyOrder.size() : 0) > 0;
        // UIHelper is reached only with a non-null employee, because 0x2000 is set only in that
        // case.
        if ((dirtyFlags & 0x2000L) != 0) {
            employeeNameWithLocal = UIHelper.getEmployeeNameWithLocal(viewmodelAssigneeEmployeeGetValue);
        }
        // Read only when the order is present. When the order is null, the 0x1a block below writes
        // an empty string instead.
        if ((dirtyFlags & 0x800L) != 0 && viewmodelOrderGetValue != null) {
            // read viewmodel.order.value.endDateTime
            viewmodelOrderGetValueGetEndDateTime = viewmodelOrderGetValue.getEndDateTime();
        }
        // read viewmodel.orderingProduct.value.size() > 0
        viewmodelOrderingProductGetValueNotEmpty = (dirtyFlags & 0x40L) != 0
                && (viewmodelOrderingProductGetValue != null ? viewmodelOrderingProductGetValue.size() : 0) > 0;
        // The send button and the add-payer row need a non-null map with at least one entry. A
        // null map and an empty map both give false.
        if ((dirtyFlags & 0x19L) != 0) {
            showSendAndAddPayer = viewmodelOrderingProductGetValueNotNull ? viewmodelOrderingProductGetValueNotEmpty : false;
        }
        // Example: an order whose myOrder list holds two items gives FD_CancelOrder. An empty or
        // null list, or no order at all, gives FD_AbandonOrder.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (!viewmodelOrderGetValueNotNull) {
                viewmodelOrderMyOrderNotEmpty = false;
            }
            if (viewmodelOrderGetValueNull) {
                viewmodelOrderGetValueGetEndDateTime = "";
            }
            if((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= viewmodelOrderMyOrderNotEmpty ? 0x100L : 0x80L;
            }
            cancelButtonText = ((viewmodelOrderMyOrderNotEmpty) ? (btnOrderingCancel.getResources().getString(R.string.FD_CancelOrder)) : (btnOrderingCancel.getResources().getString(R.string.FD_AbandonOrder)));
        }
        else {
            // Outside the order group these values are never used, because the matching apply
            // block below is also gated by 0x1a.
            cancelButtonText = null;
            viewmodelOrderGetValueGetEndDateTime = null;
        }
        // With no employee the payer text is an empty string rather than null.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read viewmodel.assigneeEmployee.value == null ? "" : name with local name
            payerName = ((viewmodelAssigneeEmployeeGetValueNull) ? ("") : (employeeNameWithLocal));
        }

        // Each apply block uses the same mask as its read block, so a view is written only when
        // the data it shows was read again in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            // The cancel button and the add-product row are visible only while an order exists.
            CommonBindings.showHide(this.btnOrderingCancel, viewmodelOrderGetValueNotNull);
            TextViewBindingAdapter.setText(this.btnOrderingCancel, cancelButtonText);
            CommonBindings.setImageLevel(this.imgOrderingAverage, viewmodelOrderGetValueGetShopScoreLevel);
            // When there is no order, a null list is passed to the adapter.
            OrderingBinding.bindMyOrder(this.recyclerOrderingMyList, viewmodelOrderGetValueGetMyOrder);
            CommonBindings.showHide(this.rlOrderingAddProduct, viewmodelOrderGetValueNotNull);
            TextViewBindingAdapter.setText(this.txtOrderingDescription, viewmodelOrderGetValueGetContent);
            TextViewBindingAdapter.setText(this.txtOrderingEnddate, viewmodelOrderGetValueGetEndDateTime);
            TextViewBindingAdapter.setText(this.txtOrderingShop, viewmodelOrderGetValueGetShopName);
            TextViewBindingAdapter.setText(this.txtOrderingTitle, viewmodelOrderGetValueGetTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CommonBindings.showHide(this.btnOrderingSend, showSendAndAddPayer);
            // Receives the map itself, which may be null or empty. The visibility of the send
            // button and the add-payer row comes from showSendAndAddPayer.
            OrderingBinding.bindMyPostOrder(this.recyclerOrderingList, viewmodelOrderingProductGetValue);
            CommonBindings.showHide(this.rlOrderingAddPayer, showSendAndAddPayer);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The payer-name row and the add-payer text are shown in opposite states: the row when
            // an employee is set, the text when none is.
            CommonBindings.showHide(this.llOrderingPayerName, viewmodelAssigneeEmployeeGetValueNotNull);
            CommonBindings.showHide(this.txtOrderingAddPayer, viewmodelAssigneeEmployeeGetValueNull);
            TextViewBindingAdapter.setText(this.txtOrderingPayerName, payerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
