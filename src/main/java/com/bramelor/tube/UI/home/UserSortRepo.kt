/*
 * Builds the list of home grid modules the current user may see by filtering the stored home items
 * through checkIsShow. checkIsShow requires the item's module to be in the user's module list,
 * then applies attendance and role settings from prefs and authorization codes checked through
 * authRepo. userSortList is computed once at construction and is only recomputed when
 * updateUserSortList is called, so callers must call it after the user data or settings change.
 * updateUnreadCount writes a count into both the persisted list and the in-memory list.
 */
package com.bramelor.tube.ui.home

import com.bramelor.tube.TubeApp
import com.bramelor.tube.data.local.PreferencesHelper
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.home.ModuleData
import com.bramelor.tube.repository.AuthRepo
import timber.log.Timber

class UserSortRepo (
    private val prefs: PreferencesHelper = TubeApp.preferencesHelper,
    private val authRepo: AuthRepo = TubeApp.authRepo,
) {
    /**
     * This is a snapshot taken at construction and does not follow later changes to prefs by
     * itself.
     */
    var userSortList: List<ModuleData> = prefs.homeItem.filter { checkIsShow(it.homeGridItemType) }

    fun updateUserSortList() {
        Timber.d("updateUserSortList")
        userSortList = prefs.homeItem.filter { checkIsShow(it.homeGridItemType) }
    }

    fun updateUnreadCount(type: HomeGridItemType, unreadCount: Int) {
        Timber.d("updateUnreadCount")
        // Only the first item of the given type gets the count, and the list is then assigned back
        // to prefs.homeItem. If no item matches, the same contents are written back unchanged.
        prefs.homeItem = prefs.homeItem.toMutableList().also {
            it.firstOrNull { it.homeGridItemType == type }?.apply {
                this.unreadCount = unreadCount
            }
        }

        // The in-memory list is updated separately, so the new count shows without a full call to
        // updateUserSortList.
        userSortList = userSortList.toMutableList().also {
            it.firstOrNull { it.homeGridItemType == type }?.apply {
                this.unreadCount = unreadCount
            }
        }
    }

    fun checkIsShow(type: HomeGridItemType): Boolean {
        // With no user data, the module list is empty, so checkModule is false and every item is
        // hidden.
        val modulesInUser = prefs.myData?.userInfo?.userModule ?: arrayListOf()
        val checkModule = modulesInUser.contains(type.belongModule)

        // For example, PersonQRCodePunch shows only when isQRCode is set, and
        // PersonBatchForgetClockIn never shows. Types not listed here pass this step.
        val showItem = when (type) {
            HomeGridItemType.PersonBatchForgetClockIn -> {
                false
            }
            HomeGridItemType.PersonLocatePunch -> prefs.employeeAttendanceSettings.isPositioning
            HomeGridItemType.PersonQRCodePunch -> prefs.employeeAttendanceSettings.isQRCode
            HomeGridItemType.IPPunch -> prefs.employeeAttendanceSettings.isWebPunch
            HomeGridItemType.AdminScheduling -> prefs.employeeRole.isSchedulingAdmin
            else -> true
        }
        var result = showItem && checkModule
        when (type.authType) {
            AuthType.AND -> {
                // AND requires every code to be valid. The infix and does not short-circuit, so
                // each code is checked. An empty code list leaves result unchanged.
                type.authorization.forEach { code ->
                    result =
                        result and authRepo.isValidAuthorization(code, Authorizations.ACTION_CODE_DEFAULT.authorizationName, prefs)
                }
            }
            AuthType.OR -> {
                // OR needs at least one valid code. An empty code list gives false, which hides
                // the item.
                val anyValid = type.authorization.any { code ->
                    authRepo.isValidAuthorization(code, Authorizations.ACTION_CODE_DEFAULT.authorizationName, prefs)
                }
                result = result && anyValid
            }
            AuthType.SINGLE -> {
                // MAYOFORM resets result to false, so it ignores showItem and checkModule. It
                // shows as soon as any code is valid, and the loop stops at the first valid one.
                if (type == HomeGridItemType.MAYOFORM) {
                    result = false
                    for (code in type.authorization) {
                        result =
                            result || authRepo.isValidAuthorization(code, Authorizations.ACTION_CODE_DEFAULT.authorizationName, prefs)
                        if (result) break
                    }
                } else {
                    // Only the first authorization code is checked, so SINGLE types must list at
                    // least one code.
                    result =
                        result and authRepo.isValidAuthorization(type.authorization[0], Authorizations.ACTION_CODE_DEFAULT.authorizationName, prefs)
                }
            }
            AuthType.API -> {
                // API types are always hidden here.
                result = false
            }
        }

        return result
    }
}
