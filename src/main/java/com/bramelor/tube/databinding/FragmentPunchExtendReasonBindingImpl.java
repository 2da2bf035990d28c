/*
 * Binds a PunchExtendReasonViewModel to a layout with a title, a note and three buttons. It copies
 * strings from the view model's ExtendWorkMatter LiveData, and the punch object's attendance type,
 * into those views, and sends button clicks back to the view model. Setting the view model, a
 * change reported for the LiveData, and a full invalidate each set a bit in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears those bits and
 * rewrites the texts. The LiveData is watched through local field slot 0, and the three click
 * listeners, built once in the constructor with ids 1 to 3, all lead into
 * _internalCallbackOnClick.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback listener interface so each OnClickListener created in the constructor
 * can call back into _internalCallbackOnClick with its own id.
 */
public class FragmentPunchExtendReasonBindingImpl extends FragmentPunchExtendReasonBinding implements com.bramelor.tube.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id alone, so every bound view here is located
        // through its binding tag and mapBindings gets null for both.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;

    public FragmentPunchExtendReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are collected from the inflated tree: 0 is the root ConstraintLayout, 1 the
        // title, 2 the note, 3 the business button, 4 the personal button and 5 cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPunchExtendReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and its single slot 0 holds the extendWorkMatter
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Binding tags are cleared once each view has been captured, so the lookup tags are not
        // left on the views.
        this.btnBusinessMatter.setTag(null);
        this.btnCancel.setTag(null);
        this.btnPersonalMatter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtNote.setTag(null);
        this.txtTitle.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback21 = new com.bramelor.tube.generated.callback.OnClickListener(this, 3);
        // Listener ids decide the click route: mCallback19 (id 1) is the business button,
        // mCallback20 (id 2) the personal button and mCallback21 (id 3) cancel.
        mCallback19 = new com.bramelor.tube.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.bramelor.tube.generated.callback.OnClickListener(this, 2);
        // Starts with the full-refresh bit so the first pass sets the click handlers as well as
        // the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh and the only bit that makes executeBindings attach
                // click handlers. Plain assignment is enough because the text refresh runs for any
                // bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is the only one this layout accepts; any other id returns false and
        // changes nothing.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.common.punchCard.PunchExtendReasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.common.punchCard.PunchExtendReasonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records that the view model itself changed, so the next pass rereads every
            // value from it and re-registers its LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, and executeBindings registers the
                // extendWorkMatter LiveData there, which is what the cast expects.
                return onChangeViewModelExtendWorkMatter((androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.ExtendWorkMatter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExtendWorkMatter(androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.ExtendWorkMatter> ViewModelExtendWorkMatter, int fieldId) {
        // Only a change reported for the whole object (BR._all) sets bit 0x1 and returns true to
        // ask for a rebind; any other field id is ignored.
        if (fieldId == com.bramelor.tube.BR._all) {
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
        // Bits are read and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0, and those defaults reach the views whenever the view
        // model, its LiveData, the LiveData value or the punch object is null.
        java.lang.String viewModelExtendWorkMatterTitleMessageReplaceN = null;
        java.lang.String viewModelExtendWorkMatterPersonalMatter = null;
        java.lang.String viewModelExtendWorkMatterBusinessMatter = null;
        java.lang.String viewModelExtendWorkMatterTitleMessage = null;
        int viewModelPunchObjAttendanceType = 0;
        androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.ExtendWorkMatter> viewModelExtendWorkMatter = null;
        com.bramelor.tube.ta.model.TAPunchExtendWorkHour viewModelPunchObj = null;
        com.bramelor.tube.data.model.punchCard.ExtendWorkMatter viewModelExtendWorkMatterGetValue = null;
        com.bramelor.tube.ui.common.punchCard.PunchExtendReasonViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so any change rereads the whole chain from the view
        // model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.extendWorkMatter
                    viewModelExtendWorkMatter = viewModel.getExtendWorkMatter();
                    // read viewModel.punchObj
                    viewModelPunchObj = viewModel.getPunchObj();
                }
                // Points slot 0 at the current LiveData: a new object replaces the old observer,
                // and null (no view model) drops it.
                updateLiveDataRegistration(0, viewModelExtendWorkMatter);


                if (viewModelExtendWorkMatter != null) {
                    // read viewModel.extendWorkMatter.getValue()
                    viewModelExtendWorkMatterGetValue = viewModelExtendWorkMatter.getValue();
                }


                if (viewModelPunchObj != null) {
                    // read viewModel.punchObj.attendanceType
                    viewModelPunchObjAttendanceType = viewModelPunchObj.getAttendanceType();
                }


                if (viewModelExtendWorkMatterGetValue != null) {
                    // read viewModel.extendWorkMatter.getValue().titleMessage
                    viewModelExtendWorkMatterTitleMessage = viewModelExtendWorkMatterGetValue.getTitleMessage();
                    // read viewModel.extendWorkMatter.getValue().personalMatter
                    viewModelExtendWorkMatterPersonalMatter = viewModelExtendWorkMatterGetValue.getPersonalMatter();
                    // read viewModel.extendWorkMatter.getValue().businessMatter
                    viewModelExtendWorkMatterBusinessMatter = viewModelExtendWorkMatterGetValue.getBusinessMatter();
                }


            // Turns each literal backslash-n pair into a real line break, so a title stored as the
            // characters First\nSecond is shown on two lines.
            if ((viewModelExtendWorkMatterTitleMessage) != null) {
                // read viewModel.extendWorkMatter.getValue().titleMessage.replace("\\n", "\n")
                viewModelExtendWorkMatterTitleMessageReplaceN = (viewModelExtendWorkMatterTitleMessage).replace("\\n", "\n");
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Handlers are attached only on a full refresh, since the listener objects are fixed
            // at construction.
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.btnBusinessMatter, mCallback19);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.btnCancel, mCallback21);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.btnPersonalMatter, mCallback20);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBusinessMatter, viewModelExtendWorkMatterBusinessMatter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPersonalMatter, viewModelExtendWorkMatterPersonalMatter);
            // The note goes through a project adapter that gets the attendance type (0 when there
            // is no punch object) and the whole ExtendWorkMatter value, which may be null.
            com.bramelor.tube.ui.common.punchCard.PunchExtendReasonBinding.setExtendWorkRemindText(this.txtNote, viewModelPunchObjAttendanceType, viewModelExtendWorkMatterGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelExtendWorkMatterTitleMessageReplaceN);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was given in the constructor. The view model is read at
        // click time, so a click before one is set does nothing.
        switch(sourceId) {
            // Cancel: runs onCancel only when both the view model and the function are present;
            // the Unit result is not used.
            case 3: {
                // localize variables for thread safety
                // viewModelOnCancel
                kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnCancel = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModelOnCancel != null
                boolean viewModelOnCancelJavaLangObjectNull = false;
                // viewModel.onCancel
                kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnCancel1 = null;
                // viewModel
                com.bramelor.tube.ui.common.punchCard.PunchExtendReasonViewModel viewModel = mViewModel;
                // viewModel.onCancel.invoke()
                kotlin.Unit viewModelOnCancelInvoke = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.onCancel
                    viewModelOnCancel1 = viewModel.getOnCancel();

                    viewModelOnCancel = viewModelOnCancel1;

                    viewModelOnCancelJavaLangObjectNull = (viewModelOnCancel) != (null);
                    if (viewModelOnCancelJavaLangObjectNull) {




                        viewModelOnCancelInvoke = viewModelOnCancel.invoke();
                    }
                }
                break;
            }
            // Business matter: hands the current punch object to onBusinessMatter. There is no
            // null check on the punch object here.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bramelor.tube.ui.common.punchCard.PunchExtendReasonViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBusinessMatter(viewModel.getPunchObj());
                }
                break;
            }
            // Personal matter: calls the two-argument onPersonalMatter with the punch object and
            // the personal reasons. It is skipped silently when the view model or the function is
            // null.
            case 2: {
                // localize variables for thread safety
                // viewModelOnPersonalMatter != null
                boolean viewModelOnPersonalMatterJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModelOnPersonalMatter.invoke(viewModel.getPunchObj(), viewModel.getPersonalReasons())
                kotlin.Unit viewModelOnPersonalMatterInvokeViewModelGetPunchObjViewModelGetPersonalReasons = null;
                // viewModelOnPersonalMatter
                kotlin.jvm.functions.Function2 viewModelOnPersonalMatter = null;
                // viewModel
                com.bramelor.tube.ui.common.punchCard.PunchExtendReasonViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.onPersonalMatter
                    viewModelOnPersonalMatter = viewModel.getOnPersonalMatter();

                    viewModelOnPersonalMatterJavaLangObjectNull = (viewModelOnPersonalMatter) != (null);
                    if (viewModelOnPersonalMatterJavaLangObjectNull) {





                        // The untyped Function2 result is cast to Unit, which needs the function
                        // to return Unit.
                        viewModelOnPersonalMatterInvokeViewModelGetPunchObjViewModelGetPersonalReasons = (kotlin.Unit) viewModelOnPersonalMatter.invoke(viewModel.getPunchObj(), viewModel.getPersonalReasons());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
