/*
 * Parses color strings, returning null instead of throwing on unparseable input.
 */
package com.bramelor.tube.extention

import android.graphics.Color

val String.color get() = try {
    Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    null
}
