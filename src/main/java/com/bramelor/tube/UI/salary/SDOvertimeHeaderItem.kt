/*
 * Section heading row in the overtime list, holding only its name.
 */
package com.bramelor.tube.ui.salary

data class SDOvertimeHeaderItem(
    val itemName: String,
) : SDOvertimeSummaryItem()
