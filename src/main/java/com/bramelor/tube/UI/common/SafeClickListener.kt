/*
 * Click listener that ignores clicks arriving within defaultInterval milliseconds of the last
 * accepted one.
 */
package com.bramelor.tube.ui.common

import android.os.SystemClock
import android.view.View

const val CLICK_INTERVAL = 1000

class SafeClickListener(
    private var defaultInterval: Int = CLICK_INTERVAL,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        // With 1000 ms, after a click accepted at 5000 ms, a click at 5600 is dropped without
        // resetting the timer, and one at 6000 passes.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
