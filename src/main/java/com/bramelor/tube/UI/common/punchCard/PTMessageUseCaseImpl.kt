/*
 * Maps a numeric punch type to a success or failure string resource and passes it, with the
 * caller's text, to the callbacks given at construction. It also holds the current punched type in
 * a LiveData that observers can watch. The two callbacks are the only way results leave this
 * class, so the owner decides how each message is shown.
 */
package com.bramelor.tube.ui.common.punchCard

import androidx.lifecycle.MutableLiveData
import com.bramelor.tube.R
import com.bramelor.tube.data.model.punchCard.PunchedType
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_CLOCKED_IN
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_CLOCKED_OUT
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_OUT_OF_OFFICE
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_REST_START
import com.bramelor.tube.ta.utils.TAPunchedTypeUtil.TAG_PUNCHED_TYPE_REST_END

class PTMessageUseCaseImpl(
    val onSuccess: (msgResId: Int, msg: String) -> Unit,
    val onFailed: (msgResId: Int, msg: String) -> Unit
)  : PTMessageUseCase {

    override val punchedType: MutableLiveData<PunchedType> = MutableLiveData()

    override fun success(punchedType: Int, message: String) {
        // Any type outside the five known tags falls back to the generic success string, so every
        // call still reaches onSuccess.
        val msgResId = when (punchedType) {
            TAG_PUNCHED_TYPE_CLOCKED_IN -> R.string.PT_ClockInCheckInSuccess
            TAG_PUNCHED_TYPE_CLOCKED_OUT -> R.string.PT_ClockOutCheckInSuccess
            TAG_PUNCHED_TYPE_OUT_OF_OFFICE -> R.string.PT_GoOutCheckInSuccess
            TAG_PUNCHED_TYPE_REST_START -> R.string.PT_BreakStartCheckInSuccess
            TAG_PUNCHED_TYPE_REST_END -> R.string.PT_BreakEndCheckInSuccess
            else -> R.string.SH_CheckInSuccess
        }
        onSuccess.invoke(msgResId, message)
    }

    override fun fail(punchedType: Int, errorMsg: String) {
        // Uses the same mapping as success, but with failure strings; an unmatched type gets the
        // generic failure resource.
        val msgResId = when (punchedType) {
            TAG_PUNCHED_TYPE_CLOCKED_IN -> R.string.PT_ClockInCheckInFailed
            TAG_PUNCHED_TYPE_CLOCKED_OUT -> R.string.PT_ClockOutCheckInFailed
            TAG_PUNCHED_TYPE_OUT_OF_OFFICE -> R.string.PT_GoOutCheckInFailed
            TAG_PUNCHED_TYPE_REST_START -> R.string.PT_BreakStartCheckInFailed
            TAG_PUNCHED_TYPE_REST_END -> R.string.PT_BreakEndCheckInFailed
            else -> R.string.PT_CheckInFailed01
        }
        // The resource id and the raw error text are handed over separately, so the receiver can
        // show either one or both.
        onFailed.invoke(msgResId, errorMsg)
    }

    override fun updatePunchedType(type: PunchedType) {
        // Assigning value rather than calling postValue means this must run on the main thread,
        // because LiveData throws otherwise.
        punchedType.value = type
    }
}
