/*
 * The ordinals serve as RecyclerView view types, so reordering the entries changes those integers.
 */
package com.bramelor.tube.ui.salary

enum class SDOvertimeSummaryType {
    HEADER,
    DETAIL,
}
