package com.bramelor.tube.ui.personalScheduling

/**
 * Function object standing for `this::setCalendarDecorators` on a [PersonalSchedulingFragment].
 */
internal class SetCalendarDecoratorsAction(private val receiver: PersonalSchedulingFragment) :
    Function0<Unit> {
    /**
     * Re-runs the fragment's decorator setup each time it is invoked.
     */
    override fun invoke() = receiver.setCalendarDecorators()
}
