/*
 * Declares shift filter selection state as a position plus the chosen option, both set through
 * selectShiftFilterOption.
 */
package com.bramelor.tube.ui.scheduling

import com.bramelor.tube.data.model.schedulingCalendar.ShiftScheduleFilterOption

interface ShiftsFilterViewModel2 {

    var shiftFilterOptionSelectedPos: Int

    var shiftFilterOptionSelected: ShiftScheduleFilterOption

    fun selectShiftFilterOption(
        position: Int,
        shiftScheduling: ShiftScheduleFilterOption
    )
}
