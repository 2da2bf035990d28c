/*
 * Wraps the fragment's updateCalendarSelectedDate call as a no-argument function for places that
 * take a Function0.
 */
package com.bramelor.tube.ui.personalScheduling

internal class UpdateCalendarSelectedDateFunction(receiver: PersonalSchedulingEditFragment) :
    Function0<Unit> {
    val receiver: PersonalSchedulingEditFragment = receiver
    override operator fun invoke() {
        receiver.updateCalendarSelectedDate()
    }
}
