/*
 * Contract for the shift editing list's state: an optional selected option with its index, a
 * leave-arrangement flag, and a selection call.
 */
package com.bramelor.tube.ui.scheduling

import com.bramelor.tube.ta.model.TAShiftScheduling

interface ShiftsEditingViewModel {

    var shiftEditingOptionSelected: TAShiftScheduling?

    var shiftEditingOptionSelectedPos: Int

    var isArrangeLeave: Boolean

    fun selectShiftEditingOption(position: Int, shiftScheduling: TAShiftScheduling)

}
