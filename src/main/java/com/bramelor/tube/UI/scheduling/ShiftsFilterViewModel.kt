/*
 * Contract for filter selection state. Unlike the editing one, the selected option's type is
 * non-null.
 */
package com.bramelor.tube.ui.scheduling

import com.bramelor.tube.ta.model.TAShiftScheduling

interface ShiftsFilterViewModel {

    var shiftFilterOptionSelected: TAShiftScheduling

    var shiftFilterOptionSelectedPos: Int

    fun selectShiftFilterOption(position: Int, shiftScheduling: TAShiftScheduling)

}
