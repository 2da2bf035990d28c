/*
 * Fetches the extended-work-hour rule and the punch types as soon as the view model is created,
 * and pushes each result into LiveData. It also checks early clock-ins and late clock-outs against
 * that rule. The two API flows are zipped, so the loading dialog closes only after both have
 * produced a value, or when either one fails. The dialog callbacks default to no-ops. Because init
 * calls showLoadDialog during construction, a callback assigned afterwards misses that first call.
 */
package com.bramelor.tube.ui.common.punchCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.TubeApp
import com.bramelor.tube.api.PtApiService
import com.bramelor.tube.api.ptApiService
import com.bramelor.tube.data.local.PreferencesHelper
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.punchCard.CheckInExtendWorkHourRule
import com.bramelor.tube.data.model.punchCard.ExtendWorkReason
import com.bramelor.tube.data.model.punchCard.PunchedType
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.extention.onEveryEachToLiveData
import com.bramelor.tube.repository.AuthRepo
import com.bramelor.tube.ta.model.TAPunchExtendWorkHour
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_CLOCKED_IN
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_CLOCKED_OUT
import java.util.Date
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip

class PTRuleTypeViewModel(
    private val ptApi: PtApiService = ptApiService,
    private val authRepo: AuthRepo = TubeApp.authRepo,
    private val useCase: PTMessageUseCase,
    private val functionCode: Authorizations,
    private val preferencesHelper: PreferencesHelper,
) : ViewModel() {

    //ui control
    var showLoadDialog: () -> Unit = {}
    var dismissLoadDialog: () -> Unit = {}
    var showMessageOnlyDialog: (String) -> Unit = {}

    //live data
    private val _extendRule = MutableLiveData<CheckInExtendWorkHourRule>()
    val extendRule: LiveData<CheckInExtendWorkHourRule> = _extendRule

    init {
        getRuleAndType()
    }

    //打卡用得選項
    fun updatePunchedType(type: PunchedType) {
        useCase.updatePunchedType(type)
    }

    private fun getRuleAndType() {
        showLoadDialog()
        // On failure, the loading dialog is dismissed and the error title is shown. A null body or
        // null data is dropped by filterNotNull, so _extendRule is left unchanged.
        val extendRuleFlow = ptApi.fetchCheckInExtendWorkHourRule()
            .onApiFailed {
                dismissLoadDialog()
                showMessageOnlyDialog(it.error.title)
            }.map { it.body()?.data }
            .filterNotNull()
            .onEveryEachToLiveData(_extendRule)

        // This local value shadows the constructor property. If the user lacks authorization for
        // that function code with the default action code, the punch types are requested with
        // FUNCTION_CODE_NONE instead.
        val functionCode = when (authRepo.isValidAuthorization(
            functionCode.authorizationName,
            Authorizations.ACTION_CODE_DEFAULT.authorizationName
        )) {

            true -> functionCode.authorizationName
            false -> Authorizations.FUNCTION_CODE_NONE.authorizationName

        }

        val punchedTypeFlow = ptApi.fetchPunchedType(
            functionCode
        ).onApiFailed {
            dismissLoadDialog()
            // Punch-type failures are reported through the use case with code 0, not through the
            // message dialog.
            useCase.fail(0, it.error.title)
        }.map {
            it.body()?.data
        }.filterNotNull().onEach {
            // The work type is saved as a string before the value reaches useCase.punchedType.
            preferencesHelper.putString("widget_work_type", "${it.workType}")
        }.onEveryEachToLiveData(useCase.punchedType)

        // zip pairs emissions one for one, so this onEach runs only after both the rule and the
        // punch types have been emitted.
        extendRuleFlow.zip(punchedTypeFlow) { _, _ ->
            }.onEach {
                dismissLoadDialog()
            }.launchInWithDefaultErrorHandler(scope = viewModelScope, onError = {
                dismissLoadDialog()
            }
        )

    }

    /**
     * Returns false while no rule has arrived, or for any type other than clocked-in or
     * clocked-out. The default reads extendRule at call time.
     */
    fun isAdvanceOrPostponeWork(rule: CheckInExtendWorkHourRule? = extendRule.value, attendanceType: Int, clockedTime: Date): Boolean {
        if (rule == null) return false

        return when(attendanceType) {
            TAG_PUNCHED_TYPE_CLOCKED_IN -> rule.isAdvanceWork(clockedTime)
            TAG_PUNCHED_TYPE_CLOCKED_OUT -> rule.isPostponeWork(clockedTime)
            else -> false
        }
    }

    /**
     * Reasons are picked by attendance type as above. A missing rule or a null reason list gives
     * an empty array.
     */
    fun getExtendWorkReasons(punchObj: TAPunchExtendWorkHour): Array<ExtendWorkReason> {
        val rule = extendRule.value
            ?: return arrayOf()

        return when(punchObj.attendanceType) {
            TAG_PUNCHED_TYPE_CLOCKED_IN -> {
                rule.advanceWorkReason?.toTypedArray() ?: arrayOf()
            }
            TAG_PUNCHED_TYPE_CLOCKED_OUT -> {
                rule.postponeWorkReason?.toTypedArray() ?: arrayOf()
            }
            else -> arrayOf()
        }
    }

}
