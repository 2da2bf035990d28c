/*
 * Receives an edited start and end time for one shift, writes them into that scheduling entry, and
 * forwards them with the calendar day to the fragment's view model.
 */
package com.bramelor.tube.ui.personalScheduling

import com.bramelor.tube.ta.model.TAEmployeeScheduling
import com.bramelor.tube.ta.model.TASchedulingCalendar
import java.util.Date

class EditShiftAdjustmentListener(
    private val taEmployeeScheduling: TAEmployeeScheduling,
    private val fragment: PersonalSchedulingEditFragment,
    private val taCalendar: TASchedulingCalendar.TACalendar
) : PersonalSchedulingEditFragment.OnAdjustmentTimeChangedListener {
    override fun onAdjustmentTimeChanged(
        start: Date,
        end: Date
    ) {
        // Only push an update when the adjusted range actually differs
        if (taEmployeeScheduling.startTime.compareTo(start) != 0 || taEmployeeScheduling.endTime.compareTo(
                end
            ) != 0
        ) {
            // The entry is changed in place before the view model call, so any other holder of
            // this same object already sees the new times.
            taEmployeeScheduling.startTime = start
            taEmployeeScheduling.endTime = end
            fragment.viewModel.updateWorkTime(
                taCalendar,
                start,
                end
            )
        }
    }
}
