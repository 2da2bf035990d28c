package com.bramelor.tube.ui.personalScheduling

/**
 * Function object standing for `this::dismissLoadDialog` on a [PersonalSchedulingFragment].
 */
internal class DismissLoadDialogAction(private val receiver: PersonalSchedulingFragment) :
    Function0<Unit> {
    /**
     * Calls through to the fragment on every invoke and caches nothing.
     */
    override fun invoke() = receiver.dismissLoadDialog()
}
