/*
 * Fills in the punch screen binding: it maps 15 layout views, observes seven LiveData values from
 * the two view models, and pushes their values into views through static binding adapters. The
 * mDirtyFlags bitmask is the shared state. Setters and LiveData callbacks set bits, and
 * requestRebind schedules executeBindings, which snapshots and clears the mask. It then re-reads
 * and reapplies only the groups whose bits are set. Three click listeners come back through
 * _internalCallbackOnClick with source ids 1 to 3, each ending in viewmodel.punchCard. While no
 * viewmodel is set, views get default values and clicks do nothing.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramelor.tube.R;

public class FragmentIpPunchBindingImpl extends FragmentIpPunchBinding implements com.bramelor.tube.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnShowLocation, 10);
        sViewsWithIds.put(R.id.txt_ip_address, 11);
        sViewsWithIds.put(R.id.layout_go_to_work, 12);
        sViewsWithIds.put(R.id.txt_apply_punch_form, 13);
        sViewsWithIds.put(R.id.coordinator_ip_bottom, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback29;

    public FragmentIpPunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 15-slot array indexed by the slot
        // numbers used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentIpPunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches the observed slots 0 to 6 handled in onFieldChange. Each bindings index is
        // cast to the view type the matching base-class parameter expects.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // These views were found through their binding tags, and the tags are cleared once they
        // are mapped.
        this.btnGoToWork.setTag(null);
        this.btnRest.setTag(null);
        this.layoutBtnGoToWork.setTag(null);
        this.lottieImgIp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtIpDate.setTag(null);
        this.txtIpLocating.setTag(null);
        this.txtIpTime.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback30 = new com.bramelor.tube.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.bramelor.tube.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.bramelor.tube.generated.callback.OnClickListener(this, 2);
        // Called last so the first pass runs with every listener and field in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 9 alone is enough, because every group mask tested
                // in executeBindings includes 0x200, so every group re-runs, including click
                // wiring.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including flag 9 after invalidateAll, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 16 and 23 match those sent to notifyPropertyChanged by the two setters. An
        // unknown id returns false so the caller knows it was not handled, and a value of the
        // wrong type throws ClassCastException.
        if (16 == variableId) {
            setRuleViewModel((com.bramelor.tube.ui.common.punchCard.PTRuleTypeViewModel) variable);
        }
        else if (23 == variableId) {
            setViewmodel((com.bramelor.tube.ui.ip.IPPunchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRuleViewModel(@Nullable com.bramelor.tube.ui.common.punchCard.PTRuleTypeViewModel RuleViewModel) {
        this.mRuleViewModel = RuleViewModel;
        synchronized(this) {
            // Flag 7 appears only in the 0x38e group, so a new rule model re-reads extendRule and
            // re-registers its observer.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.bramelor.tube.ui.ip.IPPunchViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 8 is in every viewmodel group mask (0x301, 0x38e, 0x30c, 0x310, 0x360, 0x300),
            // so replacing the viewmodel re-reads and re-registers every viewmodel-backed value.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets dirty bit
        // 1 shifted left by n. Returning true tells the base class to schedule a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentIpLocation((androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.IPLocation>) object, fieldId);
            case 1 :
                return onChangeRuleViewModelExtendRule((androidx.lifecycle.LiveData<com.bramelor.tube.data.model.punchCard.CheckInExtendWorkHourRule>) object, fieldId);
            case 2 :
                return onChangeViewmodelPunchCardEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelUseCasePunchedType((androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.PunchedType>) object, fieldId);
            case 4 :
                return onChangeViewmodelStillWork((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelLocatingType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewmodelAnimationStop((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the six handlers below, it marks its bit only for fieldId 0, the id a LiveData change
     * arrives with; any other fieldId leaves the mask untouched and returns false.
     */
    private boolean onChangeViewmodelCurrentIpLocation(androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.IPLocation> ViewmodelCurrentIpLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRuleViewModelExtendRule(androidx.lifecycle.LiveData<com.bramelor.tube.data.model.punchCard.CheckInExtendWorkHourRule> RuleViewModelExtendRule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPunchCardEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelPunchCardEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUseCasePunchedType(androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.PunchedType> ViewmodelUseCasePunchedType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStillWork(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelStillWork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLocatingType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelLocatingType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAnimationStop(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAnimationStop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and the mask cleared under the same lock, so a change arriving
        // mid-pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at null, false or 0, so with no viewmodel set the adapters
        // below receive these defaults.
        java.lang.Boolean viewmodelPunchCardEnableGetValue = null;
        com.bramelor.tube.ui.common.punchCard.PTRuleTypeViewModel ruleViewModel = mRuleViewModel;
        com.bramelor.tube.data.model.punchCard.CheckInExtendWorkHourRule ruleViewModelExtendRuleGetValue2 = null;
        int viewmodelLocatingTypeValue = 0;
        java.lang.Boolean viewmodelAnimationStopGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelLocatingType = null;
        com.bramelor.tube.ui.ip.IPPunchViewModel viewmodel = mViewmodel;
        com.bramelor.tube.data.model.IPLocation viewmodelCurrentIpLocationGetValue2 = null;
        androidx.lifecycle.LiveData<com.bramelor.tube.data.model.punchCard.CheckInExtendWorkHourRule> ruleViewModelExtendRule = null;
        java.lang.Boolean viewmodelAnimationStopGetValue = null;
        java.lang.Boolean viewmodelStillWorkGetValue = null;
        boolean viewmodelHasPunchWay = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelStillWork = null;
        androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.PunchedType> viewmodelUseCasePunchedType = null;
        androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.IPLocation> viewmodelCurrentIpLocation = null;
        com.bramelor.tube.data.model.punchCard.CheckInExtendWorkHourRule ruleViewModelExtendRuleGetValue = null;
        com.bramelor.tube.ui.common.punchCard.PTMessageUseCase viewmodelUseCasePunch = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelAnimationStopGetValue = false;
        com.bramelor.tube.data.model.punchCard.PunchedType viewmodelUseCasePunchedTypeGetValue1 = null;
        java.lang.Integer viewmodelLocatingTypeGetValue = null;
        int viewmodelHasPunchWayViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPunchCardEnable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAnimationStop = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelPunchCardEnableGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelStillWorkGetValue = false;

        // 0x3ff covers flags 0 to 9, every bit set outside this method; the 0x400 and 0x800 bits
        // are only set on the local copy further down.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines currentIpLocation, viewmodel and full invalidation. Example: a new IP
            // location sets 0x1, so 0x1 & 0x301 is nonzero and only this group and its applier at
            // the end run.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentIpLocation
                        viewmodelCurrentIpLocation = viewmodel.getCurrentIpLocation();
                    }
                    // Moves observer slot 0 to the current LiveData. A null argument leaves the
                    // slot with nothing observed, so a later viewmodel still gets a fresh
                    // observer.
                    updateLiveDataRegistration(0, viewmodelCurrentIpLocation);


                    if (viewmodelCurrentIpLocation != null) {
                        // read viewmodel.currentIpLocation.getValue()
                        viewmodelCurrentIpLocationGetValue2 = viewmodelCurrentIpLocation.getValue();
                    }
            }
            // 0x38e joins extendRule, punchCardEnable, punchedType, ruleViewModel, viewmodel and
            // full invalidation, because the check-in adapters take all of these values together.
            if ((dirtyFlags & 0x38eL) != 0) {

                    if (ruleViewModel != null) {
                        // read ruleViewModel.extendRule
                        ruleViewModelExtendRule = ruleViewModel.getExtendRule();
                    }
                    updateLiveDataRegistration(1, ruleViewModelExtendRule);


                    if (ruleViewModelExtendRule != null) {
                        // read ruleViewModel.extendRule.getValue()
                        ruleViewModelExtendRuleGetValue2 = ruleViewModelExtendRule.getValue();
                    }


                    ruleViewModelExtendRuleGetValue = ruleViewModelExtendRuleGetValue2;
            }

            // Reuses the 0x38e mask because the viewmodel-side inputs of the same adapters must be
            // re-read whenever the rule side is.
            if ((dirtyFlags & 0x38eL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.punchCardEnable
                        viewmodelPunchCardEnable = viewmodel.getPunchCardEnable();
                        // read viewmodel.hasPunchWay
                        viewmodelHasPunchWay = viewmodel.getHasPunchWay();
                        // read viewmodel.useCase
                        viewmodelUseCasePunch = viewmodel.getUseCase();
                    }
                    updateLiveDataRegistration(2, viewmodelPunchCardEnable);

                // hasPunchWay is a plain getter and has no observer, so its visibility is only
                // reapplied when the viewmodel is replaced or all bindings are invalidated (mask
                // 0x300).
                if((dirtyFlags & 0x300L) != 0) {
                    if(viewmodelHasPunchWay) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    if (viewmodelPunchCardEnable != null) {
                        // read viewmodel.punchCardEnable.getValue()
                        viewmodelPunchCardEnableGetValue = viewmodelPunchCardEnable.getValue();
                    }
                    if (viewmodelUseCasePunch != null) {
                        // read viewmodel.useCase.punchedType
                        viewmodelUseCasePunchedType = viewmodelUseCasePunch.getPunchedType();
                    }
                    updateLiveDataRegistration(3, viewmodelUseCasePunchedType);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.punchCardEnable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelPunchCardEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPunchCardEnableGetValue);
                    if (viewmodelUseCasePunchedType != null) {
                        // read viewmodel.useCase.punchedType.getValue()
                        viewmodelUseCasePunchedTypeGetValue1 = viewmodelUseCasePunchedType.getValue();
                    }

                if((dirtyFlags & 0x300L) != 0) {
                        // read viewmodel.hasPunchWay ? VISIBLE : GONE
                        viewmodelHasPunchWayViewVISIBLEViewGONE = (viewmodelHasPunchWay) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
            }
            // 0x310 joins stillWork, viewmodel and full invalidation; the date and time views
            // depend only on this flag.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.stillWork
                        viewmodelStillWork = viewmodel.getStillWork();
                    }
                    updateLiveDataRegistration(4, viewmodelStillWork);


                    if (viewmodelStillWork != null) {
                        // read viewmodel.stillWork.getValue()
                        viewmodelStillWorkGetValue = viewmodelStillWork.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.stillWork.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelStillWorkGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelStillWorkGetValue);
            }
            // locatingType and animationStop share the 0x360 group because bindLottieImage takes
            // both, so a change to either re-reads both.
            if ((dirtyFlags & 0x360L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.locatingType
                        viewmodelLocatingType = viewmodel.getLocatingType();
                        // read viewmodel.animationStop
                        viewmodelAnimationStop = viewmodel.getAnimationStop();
                    }
                    updateLiveDataRegistration(5, viewmodelLocatingType);
                    updateLiveDataRegistration(6, viewmodelAnimationStop);


                    if (viewmodelLocatingType != null) {
                        // read viewmodel.locatingType.getValue()
                        viewmodelLocatingTypeGetValue = viewmodelLocatingType.getValue();
                    }
                    if (viewmodelAnimationStop != null) {
                        // read viewmodel.animationStop.getValue()
                        viewmodelAnimationStopGetValue1 = viewmodelAnimationStop.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.locatingType.getValue())
                    viewmodelLocatingTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLocatingTypeGetValue);
                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.animationStop.getValue()))
                    viewmodelAnimationStopGetValue = !(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAnimationStopGetValue1));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.animationStop.getValue())))
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelAnimationStopGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAnimationStopGetValue);
            }
        }
        // Clicks are wired only on full invalidation; the callbacks read mViewmodel when clicked,
        // so swapping the viewmodel needs no rewiring.
        if ((dirtyFlags & 0x200L) != 0) {

            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.btnGoToWork, mCallback29);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.btnRest, mCallback28);
            com.bramelor.tube.ui.common.CommonBindings.setOnSafeClickAndroid(this.layoutBtnGoToWork, mCallback30);
        }
        // Both adapters receive the same four values; the second omits hasPunchWay.
        if ((dirtyFlags & 0x38eL) != 0) {

            com.bramelor.tube.ui.location.LocationBinding.bindPunchTypeCheckIn(this.btnGoToWork, viewmodelUseCasePunchedTypeGetValue1, ruleViewModelExtendRuleGetValue, androidxDatabindingViewDataBindingSafeUnboxViewmodelPunchCardEnableGetValue, viewmodelHasPunchWay);
            com.bramelor.tube.ui.location.LocationBinding.bindPunchWayLinear(this.mboundView9, viewmodelUseCasePunchedTypeGetValue1, ruleViewModelExtendRuleGetValue, androidxDatabindingViewDataBindingSafeUnboxViewmodelPunchCardEnableGetValue);
        }
        // 0x30c is narrower than 0x38e, but every bit in it is also in 0x38e, so the punchedType
        // and enable values it uses were re-read above in the same pass.
        if ((dirtyFlags & 0x30cL) != 0) {

            com.bramelor.tube.ui.ip.IPPunchBinding.bindIpLeftPunchTypeCheckIn(this.btnRest, viewmodelUseCasePunchedTypeGetValue1, androidxDatabindingViewDataBindingSafeUnboxViewmodelPunchCardEnableGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.layoutBtnGoToWork.setVisibility(viewmodelHasPunchWayViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewmodelHasPunchWayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x360L) != 0) {

            com.bramelor.tube.ui.location.LocationBinding.bindLottieImage(this.lottieImgIp, viewmodelLocatingTypeValue, androidxDatabindingViewDataBindingSafeUnboxViewmodelAnimationStopGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.bramelor.tube.ui.location.LocationBinding.bindDate(this.txtIpDate, androidxDatabindingViewDataBindingSafeUnboxViewmodelStillWorkGetValue);
            com.bramelor.tube.ui.location.LocationBinding.bindTime(this.txtIpTime, androidxDatabindingViewDataBindingSafeUnboxViewmodelStillWorkGetValue);
        }
        // A null viewmodel or LiveData passes a null location to the adapter.
        if ((dirtyFlags & 0x301L) != 0) {

            com.bramelor.tube.ui.ip.IPPunchBinding.bindIpLocating(this.txtIpLocating, viewmodelCurrentIpLocationGetValue2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 (btnRest) punches RestState; 2 (btnGoToWork) and 3 (layoutBtnGoToWork) both
        // punch WorkState. If the viewmodel, its useCase or its punchedType LiveData is null, the
        // click does nothing, but a null current punchedType value is still passed on.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.bramelor.tube.ui.ip.IPPunchViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    com.bramelor.tube.ui.common.punchCard.PTMessageUseCase viewmodelUseCase = viewmodel.getUseCase();
                    if (viewmodelUseCase != null) {
                        androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.PunchedType> viewmodelUseCasePunchedType = viewmodelUseCase.getPunchedType();
                        if (viewmodelUseCasePunchedType != null) {
                            viewmodel.punchCard(com.bramelor.tube.ui.location.PunchCardState.RestState, viewmodelUseCasePunchedType.getValue());
                        }
                    }
                }
                break;
            }
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.bramelor.tube.ui.ip.IPPunchViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    com.bramelor.tube.ui.common.punchCard.PTMessageUseCase viewmodelUseCase = viewmodel.getUseCase();
                    if (viewmodelUseCase != null) {
                        androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.PunchedType> viewmodelUseCasePunchedType = viewmodelUseCase.getPunchedType();
                        if (viewmodelUseCasePunchedType != null) {
                            viewmodel.punchCard(com.bramelor.tube.ui.location.PunchCardState.WorkState, viewmodelUseCasePunchedType.getValue());
                        }
                    }
                }
                break;
            }
            case 3: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.bramelor.tube.ui.ip.IPPunchViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    com.bramelor.tube.ui.common.punchCard.PTMessageUseCase viewmodelUseCase = viewmodel.getUseCase();
                    if (viewmodelUseCase != null) {
                        androidx.lifecycle.MutableLiveData<com.bramelor.tube.data.model.punchCard.PunchedType> viewmodelUseCasePunchedType = viewmodelUseCase.getPunchedType();
                        if (viewmodelUseCasePunchedType != null) {
                            viewmodel.punchCard(com.bramelor.tube.ui.location.PunchCardState.WorkState, viewmodelUseCasePunchedType.getValue());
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
        flag 0 (0x1L): viewmodel.currentIpLocation
        flag 1 (0x2L): ruleViewModel.extendRule
        flag 2 (0x4L): viewmodel.punchCardEnable
        flag 3 (0x8L): viewmodel.useCase.punchedType
        flag 4 (0x10L): viewmodel.stillWork
        flag 5 (0x20L): viewmodel.locatingType
        flag 6 (0x40L): viewmodel.animationStop
        flag 7 (0x80L): ruleViewModel
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): all bindings invalidated
        flag 10 (0x400L): viewmodel.hasPunchWay is false
        flag 11 (0x800L): viewmodel.hasPunchWay is true
    flag mapping end*/
}
