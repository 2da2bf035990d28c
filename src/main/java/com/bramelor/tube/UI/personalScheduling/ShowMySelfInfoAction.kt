package com.bramelor.tube.ui.personalScheduling

/**
 * Function object standing for `this::showMySelfInfo` on a [PersonalSchedulingFragment].
 */
internal class ShowMySelfInfoAction(private val receiver: PersonalSchedulingFragment) :
    Function0<Unit> {
    /**
     * Calls through to the fragment on every invoke and caches nothing.
     */
    override fun invoke() = receiver.showMySelfInfo()
}
