/*
 * Binds a salary detail view model to the salary detail screen. The constructor captures every
 * view. executeBindings then copies values from the model's salary detail into text views, show or
 * hide toggles and the custom salary section views. mDirtyFlags is the shared state: setViewModel
 * sets bit 0x1, invalidateAll sets 0x2, and either bit makes the next pass rewrite all bound
 * views. The attendance detail button gets a click listener that reads the current view model only
 * when it is clicked.
 */
package com.bramelor.tube.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bramelor.tube.R;
import com.bramelor.tube.data.model.salary.OvertimeItem;
import com.bramelor.tube.data.model.salary.SalaryDetail;
import com.bramelor.tube.ui.common.CommonBindings;
import com.bramelor.tube.ui.salary.SalaryBinding;
import com.bramelor.tube.ui.salary.SalaryDetailViewModel;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Also acts as the click target for the listener built in the constructor; that listener forwards
 * clicks to _internalCallbackOnClick with source id 1.
 */
public class FragmentSalaryDetailBindingImpl extends FragmentSalaryDetailBinding implements com.bramelor.tube.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get the fixed slots 19 to 25 of the
        // bindings array, after slot 0 for the root and slots 1 to 18 for bound views; there are
        // no included layouts, so sIncludes stays null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 19);
        sViewsWithIds.put(R.id.guideline_header_start, 20);
        sViewsWithIds.put(R.id.guideline_header_end, 21);
        sViewsWithIds.put(R.id.txt_title, 22);
        sViewsWithIds.put(R.id.border_line, 23);
        sViewsWithIds.put(R.id.txt_remark_label, 24);
        sViewsWithIds.put(R.id.ll_remark_items, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener attendanceDetailClickListener;

    public FragmentSalaryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills an array of 26 slots, one for each
        // index the constructor below reads, 0 through 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentSalaryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, which is why
        // onFieldChange always returns false; each cast index must match the slot mapBindings
        // placed that view in.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[23]
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.bramelor.tube.ui.salary.SDAttendanceDataView) bindings[17]
            , (com.bramelor.tube.ui.salary.SDDeductionView) bindings[11]
            , (com.bramelor.tube.ui.salary.SDOverallOvertimeView) bindings[15]
            , (com.bramelor.tube.ui.salary.SDPaymentView) bindings[10]
            , (com.bramelor.tube.ui.salary.SDRemnantLeaveView) bindings[16]
            );
        // Clears the tags of the captured views once they are held in fields; the root instead
        // gets the binding tag through setRootTag, so the binding can later be found from its root
        // view.
        this.btnAttendanceDetail.setTag(null);
        this.clRemark.setTag(null);
        this.dottedLine.setTag(null);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.txtCommonRemark.setTag(null);
        this.txtLabor.setTag(null);
        this.txtLaborLabel.setTag(null);
        this.txtPayment.setTag(null);
        this.txtPersonalRemark.setTag(null);
        this.txtSalaryDay.setTag(null);
        this.txtTax.setTag(null);
        this.txtTaxLabel.setTag(null);
        this.txtYearTax.setTag(null);
        this.txtYearTaxLabel.setTag(null);
        this.vSalaryDetailAttendanceData.setTag(null);
        this.vSalaryDetailDeduction.setTag(null);
        this.vSalaryDetailOverallOvertime.setTag(null);
        this.vSalaryDetailPayment.setTag(null);
        this.vSalaryDetailRemnantLeave.setTag(null);
        setRootTag(root);
        // listeners
        attendanceDetailClickListener = new com.bramelor.tube.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of the flags with 0x2, so the first pass binds
        // every view and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops a pending 0x1; this loses nothing because
                // 0x2 alone makes executeBindings rebind every view and also set the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setViewModel or invalidateAll call and the executeBindings pass that
            // resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted, routed to setViewModel; any other id returns false so
        // the caller can tell the variable was not applied.
        if (22 == variableId) {
            setViewModel((com.bramelor.tube.ui.salary.SalaryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramelor.tube.ui.salary.SalaryDetailViewModel ViewModel) {
        // The field is written before the flag is raised so the rebind reads the new model;
        // notifyPropertyChanged tells listeners on property 22, and requestRebind schedules
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so a setViewModel arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SalaryDetailViewModel viewModel = mViewModel;
        boolean viewModelIsRemarkShowing = false;
        boolean viewModelIsSummaryShowing = false;
        Function0<Unit> viewModelShowTALeaveTypeUnusedFragment = null;
        SalaryDetail viewModelSalaryDetail = null;
        List<OvertimeItem> viewModelSalaryDetailOvertimeItem = null;
        Boolean viewModelSalaryDetailOutAttendanceDetail = null;
        String viewModelSalaryDetailSalaryCommonNote = null;
        String viewModelSalaryDetailSalaryNote = null;
        Double viewModelSalaryDetailIncomeTax = null;
        Double viewModelSalaryDetailLaborPensionUnit = null;
        Date viewModelSalaryDetailSalaryDay = null;
        Double viewModelSalaryDetailIncomeTaxable = null;
        List viewModelOvertimeSummaryItemList = null;
        boolean outAttendanceDetailNull = false;
        boolean salaryCommonNoteNotNull = false;
        boolean salaryNoteNotNull = false;
        boolean incomeTaxNotZero = false;
        boolean laborPensionUnitNotZero = false;
        boolean incomeTaxableNotZero = false;

        // Mask 0x3 matches after either setViewModel or invalidateAll; the model is read only in
        // that case.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.remarkShowing
                    viewModelIsRemarkShowing = viewModel.isRemarkShowing();
                    // read viewModel.summaryShowing
                    viewModelIsSummaryShowing = viewModel.isSummaryShowing();
                    // read viewModel.showTALeaveTypeUnusedFragment
                    viewModelShowTALeaveTypeUnusedFragment = viewModel.getShowTALeaveTypeUnusedFragment();
                    // read viewModel.salaryDetail
                    viewModelSalaryDetail = viewModel.getSalaryDetail();
                }

                // With a null view model or salary detail, every detail value stays null, so the
                // checks below hide each optional row and the section views receive null.
                if (viewModelSalaryDetail != null) {
                    viewModelSalaryDetailOutAttendanceDetail = viewModelSalaryDetail.getOutAttendanceDetail();
                    viewModelSalaryDetailOvertimeItem = viewModelSalaryDetail.getOvertimeItem();
                    viewModelSalaryDetailSalaryCommonNote = viewModelSalaryDetail.getSalaryCommonNote();
                    viewModelSalaryDetailSalaryNote = viewModelSalaryDetail.getSalaryNote();
                    viewModelSalaryDetailIncomeTax = viewModelSalaryDetail.getIncomeTax();
                    viewModelSalaryDetailLaborPensionUnit = viewModelSalaryDetail.getLaborPensionUnit();
                    viewModelSalaryDetailSalaryDay = viewModelSalaryDetail.getSalaryDay();
                    viewModelSalaryDetailIncomeTaxable = viewModelSalaryDetail.getIncomeTaxable();
                }

                outAttendanceDetailNull = viewModelSalaryDetailOutAttendanceDetail == null;
                salaryCommonNoteNotNull = viewModelSalaryDetailSalaryCommonNote != null;
                salaryNoteNotNull = viewModelSalaryDetailSalaryNote != null;
                // safeUnbox turns a null Double into 0.0, so a missing amount behaves like zero
                // and hides its row.
                double incomeTaxValue = ViewDataBinding.safeUnbox(viewModelSalaryDetailIncomeTax);
                double laborPensionUnitValue = ViewDataBinding.safeUnbox(viewModelSalaryDetailLaborPensionUnit);
                double incomeTaxableValue = ViewDataBinding.safeUnbox(viewModelSalaryDetailIncomeTaxable);
                // Bits 0x4 to 0x2000 exist only in the local copy and record which branch each
                // condition takes, so later expressions read their second part only when needed.
                // For example, a salary note that is not null sets 0x2000, which enables the
                // isEmpty check on it.
                if((dirtyFlags & 0x3L) != 0) {
                    if(outAttendanceDetailNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(salaryCommonNoteNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(salaryNoteNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.getSDOvertimeSummaryItemList(viewModel.salaryDetail.overtimeItem)
                viewModelOvertimeSummaryItemList = viewModel != null ? viewModel.getSDOvertimeSummaryItemList(viewModelSalaryDetailOvertimeItem) : null;

                incomeTaxNotZero = incomeTaxValue != 0.0;
                laborPensionUnitNotZero = laborPensionUnitValue != 0.0;
                incomeTaxableNotZero = incomeTaxableValue != 0.0;

                if((dirtyFlags & 0x3L) != 0) {
                    if(incomeTaxNotZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(laborPensionUnitNotZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(incomeTaxableNotZero) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        // read !(viewModel.salaryDetail.salaryCommonNote.isEmpty())
        boolean salaryCommonNoteNotEmpty = (dirtyFlags & 0x200L) != 0
                ? !(viewModelSalaryDetailSalaryCommonNote != null ? viewModelSalaryDetailSalaryCommonNote.isEmpty() : false)
                : false;
        // the attendance detail button is shown only when outAttendanceDetail is set and true
        boolean attendanceDetailShowing = (dirtyFlags & 0x3L) != 0
                ? (outAttendanceDetailNull ? false : viewModelSalaryDetailOutAttendanceDetail.booleanValue())
                : false;
        // read !(viewModel.salaryDetail.salaryNote.isEmpty())
        boolean salaryNoteNotEmpty = (dirtyFlags & 0x2000L) != 0
                ? !(viewModelSalaryDetailSalaryNote != null ? viewModelSalaryDetailSalaryNote.isEmpty() : false)
                : false;
        // read viewModel.salaryDetail.showLaborPensionUnitAmount
        boolean showLaborPensionUnitAmount = (dirtyFlags & 0x20L) != 0
                && ViewDataBinding.safeUnbox(viewModelSalaryDetail != null ? viewModelSalaryDetail.getShowLaborPensionUnitAmount() : null);
        // read viewModel.salaryDetail.showTaxableAmount
        boolean showTaxableAmount = (dirtyFlags & 0x8L) != 0
                && ViewDataBinding.safeUnbox(viewModelSalaryDetail != null ? viewModelSalaryDetail.getShowTaxableAmount() : null);
        // read viewModel.salaryDetail.showIncomeTaxableYearAmount
        boolean showIncomeTaxableYearAmount = (dirtyFlags & 0x80L) != 0
                && ViewDataBinding.safeUnbox(viewModelSalaryDetail != null ? viewModelSalaryDetail.getShowIncomeTaxableYearAmount() : null);

        // Each amount row is shown only when its amount is nonzero and the detail's matching show
        // flag is true. For example, incomeTaxable 1500.0 with showTaxableAmount true sets 0x8 and
        // shows txtTax and its label. A null incomeTaxable unboxes to 0.0 and hides both, whatever
        // the flag says. Remarks show only when their note is neither null nor empty.
        boolean taxShowing = false;
        boolean yearTaxShowing = false;
        boolean personalRemarkShowing = false;
        boolean laborShowing = false;
        boolean commonRemarkShowing = false;
        if ((dirtyFlags & 0x3L) != 0) {
                taxShowing = incomeTaxableNotZero ? showTaxableAmount : false;
                yearTaxShowing = incomeTaxNotZero ? showIncomeTaxableYearAmount : false;
                personalRemarkShowing = salaryNoteNotNull ? salaryNoteNotEmpty : false;
                laborShowing = laborPensionUnitNotZero ? showLaborPensionUnitAmount : false;
                commonRemarkShowing = salaryCommonNoteNotNull ? salaryCommonNoteNotEmpty : false;
        }

        // Text is written whether or not its view is shown, so a hidden view still holds the
        // values of the current model.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindings.showHide(this.btnAttendanceDetail, attendanceDetailShowing);
            CommonBindings.showHide(this.clRemark, viewModelIsRemarkShowing);
            CommonBindings.showHide(this.dottedLine, viewModelIsSummaryShowing);
            CommonBindings.showHide(this.txtCommonRemark, commonRemarkShowing);
            TextViewBindingAdapter.setText(this.txtCommonRemark, viewModelSalaryDetailSalaryCommonNote);
            // txtLabor shows laborPensionUnit, txtTax shows incomeTaxable and txtYearTax shows
            // incomeTax, each paired with the visibility decided above.
            SalaryBinding.setMoneyText(this.txtLabor, viewModelSalaryDetailLaborPensionUnit);
            CommonBindings.showHide(this.txtLabor, laborShowing);
            CommonBindings.showHide(this.txtLaborLabel, laborShowing);
            SalaryBinding.setPaymentText(this.txtPayment, viewModelSalaryDetail);
            CommonBindings.showHide(this.txtPersonalRemark, personalRemarkShowing);
            TextViewBindingAdapter.setText(this.txtPersonalRemark, viewModelSalaryDetailSalaryNote);
            SalaryBinding.setSalaryDate(this.txtSalaryDay, viewModelSalaryDetailSalaryDay);
            SalaryBinding.setMoneyText(this.txtTax, viewModelSalaryDetailIncomeTaxable);
            CommonBindings.showHide(this.txtTax, taxShowing);
            CommonBindings.showHide(this.txtTaxLabel, taxShowing);
            SalaryBinding.setMoneyText(this.txtYearTax, viewModelSalaryDetailIncomeTax);
            CommonBindings.showHide(this.txtYearTax, yearTaxShowing);
            CommonBindings.showHide(this.txtYearTaxLabel, yearTaxShowing);
            this.vSalaryDetailAttendanceData.setSalaryDetail(viewModelSalaryDetail);
            this.vSalaryDetailDeduction.setSalaryDetail(viewModelSalaryDetail);
            this.vSalaryDetailOverallOvertime.setOvertimeItemList(viewModelOvertimeSummaryItemList);
            this.vSalaryDetailPayment.setSalaryDetail(viewModelSalaryDetail);
            // The remnant leave view receives the model's click callback, which stays null when
            // there is no view model.
            this.vSalaryDetailRemnantLeave.setOnRemnantLeaveClick(viewModelShowTALeaveTypeUnusedFragment);
            this.vSalaryDetailRemnantLeave.setSalaryDetail(viewModelSalaryDetail);
        }
        // Only invalidateAll sets 0x2, so the listener is attached on the first pass and on later
        // full invalidations, not on each model change; the listener reads the model at click time
        // in any case.
        if ((dirtyFlags & 0x2L) != 0) {
            CommonBindings.setOnSafeClickAndroid(this.btnAttendanceDetail, attendanceDetailClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SalaryDetailViewModel viewModel = mViewModel;

        // The model is read into a local at click time, so a click after the model was replaced
        // acts on the new one. Nothing happens while either the model or its salary detail is
        // null. sourceId is not checked because only one listener is created.
        if (viewModel != null) {
            SalaryDetail viewModelSalaryDetail = viewModel.getSalaryDetail();

            if (viewModelSalaryDetail != null) {
                viewModel.downloadAttendanceDetail(viewModelSalaryDetail.getOperationFinalResultSalaryId(), viewModelSalaryDetail.getTitle());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
