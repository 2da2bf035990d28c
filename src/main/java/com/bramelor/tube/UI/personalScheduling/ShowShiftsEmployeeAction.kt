package com.bramelor.tube.ui.personalScheduling

/**
 * Function object standing for `this::showShiftsEmployee` on a [PersonalSchedulingFragment].
 */
internal class ShowShiftsEmployeeAction(private val receiver: PersonalSchedulingFragment) :
    Function0<Unit> {
    /**
     * Delegates on every call; the fragment stays referenced while this object lives.
     */
    override fun invoke() = receiver.showShiftsEmployee()
}
