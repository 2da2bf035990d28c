/*
 * Runs the QR-code punch flow. It reads the shared punched type from useCase and turns it into a
 * PunchOptionState. It then builds a TAOfflineRecord from the option the user picks and may ask
 * for an overwrite confirmation or hand off to the extend-work-hour screen. Otherwise it posts the
 * punch and reports the result through useCase. The host must assign the lambda fields and set the
 * punched type through updatePunchedType before calling showPunchOption, because the defaults are
 * no-ops or return false.
 */
package com.bramelor.tube.ui.qrcode

import android.content.DialogInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.bramelor.baselibrary.utils.Logger
import com.bramelor.tube.TubeApp
import com.bramelor.tube.api.PtApiService
import com.bramelor.tube.api.ptApiService
import com.bramelor.tube.data.local.PreferencesHelper
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.punchCard.CheckInTimeoutType
import com.bramelor.tube.data.model.punchCard.ExtendWorkType
import com.bramelor.tube.data.model.punchCard.PunchedType
import com.bramelor.tube.data.model.punchCard.RestType
import com.bramelor.tube.data.model.punchCard.WorkType
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.repository.AuthRepo
import com.bramelor.tube.ta.model.TAOfflineRecord
import com.bramelor.tube.ta.model.response.TAEmployeeLatestClockedHistory
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_CLOCKED_IN
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_CLOCKED_OUT
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_REST_START
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_REST_END
import com.bramelor.tube.ui.common.punchCard.PTMessageUseCase
import com.bramelor.tube.utils.GA
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class QRCodeViewModel(
    val prefs: PreferencesHelper = TubeApp.preferencesHelper,
    private val ptApi: PtApiService = ptApiService,
    private val useCase: PTMessageUseCase
) :
    ViewModel() {

    private val TAG = QRCodeViewModel::class.simpleName
    /**
     * With the default, every punch goes to onNetworkFailed until the host supplies a real
     * connectivity check.
     */
    var isOnline: () -> Boolean = { false }
    var showLoadDialog: () -> Unit = {}
    var dismissLoadDialog: () -> Unit = {}
    var showFormApplyFragment: () -> Unit = {}
    var checkNeedToRedirectToFormApply: (TAOfflineRecord) -> Boolean = {false}
    var redirectToFormApply: () -> Unit = {}
    var isAdvanceOrPostponeWork: (TAOfflineRecord) -> Boolean = {false}
    var showExtendWorkHourFragment: (TAOfflineRecord) -> Unit = {}
    var onNetworkFailed: () -> Unit = {}
    var saveLatestClockedHistory: (TAEmployeeLatestClockedHistory?) -> Unit = {}

    fun showPunchOption(
        qrCode: String,
        showOptionDialog: (Array<Int>, (DialogInterface, Int) -> Unit) -> Unit,
        showOverwriteCheckOutDialog: ((DialogInterface, Int) -> Unit) -> Unit
    ) {
        // A missing punched type is handled the same as a network failure, so no dialog is shown.
        if (useCase.punchedType.value == null) {
            onNetworkFailed()
            return
        }

        // At this point the record only holds the QR code; AttendanceType is filled in once the
        // user picks an option.
        val qrCodePunchCard = TAOfflineRecord().apply {
            this.QRCode = qrCode
        }

        val state = this.getOptionState()
        // OffDuty is what getOptionState returns for a null or unrecognised work type, not for
        // WorkType.OffDuty.
        if (state == PunchOptionState.OffDuty) {
            onNetworkFailed()
            return
        }


        // Index 0 is always the work option and index 1 the rest option. Any other index leaves
        // AttendanceType as TAOfflineRecord's constructor set it.
        showOptionDialog(state.option) { _, which ->
            when (which) {
                0 -> {
                    qrCodePunchCard.AttendanceType =
                        convertToAttendanceType(true, useCase.punchedType.value?.workType)
                }

                1 -> {
                    qrCodePunchCard.AttendanceType =
                        convertToAttendanceType(false, useCase.punchedType.value?.restType)
                }
            }

            // Example: workType is WorkType.OffDuty, so the state is CheckOutOnly. Picking 0 hits
            // the else branch of convertToAttendanceType and gives CLOCKED_OUT, which triggers the
            // overwrite dialog.
            if (isOverwriteCheckout(qrCodePunchCard.AttendanceType, useCase.punchedType.value?.workType)) {
                // IsOverride is set and the punch continues only inside the confirm listener. If
                // that listener never fires, nothing is sent.
                showOverwriteCheckOutDialog { _, _ ->
                    qrCodePunchCard.IsOverride = true
                    checkExtendWorkHourThenPunch(qrCodePunchCard)
                }
            } else {
                checkExtendWorkHourThenPunch(qrCodePunchCard)
            }
        }
    }
    private fun isOverwriteCheckout(attendanceType: Int, workType: Int?): Boolean {
        return attendanceType == TAG_PUNCHED_TYPE_CLOCKED_OUT && workType == WorkType.OffDuty.type
    }

    /**
     * On the advance or postpone path, punchWithQRCode is not called here. The record is first
     * tagged with extendWorkHourType and then passed to showExtendWorkHourFragment.
     */
    private fun checkExtendWorkHourThenPunch(qrCodePunchCard: TAOfflineRecord) {
        if (isAdvanceOrPostponeWork(qrCodePunchCard)) {
            setExtendWorkType(qrCodePunchCard)
            showExtendWorkHourFragment(qrCodePunchCard)
            return
        }
        punchWithQRCode(qrCodePunchCard)
    }


    fun punchWithQRCode(punchCard: TAOfflineRecord) {
        Logger.d(TAG, "punchWithQRCode: ${Gson().toJson(punchCard)}")
        if (isOnline()) {
            showLoadDialog()

            // Only break start and break end send the break action code; clock-in and clock-out
            // send ACTION_CODE_NONE.
            val actionCode =
                if (punchCard.attendanceType == TAG_PUNCHED_TYPE_REST_START || punchCard.attendanceType == TAG_PUNCHED_TYPE_REST_END) {
                    Authorizations.ACTION_CODE_PUNCH_BREAK.authorizationName
                } else {
                    Authorizations.ACTION_CODE_NONE.authorizationName
                }
            GA.punch("qrcode")
            ptApi.punchWithQRCode(actionCode = actionCode, body = punchCard)
                .onApiFailed {
                    dismissLoadDialog()
                    useCase.fail(punchCard.attendanceType, it.error.title)
                }.map { it.body()?.data }.filterNotNull()
                .onEach {
                    dismissLoadDialog()

                    // An overtime check-in timeout that needs a form redirects instead, which
                    // skips the history refresh and the success message.
                    if (punchCard.checkInTimeoutType == CheckInTimeoutType.OVERTIME
                        && checkNeedToRedirectToFormApply(punchCard)){
                        redirectToFormApply()
                        return@onEach
                    }

                    getLatestClockedHistory()
                    useCase.success(punchCard.attendanceType, it.note)
                }.launchInWithDefaultErrorHandler(viewModelScope) {
                    dismissLoadDialog()
                    useCase.fail(0, it)
                }
        } else {
            onNetworkFailed()
        }
    }

    private fun getLatestClockedHistory(){
        // Failures and errors in this refresh are swallowed. A null data value is still passed on,
        // because there is no filterNotNull here.
        ptApi.fetchLatestClockedHistory().onApiFailed {

        }.map { it.body()?.data }
            .onEach {
                saveLatestClockedHistory(it)
            }.launchInWithDefaultErrorHandler(viewModelScope){

            }

    }

    // Attendance codes: 1 check in, 2 check out, 5 break start, 6 break end
    private fun convertToAttendanceType(isWorkType: Boolean, type: Int?): Int {
        // Work side: every type except CheckIn maps to clocked out, so WorkType.OffDuty also gives
        // CLOCKED_OUT. Rest side: an unmatched or null type gives 0.
        return when (isWorkType) {
            true -> {
                when (type) {
                    WorkType.CheckIn.type -> TAG_PUNCHED_TYPE_CLOCKED_IN
                    WorkType.CheckOut.type -> TAG_PUNCHED_TYPE_CLOCKED_OUT
                    else -> TAG_PUNCHED_TYPE_CLOCKED_OUT
                }
            }
            false -> {
                when (type) {
                    RestType.BreakStart.type -> TAG_PUNCHED_TYPE_REST_START
                    RestType.BreakEnd.type -> TAG_PUNCHED_TYPE_REST_END
                    else -> 0
                }
            }

        }
    }

    /**
     * This writes the state that showPunchOption and getOptionState read, so it must run before
     * either of them.
     */
    fun updatePunchedType(punchedType: PunchedType) {
        useCase.punchedType.value = punchedType
    }

    fun getOptionState(authRepo: AuthRepo = TubeApp.authRepo): PunchOptionState {
        // WorkType.OffDuty maps to CheckOutOnly, while a null or unknown work type falls to
        // PunchOptionState.OffDuty, which showPunchOption rejects.
        return when (useCase.punchedType.value?.workType) {
            WorkType.OffDuty.type -> PunchOptionState.CheckOutOnly

            WorkType.CheckIn.type -> PunchOptionState.CheckInOnly

            WorkType.CheckOut.type -> {
                // Break options appear only when the saved authorizations allow the break action
                // for the QR punch function; without it only checkout is offered.
                if (authRepo.isValidAuthorization(
                        Authorizations.FUNCTION_CODE_QR_CODE_PUNCH.authorizationName,
                        Authorizations.ACTION_CODE_PUNCH_BREAK.authorizationName,
                        prefs)
                ) {
                    when (useCase.punchedType.value?.restType) {
                        RestType.BreakStart.type -> PunchOptionState.CheckOutNBreakStart
                        RestType.BreakEnd.type -> PunchOptionState.CheckOutNBreakEnd
                        else -> PunchOptionState.CheckOutOnly
                    }
                } else {
                    PunchOptionState.CheckOutOnly
                }
            }
            else -> PunchOptionState.OffDuty
        }
    }

    private fun setExtendWorkType(punchCard: TAOfflineRecord) {
        // Clock-out becomes POSTPONE_WORK and clock-in becomes ADVANCE_WORK; break punches keep
        // whatever extendWorkHourType they already had.
        when (punchCard.attendanceType) {
            TAG_PUNCHED_TYPE_CLOCKED_OUT -> punchCard.extendWorkHourType = ExtendWorkType.POSTPONE_WORK
            TAG_PUNCHED_TYPE_CLOCKED_IN -> punchCard.extendWorkHourType =
                ExtendWorkType.ADVANCE_WORK
            else -> {}
        }
    }


}
