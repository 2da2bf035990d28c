/*
 * Keeps the location screen's views in step with a LocationViewModel and a PTRuleTypeViewModel,
 * and feeds clicks and description edits back into the location view model. Setters and observed
 * LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads the values the set bits cover, re-registers their observers and
 * hands the results to LocationBinding and CommonBindings adapters. Five click listeners, each
 * built with a source id, all call _internalCallbackOnClick, which reads mViewmodel at click time.
 * The flag mapping at the end of the class names each bit.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.BR;
import com.bramelor.tube.R;

/**
 * Implements the OnClickListener.Listener callback so that one method serves all five click
 * listeners, which are told apart by the source id each was built with.
 */
public class FragmentLocationBindingImpl extends FragmentLocationBinding implements com.bramelor.tube.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout hands no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that mapBindings finds by resource id rather than by binding tag, each paired
     * with its slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, btnShowLocation lands in slot 15, which the private constructor casts to
        // AppCompatButton. Slots 15 to 19 must stay in step with the casts there.
        sViewsWithIds.put(R.id.btnShowLocation, 15);
        sViewsWithIds.put(R.id.txt_out_of_range, 16);
        sViewsWithIds.put(R.id.txt_location_address, 17);
        sViewsWithIds.put(R.id.txt_apply_punch_form, 18);
        sViewsWithIds.put(R.id.coordinator_location_bottom, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Private references to bound views that get no public field: slot 0 is the root, 13 an image,
     * 14 a text view, 2 a linear layout and 7 a text input layout.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The number in each listener's name differs from the source id it carries: mCallback7 carries
     * 1 and mCallback11 carries 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLocationDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fired by the text watcher attached during a full bind whenever etLocationDesc's text
        // changes. It writes the new text into viewmodel.otherDetails and does nothing if the view
        // model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.otherDetails.getValue()
            java.lang.String otherDetailsText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLocationDesc);
            // Copies mViewmodel once so the null check and the write use the same instance.
            com.bramelor.tube.ui.location.LocationViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelOtherDetails = viewmodel.getOtherDetails();
                if (viewmodelOtherDetails != null) {
                    // LiveData.setValue must run on the main thread, which is where text change
                    // callbacks arrive. The write also marks bit 0x8 through the observer, so the
                    // next pass sets this text back into etLocationDesc.
                    viewmodelOtherDetails.setValue(otherDetailsText);
                }
            }
        }
    };

    /**
     * mapBindings walks root once and fills a 20-slot array, slots 0 to 19: tagged views by their
     * tag number and the five sViewsWithIds views by their listed slot.
     */
    public FragmentLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the parent is the number of observable slots, matching local field ids 0 to
     * 9 in onFieldChange. Each cast fixes which array slot feeds which public field of the parent
     * class.
     */
    private FragmentLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // mapBindings located these views through tags set in the layout. Once captured, each tag
        // is reset to null.
        this.btnGoToWork.setTag(null);
        this.btnMultiLocations.setTag(null);
        this.btnPunchOutside.setTag(null);
        this.btnRest.setTag(null);
        this.etLocationDesc.setTag(null);
        this.layoutBtnGoToWork.setTag(null);
        this.lottieImgLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.txtLocationDate.setTag(null);
        this.txtLocationLocating.setTag(null);
        this.txtLocationTime.setTag(null);
        // Attaches this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.bramelor.tube.generated.callback.OnClickListener(this, 5);
        // With mCallback11 above, these give the source ids that _internalCallbackOnClick switches
        // on. executeBindings pairs them with views: 1 btnMultiLocations, 2 btnRest, 3
        // btnPunchOutside, 4 btnGoToWork, 5 layoutBtnGoToWork.
        mCallback9 = new com.bramelor.tube.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.bramelor.tube.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.bramelor.tube.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.bramelor.tube.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Until it runs, no click listener or text watcher is
        // attached.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x1000 rather than OR-ing it in. Every mask in executeBindings
     * includes that bit, so the next pass recomputes every view and also attaches the listeners,
     * which only this bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter call or observed change until executeBindings takes and clears
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id: 16 for the rule view model and 23 for the location view
     * model, the same ids the setters report through notifyPropertyChanged. Any other id returns
     * false, so a caller can tell the layout has no such variable. A value of the wrong type fails
     * its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setRuleViewModel((com.bramelor.tube.ui.common.punchCard.PTRuleTypeViewModel) variable);
        }
        else if (23 == variableId) {
            setViewmodel((com.bramelor.tube.ui.location.LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x400, which among the view-writing masks only 0x1c26
     * contains. So the next pass refreshes just btnGoToWork and mboundView14. The rebind is
     * requested, not run, so several setter calls in a row are served by one pass.
     */
    @Override
    public void setRuleViewModel(@Nullable com.bramelor.tube.ui.common.punchCard.PTRuleTypeViewModel RuleViewModel) {
        this.mRuleViewModel = RuleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is in every mask except the listener-only 0x1000 check, so a new view model
     * re-reads and re-registers every value. The click listeners need no rewiring because they
     * read mViewmodel when clicked.
     */
    @Override
    public void setViewmodel(@Nullable com.bramelor.tube.ui.location.LocationViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings; for example, slot 5 is punchedType and maps
     * to bit 0x20. A true result tells the base class a rebind is needed. Unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFilterLocations((androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.MayoLocation>>) object, fieldId);
            case 1 :
                return onChangeRuleViewModelExtendRule((androidx.lifecycle.LiveData<com.bramelor.tube.data.model.punchCard.CheckInExtendWorkHourRule>) object, fieldId);
            case 2 :
                return onChangeViewmodelPunchCardEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelOtherDetails((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelOutOfRangeShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelUseCasePunchedType((androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.PunchedType>) object, fieldId);
            case 6 :
                return onChangeViewmodelStillWork((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelOtherEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelLocatingType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewmodelAnimationStop((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own bit only for BR._all, the id a LiveData change arrives with, and
     * ignores other field ids. Bit 0x1 is in masks 0x1891 and 0x1801, so a new location list
     * refreshes btnMultiLocations, txtLocationLocating and bindLocating.
     */
    private boolean onChangeViewmodelFilterLocations(androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.MayoLocation>> ViewmodelFilterLocations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in 0x1c26 among the view-writing masks, so an extend rule change refreshes only
     * the two punch-type adapters on btnGoToWork and mboundView14.
     */
    private boolean onChangeRuleViewModelExtendRule(androidx.lifecycle.LiveData<com.bramelor.tube.data.model.punchCard.CheckInExtendWorkHourRule> RuleViewModelExtendRule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in 0x1c26, 0x1804 and 0x1824, so a punchCardEnable change reaches both punch-type
     * adapters, btnPunchOutside's enabled state and btnRest.
     */
    private boolean onChangeViewmodelPunchCardEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelPunchCardEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is only in 0x1808 among the view-writing masks, so it refreshes just the
     * etLocationDesc text.
     */
    private boolean onChangeViewmodelOtherDetails(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelOtherDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in 0x1891 and 0x1810, so it refreshes mboundView2's visibility and bindLocating.
     */
    private boolean onChangeViewmodelOutOfRangeShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelOutOfRangeShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in 0x1c26 and 0x1824, so a punched type change refreshes btnGoToWork,
     * mboundView14 and btnRest.
     */
    private boolean onChangeViewmodelUseCasePunchedType(androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.PunchedType> ViewmodelUseCasePunchedType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is only in 0x1840, which rebinds the date and time texts.
     */
    private boolean onChangeViewmodelStillWork(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelStillWork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is in 0x1891 and 0x1880, so it refreshes mboundView7 and bindLocating.
     */
    private boolean onChangeViewmodelOtherEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelOtherEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x100 and 0x200, here and in the next handler, are both in 0x1b00, the only mask that
     * rebinds lottieImgLocation.
     */
    private boolean onChangeViewmodelLocatingType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelLocatingType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAnimationStop(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAnimationStop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: take the dirty bits, read into locals every value that some set bit
     * needs, then apply each result to views under the mask of bits it depends on. The
     * view-writing masks share 0x1000, and all but the listener step share 0x800.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change arriving mid-pass sets fresh bits
        // for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass works against one pair of models.
        com.bramelor.tube.ui.common.punchCard.PTRuleTypeViewModel RuleViewModel = mRuleViewModel;
        com.bramelor.tube.ui.location.LocationViewModel viewmodel = mViewmodel;
        // These locals keep their defaults of null, false or 0 whenever a model or LiveData is
        // null, so views are then bound with those defaults.
        com.bramelor.tube.data.model.punchCard.CheckInExtendWorkHourRule ruleViewModelExtendRuleGetValue = null;
        androidx.lifecycle.LiveData<com.bramelor.tube.data.model.punchCard.CheckInExtendWorkHourRule> ruleViewModelExtendRule = null;
        androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.MayoLocation>> viewmodelFilterLocations = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelOutOfRangeShown = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelOtherEnable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPunchCardEnable = null;
        com.bramelor.tube.ui.common.punchCard.PTMessageUseCase viewmodelUseCase = null;
        androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.PunchedType> viewmodelUseCasePunchedType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelOtherDetails = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelStillWork = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelLocatingType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAnimationStop = null;
        java.util.List<com.bramelor.tube.data.model.MayoLocation> viewmodelFilterLocationsGetValue = null;
        java.lang.Boolean viewmodelOutOfRangeShownGetValue = null;
        java.lang.Boolean viewmodelOtherEnableGetValue = null;
        java.lang.Boolean viewmodelPunchCardEnableGetValue = null;
        com.bramelor.tube.data.model.punchCard.PunchedType viewmodelUseCasePunchedTypeGetValue = null;
        java.lang.String viewmodelOtherDetailsGetValue = null;
        java.lang.Integer viewmodelLocatingTypeGetValue = null;
        java.lang.Boolean viewmodelAnimationStopGetValue = null;
        boolean viewmodelHasPunchWay = false;
        boolean viewmodelFilterLocationsGetValueIntGTOne = false;
        // Holds the negation of the size-above-one test computed further down.
        boolean ViewVISIBLEViewGONEViewViewmodelFilterLocationsGetValueIntGTOne = false;
        boolean viewmodelOutOfRangeShownGetValueUnboxed = false;
        boolean viewmodelOtherEnableGetValueUnboxed = false;
        boolean viewmodelPunchCardEnableGetValueUnboxed = false;
        boolean viewmodelStillWorkGetValueUnboxed = false;
        int viewmodelLocatingTypeGetValueUnboxed = 0;
        boolean viewmodelAnimationStopGetValueBooleanTrue = false;
        int viewmodelOutOfRangeShownViewGONEViewVISIBLE = 0;
        int viewmodelHasPunchWayViewGONEViewVISIBLEViewGONEViewVISIBLE = 0;

        // Mask 0x1c26 covers full invalidation, both models, punchedType, punchCardEnable and
        // extendRule, which are all the inputs of the two punch-type adapters.
        if ((dirtyFlags & 0x1c26L) != 0) {

            if (RuleViewModel != null) {
                // read RuleViewModel.getExtendRule()
                ruleViewModelExtendRule = RuleViewModel.getExtendRule();
            }
            // Registering on every pass moves the observer to the current LiveData. With a null
            // rule model the slot is given null, which drops the observer on any earlier LiveData.
            updateLiveDataRegistration(1, ruleViewModelExtendRule);

            if (ruleViewModelExtendRule != null) {
                // read RuleViewModel.getExtendRule().getValue()
                ruleViewModelExtendRuleGetValue = ruleViewModelExtendRule.getValue();
            }
        }

        // Runs when any of the thirteen low bits, 0 to 12, is set.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // filterLocations, outOfRangeShown and otherEnable are read together because
            // bindLocating needs all three. A change to any one of bits 0x1, 0x10 or 0x80 re-reads
            // and re-registers the other two as well.
            if ((dirtyFlags & 0x1891L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getFilterLocations()
                        viewmodelFilterLocations = viewmodel.getFilterLocations();
                        // read viewmodel.getOutOfRangeShown()
                        viewmodelOutOfRangeShown = viewmodel.getOutOfRangeShown();
                        // read viewmodel.getOtherEnable()
                        viewmodelOtherEnable = viewmodel.getOtherEnable();
                    }
                    // Slots 0, 4 and 7 here match cases 0, 4 and 7 in onFieldChange.
                    updateLiveDataRegistration(0, viewmodelFilterLocations);
                    updateLiveDataRegistration(4, viewmodelOutOfRangeShown);
                    updateLiveDataRegistration(7, viewmodelOtherEnable);

                    if (viewmodelFilterLocations != null) {
                        // read viewmodel.getFilterLocations().getValue()
                        viewmodelFilterLocationsGetValue = viewmodelFilterLocations.getValue();
                    }
                    if (viewmodelOutOfRangeShown != null) {
                        // read viewmodel.getOutOfRangeShown().getValue()
                        viewmodelOutOfRangeShownGetValue = viewmodelOutOfRangeShown.getValue();
                    }
                    if (viewmodelOtherEnable != null) {
                        // read viewmodel.getOtherEnable().getValue()
                        viewmodelOtherEnableGetValue = viewmodelOtherEnable.getValue();
                    }

                    // Runs only when the list itself or a model changed. For example, a list of
                    // three locations gives size 3, so the test is true and its negation false. A
                    // null list counts as size 0, giving false and true.
                    if ((dirtyFlags & 0x1801L) != 0) {

                            // read viewmodel.getFilterLocations().getValue().size()
                            int viewmodelFilterLocationsGetValueInt = 0;
                            if (viewmodelFilterLocationsGetValue != null) {
                                viewmodelFilterLocationsGetValueInt = viewmodelFilterLocationsGetValue.size();
                            }
                            // read viewmodel.getFilterLocations().getValue().size() > 1
                            viewmodelFilterLocationsGetValueIntGTOne = (viewmodelFilterLocationsGetValueInt) > (1);
                            ViewVISIBLEViewGONEViewViewmodelFilterLocationsGetValueIntGTOne = !viewmodelFilterLocationsGetValueIntGTOne;
                    }

                    // safeUnbox turns a null Boolean into false.
                    viewmodelOutOfRangeShownGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelOutOfRangeShownGetValue);
                    viewmodelOtherEnableGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelOtherEnableGetValue);

                    if ((dirtyFlags & 0x1810L) != 0) {
                        if (viewmodelOutOfRangeShownGetValueUnboxed) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // Gives VISIBLE when outOfRangeShown is true and GONE for false or null.
                    if ((dirtyFlags & 0x1810L) != 0) {
                        // read viewmodel.getOutOfRangeShown().getValue() ? View.VISIBLE : View.GONE
                        viewmodelOutOfRangeShownViewGONEViewVISIBLE = ((viewmodelOutOfRangeShownGetValueUnboxed) ? (View.VISIBLE) : (View.GONE));
                    }
            }
            // Shares the rule block's mask, so a new rule model also re-reads these view model
            // values, which the punch-type adapters take alongside extendRule.
            if ((dirtyFlags & 0x1c26L) != 0) {

                    // hasPunchWay is a plain boolean and useCase a plain object, and neither is
                    // observed, so a change to either shows only after setViewmodel or
                    // invalidateAll. Only the punchedType LiveData inside useCase is observed, in
                    // slot 5.
                    if (viewmodel != null) {
                        // read viewmodel.getPunchCardEnable()
                        viewmodelPunchCardEnable = viewmodel.getPunchCardEnable();
                        // read viewmodel.getHasPunchWay()
                        viewmodelHasPunchWay = viewmodel.getHasPunchWay();
                        // read viewmodel.getUseCase()
                        viewmodelUseCase = viewmodel.getUseCase();
                    }
                    updateLiveDataRegistration(2, viewmodelPunchCardEnable);

                    if ((dirtyFlags & 0x1800L) != 0) {
                        if (viewmodelHasPunchWay) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    if (viewmodelPunchCardEnable != null) {
                        // read viewmodel.getPunchCardEnable().getValue()
                        viewmodelPunchCardEnableGetValue = viewmodelPunchCardEnable.getValue();
                    }
                    if (viewmodelUseCase != null) {
                        // read viewmodel.getUseCase().getPunchedType()
                        viewmodelUseCasePunchedType = viewmodelUseCase.getPunchedType();
                    }
                    updateLiveDataRegistration(5, viewmodelUseCasePunchedType);

                    // A null punchCardEnable value unboxes to false.
                    viewmodelPunchCardEnableGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPunchCardEnableGetValue);
                    if (viewmodelUseCasePunchedType != null) {
                        // read viewmodel.getUseCase().getPunchedType().getValue()
                        viewmodelUseCasePunchedTypeGetValue = viewmodelUseCasePunchedType.getValue();
                    }
                    // Recomputed only under 0x1800, since no observed value feeds hasPunchWay.
                    if ((dirtyFlags & 0x1800L) != 0) {
                        // read viewmodel.getHasPunchWay() ? View.VISIBLE : View.GONE
                        viewmodelHasPunchWayViewGONEViewVISIBLEViewGONEViewVISIBLE = ((viewmodelHasPunchWay) ? (View.VISIBLE) : (View.GONE));
                    }
            }

            // otherDetails is observed in slot 3 on its own, since only etLocationDesc's text
            // depends on it.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getOtherDetails()
                        viewmodelOtherDetails = viewmodel.getOtherDetails();
                    }
                    updateLiveDataRegistration(3, viewmodelOtherDetails);

                    if (viewmodelOtherDetails != null) {
                        // read viewmodel.getOtherDetails().getValue()
                        viewmodelOtherDetailsGetValue = viewmodelOtherDetails.getValue();
                    }
            }


            // stillWork is observed in slot 6. A null LiveData or a null value unboxes to false.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getStillWork()
                        viewmodelStillWork = viewmodel.getStillWork();
                    }
                    updateLiveDataRegistration(6, viewmodelStillWork);

                    // read viewmodel.getStillWork().getValue()
                    viewmodelStillWorkGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelStillWork != null ? viewmodelStillWork.getValue() : null);
            }


            // locatingType and animationStop share one block because bindLottieImage takes both.
            if ((dirtyFlags & 0x1b00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getLocatingType()
                        viewmodelLocatingType = viewmodel.getLocatingType();
                        // read viewmodel.getAnimationStop()
                        viewmodelAnimationStop = viewmodel.getAnimationStop();
                    }
                    updateLiveDataRegistration(8, viewmodelLocatingType);
                    updateLiveDataRegistration(9, viewmodelAnimationStop);

                    if (viewmodelLocatingType != null) {
                        // read viewmodel.getLocatingType().getValue()
                        viewmodelLocatingTypeGetValue = viewmodelLocatingType.getValue();
                    }
                    if (viewmodelAnimationStop != null) {
                        // read viewmodel.getAnimationStop().getValue()
                        viewmodelAnimationStopGetValue = viewmodelAnimationStop.getValue();
                    }
                    // A null locatingType unboxes to 0. The next statement unboxes animationStop
                    // and negates it, so a null or false value yields true and only true yields
                    // false.
                    viewmodelLocatingTypeGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLocatingTypeGetValue);
                    // read !(viewmodel.getAnimationStop().getValue())
                    viewmodelAnimationStopGetValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAnimationStopGetValue)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

            // Reached only under 0x1000, that is after invalidateAll, so the listeners are
            // attached once per full invalidation rather than on every value change.
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.btnGoToWork, mCallback10);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.btnMultiLocations, mCallback7);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.btnPunchOutside, mCallback9);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.btnRest, mCallback8);
            // Passes only the inverse listener, so each text change flows into
            // viewmodel.otherDetails.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLocationDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLocationDescandroidTextAttrChanged);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.layoutBtnGoToWork, mCallback11);
        }
        if ((dirtyFlags & 0x1c26L) != 0) {

            // Both adapters combine the punched type, the extend rule and whether punching is
            // enabled. btnGoToWork also gets hasPunchWay.
            com.bramelor.tube.ui.location.LocationBinding.bindPunchTypeCheckIn(this.btnGoToWork, viewmodelUseCasePunchedTypeGetValue, ruleViewModelExtendRuleGetValue, viewmodelPunchCardEnableGetValueUnboxed, viewmodelHasPunchWay);
            com.bramelor.tube.ui.location.LocationBinding.bindPunchWayLinear(this.mboundView14, viewmodelUseCasePunchedTypeGetValue, ruleViewModelExtendRuleGetValue, viewmodelPunchCardEnableGetValueUnboxed);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Example: with three filtered locations, showHide gets true for btnMultiLocations and
            // false for txtLocationLocating. With one location or none, the two values swap.
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.btnMultiLocations, viewmodelFilterLocationsGetValueIntGTOne);
            com.bramelor.tube.ui.common.CommonBindings.showHide(this.txtLocationLocating, ViewVISIBLEViewGONEViewViewmodelFilterLocationsGetValueIntGTOne);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // A null punchCardEnable value has been unboxed to false, so the button is then
            // disabled.
            this.btnPunchOutside.setEnabled(viewmodelPunchCardEnableGetValueUnboxed);
        }
        if ((dirtyFlags & 0x1824L) != 0) {

            com.bramelor.tube.ui.location.LocationBinding.bindLeftPunchTypeCheckIn(this.btnRest, viewmodelUseCasePunchedTypeGetValue, viewmodelPunchCardEnableGetValueUnboxed);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // Pushes otherDetails into the field. Together with the inverse listener, this keeps
            // the text bound both ways.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLocationDesc, viewmodelOtherDetailsGetValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // Both views share one visibility: VISIBLE when hasPunchWay is true, otherwise GONE.
            this.layoutBtnGoToWork.setVisibility(viewmodelHasPunchWayViewGONEViewVISIBLEViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(viewmodelHasPunchWayViewGONEViewVISIBLEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1b00L) != 0) {

            // Gets the locating type (0 when null) and the negated animationStop flag.
            com.bramelor.tube.ui.location.LocationBinding.bindLottieImage(this.lottieImgLocation, viewmodelLocatingTypeGetValueUnboxed, viewmodelAnimationStopGetValueBooleanTrue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // mboundView2 is VISIBLE only when outOfRangeShown holds true.
            this.mboundView2.setVisibility(viewmodelOutOfRangeShownViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.showHide(this.mboundView7, viewmodelOtherEnableGetValueUnboxed);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // The date and time texts both depend on stillWork alone.
            com.bramelor.tube.ui.location.LocationBinding.bindDate(this.txtLocationDate, viewmodelStillWorkGetValueUnboxed);
            com.bramelor.tube.ui.location.LocationBinding.bindTime(this.txtLocationTime, viewmodelStillWorkGetValueUnboxed);
        }
        if ((dirtyFlags & 0x1891L) != 0) {

            // Its mask, 0x1891, re-runs it on a change to any of its three inputs.
            com.bramelor.tube.ui.location.LocationBinding.bindLocating(this.txtLocationLocating, viewmodelFilterLocationsGetValue, viewmodelOtherEnableGetValueUnboxed, viewmodelOutOfRangeShownGetValueUnboxed);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the number each listener was built with. 1 passes the view and the current
        // filterLocations value, which may be null, to onMultiLocations. 2 punches RestState, 3
        // calls punchCardTravel, and 4 and 5 both punch WorkState, so btnGoToWork and
        // layoutBtnGoToWork act alike. Every case does nothing when mViewmodel is null, and an
        // unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.bramelor.tube.ui.location.LocationViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // The callback runs only if both it and the filterLocations LiveData exist.
                    kotlin.jvm.functions.Function2<android.view.View, java.util.List<com.bramelor.tube.data.model.MayoLocation>, kotlin.Unit> viewmodelOnMultiLocations = viewmodel.getOnMultiLocations();
                    if (viewmodelOnMultiLocations != null) {
                        androidx.lifecycle.LiveData<java.util.List<com.bramelor.tube.data.model.MayoLocation>> viewmodelFilterLocations = viewmodel.getFilterLocations();
                        if (viewmodelFilterLocations != null) {
                            viewmodelOnMultiLocations.invoke(view, viewmodelFilterLocations.getValue());
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.bramelor.tube.ui.location.LocationViewModel viewmodel = mViewmodel;
                // viewmodel.getUseCase()
                com.bramelor.tube.ui.common.punchCard.PTMessageUseCase viewmodelUseCase = null;
                // viewmodel.getUseCase().getPunchedType()
                androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.PunchedType> viewmodelUseCasePunchedType = null;
                // viewmodel.getUseCase().getPunchedType().getValue()
                com.bramelor.tube.data.model.punchCard.PunchedType viewmodelUseCasePunchedTypeGetValue = null;

                // punchCard is called only when the use case and its punchedType LiveData are
                // non-null. The value passed on may still be null.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelUseCase = viewmodel.getUseCase();
                    if (viewmodelUseCase != null) {
                        // read viewmodel.getUseCase().getPunchedType()
                        viewmodelUseCasePunchedType = viewmodelUseCase.getPunchedType();

                        if (viewmodelUseCasePunchedType != null) {
                            // read viewmodel.getUseCase().getPunchedType().getValue()
                            viewmodelUseCasePunchedTypeGetValue = viewmodelUseCasePunchedType.getValue();

                            viewmodel.punchCard(com.bramelor.tube.ui.location.PunchCardState.RestState, viewmodelUseCasePunchedTypeGetValue);
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.bramelor.tube.ui.location.LocationViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Needs nothing beyond a non-null view model.
                    viewmodel.punchCardTravel();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel.getUseCase().getPunchedType()
                androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.PunchedType> viewmodelUseCasePunchedType = null;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.bramelor.tube.ui.location.LocationViewModel viewmodel = mViewmodel;
                // viewmodel.getUseCase()
                com.bramelor.tube.ui.common.punchCard.PTMessageUseCase viewmodelUseCase = null;
                // viewmodel.getUseCase().getPunchedType().getValue()
                com.bramelor.tube.data.model.punchCard.PunchedType viewmodelUseCasePunchedTypeGetValue = null;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelUseCase = viewmodel.getUseCase();
                    if (viewmodelUseCase != null) {
                        // read viewmodel.getUseCase().getPunchedType()
                        viewmodelUseCasePunchedType = viewmodelUseCase.getPunchedType();

                        if (viewmodelUseCasePunchedType != null) {
                            // read viewmodel.getUseCase().getPunchedType().getValue()
                            viewmodelUseCasePunchedTypeGetValue = viewmodelUseCasePunchedType.getValue();

                            // Same guards as case 2, but with WorkState.
                            viewmodel.punchCard(com.bramelor.tube.ui.location.PunchCardState.WorkState, viewmodelUseCasePunchedTypeGetValue);
                        }
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewmodel.getUseCase()
                com.bramelor.tube.ui.common.punchCard.PTMessageUseCase viewmodelUseCase = null;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.getUseCase().getPunchedType().getValue()
                com.bramelor.tube.data.model.punchCard.PunchedType viewmodelUseCasePunchedTypeGetValue = null;
                // viewmodel.getUseCase().getPunchedType()
                androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.PunchedType> viewmodelUseCasePunchedType = null;
                // viewmodel
                com.bramelor.tube.ui.location.LocationViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelUseCase = viewmodel.getUseCase();
                    if (viewmodelUseCase != null) {
                        // read viewmodel.getUseCase().getPunchedType()
                        viewmodelUseCasePunchedType = viewmodelUseCase.getPunchedType();

                        if (viewmodelUseCasePunchedType != null) {
                            // read viewmodel.getUseCase().getPunchedType().getValue()
                            viewmodelUseCasePunchedTypeGetValue = viewmodelUseCasePunchedType.getValue();

                            // Identical to case 4, so both go-to-work views trigger the same
                            // punch.
                            viewmodel.punchCard(com.bramelor.tube.ui.location.PunchCardState.WorkState, viewmodelUseCasePunchedTypeGetValue);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.filterLocations
        flag 1 (0x2L): RuleViewModel.extendRule
        flag 2 (0x4L): viewmodel.punchCardEnable
        flag 3 (0x8L): viewmodel.otherDetails
        flag 4 (0x10L): viewmodel.outOfRangeShown
        flag 5 (0x20L): viewmodel.useCase.punchedType
        flag 6 (0x40L): viewmodel.stillWork
        flag 7 (0x80L): viewmodel.otherEnable
        flag 8 (0x100L): viewmodel.locatingType
        flag 9 (0x200L): viewmodel.animationStop
        flag 10 (0x400L): RuleViewModel
        flag 11 (0x800L): viewmodel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewmodel.hasPunchWay is false
        flag 14 (0x4000L): viewmodel.hasPunchWay is true
        flag 15 (0x8000L): viewmodel.outOfRangeShown is false
        flag 16 (0x10000L): viewmodel.outOfRangeShown is true
    flag mapping end*/
}
