/*
 * Adds up the unread counts of the stored home grid items whose type is one of five person-related
 * types, giving a badge total.
 */
package com.bramelor.tube.utils

import com.bramelor.tube.TubeApp
import com.bramelor.tube.ui.home.HomeGridItemType

object BadgeManager {
    private fun getBadgeCount(): Int {
        return TubeApp.preferencesHelper.homeItem
            .filter {
                when (it.homeGridItemType) {
                    HomeGridItemType.PersonPRSalary,
                    HomeGridItemType.PersonAssignment, HomeGridItemType.PersonPostNote,
                    HomeGridItemType.PersonMessageCenter,
                    HomeGridItemType.PersonApprovalCenter,
                    -> true
                    else -> false
                }
            }.sumOf { it.unreadCount }
    }
}
