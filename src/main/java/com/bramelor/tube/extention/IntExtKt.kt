/*
 * Converts between pixels and density-independent units, and counts an integer's digits.
 */
package com.bramelor.tube.extention

import android.content.res.Resources

//int extension
val Int.px get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.dp get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.pxToDp get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Zero yields 1, and negative numbers also count the minus sign.
 */
val Int.length get() = this.takeIf { it == 0 }?.inc() ?:  this.toString().length
