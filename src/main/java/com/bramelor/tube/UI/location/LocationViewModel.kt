/*
 * Drives a location-based punch-card screen. It fetches the coordinate type the server uses, then
 * the list of punchable places, and keeps only the places whose radius contains the device; the
 * result and the button states are exposed as LiveData. Screen actions such as dialogs and the
 * extend-hours screen are function properties that the host assigns. A punch goes from punchCard
 * or punchCardTravel through punchRequest, which builds the location payload, then through the
 * overwrite and extend-hours checks to punchCardLocate, which may switch to FIDO authentication.
 * Outcomes are reported to useCase as success or fail.
 */
package com.bramelor.tube.ui.location

import android.location.Location
import android.os.Handler
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.apollologger.tracker.ApolloTrackerImpl
import com.bramelor.tube.TubeApp
import com.bramelor.tube.apolloTracker
import com.bramelor.tube.api.BffApiService
import com.bramelor.tube.api.PtApiService
import com.bramelor.tube.api.bffApiService
import com.bramelor.tube.api.ptApiService
import com.bramelor.tube.data.model.MayoLocation
import com.bramelor.tube.data.model.toLocation
import com.bramelor.tube.data.model.api.BffErrorResponse
import com.bramelor.tube.data.model.api.GeneralErrorResponse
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
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_OUT_OF_OFFICE
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_REST_START
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_REST_END
import com.bramelor.tube.ui.common.punchCard.PTMessageUseCase
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.JZLocationConverter
import com.bramelor.tube.utils.ReportManager
import com.bramelor.tube.utils.fido.FidoUtil
import java.util.Timer
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * deviceLocationType and locationType are each compared with LOCATION_TYPE_BD09 to give the two CN
 * flags of every request. locationType is also replaced by fetchUseLocationType and decides
 * whether filterRule converts place coordinates.
 */
class LocationViewModel(
    private val tracker: ApolloTrackerImpl = apolloTracker,
    private val ptApi: PtApiService = ptApiService,
    private val bffApi: BffApiService = bffApiService,
    val useCase: PTMessageUseCase,
    var deviceLocationType: String,
    var locationType: String = LOCATION_TYPE_BD09
) : ViewModel() {

    companion object {
        // 地點座標類型
        const val LOCATION_TYPE_BD09 = "CN"
        const val LOCATION_TYPE_WGS94 = "NON-CN"
        /**
         * Code of the manual other-location entry. Its presence in appEnableList turns on
         * otherEnable, and punchRequest writes it into the payload.
         */
        private const val OTHER_LOCATION_CODE = "L9999"
    }

    /**
     * Set only by confirmSelected and never cleared here, so once a place is chosen filterLocation
     * stops changing the list.
     */
    private var alreadySelected = false
    var hasPunchWay = false
    private var timer: Timer? = null
    /**
     * Selects the BFF endpoint over the PT endpoint in punchCardLocate. fetchUseNew sets it and
     * falls back to false on every failure path.
     */
    var useNew = false
    /**
     * These hooks stay no-ops until the screen assigns them. With the default false here, every
     * punch skips the extend-hours step.
     */
    var isAdvanceOrPostponeWork: (TAPunchRequest) -> Boolean = { false }
    var showExtendWorkHourFragment: (TAPunchRequest) -> Unit = {}
    var showOverwriteCheckOutDialog: (TAPunchRequest) -> Unit = {}
    var onMultiLocations: (View, List<MayoLocation>) -> Unit = { _, _ -> }
    var onNetworkFailed: () -> Unit = {}
    var onPunchFailed: () -> Unit = {}
    var appEnableList = listOf<MayoLocation>()
    var showLoadDialog: () -> Unit = {}
    var hideLoadDialog: () -> Unit = {}

    /**
     * Receives true once a second while the timer from startTimer runs.
     */
    val stillWork = MutableLiveData(false)

    private val _filterLocations = MutableLiveData<List<MayoLocation>>()
    val filterLocations: LiveData<List<MayoLocation>> = _filterLocations

    val animationStop = MutableLiveData(false)

    val outOfRangeShown = MutableLiveData(false)
    val otherEnable = MutableLiveData(false)
    val otherDetails = MutableLiveData("")

    val punchCardEnable = MutableLiveData(false)

    val currentLocation = MutableLiveData<MayoLocation>()

    // 定位狀態
    val locatingType = MutableLiveData(0)

    val isSelectBusiness = MutableLiveData(false)

    init {
        tracker.logTrace(this::class.java, "DEBUG", "LocationViewModel init")
    }

    // 判斷地點是否在其有效範圍（公里）內
    var filterRule: (MayoLocation) -> Boolean = {
        val mayoLocation = it.toLocation()
        val myLocation = currentLocation.value?.toLocation() ?: Location("Empty").apply {
            // Without a current location, distance is measured from latitude 0, longitude 0.
            latitude = 0.0
            longitude = 0.0
        }

        if (locationType == LOCATION_TYPE_BD09) {
            // For CN, place coordinates pass through bd09ToWgs84 before measuring. The final check
            // compares distanceTo, in metres, with radiusOfEffectiveRange times 1000, so a radius
            // of 0.5 accepts up to 500 m.
            val target = JZLocationConverter.bd09ToWgs84(
                JZLocationConverter.LatLng(
                    mayoLocation.latitude,
                    mayoLocation.longitude
                )
            )
            mayoLocation.apply {
                latitude = target.latitude
                longitude = target.longitude
            }
        }

        val distance = myLocation.distanceTo(mayoLocation)
        tracker.logTrace(
            this::class.java,
            "DEBUG",
            "filterRule mayoLocation: $it , currentLocation: $myLocation , distance: $distance"
        )
        distance <= (it.radiusOfEffectiveRange * 1000.0)
    }

    /**
     * Filters appEnableList with rule, which is filterRule by default. updateListState runs before
     * the result is published, so observers of filterLocations see the flags already set.
     */
    fun filterLocation(rule: (MayoLocation) -> Boolean = filterRule) {
        // 已選定打卡位置後不再重新篩選
        if (alreadySelected) return

        val searchResult = appEnableList.filter { rule(it) }

        updateListState(searchResult)
        _filterLocations.value = searchResult
    }

    // -----------------------------------------------------------------------------------------
    // 以下為狀態變動方法
    // -----------------------------------------------------------------------------------------

    /**
     * 依篩選後的地點數量更新其他地點與打卡按鈕的狀態
     */
    private fun updateListState(locationList: List<MayoLocation>) {
        // With no places loaded nothing changes, so calling this before fetchAppEnableList
        // delivers leaves every flag as it was.
        if (appEnableList.isNotEmpty()) {
            // otherEnable is only ever set true here. Every branch below except the first resets
            // it to false.
            if (appEnableList.any { it.locationCode == OTHER_LOCATION_CODE }) {
                otherEnable.value = true
            }

            // 定位結果沒有在允許範圍內且開啟其他地點, 用手動選的地址打卡
            if ((locationList.isEmpty() && otherEnable.value == true) ||
                (locationList.size == 1 && locationList[0].locationCode == OTHER_LOCATION_CODE)
            ) {
                // Example with appEnableList [A, L9999]: a result of [] or [L9999] enables
                // punching through the other entry. [A] turns other off and enables punching, and
                // [A, L9999] goes to the several-places branch.
                enablePunchCard()
            }
            // 當可符合的部門內地點只有一個時
            else if (locationList.size == 1) {
                otherEnable.value = false
                enablePunchCard()
            }
            // 當可符合的部門內地點有多個時
            else if (locationList.size > 1) {
                otherEnable.value = false
                disablePunchCard()
                // disablePunchCard has just set outOfRangeShown to true because otherEnable is
                // false. This overrides it, since the device is in range of several places and
                // only needs to pick one.
                outOfRangeShown.value = false
            }
            // 定位結果不在允許範圍內
            else {
                // Reached only with an empty result and no other entry, so disablePunchCard turns
                // the out-of-range notice on.
                otherEnable.value = false
                disablePunchCard()
            }
            // Set whenever places were loaded, whichever branch ran.
            animationStop.value = true
        }
    }

    private fun disablePunchCard() {
        // The out-of-range notice shows only when no other entry can be used instead.
        outOfRangeShown.value = otherEnable.value != true
        punchCardEnable.value = false
    }

    private fun enablePunchCard() {
        outOfRangeShown.value = false
        punchCardEnable.value = true
    }

    fun startTimer() {
        // kotlin.concurrent.timer fires at once and then every period on its own background
        // thread, hence postValue.
        timer = kotlin.concurrent.timer(period = 1000) {
            stillWork.postValue(true)
        }
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    //=========================================================================
    // 以下為功能介面，負責呼叫API獲取資訊
    //=========================================================================

    fun fetchUseLocationType() {
        val apiError: suspend (GeneralErrorResponse) -> Unit = {
            tracker.logTrace(
                this::class.java,
                "INFO",
                "fetchUseLocationType ApiFailed error=${it.error}"
            )
        }

        val value = ptApi.fetchUseLocationType().onApiFailed(apiError)

        value.map { it.body()?.data }.onEach {
            // A null data becomes the text NULL, which equals neither type constant, so both CN
            // flags later come out false.
            locationType = it.toString().uppercase()
            tracker.logTrace(
                this::class.java,
                "INFO",
                "locationType: $locationType"
            )

            // Chained here so the list request carries the location type just received.
            fetchAppEnableList()
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            tracker.logTrace(
                this::class.java,
                "ERROR",
                "fetchUseLocationType fail msg=$it"
            )
        }
    }

    fun fetchAppEnableList() {
        val apiError: suspend (GeneralErrorResponse) -> Unit = {
            tracker.logTrace(
                this::class.java,
                "INFO",
                "fetchAppEnableList ApiFailed error=${it.error}"
            )
        }

        val value = ptApi.fetchLocationAppEnableList(locationType).onApiFailed(apiError)

        value.map { it.body()?.data }.onEach {
            // A null list is stored as empty, and filterLocation then leaves the flags untouched.
            appEnableList = it ?: emptyList()
            tracker.logTrace(
                this::class.java,
                "INFO",
                "AppEnableList=$appEnableList"
            )
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            tracker.logTrace(
                this::class.java,
                "ERROR",
                "fetchAppEnableList fail msg=$it"
            )
        }
    }

    fun fetchUseNew() {
        // Server-reported failure, null data and exceptions all leave useNew false.
        val value = bffApi.fetchUseNew().onBffApiFailed {
            useNew = false
        }

        value.map { it.body()?.data }.onEach {
            useNew = it ?: false
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            useNew = false
            tracker.logTrace(
                this::class.java,
                "ERROR",
                "fetchUseNew fail msg=$it"
            )
        }
    }

    fun checkExtendWorkHourThenPunch(punchCard: TAPunchRequest) {
        // Punches only reach the extend-hours path when the screen's hook says so.
        if (isAdvanceOrPostponeWork(punchCard)) {
            setExtendWorkType(punchCard)
            // From here only the screen can continue the punch; punchCardLocate is not called on
            // this path.
            showExtendWorkHourFragment(punchCard)
        } else {
            punchCardLocate(punchCard)
        }
    }

    fun punchCard(state: PunchCardState, punchedType: PunchedType?) {
        ReportManager.getInstance().logEvent("點擊打卡", null)
        // A missing punched type is reported as a network failure and nothing is sent.
        if (punchedType == null) {
            onNetworkFailed()
            return
        }

        val punchRequest = punchRequest(
            isCN = locationType == LOCATION_TYPE_BD09,
            isDeviceTypeCN = deviceLocationType == LOCATION_TYPE_BD09
        )
        punchRequest.attendanceType = convertToAttendanceType(state, punchedType)

        // 執行覆寫打卡
        val isOverwrite = isOverwriteCheckout(state, punchedType.workType)

        // An overwrite goes to the confirm dialog with isOverride set and skips the extend-hours
        // check here.
        if (isOverwrite) {
            punchRequest.isOverride = true
            showOverwriteCheckOutDialog(punchRequest)
        } else {
            checkExtendWorkHourThenPunch(punchRequest)
        }
    }

    /**
     * 上班狀態下已打過下班卡時執行覆寫打卡
     */
    private fun isOverwriteCheckout(state: PunchCardState, workType: Int): Boolean =
        state == PunchCardState.WorkState && workType == WorkType.OffDuty.type

    // 打卡邏輯
    fun punchCardLocate(punchCard: TAPunchRequest) {
        // 上班(1)或下班(2)且已設定 Fido 時，改走 Fido 驗證
        if (punchCard.attendanceType == TAG_PUNCHED_TYPE_CLOCKED_IN || punchCard.attendanceType == TAG_PUNCHED_TYPE_CLOCKED_OUT) {
            // FIDO is used only when a FIDO user name is stored and both FIDO flags are on.
            // Otherwise clock-in and clock-out fall through to the plain request below.
            if (TubeApp.preferencesHelper.fidoUserName != "" &&
                TubeApp.preferencesHelper.hasFidoPunchWay &&
                TubeApp.preferencesHelper.hasFido
            ) {
                actFidoAuth(punchCard)
                return
            }
        }

        GA.punch("locate")

        if (useNew) {
            // Server-reported failures pass the attendance type and message to useCase. Exceptions
            // caught by launchInWithDefaultErrorHandler pass type 0 instead.
            val bffError: suspend (BffErrorResponse) -> Unit = {
                ReportManager.getInstance().logEvent("打卡失敗", null)
                useCase.fail(punchCard.attendanceType, it.displayMessage)
            }

            val value = bffApi.punchCardLocate(body = punchCard).onBffApiFailed(bffError)

            value.map { it.body()?.data }.onEach {
                ReportManager.getInstance().logEvent("打卡成功", null)
                useCase.success(punchCard.attendanceType, it?.note ?: "")
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                ReportManager.getInstance().logEvent("打卡失敗", null)
                useCase.fail(0, it)
            }
        } else {
            // Same shape as the BFF branch, but reads the message from the title of the PT error
            // body.
            val apiError: suspend (GeneralErrorResponse) -> Unit = {
                ReportManager.getInstance().logEvent("打卡失敗", null)
                useCase.fail(punchCard.attendanceType, it.error.title)
            }

            val value =
                ptApi.punchCardLocate(body = punchCard).onApiFailed(apiError)

            value.map { it.body()?.data }.onEach {
                ReportManager.getInstance().logEvent("打卡成功", null)
                useCase.success(punchCard.attendanceType, it?.note ?: "")
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                ReportManager.getInstance().logEvent("打卡失敗", null)
                useCase.fail(0, it)
            }
        }
    }

    /**
     * Both callbacks given to flowFidoAuth send the request to the BFF API, whatever useNew says.
     * The second callback first shows the loading dialog and waits 100 ms, and each of its
     * outcomes hides the dialog again.
     */
    fun actFidoAuth(punchCard: TAPunchRequest) {
        FidoUtil.flowFidoAuth({ _ ->
            val bffError: suspend (BffErrorResponse) -> Unit = {
                ReportManager.getInstance().logEvent("打卡失敗", null)
                useCase.fail(punchCard.attendanceType, it.displayMessage)
            }
            val value =
                bffApi.punchCardLocate(body = punchCard).onBffApiFailed(bffError)

            value.map { it.body()?.data }.onEach {
                ReportManager.getInstance().logEvent("打卡成功", null)
                useCase.success(punchCard.attendanceType, it?.note ?: "")
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                ReportManager.getInstance().logEvent("打卡失敗", null)
                useCase.fail(0, it)
            }
        }, {
            // 顯示讀取中，稍後再送出打卡
            showLoadDialog()
            // Handler() binds to the Looper of the thread running this callback, and the request
            // is built and sent after 100 ms.
            Handler().postDelayed({
                val bffDelayedError: suspend (BffErrorResponse) -> Unit = {
                    ReportManager.getInstance().logEvent("打卡失敗", null)
                    hideLoadDialog()
                    useCase.fail(punchCard.attendanceType, it.displayMessage)
                }

                val value =
                    bffApi.punchCardLocate(body = punchCard).onBffApiFailed(bffDelayedError)

                value.map { it.body()?.data }.onEach {
                    ReportManager.getInstance().logEvent("打卡成功", null)
                    hideLoadDialog()
                    useCase.success(punchCard.attendanceType, it?.note ?: "")
                }.launchInWithDefaultErrorHandler(viewModelScope) {
                    ReportManager.getInstance().logEvent("打卡失敗", null)
                    hideLoadDialog()
                    useCase.fail(0, it)
                }
            }, 100)
        })
    }

    /**
     * Builds an out-of-office punch and always sends it through the PT travel endpoint. No
     * ReportManager events are logged on this path.
     */
    fun punchCardTravel() {
        val punchRequest = punchRequest(
            isCN = locationType == LOCATION_TYPE_BD09,
            isDeviceTypeCN = deviceLocationType == LOCATION_TYPE_BD09
        )
        punchRequest.attendanceType = TAG_PUNCHED_TYPE_OUT_OF_OFFICE

        if (isAdvanceOrPostponeWork(punchRequest)) {
            // For this attendance type, setExtendWorkType only logs an error, since it is neither
            // clock-in nor clock-out.
            setExtendWorkType(punchRequest)
            showExtendWorkHourFragment(punchRequest)
            return
        }

        val apiError: suspend (GeneralErrorResponse) -> Unit = {
            useCase.fail(punchRequest.attendanceType, it.error.title)
        }

        val value = ptApi.punchCardTravel(body = punchRequest).onApiFailed(apiError)
        value.map { it.body()?.data }.onEach {
            useCase.success(punchRequest.attendanceType, it?.note ?: "")
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            useCase.fail(0, it)
        }
    }

    /**
     * With otherEnable true the payload starts with the other code, the details text and the fixed
     * id, and takes currentLocation as its place. Otherwise it uses the first filtered place,
     * which after confirmSelected is the chosen one. When a place exists, the let block sets
     * coordinates, code, name and id from it, replacing the values set above.
     */
    fun punchRequest(isCN: Boolean, isDeviceTypeCN: Boolean): TAPunchRequest {
        val taLocation = TALocation()

        val singleLocation = if (otherEnable.value == true) {
            taLocation.LocationDetails = otherDetails.value
            taLocation.LocationCode = "L9999"
            taLocation.PunchesLocationId = "00000000-0000-0000-0000-000000000000"
            currentLocation.value
        } else {
            filterLocations.value?.firstOrNull()
        }

        singleLocation?.let {
            taLocation.apply {
                Latitude = it.latitude
                Longitude = it.longitude
                LocationCode = it.locationCode
                LocationName = it.locationName
                // An empty id is sent as the fixed id string instead.
                PunchesLocationId = if (it.punchesLocationId == "") {
                    "00000000-0000-0000-0000-000000000000"
                } else {
                    it.punchesLocationId
                }
            }
        }

        return TAPunchRequest(taLocation, isCN, isDeviceTypeCN)
    }

    // 轉換用：打卡的屬性做對應
    // 上班：attendanceType = 1, 下班：attendanceType = 2
    // 休息：剛休息attendanceType = 5, 休息結束attendanceType = 6
    private fun convertToAttendanceType(state: PunchCardState, type: PunchedType): Int =
        when (state) {
            // 上班狀態
            PunchCardState.WorkState -> {
                // In work state, any workType other than check-in maps to clock-out.
                when (type.workType) {
                    // 上班
                    WorkType.CheckIn.type -> {
                        TAG_PUNCHED_TYPE_CLOCKED_IN // punchedIn
                    }
                    // 下班
                    WorkType.CheckOut.type -> {
                        TAG_PUNCHED_TYPE_CLOCKED_OUT // punchedOut
                    }
                    else -> TAG_PUNCHED_TYPE_CLOCKED_OUT
                }
            }

            // 休息狀態
            PunchCardState.RestState -> {
                // In rest state, an unknown restType maps to 0.
                when (type.restType) {
                    // 休息開始
                    RestType.BreakStart.type -> {
                        TAG_PUNCHED_TYPE_REST_START
                    }
                    // 休息結束
                    RestType.BreakEnd.type -> {
                        TAG_PUNCHED_TYPE_REST_END
                    }
                    else -> 0 // .unauthorized
                }
            }
        }

    // 選定 location 時的操作
    fun confirmSelected(location: MayoLocation) {
        // Locks the list so later filterLocation calls return early. It then publishes only the
        // chosen place, which is what punchRequest takes as the first filtered place.
        alreadySelected = true
        _filterLocations.value = listOf(location)
        enablePunchCard()
    }

    /**
     * Marks clock-in as advance work and clock-out as postponed work. Any other type keeps its
     * extendWorkHourType and is only logged.
     */
    private fun setExtendWorkType(punchCard: TAPunchRequest) {
        when (punchCard.attendanceType) {
            TAG_PUNCHED_TYPE_CLOCKED_IN -> punchCard.extendWorkHourType = ExtendWorkType.ADVANCE_WORK
            TAG_PUNCHED_TYPE_CLOCKED_OUT -> punchCard.extendWorkHourType = ExtendWorkType.POSTPONE_WORK
            else -> {
                tracker.logTrace(
                    this::class.java,
                    "ERROR",
                    "AdvanceOrPostponeWork, but attendanceType is neither CLOCKED_IN nor CLOCKED_OUT"
                )
            }
        }
    }
}
