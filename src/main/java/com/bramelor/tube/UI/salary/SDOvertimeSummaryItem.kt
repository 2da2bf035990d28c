/*
 * Sealed base, so the overtime list holds only header or detail rows.
 */
package com.bramelor.tube.ui.salary

sealed class SDOvertimeSummaryItem
