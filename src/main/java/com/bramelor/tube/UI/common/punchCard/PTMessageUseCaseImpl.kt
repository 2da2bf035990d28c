package com.bramelor.tube.ui.common.punchCard

import androidx.lifecycle.MutableLiveData
import com.bramelor.tube.R
import com.bramelor.tube.data.model.punchCard.PunchedType

class PTMessageUseCaseImpl(
    val onSuccess: (msgResId: Int, msg: String) -> Unit,
    val onFailed: (msgResId: Int, msg: String) -> Unit
)  : PTMessageUseCase {

    override val punchedType: MutableLiveData<PunchedType> = MutableLiveData()

    override fun success(punchedType: Int, message: String) {
        // Codes 1, 2, 4, 5 and 6 get type-specific text; any other code, including 3, falls back
        // to a generic success string.
        val msgResId = when (punchedType) {
            1 -> R.string.PT_ClockInCheckInSuccess
            2 -> R.string.PT_ClockOutCheckInSuccess
            4 -> R.string.PT_GoOutCheckInSuccess
            5 -> R.string.PT_BreakStartCheckInSuccess
            6 -> R.string.PT_BreakEndCheckInSuccess
            else -> R.string.SH_CheckInSuccess
        }
        onSuccess.invoke(msgResId, message)
    }

    override fun fail(punchedType: Int, errorMsg: String) {
        // Same code mapping as success, with a generic failure string for unmatched codes.
        val msgResId = when (punchedType) {
            1 -> R.string.PT_ClockInCheckInFailed
            2 -> R.string.PT_ClockOutCheckInFailed
            4 -> R.string.PT_GoOutCheckInFailed
            5 -> R.string.PT_BreakStartCheckInFailed
            6 -> R.string.PT_BreakEndCheckInFailed
            else -> R.string.PT_CheckInFailed01
        }
        onFailed.invoke(msgResId, errorMsg)
    }

    override fun updatePunchedType(type: PunchedType) {
        // Setting value must happen on the main thread; other threads would need postValue.
        punchedType.value = type
    }
}
