/*
 * Drives an IP-based attendance punch screen by fetching the server's list of allowed IP
 * locations, exposing through LiveData whether punching is enabled, and turning a UI punch into a
 * TAPunchRequest posted to the BFF API. The screen supplies its dialogs and checks through the
 * function-typed properties, which default to no-ops, so it must assign them before calling the
 * punch methods. A punch goes from punchCard through the overwrite-checkout check and the
 * extend-work-hour check to punchCardIP, which sends it directly or after FIDO authentication, and
 * every outcome is reported to useCase. punchRequest reads currentIpLocation, so a location is
 * only attached once fetchAppEnableList has delivered one.
 */
package com.bramelor.tube.ui.ip

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.apollologger.tracker.ApolloTrackerImpl
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.apolloTracker
import com.bramelor.tube.api.BffApiService
import com.bramelor.tube.api.PtApiService
import com.bramelor.tube.api.bffApiService
import com.bramelor.tube.api.ptApiService
import com.bramelor.tube.data.model.IPLocation
import com.bramelor.tube.data.model.punchCard.ExtendWorkType
import com.bramelor.tube.data.model.punchCard.PunchedType
import com.bramelor.tube.data.model.punchCard.RestType
import com.bramelor.tube.data.model.punchCard.WorkType
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.extention.onBffApiFailed
import com.bramelor.tube.ta.model.TALocation
import com.bramelor.tube.ta.model.request.TAPunchRequest
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_CLOCKED_IN
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_CLOCKED_OUT
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_REST_START
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_REST_END
import com.bramelor.tube.ui.common.punchCard.PTMessageUseCase
import com.bramelor.tube.ui.location.PunchCardState
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.ReportManager
import com.bramelor.tube.utils.fido.FidoUtil
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class IPPunchViewModel(
    private val tracker: ApolloTrackerImpl = apolloTracker,
    private val ptApi: PtApiService = ptApiService,
    private val bffApi: BffApiService = bffApiService,
    val useCase: PTMessageUseCase
) :
    ViewModel() {
    /**
     * Kept so stopTimer can cancel the background thread that startTimer creates.
     */
    private var timer: Timer? = null
    /**
     * Written by fetchAppEnableList, and cleared to null when the API reports a failure.
     */
    var appEnableList: IPLocation? = null
    /**
     * When this returns true, checkExtendWorkHourThenPunch opens the extend-work-hour fragment
     * instead of sending the punch, so with the default every punch goes straight through.
     */
    var isAdvanceOrPostponeWork: (punchCard: TAPunchRequest) -> Boolean = { false }
    var showExtendWorkHourFragment: (punchCard: TAPunchRequest) -> Unit = {}
    /**
     * True only when the server's answer is exactly true; a null answer or any failure leaves it
     * false.
     */
    var useNew = false
    var showOverwriteCheckOutDialog: (punchCard: TAPunchRequest) -> Unit = {}
    var onNetworkFailed: () -> Unit = {}
    var onPunchFailed: () -> Unit = {}
    var showLoadDialog: () -> Unit = {}
    var hideLoadDialog: () -> Unit = {}
    var showIPPunchDisabledDialog: () -> Unit = {}

    /**
     * Set with postValue because the timer action runs on the timer's own thread, not the main
     * thread.
     */
    val stillWork = MutableLiveData(false)
    val animationStop = MutableLiveData(false)
    /**
     * True only after updateListState sees a location that passed the IP check and carries a
     * non-empty punchesLocationId.
     */
    val punchCardEnable = MutableLiveData(false)
    val currentIpLocation = MutableLiveData<IPLocation?>()
    val locatingType = MutableLiveData(LOCATING_TYPE_WIFI)
    val isSelectBusiness = MutableLiveData(false)

    init {
        tracker.logTrace(this.javaClass, "DEBUG", "IPPunchModel init")
    }

    fun startTimer() {
        // The action fires immediately and then every 1000 ms until stopTimer cancels it.
        timer = timer(period = 1000, initialDelay = 0, action = {
            stillWork.postValue(true)
        })
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    private fun updateListState(ipLocation: IPLocation?) {
        currentIpLocation.value = ipLocation
        // A null location, ipNotPass equal to true, or a missing or empty id disables punching,
        // while ipNotPass of null or false with an id present enables it.
        if (ipLocation == null || ipLocation.ipNotPass == true ||
            ipLocation.punchesLocationId.isNullOrEmpty()
        ) {
            disablePunchCard()
        } else {
            enablePunchCard()
        }
        // Set in every case so the screen's animation stops whether the location was accepted or
        // not.
        animationStop.value = true
    }

    private fun disablePunchCard() {
        punchCardEnable.value = false
    }

    private fun enablePunchCard() {
        punchCardEnable.value = true
    }

    fun fetchAppEnableList() {
        // An API failure, a null body and a thrown error all end in updateListState(null), which
        // disables punching, but only the API-failure branch also clears appEnableList.
        bffApi.fetchIPEnableList()
            .onApiFailed { error ->
                tracker.logTrace(javaClass, "INFO", "fetchIPEnableList ApiFailed error=${error.error}")
                appEnableList = null
                updateListState(null)
            }.map { response ->
                response.body()?.data
            }.onEach { data ->
                appEnableList = data
                tracker.logTrace(javaClass, "INFO", "IP AppEnableList=$appEnableList")
                updateListState(data)
            }.launchInWithDefaultErrorHandler(viewModelScope) { errorMessage ->
                tracker.logTrace(javaClass, "ERROR", "fetchIPEnableList fail msg=$errorMessage")
                updateListState(null)
            }
    }

    /**
     * For example, a clock-out that isAdvanceOrPostponeWork accepts gets POSTPONE_WORK stamped on
     * the request and shows the fragment, and no request is sent from this branch.
     */
    fun checkExtendWorkHourThenPunch(punchCard: TAPunchRequest) {
        if (isAdvanceOrPostponeWork(punchCard)) {
            setExtendWorkType(punchCard)
            showExtendWorkHourFragment(punchCard)
        } else {
            punchCardIP(punchCard)
        }
    }

    fun fetchUseNew() {
        bffApi.fetchUseNew()
            .onBffApiFailed { error ->
                useNew = false
            }.map { response ->
                response.body()?.data
            }.onEach { data ->
                useNew = (data == true)
                // A null or false answer shows the disabled dialog, while failures only reset
                // useNew and show nothing.
                if (!useNew) {
                    showIPPunchDisabledDialog()
                }
            }.launchInWithDefaultErrorHandler(viewModelScope) { errorMessage ->
                useNew = false
                tracker.logTrace(javaClass, "ERROR", "fetchUseNew fail msg=$errorMessage")
            }
    }

    fun punchCard(state: PunchCardState, punchedType: PunchedType?) {
        ReportManager.getInstance().logEvent("點擊打卡", null)
        // A missing punch type is reported as a network failure, and no request is built.
        if (punchedType == null) {
            onNetworkFailed()
            return
        }

        val punchCard = punchRequest()
        punchCard.attendanceType = convertToAttendanceType(state, punchedType)
        // For example, in WorkState an OffDuty type maps to clock-out in convertToAttendanceType,
        // gets isOverride set, and waits on the overwrite dialog instead of being sent here.
        if (isOverwriteCheckout(state, punchedType.workType)) {
            punchCard.isOverride = true
            showOverwriteCheckOutDialog(punchCard)
        } else {
            checkExtendWorkHourThenPunch(punchCard)
        }
    }

    private fun isOverwriteCheckout(state: PunchCardState, workType: Int) =
        state == PunchCardState.WorkState && workType == WorkType.OffDuty.type

    fun punchCardIP(punchCard: TAPunchRequest) {
        // FIDO authentication is only used for clock-in (1) and clock-out (2)
        if ((
                punchCard.attendanceType == TAG_PUNCHED_TYPE_CLOCKED_IN ||
                    punchCard.attendanceType == TAG_PUNCHED_TYPE_CLOCKED_OUT
                ) &&
            TubeApp.preferencesHelper.fidoUserName != "" &&
            TubeApp.preferencesHelper.hasFidoPunchWay &&
            TubeApp.preferencesHelper.hasFido
        ) {
            // All four conditions must hold, so a break punch or a device without a stored FIDO
            // user name, FIDO punch way and FIDO support posts the punch directly.
            actFidoAuth(punchCard)
        } else {
            // Only the direct path records this analytics event, and the FIDO path does not.
            GA.punch("ip")
            bffApi.punchCardIP(body = punchCard)
                .onBffApiFailed { error ->
                    ReportManager.getInstance().logEvent("打卡失敗", null)
                    // API failures report the punch's own attendance type, while the thrown-error
                    // handler below passes 0.
                    useCase.fail(punchCard.attendanceType, error.displayMessage)
                }
                .map { response -> response.body()?.data }
                .onEach { data ->
                    ReportManager.getInstance().logEvent("打卡成功", null)
                    useCase.success(punchCard.attendanceType, (data?.note ?: ""))
                }
                .launchInWithDefaultErrorHandler(viewModelScope) { errorMessage ->
                    ReportManager.getInstance().logEvent("打卡失敗", null)
                    useCase.fail(0, errorMessage)
                }
        }
    }

    fun actFidoAuth(punchCard: TAPunchRequest) {
        // Both outcomes post the same punch, so a failed authentication does not stop the punch
        // from being sent.
        FidoUtil.flowFidoAuth(
            success = { result ->
                bffApi.punchCardIP(body = punchCard)
                    .onBffApiFailed { error ->
                        ReportManager.getInstance().logEvent("打卡失敗", null)
                        useCase.fail(punchCard.attendanceType, error.displayMessage)
                    }
                    .map { response -> response.body()?.data }
                    .onEach { data ->
                        ReportManager.getInstance().logEvent("打卡成功", null)
                        useCase.success(punchCard.attendanceType, (data?.note ?: ""))
                    }
                    .launchInWithDefaultErrorHandler(viewModelScope) { errorMessage ->
                        ReportManager.getInstance().logEvent("打卡失敗", null)
                        useCase.fail(0, errorMessage)
                    }
            },
            failed = { result ->
                showLoadDialog()
                Handler().postDelayed({
                    bffApi.punchCardIP(body = punchCard)
                        .onBffApiFailed { error ->
                            ReportManager.getInstance().logEvent("打卡失敗", null)
                            // Each of the three outcomes hides the dialog that was shown before
                            // the delay.
                            hideLoadDialog()
                            useCase.fail(punchCard.attendanceType, error.displayMessage)
                        }
                        .map { response -> response.body()?.data }
                        .onEach { data ->
                            ReportManager.getInstance().logEvent("打卡成功", null)
                            hideLoadDialog()
                            useCase.success(punchCard.attendanceType, (data?.note ?: ""))
                        }
                        .launchInWithDefaultErrorHandler(viewModelScope) { errorMessage ->
                            ReportManager.getInstance().logEvent("打卡失敗", null)
                            hideLoadDialog()
                            useCase.fail(0, errorMessage)
                        }
                }, 100)
            }
        )
    }

    fun punchRequest(): TAPunchRequest {
        val punchLocation = TALocation()
        // With no current location the TALocation keeps its defaults, so the request carries no
        // location name or id.
        currentIpLocation.value?.let { location ->
            punchLocation.LocationName = location.locationName ?: TubeApp.appContext.getString(R.string.SH_NonAuthorizedLocation)
            punchLocation.PunchesLocationId = location.punchesLocationId ?: ""
        }
        return TAPunchRequest(punchLocation)
    }

    // Attendance types: 1 clock-in, 2 clock-out, 5 break start, 6 break end, 0 none
    private fun convertToAttendanceType(
        state: PunchCardState,
        type: PunchedType
    ) = when (state) {
        // Every workType other than CheckIn, including OffDuty, becomes a clock-out.
        PunchCardState.WorkState -> when (type.workType) {
            WorkType.CheckIn.type -> TAG_PUNCHED_TYPE_CLOCKED_IN

            WorkType.CheckOut.type -> TAG_PUNCHED_TYPE_CLOCKED_OUT

            else -> TAG_PUNCHED_TYPE_CLOCKED_OUT
        }

        // An unknown rest type yields 0, which never matches the FIDO or extend-work checks.
        PunchCardState.RestState -> when (type.restType) {
            RestType.BreakStart.type -> TAG_PUNCHED_TYPE_REST_START

            RestType.BreakEnd.type -> TAG_PUNCHED_TYPE_REST_END

            else -> 0
        }
    }

    private fun setExtendWorkType(punchCard: TAPunchRequest) {
        // Called only from checkExtendWorkHourThenPunch after isAdvanceOrPostponeWork has accepted
        // the request, so only clock-in and clock-out have an extension type.
        when(punchCard.attendanceType) {
            TAG_PUNCHED_TYPE_CLOCKED_IN -> punchCard.extendWorkHourType = ExtendWorkType.ADVANCE_WORK

            TAG_PUNCHED_TYPE_CLOCKED_OUT -> punchCard.extendWorkHourType = ExtendWorkType.POSTPONE_WORK

            else -> {
                // Other attendance types are logged and left without an extension type, and
                // showExtendWorkHourFragment still runs afterwards.
                tracker.logTrace(
                    this.javaClass,
                    "ERROR",
                    "AdvanceOrPostponeWork, but attendanceType is neither CLOCKED_IN nor CLOCKED_OUT"
                )
            }
        }
    }

    companion object {
        /**
         * Initial value of locatingType.
         */
        private const val LOCATING_TYPE_WIFI = 1
    }

    var hasPunchWay = false
}
