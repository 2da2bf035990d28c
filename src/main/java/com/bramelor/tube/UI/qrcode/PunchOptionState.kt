package com.bramelor.tube.ui.qrcode

import com.bramelor.tube.R

/**
 * The choices the QR-code punch offers; index 0 is the work option and index 1 the rest option.
 */
enum class PunchOptionState(val option: Array<Int>) {
    CheckInOnly(arrayOf(R.string.PT_CheckIn)),
    CheckOutOnly(arrayOf(R.string.PT_CheckOut)),
    CheckOutNBreakStart(arrayOf(R.string.PT_CheckOut, R.string.PT_BreakStart)),
    CheckOutNBreakEnd(arrayOf(R.string.PT_CheckOut, R.string.PT_BreakEnd)),
    OffDuty(arrayOf())
}
