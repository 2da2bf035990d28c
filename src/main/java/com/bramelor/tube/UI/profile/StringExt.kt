/*
 * Shows a null or empty string as "-" and returns any other unchanged.
 */
package com.bramelor.tube.ui.profile

val String?.toFormatField:String
get() = if (this.isNullOrEmpty()) "-" else this
