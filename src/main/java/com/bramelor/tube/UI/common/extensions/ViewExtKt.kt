/*
 * One helper routes clicks through a SafeClickListener that wraps the given lambda. The other asks
 * the InputMethodManager to hide the soft keyboard for this view's window.
 */
package com.bramelor.tube.ui.common.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bramelor.tube.ui.common.SafeClickListener

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
