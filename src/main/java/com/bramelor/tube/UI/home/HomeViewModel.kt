/*
 * Holds the home grid's state: which module tiles show, in what order and with what unread counts,
 * split into the person block and the rest. fetchHomeData loads and stores the server settings
 * that decide visibility. It then refreshes the lists, unmasks the grid and starts one badge
 * request per visible module. Every refresh re-reads UserSortRepo, so changes that other screens
 * store appear on the next refreshModules.
 */
package com.bramelor.tube.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.TubeApp
import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.api.payrollApiService
import com.bramelor.tube.api.ptApiService
import com.bramelor.tube.data.local.PreferencesHelper
import com.bramelor.tube.data.model.home.ModuleData
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.repository.AuthRepo
import com.bramelor.tube.utils.SingleLiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * The block an item belongs to, from the hundreds digit of its showIndex: 0 person, 1 supervisor,
 * 2 secretary, 3 admin.
 */
val ModuleData.blockIndex: Int
    get() = homeGridItemType.showIndex / 100 - 1

class HomeViewModel(
    private val prefs: PreferencesHelper = TubeApp.preferencesHelper,
    private val authRepo: AuthRepo = TubeApp.authRepo,
) : ViewModel() {

    /**
     * The source of the visible, ordered items, built on the same preferences and auth repository
     * as this view model.
     */
    private val userSortRepo = UserSortRepo(prefs, authRepo)

    /** The person block, shown in the quick bar. */
    val firstModuleDataList = MutableLiveData<List<ModuleData>>(listOf())

    /** The supervisor, secretary and admin blocks. */
    val secondModuleDataList = MutableLiveData<List<ModuleData>>(listOf())

    /** False while the settings that decide the grid load; the grid is masked meanwhile. */
    val enableClick = MutableLiveData(false)

    val clickModule = SingleLiveEvent<ModuleData>()
    val longClickModule = SingleLiveEvent<ModuleData>()

    /**
     * Taps on a masked grid, or on a tile with no data, are ignored.
     */
    fun click(moduleData: ModuleData?) {
        if (enableClick.value == true && moduleData != null) clickModule.value = moduleData
    }

    fun longClick(moduleData: ModuleData?) {
        if (enableClick.value == true && moduleData != null) longClickModule.value = moduleData
    }

    fun checkIsShow(type: HomeGridItemType) = userSortRepo.checkIsShow(type)

    /** The visible items of one block, in the stored order. */
    fun getBlockModuleDataList(blockIndex: Int) = userSortRepo.userSortList.filter { it.blockIndex == blockIndex }

    /**
     * Loads what decides which modules show (authorizations, attendance settings, global configs,
     * employee role), then shows the grid and loads the unread counts. A failed call keeps the
     * stored value.
     */
    fun fetchHomeData() {
        // Masks the grid before the requests start. It is unmasked only in onCompletion below.
        enableClick.value = false
        // merge runs the four requests at once, each saving its own result as it arrives.
        // onCompletion runs once all of them end, or when the merged flow fails.
        listOf<Flow<Any?>>(
            AuthorizationsFlow(apolloApiService.getAuthorizations().onApiFailed { })
                .onEach { it?.data?.let { data -> authRepo.generateAndSaveAuthorizations(data) } },
            AttendanceSettingsFlow(ptApiService.fetchEmployeeAttendanceSettings().onApiFailed { })
                .onEach { it?.data?.let { data -> prefs.employeeAttendanceSettings = data } },
            GlobalConfigsFlow(ptApiService.fetchGlobalConfigs().onApiFailed { GlobalConfigsErrorHandler()(it) })
                .onEach { it?.let { response -> GlobalConfigsSaver()(response) } },
            EmployeeRoleFlow(ptApiService.fetchEmployeeRole().onApiFailed { })
                .onEach { it?.data?.let { data -> prefs.employeeRole = data } },
        ).merge()
            .onCompletion {
                // The refresh comes first, so the unmask and the badge checks below see the
                // visibility from the settings just saved.
                refreshModules()
                enableClick.value = true
                // Its checkIsShow calls use the refreshed list, so only modules that are now
                // visible request a count.
                fetchBadgeNumbers()
            }
            .launchInWithDefaultErrorHandler(viewModelScope)
    }

    /** Re-reads the stored items (order, unread counts) and shows the visible ones. */
    fun refreshModules() {
        userSortRepo.updateUserSortList()
        // blockIndex 0 is the person block. A showIndex of 105 gives 105 / 100 - 1 = 0, while 205
        // gives 1 and goes to the second list.
        firstModuleDataList.value = userSortRepo.userSortList.filter { it.blockIndex == 0 }
        secondModuleDataList.value = userSortRepo.userSortList.filter { it.blockIndex != 0 }
    }

    /**
     * Each request is launched on its own, so badges appear as their responses arrive, in any
     * order.
     */
    private fun fetchBadgeNumbers() {
        if (checkIsShow(HomeGridItemType.PersonMessageCenter)) {
            NewsCenterBadgeNumberFlow(apolloApiService.getAnnouncementUnReadCount().onApiFailed { })
                .updateUnreadCount(HomeGridItemType.PersonMessageCenter) { it?.data }
        }
        // This flow emits the raw Retrofit response; map takes its body, which is null for an
        // error response.
        if (checkIsShow(HomeGridItemType.PersonPostNote)) {
            apolloApiService.getPostNoteUnReadCount().onApiFailed { }
                .map { it.body() }
                .updateUnreadCount(HomeGridItemType.PersonPostNote) { it?.data }
        }
        if (checkIsShow(HomeGridItemType.PersonAssignment)) {
            AssignmentBadeNumberFlow(apolloApiService.getAssignmentUnReadCount().onApiFailed(assignmentBadeNumberError))
                .updateUnreadCount(HomeGridItemType.PersonAssignment) { it?.data }
        }
        if (checkIsShow(HomeGridItemType.PersonApprovalCenter)) {
            FormSignAppBadgeNumberFlow(apolloApiService.getFormSignAppBadgeNumber().onApiFailed(formSignAppBadgeNumberError))
                .updateUnreadCount(HomeGridItemType.PersonApprovalCenter) { it?.data }
        }
        if (checkIsShow(HomeGridItemType.MAYOFORM)) {
            // This count sits one level deeper, in data.count.
            MayoFormBadeNumberFlow(apolloApiService.getMayoFormUnsignedCount().onApiFailed(mayoFormBadeNumberError))
                .updateUnreadCount(HomeGridItemType.MAYOFORM) { it?.data?.count }
        }
        if (checkIsShow(HomeGridItemType.PersonPRSalary)) {
            payrollApiService.getPRUnReadCount().onApiFailed { }
                .map { it.body() }
                .updateUnreadCount(HomeGridItemType.PersonPRSalary) { it?.data }
        }
    }

    /**
     * A null count (no body or no data) is dropped, so the stored count stays. Each count that
     * arrives is stored, and the lists are rebuilt at once.
     */
    private fun <T> Flow<T>.updateUnreadCount(type: HomeGridItemType, count: (T) -> Int?) {
        map { count(it) }
            .filterNotNull()
            .onEach {
                userSortRepo.updateUnreadCount(type, it)
                refreshModules()
            }
            .launchInWithDefaultErrorHandler(viewModelScope)
    }
}
