package com.bramelor.tube.ui.personalScheduling

import com.prolificinteractive.materialcalendarview.CalendarDay

/**
 * Month key of the schedule caches: YEAR * 100 + zero-based month, as getHistoryKey computes it.
 */
val CalendarDay.historyKey: Int
    get() = year * 100 + month
