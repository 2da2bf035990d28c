/*
 * Activity helpers that switch the window between immersive full-screen and normal bar display,
 * and that open a progress dialog built by DialogUtils from a string resource id.
 */
package com.bramelor.tube.ui.common.extensions

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.WindowManager
import com.bramelor.tube.utils.DialogUtils

fun Activity.showNavigationBar() {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

fun Activity.hideNavigationBar() {
    // Sticky immersive mode: a swipe shows the bars briefly, and then they hide again.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
}

fun Activity.showProgressDialog(messageId: Int): AlertDialog = DialogUtils.newProgressDialog(this, messageId, false)
