/*
 * One overtime detail row, with every field a display-ready string.
 */
package com.bramelor.tube.ui.salary

data class SDOvertimeDetailItem(
    val itemName: String,
    val item: String,
    val hour: String,
    val amountPercent: String,
) : SDOvertimeSummaryItem()
