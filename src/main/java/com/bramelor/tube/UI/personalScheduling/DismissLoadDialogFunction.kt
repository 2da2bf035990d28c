/*
 * Wraps the fragment's dismissLoadDialog call as a no-argument function, so it can be passed
 * wherever a Function0 is expected.
 */
package com.bramelor.tube.ui.personalScheduling

internal class DismissLoadDialogFunction(receiver: PersonalSchedulingEditFragment) :
    Function0<Unit> {
    val receiver: PersonalSchedulingEditFragment = receiver
    override operator fun invoke() {
        receiver.dismissLoadDialog()
    }
}
