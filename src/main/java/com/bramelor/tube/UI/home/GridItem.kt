package com.bramelor.tube.ui.home

import android.content.Context
import com.bramelor.tube.TubeApp

/**
 * Badges of the home grid items that pushes bring.
 */
object GridItem {
    /**
     * One more unread on the stored item of the type; the grid shows it when it next reads the
     * stored items.
     */
    @JvmStatic
    fun addBadgeNumber(context: Context, type: HomeGridItemType) {
        val unreadCount = TubeApp.preferencesHelper.homeItem.firstOrNull { it.homeGridItemType == type }?.unreadCount ?: 0
        UserSortRepo().updateUnreadCount(type, unreadCount + 1)
    }
}
