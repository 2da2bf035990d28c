package com.bramelor.tube.ui.personalScheduling

/**
 * Function object standing for `this::setCurrentViewGone` on a [PersonalSchedulingFragment].
 */
internal class SetCurrentViewGoneAction(private val receiver: PersonalSchedulingFragment) :
    Function0<Unit> {
    /**
     * Each call goes straight to the fragment and keeps no state.
     */
    override fun invoke() = receiver.setCurrentViewGone()
}
