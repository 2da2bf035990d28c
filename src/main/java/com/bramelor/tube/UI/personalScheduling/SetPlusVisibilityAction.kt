package com.bramelor.tube.ui.personalScheduling

/**
 * Function object standing for `this::setPlusVisibility` on a [PersonalSchedulingFragment].
 */
internal class SetPlusVisibilityAction(private val receiver: PersonalSchedulingFragment) :
    Function1<Int, Unit> {
    /**
     * Forwards p1 unchanged and keeps a strong reference to the fragment.
     */
    override fun invoke(p1: Int) = receiver.setPlusVisibility(p1)
}
